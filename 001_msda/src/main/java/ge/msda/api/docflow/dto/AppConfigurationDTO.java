/*
 * Holds one configuration record tied to a unit: ids for the record, unit, client and legal form,
 * two record state codes, a keyword and suffix, an order number and postal address fields. It is a
 * plain bean whose accessors store and return values unchanged, so all fields are nullable and no
 * value is range-checked.
 */
package ge.msda.api.docflow.dto;

public class AppConfigurationDTO {
	private Long id;
	private Long unitId;
	private String unitName;
	private Long clientId;
	/**
	 * Two separate Integer states are kept, one for chancellery and one for docflow; they are set
	 * independently and their code values are defined by callers.
	 */
	private Integer recordStateInChancellery;
	private Integer recordStateInDocflow;
	private String keyword;
	/**
	 * legalForm is a numeric Long id, not text.
	 */
	private Long legalForm;
	private String suffix;
	private Long deaId;
	private Integer orderNumber;
	/**
	 * The postal location is split into numeric city and country ids plus a free-text note;
	 * nothing here checks that the city and country agree.
	 */
	private Integer postCityId;
	private String postAddressNote;
	private Integer postCountryId;
	/**
	 * deaMain is an Integer beside the Long deaId, so the two are separate values rather than one
	 * id.
	 */
	private Integer deaMain;

	public Long getLegalForm() {
		return legalForm;
	}

	public void setLegalForm(Long legalForm) {
		this.legalForm = legalForm;
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Long getUnitId() {
		return unitId;
	}

	public void setUnitId(Long unitId) {
		this.unitId = unitId;
	}

	public String getUnitName() {
		return unitName;
	}

	public void setUnitName(String unitName) {
		this.unitName = unitName;
	}

	public Long getClientId() {
		return clientId;
	}

	public void setClientId(Long clientId) {
		this.clientId = clientId;
	}

	public Integer getRecordStateInChancellery() {
		return recordStateInChancellery;
	}

	public void setRecordStateInChancellery(Integer recordStateInChancellery) {
		this.recordStateInChancellery = recordStateInChancellery;
	}

	public Integer getRecordStateInDocflow() {
		return recordStateInDocflow;
	}

	public void setRecordStateInDocflow(Integer recordStateInDocflow) {
		this.recordStateInDocflow = recordStateInDocflow;
	}

	public String getKeyword() {
		return keyword;
	}

	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}

	public String getSuffix() {
		return suffix;
	}

	public void setSuffix(String suffix) {
		this.suffix = suffix;
	}

	public Long getDeaId() {
		return deaId;
	}

	public void setDeaId(Long deaId) {
		this.deaId = deaId;
	}

	public Integer getOrderNumber() {
		return orderNumber;
	}

	public void setOrderNumber(Integer orderNumber) {
		this.orderNumber = orderNumber;
	}

	public Integer getPostCityId() {
		return postCityId;
	}

	public void setPostCityId(Integer postCityId) {
		this.postCityId = postCityId;
	}

	public String getPostAddressNote() {
		return postAddressNote;
	}

	public void setPostAddressNote(String postAddressNote) {
		this.postAddressNote = postAddressNote;
	}

	public Integer getPostCountryId() {
		return postCountryId;
	}

	public void setPostCountryId(Integer postCountryId) {
		this.postCountryId = postCountryId;
	}

	public Integer getDeaMain() {
		return deaMain;
	}

	public void setDeaMain(Integer deaMain) {
		this.deaMain = deaMain;
	}
}
