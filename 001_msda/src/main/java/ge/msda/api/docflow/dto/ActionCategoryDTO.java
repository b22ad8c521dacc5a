package ge.msda.api.docflow.dto;

/**
 * One category with its optional action, as used to build a category group.
 */
public class ActionCategoryDTO {

    /**
     * Null when the category has no action, since the action is optional.
     */
    private Long actionId;
    private Long categoryId;

    public Long getActionId() {
        return actionId;
    }

    public void setActionId(Long actionId) {
        this.actionId = actionId;
    }

    public Long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }
}
