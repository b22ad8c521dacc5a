/*
 * A mutable holder of six string values with plain getters and setters. Every field, including the
 * ids and the geometry, is text stored exactly as given, with no parsing or validation, and starts
 * as null.
 */
package ge.msda.api.docflow.dto;

public class MapRequestDataDTO {

    public String getClientObjectId() {
        return clientObjectId;
    }

    public void setClientObjectId(String clientObjectId) {
        this.clientObjectId = clientObjectId;
    }

    public String getLrId() {
        return lrId;
    }

    public void setLrId(String lrId) {
        this.lrId = lrId;
    }

    public String getCadcode() {
        return cadcode;
    }

    public void setCadcode(String cadcode) {
        this.cadcode = cadcode;
    }

    public String getShapeArchiveFileId() {
        return shapeArchiveFileId;
    }

    public void setShapeArchiveFileId(String shapeArchiveFileId) {
        this.shapeArchiveFileId = shapeArchiveFileId;
    }

    /**
     * The geometry is kept as an unparsed string, so malformed text is accepted here and could
     * only fail where another component reads it.
     */
    public String getWktGeometry() {
        return wktGeometry;
    }

    public void setWktGeometry(String wktGeometry) {
        this.wktGeometry = wktGeometry;
    }

    /**
     * Also a String, not a number, so any form the caller sends is kept. Nothing ties it to the
     * geometry string above, and either can be set without the other.
     */
    public String getGeometryEpsgCode() {
        return geometryEpsgCode;
    }

    public void setGeometryEpsgCode(String geometryEpsgCode) {
        this.geometryEpsgCode = geometryEpsgCode;
    }

    private String lrId;

    private String cadcode;

    private String shapeArchiveFileId;

    private String wktGeometry;

    private String geometryEpsgCode;

    private String clientObjectId;

}
