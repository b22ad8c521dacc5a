/*
 * Lists review groups by a case document id and a document id, the same pair that group creation
 * takes.
 */
package ge.msda.api.docflow.dto.caseDocReviewGroup;

public class GetGroupsDTO {

    private Long caseDocId;
    private Long documentId;

    public Long getCaseDocId() {
        return caseDocId;
    }

    public void setCaseDocId(Long caseDocId) {
        this.caseDocId = caseDocId;
    }

    public Long getDocumentId() {
        return documentId;
    }

    public void setDocumentId(Long documentId) {
        this.documentId = documentId;
    }
}
