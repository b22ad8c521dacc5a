/*
 * Carries a staff unit id, an employee id and a person, all null until set and unchecked here.
 */
package ge.msda.api.docflow.dto;

import ge.msda.api.docflow.entity.Person;

public class AddCourierDTO {

    private Long staffUnitId;
    private Long employeeId;
    /**
     * Uses the docflow entity Person, not the client-library Person found in the other request
     * types.
     */
    private Person localPerson;

    public Long getStaffUnitId() {
        return staffUnitId;
    }

    public void setStaffUnitId(Long staffUnitId) {
        this.staffUnitId = staffUnitId;
    }

    public Long getEmployeeId() {
        return employeeId;
    }

    public void setEmployeeId(Long employeeId) {
        this.employeeId = employeeId;
    }

    public Person getLocalPerson() {
        return localPerson;
    }

    public void setLocalPerson(Person localPerson) {
        this.localPerson = localPerson;
    }
}
