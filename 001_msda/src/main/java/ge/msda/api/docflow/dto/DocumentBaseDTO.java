/*
 * Holds the core record of a document: its id and number, case, user, type, price, registration
 * and deadline dates, status, payment amount, unit, client, incoming type and result type. It is a
 * mutable bean whose accessors store and return values as given. There are no checks on ranges or
 * on the order of the dates.
 */
package ge.msda.api.docflow.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.Date;

/**
 * With ignoreUnknown set, Jackson skips JSON properties that have no matching field instead of
 * failing deserialization, so payloads with extra keys still bind. The other side of this is that
 * a misspelled key is dropped silently and its field stays null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class DocumentBaseDTO {
    private Long id;
    private String documentNo;
    private Integer caseId;
    private Long userId;
    private Long documentTypeId;
    private Long priceId;
    /**
     * The Date fields are mutable java.util.Date objects and the getters return the stored
     * instance, so changing a returned date also changes this object.
     */
    private Date registrationDate;
    private Date deadLineDate;
    private Integer documentStatusId;
    private Date deadLineForEmployees;
    /**
     * amountToPay is an Integer, so it holds whole numbers only and is null when not supplied.
     */
    private Integer amountToPay;
    /**
     * canChangeDocType is kept as an Integer rather than a Boolean; this class gives no meaning to
     * its values.
     */
    private Integer canChangeDocType;
    private Long unitId;
    private Long clientId;
    private Integer incomingTypeId;
    private Integer resultTypeId;


    public Integer getResultTypeId() {
        return resultTypeId;
    }

    public void setResultTypeId(Integer resultTypeId) {
        this.resultTypeId = resultTypeId;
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

    public Integer getIncomingTypeId() {
        return incomingTypeId;
    }

    public void setIncomingTypeId(Integer incomingTypeId) {
        this.incomingTypeId = incomingTypeId;
    }
}
