/*
 * Holds lrId, objectId and a document number as lookup keys; each is nullable, and nothing here
 * requires any of them to be set.
 */
package ge.msda.api.docflow.dto;

public class FindMapDocumentDTO {

    private Long lrId;
    private Long objectId;
    private String documentNo;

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
}
