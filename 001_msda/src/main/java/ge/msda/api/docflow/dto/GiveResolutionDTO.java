/*
 * Carries a resolution request: the parent task id, a receiver given by person, staff unit and org
 * unit ids, a note and a file id.
 */
package ge.msda.api.docflow.dto;

public class GiveResolutionDTO {

    private Long parentTaskId;
    /**
     * The three receiver ids are independent; the class neither requires any of them nor checks
     * that they agree with one another.
     */
    private Long receiverPersonId;
    private Long receiverStaffUnitId;
    private Long receiverOrgUnitId;
    private String note;
    /**
     * fileId is a String reference, held apart from the free-text note.
     */
    private String fileId;

    public Long getParentTaskId() {
        return parentTaskId;
    }

    public void setParentTaskId(Long parentTaskId) {
        this.parentTaskId = parentTaskId;
    }

    public Long getReceiverPersonId() {
        return receiverPersonId;
    }

    public void setReceiverPersonId(Long receiverPersonId) {
        this.receiverPersonId = receiverPersonId;
    }

    public Long getReceiverStaffUnitId() {
        return receiverStaffUnitId;
    }

    public void setReceiverStaffUnitId(Long receiverStaffUnitId) {
        this.receiverStaffUnitId = receiverStaffUnitId;
    }

    public Long getReceiverOrgUnitId() {
        return receiverOrgUnitId;
    }

    public void setReceiverOrgUnitId(Long receiverOrgUnitId) {
        this.receiverOrgUnitId = receiverOrgUnitId;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }
}
