package ge.msda.api.docflow.dto.UserDocumentHistory;

/**
 * Request body naming the document the user opened.
 */
public class AddInUserHistory {

    /**
     * documentId is boxed, so a missing id reaches callers as null.
     */
    private Long documentId;

    public Long getDocumentId() {
        return documentId;
    }

    public void setDocumentId(Long documentId) {
        this.documentId = documentId;
    }
}
