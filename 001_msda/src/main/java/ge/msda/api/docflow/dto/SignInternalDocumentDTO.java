/*
 * Carries a document id, its parent task id, and sender and receiver organization indexes as
 * strings. It has the same four fields as the personal-document bean but shares no supertype with
 * it, so values move between the two only by copying each field.
 */
package ge.msda.api.docflow.dto;

public class SignInternalDocumentDTO {

    private Long docId;
    private Long parentTaskId;
    /**
     * Organizations are identified by index strings, not numeric ids; both the sender and the
     * receiver index are stored unchecked.
     */
    private String senderOrganizationIndex;
    private String receiverOrganizationIndex;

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

    public String getSenderOrganizationIndex() {
        return senderOrganizationIndex;
    }

    public void setSenderOrganizationIndex(String senderOrganizationIndex) {
        this.senderOrganizationIndex = senderOrganizationIndex;
    }

    public String getReceiverOrganizationIndex() {
        return receiverOrganizationIndex;
    }

    public void setReceiverOrganizationIndex(String receiverOrganizationIndex) {
        this.receiverOrganizationIndex = receiverOrganizationIndex;
    }
}
