/*
 * Looks up one review group by its id; null until set.
 */
package ge.msda.api.docflow.dto.caseDocReviewGroup;

public class GetGroupDTO {

    private Long groupId;

    public Long getGroupId() {
        return groupId;
    }

    public void setGroupId(Long groupId) {
        this.groupId = groupId;
    }
}
