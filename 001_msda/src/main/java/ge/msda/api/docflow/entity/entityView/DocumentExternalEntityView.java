/*
 * Maps one row of the DOCUMENT_EXTERNAL table to a JPA entity, holding the plain column values of
 * an external document record along with read-only links to organization and person rows. Most
 * linked parties are mapped twice: once as a Long column field that JPA reads and writes, and once
 * as an eagerly fetched association on the same column that JPA only reads. To point a row at a
 * different party you set the Long field, and the association object follows that column once the
 * entity is loaded again. Loading one row also loads up to eleven related rows: two organizations
 * and nine persons. The accessors get and set fields with no checks.
 */
package ge.msda.api.docflow.entity.entityView;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * Every field uses a wrapper type, so a NULL column reads back as null, never as zero or false.
 * Callers that unbox a getter result into a primitive must check for null first or risk a
 * NullPointerException.
 */
@Entity
@Table(name = "DOCUMENT_EXTERNAL")
public class DocumentExternalEntityView {

    /**
     * The key is drawn from the DOCUMENT_EXTERNAL_SEQ database sequence when the entity is
     * persisted. With allocationSize 1 the provider fetches one sequence value per new row rather
     * than reserving a block, so stored ids follow the sequence with no gaps from unused blocks,
     * at the cost of one sequence call per insert.
     */
    @Id
    @SequenceGenerator(name = "DOCUMENT_EXTERNAL_SEQ_GEN", sequenceName = "DOCUMENT_EXTERNAL_SEQ", allocationSize = 1)
    @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DOCUMENT_EXTERNAL_SEQ_GEN")
    private Long id;

    /**
     * A plain number with no association here, so nothing about the referenced document is loaded
     * along with this row.
     */
    @Column(name = "DOC_ID")
    private Long docId;

    /**
     * The TIMESTAMP temporal type keeps both date and time of day; endDate below is mapped the
     * same way.
     */
    @Column(name = "START_DATE")
    @Temporal(TemporalType.TIMESTAMP)
    private Date startDate;

    @Column(name = "END_DATE")
    @Temporal(TemporalType.TIMESTAMP)
    private Date endDate;

    /**
     * Kept as the raw Integer column value, as is isSentByPost. This class neither turns it into a
     * boolean nor restricts it to a set of values, and null stays possible.
     */
    @Column(name = "IS_COLLECTIVE")
    private Integer isCollective;
    /**
     * Writable side of senderOrganization: changing this number is how the linked sender
     * organization changes. senderOrgParentId, by contrast, has no association and is only a
     * number.
     */
    @Column(name = "SENDER_ORG_ID")
    private Long senderOrgId;
    @Column(name = "ANNOUNCEMENT_DOC_ID")
    private String announcementDocId;
    @Column(name = "ANNOUNCEMENT_DOC_DATE")
    private Date announcementDocDate;
    /**
     * Writable side of representative; courierId and governmentCourierId below back courier and
     * governmentCourier in the same way.
     */
    @Column(name = "REPRESENTATIVE_ID")
    private Long representativeId;
    /**
     * Held as a String rather than a Long like the person ids, so whatever identifier the column
     * stores passes through unchanged; signerFileId is handled the same way.
     */
    @Column(name = "REPRESENTATIVE_FILE_ID")
    private String representativeFileId;
    @Column(name = "COURIER_ID")
    private Long courierId;
    @Column(name = "GOVERNMENT_COURIER_ID")
    private Long governmentCourierId;
    @Column(name = "COURIER_MAIL")
    private String courierMail;
    @Column(name = "SENDER_ORG_PARENT_ID")
    private Long senderOrgParentId;
    @Column(name = "SIGNER_FILE_ID")
    private String signerFileId;
    @Column(name = "NUMBER_OF_SHEETS")
    private Integer numberOfSheets;
    @Column(name = "ENCLOSURE")
    private String enclosure;
    @Column(name = "IS_SENT_BY_POST")
    private Integer isSentByPost;
    @Column(name = "OTHER_RECIPIENT_ID")
    private Long otherRecipientId;
    @Column(name = "POST_INDEX")
    private Long postIndex;
    @Column(name = "REQUEST_TEXT")
    private String requestText;
    /**
     * Writable side of applicantOrganization further down.
     */
    @Column(name = "APPLICANT_ORGANIZATION_ID")
    private Long applicantOrganizationId;
    /**
     * Despite its name this holds only a person id; the loaded person object is the responsible
     * association, which joins on the same RESPONSIBLE_PERSON column.
     */
    @Column(name = "RESPONSIBLE_PERSON")
    private Long responsiblePerson;
    @Column(name = "APP_ANNOUNCEMENT_DOC_ID")
    private String applicantAnnouncementDocId;
    @Column(name = "APP_ANNOUNCEMENT_DOC_DATE")
    private Date applicantAnnouncementDocDate;
    /**
     * Writable side of applicantSigner; applicantSignerPosition next to it is free text with no
     * link.
     */
    @Column(name = "APPLICANT_SIGNER_ID")
    private Long applicantSignerId;
    @Column(name = "APPLICANT_SIGNER_POSITION")
    private String applicantSignerPosition;

