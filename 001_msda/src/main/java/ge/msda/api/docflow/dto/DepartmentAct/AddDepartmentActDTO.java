/*
 * Gathers sender and author ids, a list of visa issuers with one visaTypeId, a parent task,
 * organization index and unit, case and project group ids, addressees, related document ids, one
 * attachment id and the document content in a single mutable bean.
 */
package ge.msda.api.docflow.dto.DepartmentAct;

import ge.msda.api.docflow.dto.DocumentContentDTO;
import ge.msda.api.docflow.entity.DepartmentActAddressat;
import ge.msda.api.docflow.wrappers.StaffWrapper;

import java.util.List;

/**
 * Request body for creating a department act, either registered at once or kept as a draft project.
 */
public class AddDepartmentActDTO {

    /**
     * senderPersonId, senderStaffUnitId and senderOrgId are independent nullable Longs; the bean
     * does not require any particular one of them to be set.
     */
    private Long senderPersonId;
    private Long senderStaffUnitId;
    private Long senderOrgId;
    /**
     * The author ids are kept apart from the sender ids, so the author and the sender can differ.
     */
    private Long authorPersonId;
    private Long authorStaffId;
    /**
     * visaIssuers stores the caller's list as given; an empty list and null are different states
     * that the consumer must handle.
     */
    private List<StaffWrapper> visaIssuers;
    /**
     * visaTypeId is a single Integer for the whole act, not one per issuer in visaIssuers.
     */
    private Integer visaTypeId;
    /**
     * parentTaskId is nullable; SignDepartmentActDTO carries a field of the same name and type for
     * the signing request.
     */
    private Long parentTaskId;
    private String thematic;
    private String organizationIndex;
    private Long orgUnitId;
    /**
     * caseId is a Long here while CategoryGroupDTO holds caseId as an Integer, so a value copied
     * there must fit Integer range.
     */
    private Long caseId;
    private Long projectGroupId;
    /**
     * addressats holds DepartmentActAddressat entities directly, by reference, rather than their
     * ids.
     */
    private List<DepartmentActAddressat> addressats;
    /**
     * documentRelations is a list of Long ids only; the related documents themselves are not
     * carried.
     */
    private List<Long> documentRelations;
    /**
     * Only one attachmentId fits here, unlike the list fields above.
     */
    private Long attachmentId;
    /**
     * documentContent is a nested DocumentContentDTO held by reference, so later changes to that
     * object show here.
     */
    private DocumentContentDTO documentContent;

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

    public Long getSenderOrgId() {
        return senderOrgId;
    }

    public void setSenderOrgId(Long senderOrgId) {
        this.senderOrgId = senderOrgId;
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

    public Long getParentTaskId() {
        return parentTaskId;
    }

    public void setParentTaskId(Long parentTaskId) {
        this.parentTaskId = parentTaskId;
    }

    public String getThematic() {
        return thematic;
    }

    public void setThematic(String thematic) {
        this.thematic = thematic;
    }

    public String getOrganizationIndex() {
        return organizationIndex;
    }

    public void setOrganizationIndex(String organizationIndex) {
        this.organizationIndex = organizationIndex;
    }

    public Long getOrgUnitId() {
        return orgUnitId;
    }

    public void setOrgUnitId(Long orgUnitId) {
        this.orgUnitId = orgUnitId;
    }

    public Long getCaseId() {
        return caseId;
    }

    public void setCaseId(Long caseId) {
        this.caseId = caseId;
    }

    public Long getProjectGroupId() {
        return projectGroupId;
    }

    public void setProjectGroupId(Long projectGroupId) {
        this.projectGroupId = projectGroupId;
    }

    public List<DepartmentActAddressat> getAddressats() {
        return addressats;
    }

    public void setAddressats(List<DepartmentActAddressat> addressats) {
        this.addressats = addressats;
    }

    public List<Long> getDocumentRelations() {
        return documentRelations;
    }

    public void setDocumentRelations(List<Long> documentRelations) {
        this.documentRelations = documentRelations;
    }

    public Long getAttachmentId() {
        return attachmentId;
    }

    public void setAttachmentId(Long attachmentId) {
        this.attachmentId = attachmentId;
    }

    public DocumentContentDTO getDocumentContent() {
        return documentContent;
    }

    public void setDocumentContent(DocumentContentDTO documentContent) {
        this.documentContent = documentContent;
    }
}
