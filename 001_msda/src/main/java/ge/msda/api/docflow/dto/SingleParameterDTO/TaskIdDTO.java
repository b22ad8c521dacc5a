/*
 * Wraps one task id as a single-property object; null until set.
 */
package ge.msda.api.docflow.dto.SingleParameterDTO;

public class TaskIdDTO {

    private Long taskId;

    public Long getTaskId() {
        return taskId;
    }

    public void setTaskId(Long taskId) {
        this.taskId = taskId;
    }
}
