/*
 * Names a register by a numeric id, a file by a string id and a post employee by full name, as
 * plain settable fields.
 */
package ge.msda.api.docflow.dto;

public class SendRegisterDTO {

    private Long registerId;
    /**
     * The file id is a String, unlike the Long register id, so it passes through with no numeric
     * parsing.
     */
    private String fileId;
    private String postEmployeeFullName;

    public Long getRegisterId() {
        return registerId;
    }

    public void setRegisterId(Long registerId) {
        this.registerId = registerId;
    }

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public String getPostEmployeeFullName() {
        return postEmployeeFullName;
    }

    public void setPostEmployeeFullName(String postEmployeeFullName) {
        this.postEmployeeFullName = postEmployeeFullName;
    }
}
