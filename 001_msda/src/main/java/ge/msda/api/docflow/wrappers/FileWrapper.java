/*
 * Holds an attached-file id, a full path, a file name and a String server id, set and read through
 * plain accessors. The class does not check that the path and the name agree.
 */
package ge.msda.api.docflow.wrappers;

public class FileWrapper {

    private Long attachedFileId;
    private String fileFullPath;
    private String fileName;
    private String fileServerId;

    /**
     * This is an explicit no-argument constructor, and all four fields start null.
     */
    public FileWrapper() {
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFileServerId() {
        return fileServerId;
    }

    public void setFileServerId(String fileServerId) {
        this.fileServerId = fileServerId;
    }

    public Long getAttachedFileId() {
        return attachedFileId;
    }

    public void setAttachedFileId(Long attachedFileId) {
        this.attachedFileId = attachedFileId;
    }

    public String getFileFullPath() {
        return fileFullPath;
    }

    public void setFileFullPath(String fileFullPath) {
        this.fileFullPath = fileFullPath;
    }
}
