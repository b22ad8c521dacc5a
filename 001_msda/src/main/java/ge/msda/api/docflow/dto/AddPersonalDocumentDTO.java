/*
 * Holds, as a plain mutable bean, the inputs for adding a personal document: ids for the case
 * document, sender, author and related records, plus nested personal form entries and document
 * content. Each private field is reached only through its getter and setter pair, which store and
 * return the value as given, with no validation, defaulting or copying. Every field is a reference
 * type, so any of them can be null until set, and callers must check before unboxing.
 */
package ge.msda.api.docflow.dto;

import ge.msda.api.docflow.wrappers.StaffWrapper;

import java.util.List;

public class AddPersonalDocumentDTO {
	private Long caseDocId;
	private Long docId;
	/**
	 * The list is kept by reference: the getter returns the same list object the setter received,
	 * so a change made through either side shows in this object.
	 */
	private List<Long> documentRelations;
	/**
	 * Visa issuers arrive as StaffWrapper objects rather than bare ids; like the other lists, this
	 * one is held by reference and may be null or empty.
	 */
	private List<StaffWrapper> visaIssuers;
	private Long senderPersonId;
	private Long senderStaffUnitId;
	private Long authorPersonId;
	/**
	 * Two separate form type ids exist, this one and documentFormTypeId; they are independent
	 * fields and nothing here keeps them consistent.
	 */
	private Integer personalFormTypeId;
	private Integer documentFormTypeId;
	private Long parentTaskId;
	/**
	 * The file reference is a String, unlike the numeric attachmentId below, so the two
	 * identifiers are not interchangeable.
	 */
	private String fileId;
	private Long authorStaffId;
	/**
	 * The organization indexes are strings while senderOrgId is numeric; setting one does not fill
	 * or check the other.
	 */
	private String receiverOrganizationIndex;
	private String senderOrganizationIndex;
	private Long senderOrgId;
	/**
	 * Named in the singular but holds a list of PersonalFormDTO entries.
	 */
	private List<PersonalFormDTO> personalForm;
	private Long attachmentId;
	private Integer visaTypeId;
	private Long projectGroupId;
	/**
	 * The nested content object is stored by reference, like the lists.
	 */
	private DocumentContentDTO documentContent;

	public Long getCaseDocId() {
		return caseDocId;
	}

	public void setCaseDocId(Long caseDocId) {
		this.caseDocId = caseDocId;
	}

	public Long getDocId() {
		return docId;
	}

	public void setDocId(Long docId) {
		this.docId = docId;
	}

	public List<Long> getDocumentRelations() {
		return documentRelations;
	}

	public void setDocumentRelations(List<Long> documentRelations) {
		this.documentRelations = documentRelations;
	}

	public List<StaffWrapper> getVisaIssuers() {
		return visaIssuers;
	}

	public void setVisaIssuers(List<StaffWrapper> visaIssuers) {
		this.visaIssuers = visaIssuers;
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

	public Integer getDocumentFormTypeId() {
		return documentFormTypeId;
	}

	public void setDocumentFormTypeId(Integer documentFormTypeId) {
		this.documentFormTypeId = documentFormTypeId;
	}

	public Long getParentTaskId() {
		return parentTaskId;
	}

	public void setParentTaskId(Long parentTaskId) {
		this.parentTaskId = parentTaskId;
	}

	public String getFileId() {
		return fileId;
	}

	public void setFileId(String fileId) {
		this.fileId = fileId;
	}

	public Long getAuthorStaffId() {
		return authorStaffId;
	}

	public void setAuthorStaffId(Long authorStaffId) {
		this.authorStaffId = authorStaffId;
	}

	public String getReceiverOrganizationIndex() {
		return receiverOrganizationIndex;
	}

	public void setReceiverOrganizationIndex(String receiverOrganizationIndex) {
		this.receiverOrganizationIndex = receiverOrganizationIndex;
	}

	public String getSenderOrganizationIndex() {
		return senderOrganizationIndex;
	}

	public void setSenderOrganizationIndex(String senderOrganizationIndex) {
		this.senderOrganizationIndex = senderOrganizationIndex;
	}

	public List<PersonalFormDTO> getPersonalForm() {
		return personalForm;
	}

	public void setPersonalForm(List<PersonalFormDTO> personalForm) {
		this.personalForm = personalForm;
	}

	public Integer getPersonalFormTypeId() {
		return personalFormTypeId;
	}

	public void setPersonalFormTypeId(Integer personalFormTypeId) {
		this.personalFormTypeId = personalFormTypeId;
	}

	public Long getSenderOrgId() {
		return senderOrgId;
	}

	public void setSenderOrgId(Long senderOrgId) {
		this.senderOrgId = senderOrgId;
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

	public Long getProjectGroupId() {
		return projectGroupId;
	}

	public void setProjectGroupId(Long projectGroupId) {
		this.projectGroupId = projectGroupId;
	}

	public DocumentContentDTO getDocumentContent() {
		return documentContent;
	}

	public void setDocumentContent(DocumentContentDTO documentContent) {
		this.documentContent = documentContent;
	}

}
