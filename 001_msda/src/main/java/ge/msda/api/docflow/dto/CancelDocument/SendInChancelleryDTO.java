/*
 * Request bean pairing a document id with a task id, a comment and a String file id; every field
 * is a nullable wrapper or String with no validation.
 */
package ge.msda.api.docflow.dto.CancelDocument;

public class SendInChancelleryDTO {

    private Long docId;
    /**
     * taskId and docId are independent fields, and setting one never fills the other.
     */
    private Long taskId;
    private String comment;
    private String fileId;

    public Long getDocId() {
        return docId;
    }

    public void setDocId(Long docId) {
        this.docId = docId;
    }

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

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }
}
