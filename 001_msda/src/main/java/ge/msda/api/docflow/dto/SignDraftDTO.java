/*
 * Bundles the values that signing a draft names: the draft document, the task, the sender's person
 * and staff ids, a department index string, an end-case value and an active document id. Each is a
 * boxed field that stays null until its setter is called.
 */
package ge.msda.api.docflow.dto;

public class SignDraftDTO {

    private Long draftDocId;
    private Long taskId;
    /**
     * Person and staff ids are held apart; setting one does not fill the other.
     */
    private Long senderPersonId;
    private Long senderStaffId;
    private String departmentIndex;
    /**
     * An Integer, not a boolean, so any numeric code fits and an unset value reads null.
     */
    private Integer endCase;
    /**
     * Kept separate from draftDocId; the bean does not relate the two ids.
     */
    private Long activeDocId;

    public Long getDraftDocId() {
        return draftDocId;
    }

    public void setDraftDocId(Long draftDocId) {
        this.draftDocId = draftDocId;
    }

    public Long getTaskId() {
        return taskId;
    }

    public void setTaskId(Long taskId) {
        this.taskId = taskId;
    }

    public Long getSenderPersonId() {
        return senderPersonId;
    }

    public void setSenderPersonId(Long senderPersonId) {
        this.senderPersonId = senderPersonId;
    }

    public Long getSenderStaffId() {
        return senderStaffId;
    }

    public void setSenderStaffId(Long senderStaffId) {
        this.senderStaffId = senderStaffId;
    }

    public String getDepartmentIndex() {
        return departmentIndex;
    }

    public void setDepartmentIndex(String departmentIndex) {
        this.departmentIndex = departmentIndex;
    }

    public Integer getEndCase() {
        return endCase;
    }

    public void setEndCase(Integer endCase) {
        this.endCase = endCase;
    }

    public Long getActiveDocId() {
        return activeDocId;
    }

    public void setActiveDocId(Long activeDocId) {
        this.activeDocId = activeDocId;
    }
}
