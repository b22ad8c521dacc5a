/*
 * Request holder for an internal document: content plus one or more InternalFormDTO forms, sender
 * and author ids, a file id and theme, internal and external visa issuers, relations and
 * organization index strings. Fields start null and setters store values unchanged, with lists
 * kept by reference; no method checks that any field is present.
 */
package ge.msda.api.docflow.dto;

import ge.msda.api.docflow.wrappers.StaffWrapper;

import java.util.List;

public class AddInternalDocumentDTO {

    /**
     * Unlike AddExternalDocumentDTO, this request carries a DocumentContentDTO; it is held by
     * reference, so later changes to it show through the getter.
     */
    private DocumentContentDTO documentContent;
    private Integer documentFormTypeId;
    private Long senderOrgId;
    private Long caseDocId;
    private Long projectGroupId;
    /**
     * A list despite the singular name; null and empty are kept apart, and items are
     * InternalFormDTO rather than the ExternalFormDTO of the external request.
     */
    private List<InternalFormDTO> internalForm;
    /**
     * The sender is a person id plus a staff unit id and the author a person id plus a staff id;
     * these four are separate, and nothing here makes them agree or requires any of them.
     */
    private Long senderPersonId;
    private Long senderStaffUnitId;
    private Long authorPersonId;
    private Long authorStaffId;
    /**
     * A String id, unlike the Long ids around it; internalDocTheme is a free string with no length
     * check.
     */
    private String fileId;
    private String internalDocTheme;
    /**
     * Two separate StaffWrapper lists; the same staff entry can be placed in both, since nothing
     * here compares them.
     */
    private List<StaffWrapper> visaIssuers;
    private List<StaffWrapper> externalVisaIssuers;
    /**
     * An Integer type id, while attachmentId below is a Long; both may be null.
     */
    private Integer visaTypeId;
    private Long attachmentId;
    /**
     * Kept as given, so duplicate or empty id lists pass through unchanged.
     */
    private List<Long> documentRelations;
    /**
     * Free strings for the sender and receiver organizations; no format is enforced here.
     */
    private String senderOrganizationIndex;
    private String receiverOrganizationIndex;
    /**
     * Only an id; nothing here loads or checks the task.
     */
    private Long parentTaskId;

    public DocumentContentDTO getDocumentContent() {
        return documentContent;
    }

    public void setDocumentContent(DocumentContentDTO documentContent) {
        this.documentContent = documentContent;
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

    public List<InternalFormDTO> getInternalForm() {
        return internalForm;
    }

    public void setInternalForm(List<InternalFormDTO> internalForm) {
        this.internalForm = internalForm;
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

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public String getInternalDocTheme() {
        return internalDocTheme;
    }

    public void setInternalDocTheme(String internalDocTheme) {
        this.internalDocTheme = internalDocTheme;
    }

    public List<StaffWrapper> getVisaIssuers() {
        return visaIssuers;
    }

    public void setVisaIssuers(List<StaffWrapper> visaIssuers) {
        this.visaIssuers = visaIssuers;
    }

    public List<StaffWrapper> getExternalVisaIssuers() {
        return externalVisaIssuers;
    }

    public void setExternalVisaIssuers(List<StaffWrapper> externalVisaIssuers) {
        this.externalVisaIssuers = externalVisaIssuers;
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
