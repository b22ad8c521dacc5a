/*
 * Carries one visa task as plain get and set properties with no logic; every field is null until
 * set.
 */
package ge.msda.api.docflow.wrappers;

/**
 * A visa task as sent to HR: task id and status and the visa issuer.
 */
public class TaskVisaWrapper {

    private Long taskId;
    /**
     * The status is a boxed Integer code held without any range check, so null means no status was
     * set.
     */
    private Integer taskStatus;
    /**
     * The issuer is kept as separate first and last name strings beside a staff unit id, not as a
     * reference to a staff object.
     */
    private String visaIssuerFirstName;
    private String visaIssuerLastName;
    private Long staffUnitId;

    public Long getTaskId() {
        return taskId;
    }

    public void setTaskId(Long taskId) {
        this.taskId = taskId;
    }

    public Integer getTaskStatus() {
        return taskStatus;
    }

    public void setTaskStatus(Integer taskStatus) {
        this.taskStatus = taskStatus;
    }

    public String getVisaIssuerFirstName() {
        return visaIssuerFirstName;
    }

    public void setVisaIssuerFirstName(String visaIssuerFirstName) {
        this.visaIssuerFirstName = visaIssuerFirstName;
    }

    public String getVisaIssuerLastName() {
        return visaIssuerLastName;
    }

    public void setVisaIssuerLastName(String visaIssuerLastName) {
        this.visaIssuerLastName = visaIssuerLastName;
    }

    public Long getStaffUnitId() {
        return staffUnitId;
    }

    public void setStaffUnitId(Long staffUnitId) {
        this.staffUnitId = staffUnitId;
    }
}
