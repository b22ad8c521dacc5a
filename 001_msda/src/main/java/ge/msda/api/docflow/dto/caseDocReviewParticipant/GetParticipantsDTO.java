/*
 * Requests a review group's participants by the group id alone.
 */
package ge.msda.api.docflow.dto.caseDocReviewParticipant;

public class GetParticipantsDTO {

    private Long groupId;

    public Long getGroupId() {
        return groupId;
    }

    public void setGroupId(Long groupId) {
        this.groupId = groupId;
    }
}
