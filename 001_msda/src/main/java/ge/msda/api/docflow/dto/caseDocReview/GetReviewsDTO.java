package ge.msda.api.docflow.dto.caseDocReview;

/**
 * Request body for listing a group's reviews; fullName is added to each review's seen-by list.
 */
public class GetReviewsDTO {

    /**
     * groupId and fullName are boxed and null until set; nothing here enforces either.
     */
    private Long groupId;
    private String fullName;

    public Long getGroupId() {
        return groupId;
    }

    public void setGroupId(Long groupId) {
        this.groupId = groupId;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }
}
