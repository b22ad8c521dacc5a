/*
 * Collects optional stage search filters: client, unit, category, class and action ids. Each is a
 * boxed Long, so an unused filter stays null instead of defaulting to zero.
 */
package ge.msda.api.docflow.dto;

public class StageSearchDTO {

    /**
     * The bean requires no field, so a search with all five filters null can be represented.
     */
    private Long clientId;
    private Long unitId;
    private Long categoryId;
    private Long classId;
    private Long actionId;

    public Long getClientId() {
        return clientId;
    }

    public void setClientId(Long clientId) {
        this.clientId = clientId;
    }

    public Long getUnitId() {
        return unitId;
    }

    public void setUnitId(Long unitId) {
        this.unitId = unitId;
    }

    public Long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public Long getClassId() {
        return classId;
    }

    public void setClassId(Long classId) {
        this.classId = classId;
    }

    public Long getActionId() {
        return actionId;
    }

    public void setActionId(Long actionId) {
        this.actionId = actionId;
    }
}
