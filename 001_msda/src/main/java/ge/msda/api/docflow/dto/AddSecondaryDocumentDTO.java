/*
 * Collects the inputs for adding a secondary document to a case document: entity-typed document
 * values and courier people, delivery details such as post index and sheet count, a date range and
 * file references. Getters and setters store and return each value unchanged, with no checks, so
 * every field starts null.
 */
package ge.msda.api.docflow.dto;

import ge.msda.api.docflow.entity.DocumentValue;
import ge.msda.api.docflow.entity.Person;

import java.util.Date;
import java.util.List;

public class AddSecondaryDocumentDTO {
	private Long caseDocId;
	/**
	 * Holds DocumentValue entity objects directly, not ids; the getter returns the same list
	 * instance the setter stored.
	 */
	private List<DocumentValue> documentValues;
	/**
	 * Two courier slots exist, this one and governmentCourier, each a Person entity held by
	 * reference; either, both or neither may be set.
	 */
	private Person courier;
	/**
	 * The post index is numeric here, while the applicant and department indexes below are
	 * strings.
	 */
	private Long postIndex;
	private Integer numberOfSheets;
	private String enclosure;
	/**
	 * The order of startDate and endDate is not checked here; Date objects are mutable and kept by
	 * reference, so a caller changing one later also changes this object.
	 */
	private Date startDate;
	private Date endDate;
	/**
	 * The signer and representative file references are independent String ids.
	 */
	private String signerFileId;
	private String representativeFileId;
	private Person governmentCourier;
	private String courierMail;
	private String applicantIndex;
	private String departmentIndex;
	private Long senderOrgId;

	public Long getCaseDocId() {
		return caseDocId;
	}

	public void setCaseDocId(Long caseDocId) {
		this.caseDocId = caseDocId;
	}

	public List<DocumentValue> getDocumentValues() {
		return documentValues;
	}

	public void setDocumentValues(List<DocumentValue> documentValues) {
		this.documentValues = documentValues;
	}

	public Person getCourier() {
		return courier;
	}

	public void setCourier(Person courier) {
		this.courier = courier;
	}

	public Integer getNumberOfSheets() {
		return numberOfSheets;
	}

	public void setNumberOfSheets(Integer numberOfSheets) {
		this.numberOfSheets = numberOfSheets;
	}

	public String getEnclosure() {
		return enclosure;
	}

	public void setEnclosure(String enclosure) {
		this.enclosure = enclosure;
	}

	public Date getStartDate() {
		return startDate;
	}

	public void setStartDate(Date startDate) {
		this.startDate = startDate;
	}

	public Date getEndDate() {
		return endDate;
	}

	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}

	public String getSignerFileId() {
		return signerFileId;
	}

	public void setSignerFileId(String signerFileId) {
		this.signerFileId = signerFileId;
	}

	public String getRepresentativeFileId() {
		return representativeFileId;
	}

	public void setRepresentativeFileId(String representativeFileId) {
		this.representativeFileId = representativeFileId;
	}

	public Long getPostIndex() {
		return postIndex;
	}

	public void setPostIndex(Long postIndex) {
		this.postIndex = postIndex;
	}

	public Person getGovernmentCourier() {
		return governmentCourier;
	}

	public void setGovernmentCourier(Person governmentCourier) {
		this.governmentCourier = governmentCourier;
	}

	public String getCourierMail() {
		return courierMail;
	}

	public void setCourierMail(String courierMail) {
		this.courierMail = courierMail;
	}

	public String getApplicantIndex() {
		return applicantIndex;
	}

	public void setApplicantIndex(String applicantIndex) {
		this.applicantIndex = applicantIndex;
	}

	public String getDepartmentIndex() {
		return departmentIndex;
	}

	public void setDepartmentIndex(String departmentIndex) {
		this.departmentIndex = departmentIndex;
	}

	public Long getSenderOrgId() {
		return senderOrgId;
	}

	public void setSenderOrgId(Long senderOrgId) {
		this.senderOrgId = senderOrgId;
	}

}
