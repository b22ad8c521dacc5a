/*
 * Carries the inputs for signing an external document: the document, its parent task, an active
 * document, the sending unit by id and by department index, and a name string. Each field is a
 * nullable reference that is set independently of the others.
 */
package ge.msda.api.docflow.dto;

public class SignExternalDocumentDTO {

    private Long docId;
    private Long parentTaskId;
    private Long activeDocId;
    /**
     * The sender is given twice, as a numeric unit id and as an index string; nothing here keeps
     * the two consistent.
     */
    private Long senderOrgUnitId;
    private String senderDepartmentIndex;
    /**
     * Stored verbatim, with no check for null or empty.
     */
    private String deaName;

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

    public Long getActiveDocId() {
        return activeDocId;
    }

    public void setActiveDocId(Long activeDocId) {
        this.activeDocId = activeDocId;
    }

    public Long getSenderOrgUnitId() {
        return senderOrgUnitId;
    }

    public void setSenderOrgUnitId(Long senderOrgUnitId) {
        this.senderOrgUnitId = senderOrgUnitId;
    }

    public String getSenderDepartmentIndex() {
        return senderDepartmentIndex;
    }

    public void setSenderDepartmentIndex(String senderDepartmentIndex) {
        this.senderDepartmentIndex = senderDepartmentIndex;
    }

    public String getDeaName() {
        return deaName;
    }

    public void setDeaName(String deaName) {
        this.deaName = deaName;
    }
}
