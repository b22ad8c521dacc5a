/*
 * Pairs a category id with a case id; the category id is a Long but the case id is an Integer.
 */
package ge.msda.api.docflow.dto.docRegister;

public class CategoryProperBuildingStatus {

    private Long categoryId;
    private Integer caseId;

    public Long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public Integer getCaseId() {
        return caseId;
    }

    public void setCaseId(Integer caseId) {
        this.caseId = caseId;
    }
}
