/*
 * Wraps one person id as a single-property object; it reads null until set.
 */
package ge.msda.api.docflow.dto.SingleParameterDTO;

public class PersonIdDTO {

    private Long personId;

    public Long getPersonId() {
        return personId;
    }

    public void setPersonId(Long personId) {
        this.personId = personId;
    }
}
