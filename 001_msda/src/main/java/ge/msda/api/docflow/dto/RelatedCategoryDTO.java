package ge.msda.api.docflow.dto;

/**
 * Related category group id of a category, with the action that relates them.
 */
public class RelatedCategoryDTO {

    /**
     * id, categoryId and actionId are all Long, so swapped setter calls compile without warning.
     */
    private Long id;
    private Long categoryId;
    private Long actionId;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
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
