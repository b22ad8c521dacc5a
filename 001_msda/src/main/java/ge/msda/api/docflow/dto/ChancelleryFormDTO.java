/*
 * Holds the fields of a chancellery form: validity dates, the sender organization and a parent id,
 * the people involved as Person entities, an announcement document reference and date, and
 * delivery details such as sheet count, enclosure, post index and a sent-by-post flag. Every field
 * is nullable, and the accessors store and return objects by reference with no copying or checks.
 */
package ge.msda.api.docflow.dto;

import ge.msda.api.docflow.entity.Organization;
import ge.msda.api.docflow.entity.Person;

import java.util.Date;

public class ChancelleryFormDTO {
	/**
	 * The Date fields are mutable objects held by reference, so a caller that later changes a
	 * passed Date also changes this form; the order of start and end is not checked.
	 */
	private Date startDate;
	private Date endDate;
	/**
	 * isCollective and isSentByPost are Integer flags, not booleans, so they may also be null;
	 * callers set what each value means.
	 */
	private Integer isCollective;
	/**
	 * The sender is a full Organization entity, while senderOrgParentId is a separate Long that is
	 * not derived from it.
	 */
	private Organization senderOrg;
	private Person representative;
	private Person courier;
	private Person governmentCourier;
	private String courierMail;
	/**
	 * The announcement document id is a String, unlike the numeric ids elsewhere, and is paired
	 * with its own Date.
	 */
	private String announcementDocId;
	private Date announcementDocDate;
	private String signerFileId;
	private Integer numberOfSheets;
	private String enclosure;
	private Integer isSentByPost;
	/**
	 * otherRecipient is a fourth Person slot alongside representative, courier and
	 * governmentCourier; any combination of them may be null.
	 */
	private Person otherRecipient;
	private String representativeFileId;
	private Long senderOrgParentId;
	private Long postIndex;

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

	public Integer getIsCollective() {
		return isCollective;
	}

	public void setIsCollective(Integer isCollective) {
		this.isCollective = isCollective;
	}

	public Organization getSenderOrg() {
		return senderOrg;
	}

	public void setSenderOrg(Organization senderOrg) {
		this.senderOrg = senderOrg;
	}

	public Person getRepresentative() {
		return representative;
	}

	public void setRepresentative(Person representative) {
		this.representative = representative;
	}

	public Person getCourier() {
		return courier;
	}

	public void setCourier(Person courier) {
		this.courier = courier;
	}

	public String getAnnouncementDocId() {
		return announcementDocId;
	}

	public void setAnnouncementDocId(String announcementDocId) {
		this.announcementDocId = announcementDocId;
	}

	public Date getAnnouncementDocDate() {
		return announcementDocDate;
	}

	public void setAnnouncementDocDate(Date announcementDocDate) {
		this.announcementDocDate = announcementDocDate;
	}

	public String getSignerFileId() {
		return signerFileId;
	}

	public void setSignerFileId(String signerFileId) {
		this.signerFileId = signerFileId;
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

	public Integer getIsSentByPost() {
		return isSentByPost;
	}

	public void setIsSentByPost(Integer isSentByPost) {
		this.isSentByPost = isSentByPost;
	}

	public Person getOtherRecipient() {
		return otherRecipient;
	}

	public void setOtherRecipient(Person otherRecipient) {
		this.otherRecipient = otherRecipient;
	}

	public String getRepresentativeFileId() {
		return representativeFileId;
	}

	public void setRepresentativeFileId(String representativeFileId) {
		this.representativeFileId = representativeFileId;
	}

	public Long getSenderOrgParentId() {
		return senderOrgParentId;
	}

	public void setSenderOrgParentId(Long senderOrgParentId) {
		this.senderOrgParentId = senderOrgParentId;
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
}