    @Column(name = "APPLICANT_GOV_PARENT_ID")
    private Long applicantGovParentId;
    /**
     * Writable side of applicantPerson, while applicantGovParentId above has no association.
     */
    @Column(name = "APPLICANT_PERSON_ID")
    private Long applicantPersonId;

    /**
     * Unlike deaSenderPersonId, which backs deaSenderPerson, this organization id has no
     * association, so no organization row is loaded for it.
     */
    @Column(name = "DEA_SENDER_ORGANIZATION_ID")
    private Long deaSenderOrganizationId;
    @Column(name = "DEA_SENDER_PERSON_ID")
    private Long deaSenderPersonId;
    @Column(name = "DEA_DOC_ID")
    private Long deaDocId;
    @Column(name = "INCOMING_TYPE_ID")
    private Integer incomingTypeId;
    @Column(name = "CLIENT_ID")
    private Long clientId;
    /**
     * This local id, not authorPersonId, is the column the author association joins on.
     */
    @Column(name = "AUTHOR_LOCAL_PERSON_ID")
    private Long authorLocalPersonId;
    @Column(name = "AUTHOR_STAFF_ID")
    private Long authorStaffId;
    @Column(name = "AUTHOR_ACTION_LOCAL_PERSON_ID")
    private Long authorActionLocalPersonId;


    /**
     * authorPersonId and authorActionPersonId are stored numbers only; neither drives the author
     * association.
     */
    @Column(name = "AUTHOR_PERSON_ID")
    private Long authorPersonId;
    @Column(name = "AUTHOR_ACTION_PERSON_ID")
    private Long authorActionPersonId;
    @Column(name = "ACTION_TYPE_ID")
    private Integer actionTypeId;
    @Column(name = "RECEIVER_STAFF_ID")
    private Long receiverStaffId;
    /**
     * Backs the receiver association; receiverStaffId above is a plain number with no link.
     */
    @Column(name = "RECEIVER_LOCAL_PERSON_ID")
    private Long receiverLocalPersonId;


    /**
     * insertable and updatable false make this a read-only view of APPLICANT_ORGANIZATION_ID, a
     * column applicantOrganizationId already maps; without them JPA would find two writable
     * mappings of one column and reject the entity. EAGER fetch loads the organization on every
     * read of this entity, and a NULL column leaves the field null.
     */
    @OneToOne(fetch = FetchType.EAGER)
    @JoinColumn(name = "APPLICANT_ORGANIZATION_ID", insertable = false, updatable = false)
    private OrganizationEntityView applicantOrganization;

    @OneToOne(fetch = FetchType.EAGER)
    @JoinColumn(name = "SENDER_ORG_ID", insertable = false, updatable = false)
    private OrganizationEntityView senderOrganization;

    @OneToOne(fetch = FetchType.EAGER)
    @JoinColumn(name = "APPLICANT_PERSON_ID", insertable = false, updatable = false)
    private PersonEntityView applicantPerson;

    @OneToOne(fetch = FetchType.EAGER)
    @JoinColumn(name = "APPLICANT_SIGNER_ID", insertable = false, updatable = false)
    private PersonEntityView applicantSigner;

    /**
     * Joins on AUTHOR_LOCAL_PERSON_ID, not AUTHOR_PERSON_ID, so the author shown always follows
     * authorLocalPersonId.
     */
    @OneToOne(fetch = FetchType.EAGER)
    @JoinColumn(name = "AUTHOR_LOCAL_PERSON_ID", insertable = false, updatable = false)
    private PersonEntityView author;

    /**
     * Joins on RECEIVER_LOCAL_PERSON_ID, so it follows receiverLocalPersonId and not
     * receiverStaffId.
     */
    @OneToOne(fetch = FetchType.EAGER)
    @JoinColumn(name = "RECEIVER_LOCAL_PERSON_ID", insertable = false, updatable = false)
    private PersonEntityView receiver;

    /**
     * Read-only view of the same column as the Long field responsiblePerson; update that field to
     * change who is linked.
     */
    @OneToOne(fetch = FetchType.EAGER)
    @JoinColumn(name = "RESPONSIBLE_PERSON", insertable = false, updatable = false)
    private PersonEntityView responsible;

    @OneToOne(fetch = FetchType.EAGER)
    @JoinColumn(name = "DEA_SENDER_PERSON_ID", insertable = false, updatable = false)
    private PersonEntityView deaSenderPerson;

