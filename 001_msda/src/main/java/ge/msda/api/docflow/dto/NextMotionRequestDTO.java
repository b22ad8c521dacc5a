/*
 * Bundles a task id, a deadline date, a free-text note and a file id that is kept as a String
 * rather than a number.
 */
package ge.msda.api.docflow.dto;

import java.util.Date;

public class NextMotionRequestDTO {

    private Long taskId;
    /**
     * The Date is stored by reference, so changing the passed Date afterwards also changes this
     * deadline.
     */
    private Date deadLineDate;
    private String note;
    private String fileId;

    public Long getTaskId() {
        return taskId;
    }

    public void setTaskId(Long taskId) {
        this.taskId = taskId;
    }

    public Date getDeadLineDate() {
        return deadLineDate;
    }

    public void setDeadLineDate(Date deadLineDate) {
        this.deadLineDate = deadLineDate;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }
}
