/*
 * Carries the request data for creating a consecutive task under an existing task: the parent task
 * ID, a list of visa issuers, one signer and an HR flag. It is a plain mutable holder with no
 * validation, so every field may be null until a caller sets it.
 */
package ge.msda.api.docflow.dto.task;

import ge.msda.api.docflow.wrappers.StaffWrapper;

import java.util.List;

public class TaskCreateConsecutiveDTO {

    private Long parentTaskId;

    // consecutive task staff list
    private List<StaffWrapper> visaIssuers;
    // signers staff
    private StaffWrapper signerEmployee;

    /**
     * Integer rather than boolean, so it can hold any number or null; nothing here restricts its
     * values.
     */
    private Integer isHrTask;


    public Long getParentTaskId() {
        return parentTaskId;
    }

    public void setParentTaskId(Long parentTaskId) {
        this.parentTaskId = parentTaskId;
    }

    public List<StaffWrapper> getVisaIssuers() {
        return visaIssuers;
    }

    public void setVisaIssuers(List<StaffWrapper> visaIssuers) {
        this.visaIssuers = visaIssuers;
    }

    public StaffWrapper getSignerEmployee() {
        return signerEmployee;
    }

    public void setSignerEmployee(StaffWrapper signerEmployee) {
        this.signerEmployee = signerEmployee;
    }

    public Integer getIsHrTask() {
        return isHrTask;
    }

    public void setIsHrTask(Integer isHrTask) {
        this.isHrTask = isHrTask;
    }

}
