/*
 * Carries the data for ending a case: the case id, two ids for the responsible person, a comment,
 * a file reference and a document result type id. Accessors store and return values unchanged.
 */
package ge.msda.api.docflow.dto;

public class CaseEndDTO {
	private Long caseId;
	/**
	 * The responsible person is identified twice, by responsiblePersonStaffId and
	 * responsiblePersonPrId; they are set separately, and nothing here requires either or keeps
	 * them in step.
	 */
	private Long responsiblePersonStaffId;
	private Long responsiblePersonPrId;
	private String comment;
	private String fileId;
	private Integer documentResultTypeId;

	public Long getCaseId() {
		return caseId;
	}

	public void setCaseId(Long caseId) {
		this.caseId = caseId;
	}

	public Long getResponsiblePersonStaffId() {
		return responsiblePersonStaffId;
	}

	public void setResponsiblePersonStaffId(Long responsiblePersonStaffId) {
		this.responsiblePersonStaffId = responsiblePersonStaffId;
	}

	public String getComment() {
		return comment;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	public String getFileId() {
		return fileId;
	}

	public void setFileId(String fileId) {
		this.fileId = fileId;
	}

	public Integer getDocumentResultTypeId() {
		return documentResultTypeId;
	}

	public void setDocumentResultTypeId(Integer documentResultTypeId) {
		this.documentResultTypeId = documentResultTypeId;
	}

	public Long getResponsiblePersonPrId() {
		return responsiblePersonPrId;
	}

	public void setResponsiblePersonPrId(Long responsiblePersonPrId) {
		this.responsiblePersonPrId = responsiblePersonPrId;
	}

}
