/*
 * Describes one action in a status view by placing two sides next to each other. One side is the
 * unit where the action sits, its hierarchy of units and the employee there; the other is the
 * caller's own unit and hierarchy. An action type id completes the record, and the hierarchy lists
 * are stored and returned by reference.
 */
package ge.msda.api.docflow.dto;

import java.util.List;

public class CurrentStatusResultDTO {


    private UnitGraphDTO actionUnitGraph;
    private List<UnitGraphDTO> actionUnitGraphHierarchy;
    private EmployeeDTO actionUnitEmployee;

    private UnitGraphDTO myUnitGraph;
    private List<UnitGraphDTO> myUnitGraphHierarchy;
    /**
     * The field name starts with a capital A, but its accessors are getActionTypeId and
     * setActionTypeId. Bean-based tools that go through the accessors therefore see the property
     * as actionTypeId.
     */
    private Integer ActionTypeId;

    public UnitGraphDTO getActionUnitGraph() {
        return actionUnitGraph;
    }

    public void setActionUnitGraph(UnitGraphDTO actionUnitGraph) {
        this.actionUnitGraph = actionUnitGraph;
    }

    public List<UnitGraphDTO> getActionUnitGraphHierarchy() {
        return actionUnitGraphHierarchy;
    }

    public void setActionUnitGraphHierarchy(List<UnitGraphDTO> actionUnitGraphHierarchy) {
        this.actionUnitGraphHierarchy = actionUnitGraphHierarchy;
    }

    public EmployeeDTO getActionUnitEmployee() {
        return actionUnitEmployee;
    }

    public void setActionUnitEmployee(EmployeeDTO actionUnitEmployee) {
        this.actionUnitEmployee = actionUnitEmployee;
    }

    public UnitGraphDTO getMyUnitGraph() {
        return myUnitGraph;
    }

    public void setMyUnitGraph(UnitGraphDTO myUnitGraph) {
        this.myUnitGraph = myUnitGraph;
    }

    public List<UnitGraphDTO> getMyUnitGraphHierarchy() {
        return myUnitGraphHierarchy;
    }

    public void setMyUnitGraphHierarchy(List<UnitGraphDTO> myUnitGraphHierarchy) {
        this.myUnitGraphHierarchy = myUnitGraphHierarchy;
    }

    public Integer getActionTypeId() {
        return ActionTypeId;
    }

    public void setActionTypeId(Integer actionTypeId) {
        this.ActionTypeId = actionTypeId;
    }
}
