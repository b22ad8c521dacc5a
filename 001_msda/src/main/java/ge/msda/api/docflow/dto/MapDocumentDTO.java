/*
 * Plain mutable bean with Long ids for a document and an object, a Long lrId, a document number
 * and a url string. Every field starts null, and the setters accept any value without checks.
 */
package ge.msda.api.docflow.dto;

public class MapDocumentDTO {

    private Long documentId;
    private Long lrId;
    private Long objectId;
    private String documentNo;
    /**
     * The url is kept as a plain String; no format or emptiness check is made when it is set.
     */
    private String url;

    public Long getDocumentId() {
        return documentId;
    }

    public void setDocumentId(Long documentId) {
        this.documentId = documentId;
    }

    public Long getLrId() {
        return lrId;
    }

    public void setLrId(Long lrId) {
        this.lrId = lrId;
    }

    public Long getObjectId() {
        return objectId;
    }

    public void setObjectId(Long objectId) {
        this.objectId = objectId;
    }

    public String getDocumentNo() {
        return documentNo;
    }

    public void setDocumentNo(String documentNo) {
        this.documentNo = documentNo;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
