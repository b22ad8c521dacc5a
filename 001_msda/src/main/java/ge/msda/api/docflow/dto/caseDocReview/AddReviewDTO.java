/*
 * Carries one review to add: the target group id, the id of the participant who writes it, and the
 * review text. All fields are nullable and are not validated here.
 */
package ge.msda.api.docflow.dto.caseDocReview;

public class AddReviewDTO {

    private Long groupId;
    private Long participantId;
    private String text;

    public Long getGroupId() {
        return groupId;
    }

    public void setGroupId(Long groupId) {
        this.groupId = groupId;
    }

    public Long getParticipantId() {
        return participantId;
    }

    public void setParticipantId(Long participantId) {
        this.participantId = participantId;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
