/*
 * Maps one DEA_DOCUMENTS row: the header of a document held for a unit, with a numeric status, two
 * references, subject, number, document and registration dates, signature text, correlation id and
 * client. It has only column fields with getters and setters. Other entities, DeaForm and
 * DocumentExternal, refer to it through a plain deaDocId number rather than a mapped relation, so
 * nothing here loads or cascades to them.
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
 * A document received through DEA, waiting in the chancellery of a unit.
 */
@Entity
@Table(name = "DEA_DOCUMENTS")
public class DeaDocument {

    /**
     * The id is null until persist, when the provider draws one value from DEA_DOCUMENTS_SEQ
     * (allocationSize 1 reserves no block).
     */
    @Id
    @SequenceGenerator(name = "DEA_DOCUMENTS_SEQ_GEN", sequenceName = "DEA_DOCUMENTS_SEQ", allocationSize = 1)
    @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DEA_DOCUMENTS_SEQ_GEN")
    @Column(name = "ID")
    private Long id;

    /**
     * The status is a raw Integer code with no enum mapping, so any number the column holds is
     * read back as it is, including null.
     */
    @Column(name = "STATUS_ID")
    private Integer statusId;

    /**
     * reference and originalReference are two independent text columns; nothing here keeps them in
     * step or makes either unique.
     */
    @Column(name = "REFERENCE")
    private String reference;

    @Column(name = "ORIGINAL_REFERENCE")
    private String originalReference;

    @Column(name = "SUBJECT")
    private String subject;

    @Column(name = "DOC_NUMBER")
    private String docNumber;

    /**
     * TIMESTAMP keeps the time as well as the date; registrationDate below is mapped the same way.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "DOC_DATE")
    private Date docDate;

    @Column(name = "SIGNATURE")
    private String signature;

    /**
     * The correlation id is free text with no uniqueness enforced by this mapping.
     */
    @Column(name = "CORRELATION_ID")
    private String correlationId;

    /**
     * unitId and unitName are stored side by side, and this class does not keep the name
     * consistent with the unit id.
     */
    @Column(name = "UNIT_ID")
    private Long unitId;

    @Column(name = "UNIT_NAME")
    private String unitName;

    /**
     * The client id is a plain number; filtering rows by client is left to the queries that read
     * this table.
     */
    @Column(name = "CLIENT_ID")
    private Long clientId;

    /**
     * Kept separately from docDate, so the two dates can differ.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "REGISTRATION_DATE")
    private Date registrationDate;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getStatusId() {
        return statusId;
    }

    public void setStatusId(Integer statusId) {
        this.statusId = statusId;
    }

    public String getReference() {
        return reference;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

    public String getOriginalReference() {
        return originalReference;
    }

    public void setOriginalReference(String originalReference) {
        this.originalReference = originalReference;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getDocNumber() {
        return docNumber;
    }

    public void setDocNumber(String docNumber) {
        this.docNumber = docNumber;
    }

    public Date getDocDate() {
        return docDate;
    }

    public void setDocDate(Date docDate) {
        this.docDate = docDate;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getCorrelationId() {
        return correlationId;
    }

    public void setCorrelationId(String correlationId) {
        this.correlationId = correlationId;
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

    public Date getRegistrationDate() {
        return registrationDate;
    }

    public void setRegistrationDate(Date registrationDate) {
        this.registrationDate = registrationDate;
    }
}
