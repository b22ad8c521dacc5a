/*
 * Maps one row of CHANCELLERY_FORM, holding start and end timestamps, the sender organization and
 * its parent, announcement document details, and representative, courier, signer and posting data.
 * Every accessor reads or writes a single field with no checks, so keeping fields consistent with
 * each other is left to callers. That includes the end date against the start date, and the
 * courier ids against the posting value. References to documents, organizations, couriers and
 * recipients are bare Long ids rather than JPA associations, and the key comes from
 * CHANCELLERY_FORM_SEQ.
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

@Entity
@Table(name  = "CHANCELLERY_FORM")
public class ChancelleryForm {
    /**
     * An allocationSize of 1 means one sequence round trip per insert, and the generator name
     * CHANCELLERY_FORM_SEQ_GEN must stay unique within the persistence unit.
     */
    @Id
    @SequenceGenerator(name = "CHANCELLERY_FORM_SEQ_GEN", sequenceName = "CHANCELLERY_FORM_SEQ", allocationSize = 1)
    @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "CHANCELLERY_FORM_SEQ_GEN")
    private Long id;

    @Column(name = "DOCUMENT_ID")
    private Long documentId;

    /**
     * Both dates are mapped as TIMESTAMP, so the time of day survives the round trip. Nothing here
     * orders them, so an end date earlier than the start date is stored as given.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "START_DATE")
    private Date startDate;

    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "END_DATE")
    private Date endDate;

    /**
     * An Integer wrapper, so a NULL column comes back as null rather than 0, and unboxing it to an
     * int throws NullPointerException; the same holds for numberOfSheets and isSentByPost.
     */
    @Column(name = "IS_COLLECTIVE")
    private Integer isCollective;

    @Column(name = "SENDER_ORG_ID")
    private Long senderOrgId;

    @Column(name = "ANNOUNCEMENT_DOC_ID")
    private String announcementDocId;

    @Column(name = "ANNOUNCEMENT_DOC_DATE")
    private Date announcementDocDate;


    @Column(name = "REPRESENTATIVE_ID")
    private Long representativeId;

    /**
     * This field and signerFileId are Strings, not numeric ids, so they are stored and compared as
     * text.
     */
    @Column(name = "REPRESENTATIVE_FILE_ID")
    private String representativeFileId;

    /**
     * courierId and governmentCourierId are separate columns, and setting one leaves the other
     * untouched, so both can be filled, or both null, at the same time.
     */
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

    public Long getCourierId() {
        return courierId;
    }

    public void setCourierId(Long courierId) {
        this.courierId = courierId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getDocumentId() {
        return documentId;
    }

    public void setDocumentId(Long documentId) {
        this.documentId = documentId;
    }

    /**
     * Returns the Date object held by the entity, not a copy, so a caller that mutates it alters
     * the value that will be saved.
     */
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

    public Long getOtherRecipientId() {
        return otherRecipientId;
    }

    public void setOtherRecipientId(Long otherRecipientId) {
        this.otherRecipientId = otherRecipientId;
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
}
