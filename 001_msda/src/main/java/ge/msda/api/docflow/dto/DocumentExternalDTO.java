/*
 * Collects the external side of a document in one flat bean: start and end dates, sheet count and
 * enclosure, post flag, signer file, request text, the sender organization with its announcement
 * details, representative and courier persons, applicant organization and person data, and DEA
 * ids.
 */
package ge.msda.api.docflow.dto;

import ge.msda.api.docflow.entity.Organization;
import ge.msda.api.docflow.entity.Person;

import java.util.Date;

/**
 * One external (applicant) entry of a document; the sender, representative and couriers are read from the first entry only.
 */
public class DocumentExternalDTO {

    /**
     * startDate and endDate are java.util.Date objects stored by reference; no setter checks their
     * order.
     */
    private Date startDate;
    private Date endDate;
    /**
     * isCollective and isSentByPost are Integer flags, not booleans, so null stays distinct from
     * every number the caller may set.
     */
    private Integer isCollective;
    /**
     * numberOfSheets is a nullable Integer with no lower bound enforced, so zero or negative
     * counts are kept exactly as set.
     */
    private Integer numberOfSheets;
    private String enclosure;
    private Integer isSentByPost;
    /**
     * signerFileId and representativeFileId are separate String file ids, and each setter touches
     * only its own field.
     */
    private String signerFileId;
    private String requestText;
    /**
     * senderOrg is an Organization entity held by reference, so changes made through getSenderOrg
     * reach the caller's instance.
     */
    private Organization senderOrg;
    /**
     * announcementDocId is a String, unlike the Long ids elsewhere in this class, so it keeps text
     * or leading zeros exactly as given.
     */
    private String announcementDocId;
    private Date announcementDocDate;
    /**
     * senderOrgParentId is a bare Long id, not an Organization, so the parent organization itself
     * does not travel with this bean.
     */
    private Long senderOrgParentId;
    /**
     * representative, courier, governmentCourier, otherRecipient and the responsible, applicant
     * signer and applicant persons are all Person entities held by reference, and any of them may
     * be null.
     */
    private Person representative;
    private String representativeFileId;
    private Person courier;
    private Person governmentCourier;
    /**
     * courierMail is a free String with no format check here.
     */
    private String courierMail;
    /**
     * postIndex is a Long, so a numeric index keeps no leading zeros, unlike the String ids in
     * this class.
     */
    private Long postIndex;
    private Person otherRecipient;
    /**
     * The applicant fields mirror the sender fields: an Organization, an announcement date and id,
     * and a parent id as a bare Long.
     */
    private Organization applicantOrganization;
    private Date applicantAnnouncementDocDate;
    private String applicantAnnouncementDocId;
    private Long applicantGovParentId;
    private Person responsiblePerson;
    private Person applicantSignerPerson;
    /**
     * applicantSignerPosition is free text stored next to applicantSignerPerson, and nothing here
     * ties the two together.
     */
    private String applicantSignerPosition;
    private Person applicantPerson;
    /**
     * The three DEA ids are nullable Longs set separately from senderOrg and the Person fields, so
     * filling one kind does not fill the other.
     */
    private Long deaDocId;
    private Long deaSenderOrganizationId;
    private Long deaSenderPersonId;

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

    public String getSignerFileId() {
        return signerFileId;
    }

    public void setSignerFileId(String signerFileId) {
        this.signerFileId = signerFileId;
    }

    public String getRequestText() {
        return requestText;
    }

    public void setRequestText(String requestText) {
        this.requestText = requestText;
    }

    public Organization getSenderOrg() {
        return senderOrg;
    }

    public void setSenderOrg(Organization senderOrg) {
        this.senderOrg = senderOrg;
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

    public Long getSenderOrgParentId() {
        return senderOrgParentId;
    }

    public void setSenderOrgParentId(Long senderOrgParentId) {
        this.senderOrgParentId = senderOrgParentId;
    }

    public Person getRepresentative() {
        return representative;
    }

    public void setRepresentative(Person representative) {
        this.representative = representative;
    }

    public String getRepresentativeFileId() {
        return representativeFileId;
    }

    public void setRepresentativeFileId(String representativeFileId) {
        this.representativeFileId = representativeFileId;
    }

    public Person getCourier() {
        return courier;
    }

    public void setCourier(Person courier) {
        this.courier = courier;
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

    public Long getPostIndex() {
        return postIndex;
    }

    public void setPostIndex(Long postIndex) {
        this.postIndex = postIndex;
    }

    public Person getOtherRecipient() {
        return otherRecipient;
    }

    public void setOtherRecipient(Person otherRecipient) {
        this.otherRecipient = otherRecipient;
    }

    public Organization getApplicantOrganization() {
        return applicantOrganization;
    }

    public void setApplicantOrganization(Organization applicantOrganization) {
        this.applicantOrganization = applicantOrganization;
    }

    public Date getApplicantAnnouncementDocDate() {
        return applicantAnnouncementDocDate;
    }

    public void setApplicantAnnouncementDocDate(Date applicantAnnouncementDocDate) {
        this.applicantAnnouncementDocDate = applicantAnnouncementDocDate;
    }

    public String getApplicantAnnouncementDocId() {
        return applicantAnnouncementDocId;
    }

    public void setApplicantAnnouncementDocId(String applicantAnnouncementDocId) {
        this.applicantAnnouncementDocId = applicantAnnouncementDocId;
    }

    public Long getApplicantGovParentId() {
        return applicantGovParentId;
    }

    public void setApplicantGovParentId(Long applicantGovParentId) {
        this.applicantGovParentId = applicantGovParentId;
    }

    public Person getResponsiblePerson() {
        return responsiblePerson;
    }

    public void setResponsiblePerson(Person responsiblePerson) {
        this.responsiblePerson = responsiblePerson;
    }

    public Person getApplicantSignerPerson() {
        return applicantSignerPerson;
    }

    public void setApplicantSignerPerson(Person applicantSignerPerson) {
        this.applicantSignerPerson = applicantSignerPerson;
    }

    public String getApplicantSignerPosition() {
        return applicantSignerPosition;
    }

    public void setApplicantSignerPosition(String applicantSignerPosition) {
        this.applicantSignerPosition = applicantSignerPosition;
    }

    public Person getApplicantPerson() {
        return applicantPerson;
    }

    public void setApplicantPerson(Person applicantPerson) {
        this.applicantPerson = applicantPerson;
    }

    public Long getDeaDocId() {
        return deaDocId;
    }

    public void setDeaDocId(Long deaDocId) {
        this.deaDocId = deaDocId;
    }

    public Long getDeaSenderOrganizationId() {
        return deaSenderOrganizationId;
    }

    public void setDeaSenderOrganizationId(Long deaSenderOrganizationId) {
        this.deaSenderOrganizationId = deaSenderOrganizationId;
    }

    public Long getDeaSenderPersonId() {
        return deaSenderPersonId;
    }

    public void setDeaSenderPersonId(Long deaSenderPersonId) {
        this.deaSenderPersonId = deaSenderPersonId;
    }
}
