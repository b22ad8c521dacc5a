/*
 * Maps DOCUMENT_BASE rows holding a document's number, case, registrar, type, price, dates,
 * status, amount, unit, client and indicator columns. Every value is a plain column with no mapped
 * relations, so related rows must be fetched separately by id. It does not extend BaseEntity.
 */
package ge.msda.api.docflow.entity.selectors;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "DOCUMENT_BASE")
public class DocumentBaseSelector {

	@Id
	private Long id;
    
    @Column(name = "DOCUMENT_NO")
    private String documentNo;
    
    @Column(name = "CASE_ID")
    private Integer caseId;
    
    /**
     * The REGISTRAR_ID column is exposed as userId, so JPQL queries use userId while native SQL
     * uses REGISTRAR_ID.
     */
    @Column(name = "REGISTRAR_ID")
    private Long userId;
    
    @Column(name = "DOCUMENT_TYPE_ID")
    private Long documentTypeId;
    
    @Column(name = "PRICE_ID")
    private Long priceId;
    
    /**
     * TIMESTAMP keeps the time of day. The two DATE-typed deadlines below store only the calendar
     * date, and any time part set in Java is dropped.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "REGISTRATION_DATE")
    private Date registrationDate;
    
    @Temporal(TemporalType.DATE)
    @Column(name = "DEAD_LINE_DATE")
    private Date deadLineDate;
    
    @Column(name = "DOCUMENT_STATUS_ID")
    private Long documentStatusId;
    
    @Temporal(TemporalType.DATE)
    @Column(name = "DEAD_LINE_FOR_EMPLOYEES")
    private Date deadLineForEmployees;
    
    /**
     * Integer, so the amount is held in whole units and fractional amounts cannot be represented
     * here.
     */
    @Column(name = "AMOUNT_TO_PAY")
    private Integer amountToPay;
    
    @Column(name = "CAN_CHANGE_DOC_TYPE")
    private Integer canChangeDocType;
    
    @Column(name = "UNIT_ID")
    private Long unitId;
    
    @Column(name = "CLIENT_ID")
    private Long clientId;
    
    /**
     * A nullable Integer indicator, so callers testing it must handle null from a NULL column.
     */
    @Column(name = "IS_ACTIVE")
    private Integer isActive;
    
    @Column(name = "INCOMING_TYPE_ID")
    private Integer incomingTypeId;
    
    @Column(name = "CASE_STATUS")
    private Integer caseStatus;

	public Integer getCaseStatus() {
		return caseStatus;
	}

	public void setCaseStatus(Integer caseStatus) {
		this.caseStatus = caseStatus;
	}

	public Integer getIsActive() {
		return isActive;
	}

	public void setIsActive(Integer isActive) {
		this.isActive = isActive;
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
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

	/**
	 * Returns the stored Date object itself, so a caller that mutates it changes this entity's
	 * state; the same holds for the other Date getters and setters.
	 */
	public Date getRegistrationDate() {
		return registrationDate;
	}

	public void setRegistrationDate(Date registrationDate) {
		this.registrationDate = registrationDate;
	}

	public Date getDeadLineDate() {
		return deadLineDate;
	}

	public void setDeadLineDate(Date deadLineDate) {
		this.deadLineDate = deadLineDate;
	}

	public Long getDocumentStatusId() {
		return documentStatusId;
	}

	public void setDocumentStatusId(Long documentStatusId) {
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

	public Integer getIncomingTypeId() {
		return incomingTypeId;
	}

	public void setIncomingTypeId(Integer incomingTypeId) {
		this.incomingTypeId = incomingTypeId;
	}
}
