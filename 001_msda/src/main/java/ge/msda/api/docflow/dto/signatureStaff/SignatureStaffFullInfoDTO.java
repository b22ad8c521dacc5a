package ge.msda.api.docflow.dto.signatureStaff;

import ge.msda.api.docflow.wrappers.SignatureStaff.Employee;

/**
 * Signature-staff period with the staff name and employee from the HR service.
 */
public class SignatureStaffFullInfoDTO extends SignatureStaffInfoDTO {

    /**
     * Adds the staff name and employee record to the inherited period fields. Either may stay
     * null.
     */
    private String name;
    private Employee employee;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Employee getEmployee() {
        return employee;
    }

    public void setEmployee(Employee employee) {
        this.employee = employee;
    }
}
