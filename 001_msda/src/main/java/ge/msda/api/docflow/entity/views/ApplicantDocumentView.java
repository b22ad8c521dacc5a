/*
 * Maps rows of APPLICANT_DOCUMENT_VIEW, keyed by DOCUMENT_ID, to a JPA entity that exposes
 * document registration data as scalar columns: number, case, type, price, status, deadlines,
 * unit, client and person ids. No related entity is loaded. The nomenclatures list is not mapped
 * and stays null after a load until a caller sets it. Several fields are named differently from
 * their columns, and JPQL queries must use the field names.
 */
package ge.msda.api.docflow.entity.views;

import ge.msda.api.docflow.dto.NomenclatureDTO;

import java.util.Date;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;

@Entity
@Table(name = "APPLICANT_DOCUMENT_VIEW")
public class ApplicantDocumentView {

    /**
     * JPA caches one instance per id within a persistence context. DOCUMENT_ID must therefore be
     * unique per row, or duplicate rows come back as the same object.
     */
    @Id
    @Column(name = "DOCUMENT_ID")
    private Long documentId;

    @Column(name = "DOCUMENT_NO")
    private String documentNo;

    /**
     * Mapped as Integer here, while DeaDocumentView maps its CASE_ID as Long.
     */
    @Column(name = "CASE_ID")
    private Integer caseId;

    /**
     * The field is named userId but reads REGISTRAR_ID, so JPQL refers to it as userId.
     */
    @Column(name = "REGISTRAR_ID")
    private Long userId;

    @Column(name = "DOCUMENT_TYPE_ID")
    private Long documentTypeId;

    @Column(name = "PRICE_ID")
    private Long priceId;

    /**
     * TIMESTAMP keeps the time of registration. The two deadlines use DATE and keep only the day.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "REGISTRATION_DATE")
    private Date registrationDate;

    /**
     * Exposed as deadLineDateDoc although the column is DEAD_LINE_DATE. DATE drops the time of
     * day, so only the calendar day is kept.
     */
    @Temporal(TemporalType.DATE)
    @Column(name = "DEAD_LINE_DATE")
    private Date deadLineDateDoc;

    /**
     * Mapped as Integer here, while DeaDocumentView reads the same column name as Long.
     */
    @Column(name = "DOCUMENT_STATUS_ID")
    private Integer documentStatusId;

    @Temporal(TemporalType.DATE)
    @Column(name = "DEAD_LINE_FOR_EMPLOYEES")
    private Date deadLineForEmployees;

    /**
     * Mapped as Integer, so the amount read is a whole number.
     */
    @Column(name = "AMOUNT_TO_PAY")
    private Integer amountToPay;

    /**
     * Mapped as an Integer rather than a Boolean, like IS_ACTIVE below, so callers compare it
     * numerically.
     */
    @Column(name = "CAN_CHANGE_DOC_TYPE")
    private Integer canChangeDocType;

    @Column(name = "UNIT_ID")
    private Long unitId;

    @Column(name = "CLIENT_ID")
    private Long clientId;

    @Column(name = "IS_ACTIVE")
    private Integer isActive;

    @Column(name = "INCOMING_TYPE_ID")
    private Integer incomingTypeId;

    /**
     * Named localPersonId although the column is PERSON_ID.
     */
    @Column(name = "PERSON_ID")
    private Long localPersonId;

    @Column(name = "PR_ID")
    private Long prId;

    @Transient
    private List<NomenclatureDTO> nomenclatures;

    /**
     * Returns whatever list the caller set, as is, or null when nothing was set.
     */
    public List<NomenclatureDTO> getNomenclatures() {
        return nomenclatures;
    }

    public void setNomenclatures(List<NomenclatureDTO> nomenclatures) {
        this.nomenclatures = nomenclatures;
    }

    public Long getDocumentId() {
        return documentId;
    }

    public void setDocumentId(Long documentId) {
        this.documentId = documentId;
    }

    public String getDocumentNo() {
        return documentNo;
    }

    public void setDocumentNo(String documentNo) {
        this.documentNo = documentNo;
    }

    public Integer getCaseId() {
        return caseId;
    }

    public void setCaseId(Integer caseId) {
        this.caseId = caseId;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Long getDocumentTypeId() {
        return documentTypeId;
    }

    public void setDocumentTypeId(Long documentTypeId) {
        this.documentTypeId = documentTypeId;
    }

    public Long getPriceId() {
        return priceId;
    }

    public void setPriceId(Long priceId) {
        this.priceId = priceId;
    }

    public Date getRegistrationDate() {
        return registrationDate;
    }

    public void setRegistrationDate(Date registrationDate) {
        this.registrationDate = registrationDate;
    }

    public Date getDeadLineDateDoc() {
        return deadLineDateDoc;
    }

    public void setDeadLineDateDoc(Date deadLineDateDoc) {
        this.deadLineDateDoc = deadLineDateDoc;
    }

    public Integer getDocumentStatusId() {
        return documentStatusId;
    }

    public void setDocumentStatusId(Integer documentStatusId) {
        this.documentStatusId = documentStatusId;
    }

    public Date getDeadLineForEmployees() {
        return deadLineForEmployees;
    }

    public void setDeadLineForEmployees(Date deadLineForEmployees) {
        this.deadLineForEmployees = deadLineForEmployees;
    }

    public Integer getAmountToPay() {
        return amountToPay;
    }

    public void setAmountToPay(Integer amountToPay) {
        this.amountToPay = amountToPay;
    }

    public Integer getCanChangeDocType() {
        return canChangeDocType;
    }

    public void setCanChangeDocType(Integer canChangeDocType) {
        this.canChangeDocType = canChangeDocType;
    }

    public Long getUnitId() {
        return unitId;
    }

    public void setUnitId(Long unitId) {
        this.unitId = unitId;
    }

    public Long getClientId() {
        return clientId;
    }

    public void setClientId(Long clientId) {
        this.clientId = clientId;
    }

    public Integer getIsActive() {
        return isActive;
    }

    public void setIsActive(Integer isActive) {
        this.isActive = isActive;
    }

    public Integer getIncomingTypeId() {
        return incomingTypeId;
    }

    public void setIncomingTypeId(Integer incomingTypeId) {
        this.incomingTypeId = incomingTypeId;
    }

    public Long getLocalPersonId() {
        return localPersonId;
    }

    public void setLocalPersonId(Long localPersonId) {
        this.localPersonId = localPersonId;
    }

    public Long getPrId() {
        return prId;
    }

    /**
     * Stores the PR_ID value unchanged. Nothing links it to the other id fields.
     */
    public void setPrId(Long prId) {
        this.prId = prId;
    }
}
