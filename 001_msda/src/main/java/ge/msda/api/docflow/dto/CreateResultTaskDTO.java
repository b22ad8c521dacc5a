/*
 * Describes a result task to create: the document and case it belongs to, its parent task, a
 * deadline, the sender by staff unit, person and org unit, and the list of receivers. The fields
 * are plain nullable holders with no checks. The receivers list and the deadline Date are stored
 * and returned as the same objects passed in.
 */
package ge.msda.api.docflow.dto;

import ge.msda.api.docflow.wrappers.StaffWrapper;

import java.util.Date;
import java.util.List;

public class CreateResultTaskDTO {
    private Long docId;
    /**
     * caseId is a Long here, while DocumentBaseDTO and DocumentContentDTO hold caseId as an
     * Integer, so copying between them needs an explicit conversion.
     */
    private Long caseId;
    private Long parentTaskId;
    private Date deadLineDate;
    private Long senderStaffUnitId;
    private Long senderPersonId;
    private List<StaffWrapper> receivers;
    private Long senderOrgUnitId;

    public Long getDocId() {
        return docId;
    }

    public void setDocId(Long docId) {
        this.docId = docId;
    }

    public Long getCaseId() {
        return caseId;
    }

    public void setCaseId(Long caseId) {
        this.caseId = caseId;
    }

    public Long getParentTaskId() {
        return parentTaskId;
    }

    public void setParentTaskId(Long parentTaskId) {
        this.parentTaskId = parentTaskId;
    }

    public Date getDeadLineDate() {
        return deadLineDate;
    }

    public void setDeadLineDate(Date deadLineDate) {
        this.deadLineDate = deadLineDate;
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

    public List<StaffWrapper> getReceivers() {
        return receivers;
    }

    public void setReceivers(List<StaffWrapper> receivers) {
        this.receivers = receivers;
    }

    public Long getSenderOrgUnitId() {
        return senderOrgUnitId;
    }

    public void setSenderOrgUnitId(Long senderOrgUnitId) {
        this.senderOrgUnitId = senderOrgUnitId;
    }
}
