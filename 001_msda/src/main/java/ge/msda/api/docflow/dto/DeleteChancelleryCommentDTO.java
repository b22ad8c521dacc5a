/*
 * Names the comment to delete by commentId together with a prId; both are nullable Longs passed
 * through unchanged.
 */
package ge.msda.api.docflow.dto;

public class DeleteChancelleryCommentDTO {
    private Long commentId;
    private Long prId;

    public Long getCommentId() {
        return commentId;
    }

    public void setCommentId(Long commentId) {
        this.commentId = commentId;
    }

    public Long getPrId() {
        return prId;
    }

    public void setPrId(Long prId) {
        this.prId = prId;
    }
}
