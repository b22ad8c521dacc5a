/*
 * Holds one Person receiver along with ids, a note, two deadlines, a file id and several Integer
 * status and flag values, all set and read without checks. Every field starts null, and no order
 * of setter calls is needed.
 */
package ge.msda.api.docflow.wrappers;

import ge.msda.api.docflow.entity.Person;

import java.util.Date;

public class GiveTaskWrapper {

    private Person receiver;
    /**
     * This is an Integer flag that is null when unset, so a test such as w.getIsResponsible() == 1
     * unboxes it and throws NullPointerException when it is null.
     */
    private Integer isResponsible;
    /**
     * receiverUnitId and receiverOrgUnitId are two separate Long fields, and nothing here keeps
     * them equal.
     */
    private Long receiverUnitId;
    private String parentNote;
    /**
     * java.util.Date is mutable and the setter stores the reference it receives, so changing that
     * Date afterwards also changes this field. The same applies to requestDeadlineDate.
     */
    private Date deadlineDate;
    private Long resolutionTextId;
    /**
     * This is a String, while draftDocId and resolutionTextId are Longs.
     */
    private String fileId;
    private Date requestDeadlineDate;
    private Long receiverOrgUnitId;
    private Long draftDocId;
    private Integer motionStatus;
    private Integer taskStatusId;
    private Integer isHrTask;
    /**
     * This is a boxed Integer, so compare it with equals, because == on two Integer objects
     * matches reliably only within -128 to 127.
     */
    private Integer resultTypeId;

    public Integer getMotionStatus() {
        return motionStatus;
    }

    public void setMotionStatus(Integer motionStatus) {
        this.motionStatus = motionStatus;
    }

    public Long getDraftDocId() {
        return draftDocId;
    }

    public void setDraftDocId(Long draftDocId) {
        this.draftDocId = draftDocId;
    }

    public Person getReceiver() {
        return receiver;
    }

    public void setReceiver(Person receiver) {
        this.receiver = receiver;
    }

    public Long getReceiverUnitId() {
        return receiverUnitId;
    }

    public void setReceiverUnitId(Long receiverUnitId) {
        this.receiverUnitId = receiverUnitId;
    }

    public String getParentNote() {
        return parentNote;
    }

    public void setParentNote(String parentNote) {
        this.parentNote = parentNote;
    }

    public Date getDeadlineDate() {
        return deadlineDate;
    }

    public void setDeadlineDate(Date deadlineDate) {
        this.deadlineDate = deadlineDate;
    }

    public Long getResolutionTextId() {
        return resolutionTextId;
    }

    public void setResolutionTextId(Long resolutionTextId) {
        this.resolutionTextId = resolutionTextId;
    }

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public Integer getIsResponsible() {
        return isResponsible;
    }

    public void setIsResponsible(Integer isResponsible) {
        this.isResponsible = isResponsible;
    }
    public Date getRequestDeadlineDate() {
        return requestDeadlineDate;
    }

    public void setRequestDeadlineDate(Date requestDeadlineDate) {
        this.requestDeadlineDate = requestDeadlineDate;
    }

    public Long getReceiverOrgUnitId() {
        return receiverOrgUnitId;
    }

    public void setReceiverOrgUnitId(Long receiverOrgUnitId) {
        this.receiverOrgUnitId = receiverOrgUnitId;
    }

    public Integer getTaskStatusId() {
        return taskStatusId;
    }

    public void setTaskStatusId(Integer taskStatusId) {
        this.taskStatusId = taskStatusId;
    }

    public Integer getIsHrTask() {
        return isHrTask;
    }

    public void setIsHrTask(Integer isHrTask) {
        this.isHrTask = isHrTask;
    }

    public Integer getResultTypeId() {
        return resultTypeId;
    }

    public void setResultTypeId(Integer resultTypeId) {
        this.resultTypeId = resultTypeId;
    }
}
