/*
 * Mutable holder that pairs a document id with the holding folder's name as text, plus user and
 * client ids; any of the four fields may be null.
 */
package ge.msda.api.docflow.dto.MyTaggedDocument;

/**
 * A tagged document with the name of the folder that holds it.
 */
public class GetTaggedDocument {

    private Long documentId;
    /**
     * folderName is a String value, not a reference to a folder item, so renaming a folder later
     * does not change values already placed here.
     */
    private String folderName;
    private Long userId;
    private Long clientId;

    public Long getDocumentId() {
        return documentId;
    }

    public void setDocumentId(Long documentId) {
        this.documentId = documentId;
    }

    public String getFolderName() {
        return folderName;
    }

    public void setFolderName(String folderName) {
        this.folderName = folderName;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Long getClientId() {
        return clientId;
    }

    public void setClientId(Long clientId) {
        this.clientId = clientId;
    }
}
