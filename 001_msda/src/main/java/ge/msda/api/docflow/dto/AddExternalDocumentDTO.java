/*
 * Request holder for an external document: one or more ExternalFormDTO forms, sender and author
 * given as separate person and staff ids, visa issuers with a visa type, attached values and
 * relations, and two organization index strings. All fields start null and setters keep what they
 * receive, lists by reference. It shares most ids with AddInternalDocumentDTO but has no
 * documentContent, fileId or theme, and adds documentValues, senderOrganizationDeaId and
 * letterInformationType.
 */
package ge.msda.api.docflow.dto;

import ge.msda.api.docflow.entity.DocumentValue;
import ge.msda.api.docflow.wrappers.StaffWrapper;

import java.util.List;

public class AddExternalDocumentDTO {

    /**
     * Held by reference; an empty list stays empty, distinct from null.
     */
    private List<ExternalFormDTO> externalForms;
    private Integer documentFormTypeId;
    /**
     * The sender can be given as this organization id, a person id, a staff unit id or
     * senderOrganizationDeaId; none of these is required, and nothing here makes them agree.
     */
    private Long senderOrgId;
    private Long caseDocId;
    private Long projectGroupId;
    private Long senderPersonId;
    private Long senderStaffUnitId;
    /**
     * The author is given apart from the sender, again as a person id and a staff id that this
     * class does not tie together.
     */
    private Long authorPersonId;
    private Long authorStaffId;
    private Long senderOrganizationDeaId;
    /**
     * A Long, unlike Integer type ids such as documentFormTypeId and visaTypeId, so values are not
     * interchangeable without conversion.
     */
    private Long letterInformationType;
    private List<StaffWrapper> visaIssuers;
    /**
     * An Integer like documentFormTypeId; it sits beside visaIssuers, but nothing here requires
     * one when the other is set.
     */
    private Integer visaTypeId;
    private Long attachmentId;
    /**
     * Docflow DocumentValue entities passed directly in the request and kept as the caller's list.
     */
    private List<DocumentValue> documentValues;
    private List<Long> documentRelations;
    /**
     * Free strings with no format check in this class.
     */
    private String senderOrganizationIndex;
    private String receiverOrganizationIndex;
    /**
     * Only an id; nothing here loads or checks the task.
     */
    private Long parentTaskId;

    public List<ExternalFormDTO> getExternalForms() {
        return externalForms;
    }

    public void setExternalForms(List<ExternalFormDTO> externalForms) {
        this.externalForms = externalForms;
    }

    public Integer getDocumentFormTypeId() {
        return documentFormTypeId;
    }

    public void setDocumentFormTypeId(Integer documentFormTypeId) {
        this.documentFormTypeId = documentFormTypeId;
    }

    public Long getSenderOrgId() {
        return senderOrgId;
    }

    public void setSenderOrgId(Long senderOrgId) {
        this.senderOrgId = senderOrgId;
    }

    public Long getCaseDocId() {
        return caseDocId;
    }

    public void setCaseDocId(Long caseDocId) {
        this.caseDocId = caseDocId;
    }

    public Long getProjectGroupId() {
        return projectGroupId;
    }

    public void setProjectGroupId(Long projectGroupId) {
        this.projectGroupId = projectGroupId;
    }

    public Long getSenderPersonId() {
        return senderPersonId;
    }

    public void setSenderPersonId(Long senderPersonId) {
        this.senderPersonId = senderPersonId;
    }

    public Long getSenderStaffUnitId() {
        return senderStaffUnitId;
    }

    public void setSenderStaffUnitId(Long senderStaffUnitId) {
        this.senderStaffUnitId = senderStaffUnitId;
    }

    public Long getAuthorPersonId() {
        return authorPersonId;
    }

    public void setAuthorPersonId(Long authorPersonId) {
        this.authorPersonId = authorPersonId;
    }

    public Long getAuthorStaffId() {
        return authorStaffId;
    }

    public void setAuthorStaffId(Long authorStaffId) {
        this.authorStaffId = authorStaffId;
    }

    public Long getSenderOrganizationDeaId() {
        return senderOrganizationDeaId;
    }

    public void setSenderOrganizationDeaId(Long senderOrganizationDeaId) {
        this.senderOrganizationDeaId = senderOrganizationDeaId;
    }

    public Long getLetterInformationType() {
        return letterInformationType;
    }

    public void setLetterInformationType(Long letterInformationType) {
        this.letterInformationType = letterInformationType;
    }

    public List<StaffWrapper> getVisaIssuers() {
        return visaIssuers;
    }

    public void setVisaIssuers(List<StaffWrapper> visaIssuers) {
        this.visaIssuers = visaIssuers;
    }

    public Integer getVisaTypeId() {
        return visaTypeId;
    }

    public void setVisaTypeId(Integer visaTypeId) {
        this.visaTypeId = visaTypeId;
    }

    public Long getAttachmentId() {
        return attachmentId;
    }

    public void setAttachmentId(Long attachmentId) {
        this.attachmentId = attachmentId;
    }

    public List<DocumentValue> getDocumentValues() {
        return documentValues;
    }

    public void setDocumentValues(List<DocumentValue> documentValues) {
        this.documentValues = documentValues;
    }

    public List<Long> getDocumentRelations() {
        return documentRelations;
    }

    public void setDocumentRelations(List<Long> documentRelations) {
        this.documentRelations = documentRelations;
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

    public Long getParentTaskId() {
        return parentTaskId;
    }

    public void setParentTaskId(Long parentTaskId) {
        this.parentTaskId = parentTaskId;
    }
}
