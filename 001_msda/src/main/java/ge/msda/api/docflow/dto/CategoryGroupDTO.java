/*
 * Groups a case id with a category id and an action id in one mutable bean.
 */
package ge.msda.api.docflow.dto;

public class CategoryGroupDTO {

    /**
     * caseId is an Integer while categoryId and actionId are Longs, so a case id beyond Integer
     * range cannot be held here.
     */
    private Integer caseId;
    private Long categoryId;
    private Long actionId;

    public Integer getCaseId() {
        return caseId;
    }

    public void setCaseId(Integer caseId) {
        this.caseId = caseId;
    }

    public Long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public Long getActionId() {
        return actionId;
    }

    public void setActionId(Long actionId) {
        this.actionId = actionId;
    }
}
