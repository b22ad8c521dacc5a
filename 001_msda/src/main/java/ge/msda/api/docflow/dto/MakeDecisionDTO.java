/*
 * A mutable holder of seven values passed together in one call: ids, a note and a file reference.
 * Each has a plain getter and setter that store values unchanged, every field starts null, and
 * nothing here requires any of them.
 */
package ge.msda.api.docflow.dto;

public class MakeDecisionDTO {

    public String getParentNote() {
        return parentNote;
    }

    public void setParentNote(String parentNote) {
        this.parentNote = parentNote;
    }

    /**
     * The file reference is a String while every other id here is a Long, so it is kept as text
     * exactly as supplied, with no numeric parsing.
     */
    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public Long getParentTaskId() {
        return parentTaskId;
    }

    public void setParentTaskId(Long parentTaskId) {
        this.parentTaskId = parentTaskId;
    }

    public Integer getDocumentResultTypeId() {
        return documentResultTypeId;
    }

    public void setDocumentResultTypeId(Integer documentResultTypeId) {
        this.documentResultTypeId = documentResultTypeId;
    }

    public Long getSenderStaffUnitId() {
        return senderStaffUnitId;
    }

    public void setSenderStaffUnitId(Long senderStaffUnitId) {
        this.senderStaffUnitId = senderStaffUnitId;
    }

    public Long getSenderPersonId() {
        return senderPersonId;
    }

    public void setSenderPersonId(Long senderPersonId) {
        this.senderPersonId = senderPersonId;
    }

    public Long getCaseDocId() {
        return caseDocId;
    }

    public void setCaseDocId(Long caseDocId) {
        this.caseDocId = caseDocId;
    }

    /**
     * Fields follow the accessors and carry no initializers; a caller building this object must
     * set each value it needs, as nothing defaults them.
     */
    private Long caseDocId;

    private Long senderPersonId;

    private Long senderStaffUnitId;

    private Integer documentResultTypeId;

    private Long parentTaskId;

    private String parentNote;

    private String fileId;

}
