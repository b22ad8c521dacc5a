/*
 * Maps rows of DEA_DOCUMENT_VIEW, keyed by DEA_ID, to a JPA entity with two groups of scalar
 * columns. One group holds reference, original reference, subject, number, date, signature,
 * correlation id and organisation ids. The other holds a registered document's number, case, type,
 * price, status, deadlines and flags. No associations are loaded and nothing is derived. Some
 * fields look alike but read separate columns, such as statusId and documentStatusId, unitId and
 * documentUnitId, docNumber and documentNo, and signature and documentSignature, so any change
 * must pick the right one.
 */
package ge.msda.api.docflow.entity.views;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "DEA_DOCUMENT_VIEW")
public class DeaDocumentView {

    /**
     * DEA_ID is the key, so every row needs a distinct value. Rows that share one load as the same
     * instance within a persistence context.
     */
    @Id
    @Column(name = "DEA_ID")
    private Long deaId;

    /**
     * Separate from documentStatusId, which reads DOCUMENT_STATUS_ID and is a Long.
     */
    @Column(name = "STATUS_ID")
    private Integer statusId;

    @Column(name = "REFERENCE")
    private String reference;

    /**
     * A separate column from reference. The two strings have no link in this class.
     */
    @Column(name = "ORIGINAL_REFERENCE")
    private String originalReference;

    @Column(name = "SUBJECT")
    private String subject;

    /**
     * Separate from documentNo below, which reads DOCUMENT_NO.
     */
    @Column(name = "DOC_NUMBER")
    private String docNumber;

    @Column(name = "DOC_DATE")
    private Date docDate;

    /**
     * Separate from documentSignature, which reads DOCUMENT_SIGNATURE.
     */
    @Column(name = "SIGNATURE")
    private String signature;

    @Column(name = "CORRELATION_ID")
    private String correlationId;

    /**
     * Held as text next to unitId. They are separate columns and neither is looked up from the
     * other.
     */
    @Column(name = "UNIT_NAME")
    private String unitName;

    /**
     * Separate from documentUnitId, which reads DOCUMENT_UNIT_ID.
     */
    @Column(name = "UNIT_ID")
    private Long unitId;

    @Column(name = "LOCAL_PERSON_ID")
    private Long localPersonId;

    @Column(name = "DEA_ORG_ID")
    private Long deaOrgId;

    @Column(name = "SENDER_ORG_ID")
    private Long senderOrgId;

    @Column(name = "REPRESENTATIVE_ID")
    private Long representativeId;

    @Column(name = "APPLICANT_ORGANIZATION_ID")
    private Long applicantOrganizationId;

    /**
     * Holds a Long id rather than a related entity, so no person is loaded.
     */
    @Column(name = "RESPONSIBLE_PERSON")
    private Long responsiblePerson;

    /**
     * Separate from deaId, which is the key. This class does not require DOC_ID to be unique per
     * row.
     */
    @Column(name = "DOC_ID")
    private Long docId;

    @Column(name = "DOCUMENT_NO")
    private String documentNo;

    /**
     * Mapped as Long here but as Integer in ApplicantDocumentView. caseNo below holds the case
     * number as text.
     */
    @Column(name = "CASE_ID")
    private Long caseId;

    /**
     * The same REGISTRAR_ID column that ApplicantDocumentView exposes as userId.
     */
    @Column(name = "REGISTRAR_ID")
    private Long registrarId;

    @Column(name = "DOCUMENT_TYPE_ID")
    private Long documentTypeId;

    @Column(name = "PRICE_ID")
    private Long priceId;

    /**
     * TIMESTAMP keeps the time of day. The DATE deadlines below keep only the day.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "REGISTRATION_DATE")
    private Date registrationDate;

    /**
     * DATE keeps only the calendar day and drops any time part.
     */
    @Temporal(TemporalType.DATE)
    @Column(name = "DEAD_LINE_DATE")
    private Date deadLineDate;

    /**
     * Mapped as Long here, although ApplicantDocumentView reads its DOCUMENT_STATUS_ID as Integer.
     */
    @Column(name = "DOCUMENT_STATUS_ID")
    private Long documentStatusId;

    @Temporal(TemporalType.DATE)
    @Column(name = "DEAD_LINE_FOR_EMPLOYEES")
    private Date deadLineForEmployees;

    /**
     * Mapped as Integer, so amounts are whole numbers.
     */
    @Column(name = "AMOUNT_TO_PAY")
    private Integer amountToPay;

    @Column(name = "DOCUMENT_UNIT_ID")
    private Long documentUnitId;

    @Column(name = "CLIENT_ID")
    private Long clientId;

    /**
     * IS_ACTIVE, IS_SECONDARY and IS_PROJECT are Integer rather than Boolean, so callers compare
     * them numerically.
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

    @Column(name = "DOCUMENT_SIGNATURE")
    private String documentSignature;

    @Column(name = "CASE_NO")
    private String caseNo;

    /**
     * An Integer status for the case, kept apart from the document's statusId and
     * documentStatusId.
     */
    @Column(name = "CASE_STATUS")
    private Integer caseStatus;


    public Integer getCaseStatus() {
        return caseStatus;
    }

    public void setCaseStatus(Integer caseStatus) {
        this.caseStatus = caseStatus;
    }

    public Long getDeaId() {
        return deaId;
    }

    public void setDeaId(Long deaId) {
        this.deaId = deaId;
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

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public Long getUnitId() {
        return unitId;
    }

    public void setUnitId(Long unitId) {
        this.unitId = unitId;
    }

    public Long getLocalPersonId() {
        return localPersonId;
    }

    public void setLocalPersonId(Long localPersonId) {
        this.localPersonId = localPersonId;
    }

    public Long getDeaOrgId() {
        return deaOrgId;
    }

    public void setDeaOrgId(Long deaOrgId) {
        this.deaOrgId = deaOrgId;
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

    /**
     * Returns DOC_ID, not the entity key. Use getDeaId for the key.
     */
    public Long getDocId() {
        return docId;
    }

    public void setDocId(Long docId) {
        this.docId = docId;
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

    /**
     * Returns a Long, so comparing it with ApplicantDocumentView's Integer status needs a
     * conversion first.
     */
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

    /**
     * Returns DOCUMENT_UNIT_ID, while getUnitId returns UNIT_ID.
     */
    public Long getDocumentUnitId() {
        return documentUnitId;
    }

    public void setDocumentUnitId(Long documentUnitId) {
        this.documentUnitId = documentUnitId;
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

    public Integer getIsSecondary() {
        return isSecondary;
    }

    public void setIsSecondary(Integer isSecondary) {
        this.isSecondary = isSecondary;
    }

    public Integer getIsProject() {
        return isProject;
    }

    public void setIsProject(Integer isProject) {
        this.isProject = isProject;
    }

    public Integer getDocumentFormTypeId() {
        return documentFormTypeId;
    }

    public void setDocumentFormTypeId(Integer documentFormTypeId) {
        this.documentFormTypeId = documentFormTypeId;
    }

    public String getDocumentSignature() {
        return documentSignature;
    }

    public void setDocumentSignature(String documentSignature) {
        this.documentSignature = documentSignature;
    }

    /**
     * The text case number, paired with the numeric caseId. The two are set independently and
     * nothing keeps them in step.
     */
    public String getCaseNo() {
        return caseNo;
    }

    public void setCaseNo(String caseNo) {
        this.caseNo = caseNo;
    }
}
