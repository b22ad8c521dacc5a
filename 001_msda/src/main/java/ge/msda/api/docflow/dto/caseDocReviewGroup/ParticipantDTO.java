/*
 * Identifies one participant by a person id and a staff id held separately; either may be null.
 */
package ge.msda.api.docflow.dto.caseDocReviewGroup;

public class ParticipantDTO {

    private Long personId;
    private Long staffId;

    public Long getPersonId() {
        return personId;
    }

    public void setPersonId(Long personId) {
        this.personId = personId;
    }

    public Long getStaffId() {
        return staffId;
    }

    public void setStaffId(Long staffId) {
        this.staffId = staffId;
    }
}
