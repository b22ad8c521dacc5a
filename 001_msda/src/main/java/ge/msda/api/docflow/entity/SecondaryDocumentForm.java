/*
 * Maps a SECONDARY_DOCUMENT_FORM row to a JPA entity with extra details for a document: courier
 * and government courier ids, a courier mail text, a sheet count, enclosure text, a case document
 * link, start and end timestamps, signer and representative file references, and a postal index.
 * It is a flat record with no associations. The id comes from SECONDARY_DOCUMENT_FORM_SEQ on
 * insert, and callers set the rest through setters that do no checks.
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
@Table(name = "SECONDARY_DOCUMENT_FORM")
public class SecondaryDocumentForm {

    /**
     * With allocationSize 1, each persisted form takes exactly one sequence value, so the
     * application reserves no block of ids.
     */
    @Id
    @SequenceGenerator(name = "SECONDARY_DOCUMENT_FORM_SEQ_GEN", sequenceName = "SECONDARY_DOCUMENT_FORM_SEQ", allocationSize = 1)
    @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "SECONDARY_DOCUMENT_FORM_SEQ_GEN")
    private Long id;

    /**
     * courierId and governmentCourierId are separate nullable columns, and the entity does not
     * require exactly one of them.
     */
    @Column(name = "COURIER_ID")
    private Long courierId;

    @Column(name = "GOVERNMENT_COURIER_ID")
    private Long governmentCourierId;

    /**
     * courierMail is free text next to the numeric courier ids, and this class does not check its
     * format.
     */
    @Column(name = "COURIER_MAIL")
    private String courierMail;

    /**
     * numberOfSheets is a nullable Integer with no range check, so zero or negative counts are
     * stored as given.
     */
    @Column(name = "NUMBER_OF_SHEETS")
    private Integer numberOfSheets;

    @Column(name = "ENCLOSURE")
    private String enclosure;

    /**
     * caseDocId and docId are separate columns, so one form can point at a document and at a case
     * document at once; nothing here requires either.
     */
    @Column(name = "CASE_DOC_ID")
    private Long caseDocId;

    @Column(name = "DOC_ID")
    private Long docId;

    /**
     * TemporalType.TIMESTAMP keeps both the date and the time of day. For example, a start set to
     * 09:30 on a given day is stored with 09:30 and is not cut to midnight. Nothing here checks
     * that endDate comes after startDate.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "START_DATE")
    private Date startDate;
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "END_DATE")
    private Date endDate;

    /**
     * Both file references are Strings, unlike the numeric ids, so they are stored and compared as
     * text.
     */
    @Column(name = "SIGNER_FILE_ID")
    private String signerFileId;

    @Column(name = "REPRESENTATIVE_FILE_ID")
    private String representativeFileId;

    /**
     * postIndex is a Long, so leading zeros in a postal index are not kept. For example, an index
     * written as 0105 is held as 105.
     */
    @Column(name = "POST_INDEX")
    private Long postIndex;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getDocId() {
        return docId;
    }

    public void setDocId(Long docId) {
        this.docId = docId;
    }

    public Long getCourierId() {
        return courierId;
    }

    public void setCourierId(Long courierId) {
        this.courierId = courierId;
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

    public Long getCaseDocId() {
        return caseDocId;
    }

    public void setCaseDocId(Long caseDocId) {
        this.caseDocId = caseDocId;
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
