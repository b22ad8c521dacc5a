/*
 * Carries the inputs for creating an executor decision task: the document and parent task ids, a
 * file id held as a String, a note for the parent task and an Integer result type. Values pass
 * through the accessors unchanged and may be null.
 */
package ge.msda.api.docflow.dto;

public class CreateExecutorDecisionTaskDTO {
    private Long docId;
    private Long parentTaskId;
    private String fileId;
    private String parentNote;
    private Integer resultTypeId;

    public Long getDocId() {
        return docId;
    }

    public void setDocId(Long docId) {
        this.docId = docId;
    }

    public Long getParentTaskId() {
        return parentTaskId;
    }

    public void setParentTaskId(Long parentTaskId) {
        this.parentTaskId = parentTaskId;
    }

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public String getParentNote() {
        return parentNote;
    }

    public void setParentNote(String parentNote) {
        this.parentNote = parentNote;
    }

    public Integer getResultTypeId() {
        return resultTypeId;
    }

    public void setResultTypeId(Integer resultTypeId) {
        this.resultTypeId = resultTypeId;
    }
}
