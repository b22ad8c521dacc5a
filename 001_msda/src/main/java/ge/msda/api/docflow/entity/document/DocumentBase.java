/*
 * Maps a document's row in DOCUMENT_BASE, covering its number, case, registrar, type, price,
 * registration date and two deadlines, status, amount to pay, unit and client. It also holds
 * active, secondary and project flags, form type, signature, case number and status, result type,
 * project group and a previous-version document id. Every related record is kept as a raw Long or
 * Integer key, so loading this entity loads nothing else and joins are left to queries. Each
 * getter and setter only reads or writes its field, with no checks.
 */
package ge.msda.api.docflow.entity.document;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "DOCUMENT_BASE")
public class DocumentBase {

    @Id
    private Long id;

    @Column(name = "DOCUMENT_NO")
    private String documentNo;

    @Column(name = "CASE_ID")
    private Long caseId;
    
    @Column(name = "REGISTRAR_ID")
    private Long registrarId;
    
    @Column(name = "DOCUMENT_TYPE_ID")
    private Long documentTypeId;
    
    @Column(name = "PRICE_ID")
    private Long priceId;
    
    /**
     * registrationDate is mapped as TIMESTAMP and keeps the time of day, while the two deadline
     * fields below use DATE.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "REGISTRATION_DATE")
    private Date registrationDate;
    
    /**
     * With TemporalType.DATE, a value of 17:45 on a given day is stored as that day alone, so
     * deadlines compare by day, not by instant.
     */
    @Temporal(TemporalType.DATE)
    @Column(name = "DEAD_LINE_DATE")
    private Date deadLineDate;    
        
    @Column(name = "DOCUMENT_STATUS_ID")
    private Integer documentStatusId;   

    /**
     * This uses the same DATE mapping as deadLineDate, and nothing in this class keeps the two
     * deadlines in any order relative to each other.
     */
    @Temporal(TemporalType.DATE)
    @Column(name = "DEAD_LINE_FOR_EMPLOYEES")
    private Date deadLineForEmployees; 
    
    /**
     * amountToPay is an Integer, so it holds whole numbers only, up to 2147483647.
     */
    @Column(name = "AMOUNT_TO_PAY")
    private Integer amountToPay;
    
    @Column(name = "UNIT_ID")
    private Long unitId;
    
    @Column(name = "CLIENT_ID")
    private Long clientId; 
    
    /**
     * isActive, isSecondary, isProject and endProject are nullable Integers rather than booleans.
     * None has a default here, so each stays null until set.
     */
    @Column(name = "IS_ACTIVE")
    private Integer isActive;
    
    @Column(name = "INCOMING_TYPE_ID")
    private Integer incomingTypeId;
    
    @Column(name = "IS_SECONDARY")
    private Integer isSecondary;
    
    @Column(name = "IS_PROJECT")
    private Integer isProject;
    
    @Column(name = "DOCUMENT_FORM_TYPE_ID")
    private Integer documentFormTypeId; 
    
    /**
     * No length is given for signature, so the JPA default of 255 applies if the schema is
     * generated from this mapping.
     */
    @Column(name = "SIGNATURE")
    private String signature; 
    
    /**
     * caseNo and caseStatus sit beside caseId in the same row, and setting caseId does not change
     * either of them.
     */
    @Column(name = "CASE_NO")
    private String caseNo; 
    
    @Column(name = "CASE_STATUS")
    private Integer caseStatus;
    
    @Column(name = "RESULT_TYPE_ID")
    private Integer resultTypeId;
    
    @Column(name = "END_PROJECT")
    private Integer endProject;   

    @Column(name = "PROJECT_GROUP_ID")
    private Long projectGroupId;
    
    /**
     * oldVersionDocId is a bare Long key with no mapped relation, so reading the referenced row
     * takes a separate lookup by that id.
     */
    @Column(name = "OLD_VERSION_DOC_ID")
    private Long oldVersionDocId;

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

    public Long getCaseId() {
        return caseId;
    }

    public void setCaseId(Long caseId) {
        this.caseId = caseId;
    }

    public Long getRegistrarId() {
        return registrarId;
    }

    public void setRegistrarId(Long registrarId) {
        this.registrarId = registrarId;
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

    public Integer getIsSecondary() {
        return isSecondary;
    }

    public void setIsSecondary(Integer isSecondary) {
        this.isSecondary = isSecondary;
    }

    public Integer getDocumentFormTypeId() {
        return documentFormTypeId;
    }

    public void setDocumentFormTypeId(Integer documentFormTypeId) {
        this.documentFormTypeId = documentFormTypeId;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getCaseNo() {
        return caseNo;
    }

    public void setCaseNo(String caseNo) {
        this.caseNo = caseNo;
    }

    public Integer getIsProject() {
        return isProject;
    }

    public void setIsProject(Integer isProject) {
        this.isProject = isProject;
    }

    public Integer getResultTypeId() {
        return resultTypeId;
    }

    public void setResultTypeId(Integer resultTypeId) {
        this.resultTypeId = resultTypeId;
    }

    public Integer getEndProject() {
        return endProject;
    }

    public void setEndProject(Integer endProject) {
        this.endProject = endProject;
    } 

    public Long getProjectGroupId() {
        return projectGroupId;
    }

    public void setProjectGroupId(Long projectGroupId) {
        this.projectGroupId = projectGroupId;
    }

    public Long getOldVersionDocId() {
        return oldVersionDocId;
    }

    public void setOldVersionDocId(Long oldVersionDocId) {
        this.oldVersionDocId = oldVersionDocId;
    }
    
    

    
    
    
}
