/*
 * Carries three lookup values as a plain mutable bean with no validation. Every field is boxed, so
 * an unset id or date stays null.
 */
package ge.msda.api.docflow.wrappers;

import java.util.Date;

/**
 * Search values for the current status of an employee in HR.
 */
public class CurrentStatusSearchWrapper {

    private Long personId;
    private Long employeeId;
    /**
     * Held as a java.util.Date, which is mutable. The setter stores the caller's instance, so
     * later changes to it show through here.
     */
    private Date operationDate;

    public Long getPersonId() {
        return personId;
    }

    public void setPersonId(Long personId) {
        this.personId = personId;
    }

    public Long getEmployeeId() {
        return employeeId;
    }

    public void setEmployeeId(Long employeeId) {
        this.employeeId = employeeId;
    }

    public Date getOperationDate() {
        return operationDate;
    }

    public void setOperationDate(Date operationDate) {
        this.operationDate = operationDate;
    }
}
