/*
 * Describes one category for a unit and client: its id, parent id, translation keyword, several
 * Integer flags and codes for where it applies, and two HR action ids. Accessors store and return
 * values unchanged, with no validation.
 */
package ge.msda.api.docflow.dto;

public class CategoryDTO {
	private Long unitId;
	private Long clientId;
	/**
	 * categoryParentId refers to another category by id and may be null; it is not checked against
	 * categoryId here.
	 */
	private Long categoryParentId;
	private Long categoryId;
	private String translationKeyword;
	/**
	 * The is-prefixed fields are Integer rather than boolean, so each can be null or any number,
	 * and their getters take the getIs form instead of the boolean isX form.
	 */
	private Integer isDocflow;
	private Integer isInner;
	private Integer isChancellery;
	private Integer destinationId;
	private Integer categoryTarget;
	/**
	 * actionIdInHr and subActionIdInHr are separate Integer ids; setting one does not set or check
	 * the other.
	 */
	private Integer actionIdInHr;
	private Integer subActionIdInHr;

	public Integer getSubActionIdInHr() {
		return subActionIdInHr;
	}

	public void setSubActionIdInHr(Integer subActionIdInHr) {
		this.subActionIdInHr = subActionIdInHr;
	}

	public Integer getActionIdInHr() {
		return actionIdInHr;
	}

	public void setActionIdInHr(Integer actionIdInHr) {
		this.actionIdInHr = actionIdInHr;
	}

	public Integer getCategoryTarget() {
		return categoryTarget;
	}

	public void setCategoryTarget(Integer categoryTarget) {
		this.categoryTarget = categoryTarget;
	}

	public Integer getDestinationId() {
		return destinationId;
	}

	public void setDestinationId(Integer destinationId) {
		this.destinationId = destinationId;
	}

	public Long getClientId() {
		return clientId;
	}

	public void setClientId(Long clientId) {
		this.clientId = clientId;
	}

	public Integer getIsDocflow() {
		return isDocflow;
	}

	public void setIsDocflow(Integer isDocflow) {
		this.isDocflow = isDocflow;
	}

	public Integer getIsInner() {
		return isInner;
	}

	public void setIsInner(Integer isInner) {
		this.isInner = isInner;
	}

	public Integer getIsChancellery() {
		return isChancellery;
	}

	public void setIsChancellery(Integer isChancellery) {
		this.isChancellery = isChancellery;
	}

	public Long getCategoryParentId() {
		return categoryParentId;
	}

	public void setCategoryParentId(Long categoryParentId) {
		this.categoryParentId = categoryParentId;
	}

	public Long getCategoryId() {
		return categoryId;
	}

	public void setCategoryId(Long categoryId) {
		this.categoryId = categoryId;
	}

	public String getTranslationKeyword() {
		return translationKeyword;
	}

	public void setTranslationKeyword(String translationKeyword) {
		this.translationKeyword = translationKeyword;
	}

	public Long getUnitId() {
		return unitId;
	}

	public void setUnitId(Long unitId) {
		this.unitId = unitId;
	}
}
