/*
 * A mutable holder of nineteen values gathered for one request: ids and text, entity objects (a
 * Person and a list of DocumentValue) and wrapper lists (StaffWrapper, DocumentReceiver). Each
 * field has a plain getter and setter that store and return values unchanged, with no validation,
 * defaults or copying. Every field starts null. Because list and entity fields hold references, an
 * object shared with other code can change after it is set here.
 */
package ge.msda.api.docflow.dto;

import ge.msda.api.docflow.entity.DocumentValue;
import ge.msda.api.docflow.entity.Person;
import ge.msda.api.docflow.wrappers.DocumentReceiver;
import ge.msda.api.docflow.wrappers.StaffWrapper;

import java.util.List;

public class ResponseDraftDTO {

    public Long getSenderPersonId() {
        return senderPersonId;
    }

    public void setSenderPersonId(Long senderPersonId) {
        this.senderPersonId = senderPersonId;
    }

    /**
     * Returns the Person entity itself. senderPersonId is a separate Long and is not derived from
     * it, so the two can refer to different persons.
     */
    public Person getAuthor() {
        return author;
    }

    public void setAuthor(Person author) {
        this.author = author;
    }

    /**
     * Returns the stored list, not a copy; null and empty stay different, and duplicate entries
     * are kept.
     */
    public List<StaffWrapper> getVisaIssuers() {
        return visaIssuers;
    }

    public void setVisaIssuers(List<StaffWrapper> visaIssuers) {
        this.visaIssuers = visaIssuers;
    }

    public Long getParentTaskId() {
        return parentTaskId;
    }

    public void setParentTaskId(Long parentTaskId) {
        this.parentTaskId = parentTaskId;
    }

    public Long getSenderStaffUnitId() {
        return senderStaffUnitId;
    }

    public void setSenderStaffUnitId(Long senderStaffUnitId) {
        this.senderStaffUnitId = senderStaffUnitId;
    }

    /**
     * The receiver list is independent of receiverOrgUnitId, and setting either leaves the other
     * as it was.
     */
    public List<DocumentReceiver> getDocumentReceivers() {
        return documentReceivers;
    }

    public void setDocumentReceivers(List<DocumentReceiver> documentReceivers) {
        this.documentReceivers = documentReceivers;
    }

    public Integer getDocumentResultTypeId() {
        return documentResultTypeId;
    }

    public void setDocumentResultTypeId(Integer documentResultTypeId) {
        this.documentResultTypeId = documentResultTypeId;
    }

    public Integer getDocumentFormTypeId() {
        return documentFormTypeId;
    }

    public void setDocumentFormTypeId(Integer documentFormTypeId) {
        this.documentFormTypeId = documentFormTypeId;
    }

    public Long getCaseDocId() {
        return caseDocId;
    }

    public void setCaseDocId(Long caseDocId) {
        this.caseDocId = caseDocId;
    }

    public Long getReceiverOrgUnitId() {
        return receiverOrgUnitId;
    }

    public void setReceiverOrgUnitId(Long receiverOrgUnitId) {
        this.receiverOrgUnitId = receiverOrgUnitId;
    }

    /**
     * Returns the stored list of entity objects, so edits to an element through the result change
     * that element wherever else it is referenced.
     */
    public List<DocumentValue> getDocumentValues() {
        return documentValues;
    }

    public void setDocumentValues(List<DocumentValue> documentValues) {
        this.documentValues = documentValues;
    }

    /**
     * Held as text, not a number, so any leading zeros in the value are kept exactly.
     */
    public String getDepartmentIndex() {
        return departmentIndex;
    }

    public void setDepartmentIndex(String departmentIndex) {
        this.departmentIndex = departmentIndex;
    }

    public Long getAttachmentId() {
        return attachmentId;
    }

    public void setAttachmentId(Long attachmentId) {
        this.attachmentId = attachmentId;
    }

    public Integer getVisaTypeId() {
        return visaTypeId;
    }

    public void setVisaTypeId(Integer visaTypeId) {
        this.visaTypeId = visaTypeId;
    }

    public Long getActiveDocId() {
        return activeDocId;
    }

    public void setActiveDocId(Long activeDocId) {
        this.activeDocId = activeDocId;
    }

    /**
     * A Long, unlike documentResultTypeId, documentFormTypeId and visaTypeId, which are Integer,
     * so it accepts the full Long range.
     */
    public Long getLetterInformationType() {
        return letterInformationType;
    }

    public void setLetterInformationType(Long letterInformationType) {
        this.letterInformationType = letterInformationType;
    }

    public String getThematic() {
        return thematic;
    }

    public void setThematic(String thematic) {
        this.thematic = thematic;
    }

    public Long getProjectGroupId() {
        return projectGroupId;
    }

    public void setProjectGroupId(Long projectGroupId) {
        this.projectGroupId = projectGroupId;
    }

    public Long getDocumentTypeId() {
        return documentTypeId;
    }

    public void setDocumentTypeId(Long documentTypeId) {
        this.documentTypeId = documentTypeId;
    }

    /**
     * Fields come after the accessors and have no initializers, so a newly built object has every
     * field null.
     */
    private Long senderPersonId;
    private Person author;
    private List<StaffWrapper> visaIssuers;
    private Long parentTaskId;
    private Long senderStaffUnitId;
    private Long caseDocId;
    private List<DocumentReceiver> documentReceivers;
    private Integer documentResultTypeId;
    private Integer documentFormTypeId;
    private Long receiverOrgUnitId;
    private List<DocumentValue> documentValues;
    private String departmentIndex;
    private Long attachmentId;
    private Integer visaTypeId;
    private Long activeDocId;
    private Long letterInformationType;
    private String thematic;
    private Long projectGroupId;
    private Long documentTypeId;
}
