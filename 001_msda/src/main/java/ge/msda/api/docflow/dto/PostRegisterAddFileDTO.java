/*
 * A mutable pair of a Long register id and a String file id with plain accessors; both start null
 * and neither is checked.
 */
package ge.msda.api.docflow.dto;

public class PostRegisterAddFileDTO {

    public Long getPostRegisterId() {
        return postRegisterId;
    }

    public void setPostRegisterId(Long postRegisterId) {
        this.postRegisterId = postRegisterId;
    }

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    private Long postRegisterId;
    private String fileId;
}
