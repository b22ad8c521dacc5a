/*
 * Names one internal receiver by org unit, staff and person ids; all three are nullable, and the
 * class neither requires any of them nor checks that they match one another.
 */
package ge.msda.api.docflow.dto;

public class InternalFormDTO {

    private Long receiverOrgId;
    private Long receiverStaffId;
    private Long receiverPersonId;

    public Long getReceiverOrgId() {
        return receiverOrgId;
    }

    public void setReceiverOrgId(Long receiverOrgId) {
        this.receiverOrgId = receiverOrgId;
    }

    public Long getReceiverStaffId() {
        return receiverStaffId;
    }

    public void setReceiverStaffId(Long receiverStaffId) {
        this.receiverStaffId = receiverStaffId;
    }

    public Long getReceiverPersonId() {
        return receiverPersonId;
    }

    public void setReceiverPersonId(Long receiverPersonId) {
        this.receiverPersonId = receiverPersonId;
    }
}
