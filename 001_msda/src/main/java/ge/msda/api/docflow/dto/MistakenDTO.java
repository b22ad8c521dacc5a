/*
 * Mutable pair of a task id and a comment string, with no checks; both stay null until set.
 */
package ge.msda.api.docflow.dto;

public class MistakenDTO {

    private Long taskId;
    private String comment;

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
}
