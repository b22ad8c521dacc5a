/*
 * Groups an action id, a building status id and a category id, all nullable Longs, as one request
 * object; the bean requires none of them.
 */
package ge.msda.api.docflow.dto.docRegister;

public class LegalisationJoinDTO {

    private Long actionId;
    private Long buildingStatusId;
    private Long categoryId;

    public Long getActionId() {
        return actionId;
    }

    public void setActionId(Long actionId) {
        this.actionId = actionId;
    }

    public Long getBuildingStatusId() {
        return buildingStatusId;
    }

    public void setBuildingStatusId(Long buildingStatusId) {
        this.buildingStatusId = buildingStatusId;
    }

    public Long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }
}