    @OneToOne(fetch = FetchType.EAGER)
    @JoinColumn(name = "REPRESENTATIVE_ID", insertable = false, updatable = false)
    private PersonEntityView representative;

    @OneToOne(fetch = FetchType.EAGER)
    @JoinColumn(name = "COURIER_ID", insertable = false, updatable = false)
    private PersonEntityView courier;

    @OneToOne(fetch = FetchType.EAGER)
    @JoinColumn(name = "GOVERNMENT_COURIER_ID", insertable = false, updatable = false)
    private PersonEntityView governmentCourier;

    /**
     * Stays null on a new object until persist assigns the next sequence value.
     */
    public Long getId() {
        return id;
    }

    /**
     * The provider assigns the id on persist, so code that creates a new row leaves it unset.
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


    /**
     * Returns the stored Date object itself, not a copy, so changing it changes this entity's
     * state; the same holds for every Date getter here.
     */
    public Date getStartDate() {
        return startDate;
    }

    /**
     * Stores the caller's Date reference, so later changes the caller makes to that object also
     * show up in this entity.
     */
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

    /**
     * Null when the column is NULL, so it cannot be summed or compared without a null check.
     */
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

    /**
     * A stored number only; no person or organization is loaded for it.
     */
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

    public Long getApplicantOrganizationId() {
        return applicantOrganizationId;
    }

    /**
     * This is the value JPA writes for the applicant organization; setting applicantOrganization
     * instead leaves the stored column as it was.
     */
    public void setApplicantOrganizationId(Long applicantOrganizationId) {
        this.applicantOrganizationId = applicantOrganizationId;
    }

    public Long getResponsiblePerson() {
        return responsiblePerson;
    }

    /**
     * Changes the stored RESPONSIBLE_PERSON column; the responsible object keeps its old value
     * until the entity is loaded again.
     */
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

    public OrganizationEntityView getApplicantOrganization() {
        return applicantOrganization;
    }

    /**
     * Changes only the in-memory object, since JPA skips this field on insert and update; the
     * stored link stays whatever applicantOrganizationId holds.
     */
    public void setApplicantOrganization(OrganizationEntityView applicantOrganization) {
        this.applicantOrganization = applicantOrganization;
    }

    public OrganizationEntityView getSenderOrganization() {
        return senderOrganization;
    }

    public void setSenderOrganization(OrganizationEntityView senderOrganization) {
        this.senderOrganization = senderOrganization;
    }

    public PersonEntityView getApplicantPerson() {
        return applicantPerson;
    }

    public void setApplicantPerson(PersonEntityView applicantPerson) {
        this.applicantPerson = applicantPerson;
    }

    public PersonEntityView getApplicantSigner() {
        return applicantSigner;
    }

    public void setApplicantSigner(PersonEntityView applicantSigner) {
        this.applicantSigner = applicantSigner;
    }

    /**
     * Returns the person loaded through AUTHOR_LOCAL_PERSON_ID, or null when that column is NULL.
     */
    public PersonEntityView getAuthor() {
        return author;
    }

    /**
     * Has no effect on the database; to change the stored author, set authorLocalPersonId.
     */
    public void setAuthor(PersonEntityView author) {
        this.author = author;
    }

    public PersonEntityView getReceiver() {
        return receiver;
    }

    public void setReceiver(PersonEntityView receiver) {
        this.receiver = receiver;
    }

    /**
     * Reflects RESPONSIBLE_PERSON as it was when the entity was loaded, not any later change to
     * responsiblePerson.
     */
    public PersonEntityView getResponsible() {
        return responsible;
    }

    public void setResponsible(PersonEntityView responsible) {
        this.responsible = responsible;
    }

    public PersonEntityView getDeaSenderPerson() {
        return deaSenderPerson;
    }

    public void setDeaSenderPerson(PersonEntityView deaSenderPerson) {
        this.deaSenderPerson = deaSenderPerson;
    }

    public PersonEntityView getRepresentative() {
        return representative;
    }

    /**
     * Like the other association setters, this is ignored on write; set representativeId to change
     * the stored link.
     */
    public void setRepresentative(PersonEntityView representative) {
        this.representative = representative;
    }

    public PersonEntityView getCourier() {
        return courier;
    }

    public void setCourier(PersonEntityView courier) {
        this.courier = courier;
    }

    public PersonEntityView getGovernmentCourier() {
        return governmentCourier;
    }

    /**
     * Ignored on write as well; the stored link is governmentCourierId.
     */
    public void setGovernmentCourier(PersonEntityView governmentCourier) {
        this.governmentCourier = governmentCourier;
    }

    /**
     * requestText is mapped in the column block near the top, although its accessors come last.
     */
    public String getRequestText() {
        return requestText;
    }

    public void setRequestText(String requestText) {
        this.requestText = requestText;
    }
}
