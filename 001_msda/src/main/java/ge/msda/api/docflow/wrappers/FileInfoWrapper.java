package ge.msda.api.docflow.wrappers;

/**
 * A file of a document: its display name and its file server id.
 */
public class FileInfoWrapper {

    private String fileName;
    private String fileId;

    /**
     * Declaring the two-argument constructor removes Java's implicit one, so this constructor
     * keeps no-argument creation possible.
     */
    public FileInfoWrapper() {
    }

    public FileInfoWrapper(String fileName, String fileId) {
        this.fileName = fileName;
        this.fileId = fileId;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }
}
