/*
 * Maps a DOCUMENT_EXTERNAL row: the external-correspondence details of one document, such as the
 * period, sender organization, announcement number and date, representative, couriers, sheet
 * count, posting data, applicant, DEA sender and document, author and receiver. The class holds
 * only fields with getters and setters and keeps no state or call order of its own. Every link is
 * a bare nullable id or a text file id, so nothing loads or cascades to related rows, and which
 * columns are filled depends entirely on the caller.
 */
package ge.msda.api.docflow.entity;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * Writable mapping of DOCUMENT_EXTERNAL, the same table and columns as DocumentExternalEntityView without its read-only links.
 */
@Entity
@Table(name = "DOCUMENT_EXTERNAL")
public class DocumentExternal {

    @Id
    @SequenceGenerator(name = "DOCUMENT_EXTERNAL_SEQ_GEN", sequenceName = "DOCUMENT_EXTERNAL_SEQ", allocationSize = 1)
    @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DOCUMENT_EXTERNAL_SEQ_GEN")
    private Long id;

    /**
     * A plain document id, not unique in this mapping, so two external rows could name the same
     * document.
     */
    @Column(name = "DOC_ID")
    private Long docId;

    /**
     * TIMESTAMP keeps the time of day, and nothing here checks that endDate is after startDate or
     * that either is set.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "START_DATE")
    private Date startDate;

    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "END_DATE")
    private Date endDate;

    /**
     * An Integer rather than a boolean, so the stored number, including null, comes back
     * unchanged.
     */
    @Column(name = "IS_COLLECTIVE")
    private Integer isCollective;

    /**
     * The sender organization and its parent are separate columns, and the class does not keep
     * them consistent.
     */
    @Column(name = "SENDER_ORG_ID")
    private Long senderOrgId;

