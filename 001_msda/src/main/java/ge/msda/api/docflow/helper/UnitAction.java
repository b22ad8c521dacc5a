/*
 * Plain holder for a unit-level action: the caller's own unit, the unit acted on, an action type
 * code and the employee involved, all read and written through getters and setters.
 */
package ge.msda.api.docflow.helper;

import ge.msda.api.docflow.dto.EmployeeDTO;

public class UnitAction {

	private Long myUnitId;
	private Long actionUnitId;
	private Integer actionTypeId;
	private EmployeeDTO employee;


	public Long getMyUnitId() {
		return myUnitId;
	}
	public void setMyUnitId(Long myUnitId) {
		this.myUnitId = myUnitId;
	}
	public Long getActionUnitId() {
		return actionUnitId;
	}
	public void setActionUnitId(Long actionUnitId) {
		this.actionUnitId = actionUnitId;
	}
	/**
	 * Returns 0 instead of null when no type was set, so callers can compare or unbox the value
	 * without a null check.
	 */
	public Integer getActionTypeId() {
		if(actionTypeId==null) {
			return 0;
		}
		return actionTypeId;
	}
	public void setActionTypeId(Integer actionTypeId) {
		this.actionTypeId = actionTypeId;
	}
	public EmployeeDTO getEmployee() {
		return employee;
	}
	public void setEmployee(EmployeeDTO employee) {
		this.employee = employee;
	}


}
