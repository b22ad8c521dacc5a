/*
 * Holds two search criteria as boxed values, so an unset one reads as null, not 0; the type id is
 * an Integer, the parent action id a Long.
 */
package ge.msda.api.docflow.dto;

public class ActionSearchDTO {

    private Integer actionTypeId;
    private Long parentActionId;

    public Integer getActionTypeId() {
        return actionTypeId;
    }

    public void setActionTypeId(Integer actionTypeId) {
        this.actionTypeId = actionTypeId;
    }

    public Long getParentActionId() {
        return parentActionId;
    }

    public void setParentActionId(Long parentActionId) {
        this.parentActionId = parentActionId;
    }
}
