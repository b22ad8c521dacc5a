/*
 * A mutable pair of a Long id and a free-text String with plain getters and setters; both start
 * null and neither is checked.
 */
package ge.msda.api.docflow.dto;

public class ReturnMistakenDTO {

    public Long getDeaId() {
        return deaId;
    }

    public void setDeaId(Long deaId) {
        this.deaId = deaId;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    private Long deaId;
    private String comment;
}
