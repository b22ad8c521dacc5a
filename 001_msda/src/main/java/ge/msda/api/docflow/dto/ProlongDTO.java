/*
 * Carries a task id, a comment and a requested deadline date.
 */
package ge.msda.api.docflow.dto;

import java.util.Date;

public class ProlongDTO {

    private Long taskId;
    private String comment;
    /**
     * requestDeadlineDate is not compared with any existing deadline here; it may be null or in
     * the past, and the Date is shared with the caller.
     */
    private Date requestDeadlineDate;

    public Long getTaskId() {
        return taskId;
    }

    public void setTaskId(Long taskId) {
        this.taskId = taskId;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public Date getRequestDeadlineDate() {
        return requestDeadlineDate;
    }

    public void setRequestDeadlineDate(Date requestDeadlineDate) {
        this.requestDeadlineDate = requestDeadlineDate;
    }
}
