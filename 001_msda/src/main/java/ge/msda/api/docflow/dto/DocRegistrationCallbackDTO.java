/*
 * Carries a document id and its document number after registration.
 */
package ge.msda.api.docflow.dto;

public class DocRegistrationCallbackDTO {
    private String documentNo;
    private Long docId;


    public Long getDocId() {
        return docId;
    }

    /**
     * Returns this after storing docId so calls can be chained, as in new
     * DocRegistrationCallbackDTO().setDocId(id). setDocumentNo returns nothing, so it must be
     * called as a separate statement.
     */
    public DocRegistrationCallbackDTO setDocId(Long docId) {
        this.docId = docId;
        return this;
    }

    public String getDocumentNo() {
        return documentNo;
    }

    public void setDocumentNo(String documentNo) {
        this.documentNo = documentNo;
    }


}
