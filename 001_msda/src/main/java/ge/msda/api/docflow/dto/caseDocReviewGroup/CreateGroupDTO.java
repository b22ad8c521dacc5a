/*
 * Describes a new review group: its name, the case document and document it belongs to, and its
 * first participants.
 */
package ge.msda.api.docflow.dto.caseDocReviewGroup;

import java.util.List;

public class CreateGroupDTO {

    private String name;
    /**
     * caseDocId and documentId are separate ids; the bean holds both and does not check that they
     * agree.
     */
    private Long caseDocId;
    private Long documentId;
    /**
     * May be null or empty; the bean itself requires no participants.
     */
    private List<ParticipantDTO> participants;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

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

    public List<ParticipantDTO> getParticipants() {
        return participants;
    }

    public void setParticipants(List<ParticipantDTO> participants) {
        this.participants = participants;
    }
}
