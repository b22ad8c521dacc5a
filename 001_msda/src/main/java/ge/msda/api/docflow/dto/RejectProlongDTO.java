/*
 * Holds a task id and a process id as two independent nullable Long values, with no link between
 * them checked.
 */
package ge.msda.api.docflow.dto;

public class RejectProlongDTO {

    private Long taskId;
    private Long processId;

    public Long getTaskId() {
        return taskId;
    }

    public void setTaskId(Long taskId) {
        this.taskId = taskId;
    }

    public Long getProcessId() {
        return processId;
    }

    public void setProcessId(Long processId) {
        this.processId = processId;
    }
}
