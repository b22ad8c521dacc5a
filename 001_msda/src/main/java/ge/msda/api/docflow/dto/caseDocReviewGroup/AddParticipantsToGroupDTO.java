/*
 * Names a review group and the list of participants to add to it; each participant has a person id
 * and a staff id.
 */
package ge.msda.api.docflow.dto.caseDocReviewGroup;

import java.util.List;

public class AddParticipantsToGroupDTO {

    private Long groupId;
    private List<ParticipantDTO> participants;

    public Long getGroupId() {
        return groupId;
    }

    public void setGroupId(Long groupId) {
        this.groupId = groupId;
    }

    /**
     * Returns the stored list itself, so a caller that modifies it modifies this bean's list.
     */
    public List<ParticipantDTO> getParticipants() {
        return participants;
    }

    public void setParticipants(List<ParticipantDTO> participants) {
        this.participants = participants;
    }
}
