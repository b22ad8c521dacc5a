/*
 * Carries comment text for one document, keyed by docId, plus a prId Long; all three fields are
 * nullable and the setters accept them without checks.
 */
package ge.msda.api.docflow.dto;

public class ChancelleryCommentDTO {

    private Long docId;
    private String comment;
    private Long prId;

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

    public Long getPrId() {
        return prId;
    }

    public void setPrId(Long prId) {
        this.prId = prId;
    }
}
