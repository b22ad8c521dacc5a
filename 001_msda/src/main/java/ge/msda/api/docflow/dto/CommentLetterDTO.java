/*
 * Pairs a comment text with the id it applies to; both fields stay null until their setters run.
 */
package ge.msda.api.docflow.dto;

public class CommentLetterDTO {

    private Long id;
    private String comment;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }
}
