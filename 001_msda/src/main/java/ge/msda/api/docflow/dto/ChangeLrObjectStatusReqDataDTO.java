/*
 * Inner payload naming an lrId and an objectId, both Strings, with an Integer status code.
 */
package ge.msda.api.docflow.dto;

public class ChangeLrObjectStatusReqDataDTO {

    private String lrId;
    private String objectId;
    /**
     * status is a boxed Integer, so an unset status stays null instead of defaulting to zero.
     */
    private Integer status;

    public String getLrId() {
        return lrId;
    }

    public void setLrId(String lrId) {
        this.lrId = lrId;
    }

    public String getObjectId() {
        return objectId;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }
}
