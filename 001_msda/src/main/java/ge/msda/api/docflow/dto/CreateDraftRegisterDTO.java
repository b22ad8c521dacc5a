/*
 * Holds six Long ids used to create a draft register: employee, post, staff unit, person, courier
 * and organisation unit. Every field is nullable and the setters store values without checks, so a
 * missing id reaches the consumer as null.
 */
package ge.msda.api.docflow.dto;

public class CreateDraftRegisterDTO {
    private Long employeeId;
    private Long postId;
    private Long staffUnitId;
    /**
     * personPrId is a separate field from employeeId; neither setter derives one from the other.
     */
    private Long personPrId;
    private Long courierId;
    private Long orgUnitId;

    public Long getEmployeeId() {
        return employeeId;
    }

    public void setEmployeeId(Long employeeId) {
        this.employeeId = employeeId;
    }

    public Long getPostId() {
        return postId;
    }

    public void setPostId(Long postId) {
        this.postId = postId;
    }

    public Long getStaffUnitId() {
        return staffUnitId;
    }

    public void setStaffUnitId(Long staffUnitId) {
        this.staffUnitId = staffUnitId;
    }

    public Long getPersonPrId() {
        return personPrId;
    }

    public void setPersonPrId(Long personPrId) {
        this.personPrId = personPrId;
    }

    public Long getCourierId() {
        return courierId;
    }

    public void setCourierId(Long courierId) {
        this.courierId = courierId;
    }

    public Long getOrgUnitId() {
        return orgUnitId;
    }

    public void setOrgUnitId(Long orgUnitId) {
        this.orgUnitId = orgUnitId;
    }
}
