/*
 * Pairs the current user's employee record with a list of CurrentStatusResultDTO entries; both are
 * set and read back unchanged.
 */
package ge.msda.api.docflow.dto;

import java.util.List;

public class CurrentStatusNewDTO {


    private EmployeeDTO myEmployee;
    private List<CurrentStatusResultDTO> myActions;

    public EmployeeDTO getMyEmployee() {
        return myEmployee;
    }

    public void setMyEmployee(EmployeeDTO myEmployee) {
        this.myEmployee = myEmployee;
    }

    public List<CurrentStatusResultDTO> getMyActions() {
        return myActions;
    }

    public void setMyActions(List<CurrentStatusResultDTO> myActions) {
        this.myActions = myActions;
    }
}
