/*
 * Holds an id, a person id and a comment with plain accessors; each stays null until set, and
 * nothing checks them.
 */
package ge.msda.api.docflow.dto;

public class DocumentSendInfoResendDTO {

    private Long id;
    private Long personId;
    private String comment;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getPersonId() {
        return personId;
    }

    public void setPersonId(Long personId) {
        this.personId = personId;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }
}
