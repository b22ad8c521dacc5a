/*
 * Searches users by user id or person id; either may be null, and the bean does not require one.
 */
package ge.msda.api.docflow.dto;

public class UMUserSearchDTO {

    private Long id;
    private Long personId;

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
}
