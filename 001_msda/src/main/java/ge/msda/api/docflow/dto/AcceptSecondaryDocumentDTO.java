/*
 * Carries two Long ids, docId and caseDocId, plus a String signerFileId, each null until its
 * setter runs; nothing here checks that the ids are present or related.
 */
package ge.msda.api.docflow.dto;

public class AcceptSecondaryDocumentDTO {

    private Long docId;
    private Long caseDocId;
    private String signerFileId;

    public Long getDocId() {
        return docId;
    }

    public void setDocId(Long docId) {
        this.docId = docId;
    }

    public Long getCaseDocId() {
        return caseDocId;
    }

    public void setCaseDocId(Long caseDocId) {
        this.caseDocId = caseDocId;
    }

    public String getSignerFileId() {
        return signerFileId;
    }

    public void setSignerFileId(String signerFileId) {
        this.signerFileId = signerFileId;
    }
}
