/*
 * Carries two nullable Long criteria, a unit id and a document result type id, with plain
 * accessors.
 */
package ge.msda.api.docflow.dto;

public class AnswerTemplateSearchDTO {
	private Long unitId;
	private Long documentResultTypeId;

	public Long getUnitId() {
		return unitId;
	}

	public void setUnitId(Long unitId) {
		this.unitId = unitId;
	}

	public Long getDocumentResultTypeId() {
		return documentResultTypeId;
	}

	public void setDocumentResultTypeId(Long documentResultTypeId) {
		this.documentResultTypeId = documentResultTypeId;
	}
}
