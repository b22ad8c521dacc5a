/*
 * Carries a case id, a document id and a free-text comment as a mutable bean; each field starts
 * null and changes only through its setter.
 */
package ge.msda.api.docflow.dto;

public class SendDirectlyInChancelleryDTO {

    private Long caseId;
    private Long docId;
    /**
     * The comment is kept exactly as set, with no length or emptiness check.
     */
    private String comment;

    public Long getCaseId() {
        return caseId;
    }

    public void setCaseId(Long caseId) {
        this.caseId = caseId;
    }

    public Long getDocId() {
        return docId;
    }

    public void setDocId(Long docId) {
        this.docId = docId;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }
}