    /**
     * Although named an id, this is text, so values such as numbers with letters or leading zeros
     * keep their exact form; the date next to it keeps the time as well.
     */
    @Column(name = "ANNOUNCEMENT_DOC_ID")
    private String announcementDocId;

    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "ANNOUNCEMENT_DOC_DATE")
    private Date announcementDocDate;

    /**
     * The representative is a numeric id, while the file for it is a text id, and either can be
     * set without the other.
     */
    @Column(name = "REPRESENTATIVE_ID")
    private Long representativeId;

    @Column(name = "REPRESENTATIVE_FILE_ID")
    private String representativeFileId;

    /**
     * The two courier ids and the courier mail are independent nullable columns; nothing selects
     * one kind of courier over another.
     */
    @Column(name = "COURIER_ID")
    private Long courierId;

    @Column(name = "GOVERNMENT_COURIER_ID")
    private Long governmentCourierId;

    @Column(name = "COURIER_MAIL")
    private String courierMail;

    @Column(name = "SENDER_ORG_PARENT_ID")
    private Long senderOrgParentId;

    /**
     * A text file id, stored as given.
     */
    @Column(name = "SIGNER_FILE_ID")
    private String signerFileId;

    /**
     * A nullable Integer with no range check, so zero or negative counts are stored as given.
     */
    @Column(name = "NUMBER_OF_SHEETS")
    private Integer numberOfSheets;

    @Column(name = "ENCLOSURE")
    private String enclosure;

    /**
     * Another Integer flag; this mapping does not tie it to postIndex.
     */
    @Column(name = "IS_SENT_BY_POST")
    private Integer isSentByPost;

    @Column(name = "OTHER_RECIPIENT_ID")
    private Long otherRecipientId;

    /**
     * Stored as a Long, so leading zeros are lost: a value written as 0105 is held as 105 and read
     * back as 105.
     */
    @Column(name = "POST_INDEX")
    private Long postIndex;

    @Column(name = "REQUEST_TEXT")
    private String requestText;

    /**
     * The applicant can be an organization, a person, a signer with a position, or a government
     * parent; all are independent nullable columns with no rule on which are filled.
     */
    @Column(name = "APPLICANT_ORGANIZATION_ID")
    private Long applicantOrganizationId;

    /**
     * Despite the name, this holds a numeric id, not a person object.
     */
    @Column(name = "RESPONSIBLE_PERSON")
    private Long responsiblePerson;

    /**
     * The field names are longer than the APP_ column names they map to, so queries on the table
     * must use the column names.
     */
    @Column(name = "APP_ANNOUNCEMENT_DOC_ID")
    private String applicantAnnouncementDocId;

    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "APP_ANNOUNCEMENT_DOC_DATE")
    private Date applicantAnnouncementDocDate;

    @Column(name = "APPLICANT_SIGNER_ID")
    private Long applicantSignerId;

    @Column(name = "APPLICANT_SIGNER_POSITION")
    private String applicantSignerPosition;

    @Column(name = "APPLICANT_GOV_PARENT_ID")
    private Long applicantGovParentId;

    @Column(name = "APPLICANT_PERSON_ID")
    private Long applicantPersonId;

    /**
     * The DEA sender organization, sender person and DEA document id are stored as plain numbers,
     * separately from senderOrgId and the applicant fields.
     */
    @Column(name = "DEA_SENDER_ORGANIZATION_ID")
    private Long deaSenderOrganizationId;

    @Column(name = "DEA_SENDER_PERSON_ID")
    private Long deaSenderPersonId;

    @Column(name = "DEA_DOC_ID")
    private Long deaDocId;

    /**
     * A raw Integer code with no enum mapping.
     */
    @Column(name = "INCOMING_TYPE_ID")
    private Integer incomingTypeId;

    @Column(name = "CLIENT_ID")
    private Long clientId;

    /**
     * The author is stored under five separate ids (local person, staff, action local person,
     * person, action person), with no rule here on which are set or how they relate.
     */
    @Column(name = "AUTHOR_LOCAL_PERSON_ID")
    private Long authorLocalPersonId;

    @Column(name = "AUTHOR_STAFF_ID")
    private Long authorStaffId;

    @Column(name = "AUTHOR_ACTION_LOCAL_PERSON_ID")
    private Long authorActionLocalPersonId;

    @Column(name = "AUTHOR_PERSON_ID")
    private Long authorPersonId;

    @Column(name = "AUTHOR_ACTION_PERSON_ID")
    private Long authorActionPersonId;

    /**
     * A raw Integer code, just as in DepartmentActForm, with no enum behind it.
     */
    @Column(name = "ACTION_TYPE_ID")
    private Integer actionTypeId;

    /**
     * The receiver's staff id and local person id are independent, and both may be null.
     */
    @Column(name = "RECEIVER_STAFF_ID")
    private Long receiverStaffId;

    @Column(name = "RECEIVER_LOCAL_PERSON_ID")
    private Long receiverLocalPersonId;

    public Long getId() {
        return id;
    }

    /**
     * Setting an id by hand on a new object defeats the sequence generator, so new rows should
     * leave it null.
     */
    public void setId(Long id) {
        this.id = id;
    }

    public Long getDocId() {
        return docId;
    }

    public void setDocId(Long docId) {
        this.docId = docId;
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

    public Integer getIsCollective() {
        return isCollective;
    }

    public void setIsCollective(Integer isCollective) {
        this.isCollective = isCollective;
    }

    public Long getSenderOrgId() {
        return senderOrgId;
    }

    public void setSenderOrgId(Long senderOrgId) {
        this.senderOrgId = senderOrgId;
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

    public Long getRepresentativeId() {
        return representativeId;
    }

    public void setRepresentativeId(Long representativeId) {
        this.representativeId = representativeId;
    }

    public String getRepresentativeFileId() {
        return representativeFileId;
    }

    public void setRepresentativeFileId(String representativeFileId) {
        this.representativeFileId = representativeFileId;
    }

    public Long getCourierId() {
        return courierId;
    }

    public void setCourierId(Long courierId) {
        this.courierId = courierId;
    }

    public Long getGovernmentCourierId() {
        return governmentCourierId;
    }

    public void setGovernmentCourierId(Long governmentCourierId) {
        this.governmentCourierId = governmentCourierId;
    }

    public String getCourierMail() {
        return courierMail;
    }

    public void setCourierMail(String courierMail) {
        this.courierMail = courierMail;
    }

    public Long getSenderOrgParentId() {
        return senderOrgParentId;
    }

    public void setSenderOrgParentId(Long senderOrgParentId) {
        this.senderOrgParentId = senderOrgParentId;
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

    public Long getOtherRecipientId() {
        return otherRecipientId;
    }

    public void setOtherRecipientId(Long otherRecipientId) {
        this.otherRecipientId = otherRecipientId;
    }

    public Long getPostIndex() {
        return postIndex;
    }

    public void setPostIndex(Long postIndex) {
        this.postIndex = postIndex;
    }

    public String getRequestText() {
        return requestText;
    }

    public void setRequestText(String requestText) {
        this.requestText = requestText;
    }

    public Long getApplicantOrganizationId() {
        return applicantOrganizationId;
    }

    public void setApplicantOrganizationId(Long applicantOrganizationId) {
        this.applicantOrganizationId = applicantOrganizationId;
    }

    public Long getResponsiblePerson() {
        return responsiblePerson;
    }

    public void setResponsiblePerson(Long responsiblePerson) {
        this.responsiblePerson = responsiblePerson;
    }

    public String getApplicantAnnouncementDocId() {
        return applicantAnnouncementDocId;
    }

    public void setApplicantAnnouncementDocId(String applicantAnnouncementDocId) {
        this.applicantAnnouncementDocId = applicantAnnouncementDocId;
    }

    public Date getApplicantAnnouncementDocDate() {
        return applicantAnnouncementDocDate;
    }

    public void setApplicantAnnouncementDocDate(Date applicantAnnouncementDocDate) {
        this.applicantAnnouncementDocDate = applicantAnnouncementDocDate;
    }

    public Long getApplicantSignerId() {
        return applicantSignerId;
    }

    public void setApplicantSignerId(Long applicantSignerId) {
        this.applicantSignerId = applicantSignerId;
    }

    public String getApplicantSignerPosition() {
        return applicantSignerPosition;
    }

    public void setApplicantSignerPosition(String applicantSignerPosition) {
        this.applicantSignerPosition = applicantSignerPosition;
    }

    public Long getApplicantGovParentId() {
        return applicantGovParentId;
    }

    public void setApplicantGovParentId(Long applicantGovParentId) {
        this.applicantGovParentId = applicantGovParentId;
    }

    public Long getApplicantPersonId() {
        return applicantPersonId;
    }

    public void setApplicantPersonId(Long applicantPersonId) {
        this.applicantPersonId = applicantPersonId;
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

    public Long getDeaDocId() {
        return deaDocId;
    }

    public void setDeaDocId(Long deaDocId) {
        this.deaDocId = deaDocId;
    }

    public Integer getIncomingTypeId() {
        return incomingTypeId;
    }

    public void setIncomingTypeId(Integer incomingTypeId) {
        this.incomingTypeId = incomingTypeId;
    }

    public Long getClientId() {
        return clientId;
    }

    public void setClientId(Long clientId) {
        this.clientId = clientId;
    }

    public Long getAuthorLocalPersonId() {
        return authorLocalPersonId;
    }

    public void setAuthorLocalPersonId(Long authorLocalPersonId) {
        this.authorLocalPersonId = authorLocalPersonId;
    }

    public Long getAuthorStaffId() {
        return authorStaffId;
    }

    public void setAuthorStaffId(Long authorStaffId) {
        this.authorStaffId = authorStaffId;
    }

    public Long getAuthorActionLocalPersonId() {
        return authorActionLocalPersonId;
    }

    public void setAuthorActionLocalPersonId(Long authorActionLocalPersonId) {
        this.authorActionLocalPersonId = authorActionLocalPersonId;
    }

    public Long getAuthorPersonId() {
        return authorPersonId;
    }

    public void setAuthorPersonId(Long authorPersonId) {
        this.authorPersonId = authorPersonId;
    }

    public Long getAuthorActionPersonId() {
        return authorActionPersonId;
    }

    public void setAuthorActionPersonId(Long authorActionPersonId) {
        this.authorActionPersonId = authorActionPersonId;
    }

    public Integer getActionTypeId() {
        return actionTypeId;
    }

    public void setActionTypeId(Integer actionTypeId) {
        this.actionTypeId = actionTypeId;
    }

    public Long getReceiverStaffId() {
        return receiverStaffId;
    }

    public void setReceiverStaffId(Long receiverStaffId) {
        this.receiverStaffId = receiverStaffId;
    }

    public Long getReceiverLocalPersonId() {
        return receiverLocalPersonId;
    }

    public void setReceiverLocalPersonId(Long receiverLocalPersonId) {
        this.receiverLocalPersonId = receiverLocalPersonId;
    }
}
