/*
 * Reads rows that pair a document, by DOC_ID, with a staff unit, by STAFF_UNIT_ID. Each row
 * repeats the document's own data: client, number, type, case, registration time, status, incoming
 * type and the IS_PROJECT and IS_SECONDARY flags. Filtering by staffUnitId therefore gives the
 * documents tied to one staff unit, each with enough data to list it without loading the document
 * itself.
 */
package ge.msda.api.docflow.entity.views;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * Row of DOCUMENT_BASE_STAFF_RELATION_VIEW, a document together with a staff unit related to it.
 */
@Entity
@Table(name = "DOCUMENT_BASE_STAFF_RELATION_VIEW")
public class DocumentBaseStaffRelationView {

    /**
     * id, not docId, is the entity key. A document tied to two staff units needs two distinct ids,
     * since rows sharing an id collapse into one instance in a persistence context.
     */
    @Id
    @Column(name = "ID")
    private Long id;

    @Column(name = "DOC_ID")
    private Long docId;

    @Column(name = "STAFF_UNIT_ID")
    private Long staffUnitId;

    @Column(name = "CLIENT_ID")
    private Long clientId;

    @Column(name = "DOCUMENT_NO")
    private String documentNo;

    /**
     * documentTypeId and caseId are Long while the status and incoming type are Integer. Comparing
     * a Long with an Integer through equals never matches, even for the same number.
     */
    @Column(name = "DOCUMENT_TYPE_ID")
    private Long documentTypeId;

    @Column(name = "CASE_ID")
    private Long caseId;

    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "REGISTRATION_DATE")
    private Date registrationDate;

    @Column(name = "DOCUMENT_STATUS_ID")
    private Integer documentStatusId;

    @Column(name = "INCOMING_TYPE_ID")
    private Integer incomingTypeId;

    /**
     * isProject and isSecondary are Integer flags, so a NULL column stays null and unboxing it
     * into an int throws NullPointerException. Test them with equals against a boxed value.
     */
    @Column(name = "IS_PROJECT")
    private Integer isProject;

    @Column(name = "IS_SECONDARY")
    private Integer isSecondary;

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

    public Long getStaffUnitId() {
        return staffUnitId;
    }

    public void setStaffUnitId(Long staffUnitId) {
        this.staffUnitId = staffUnitId;
    }

    public Long getClientId() {
        return clientId;
    }

    public void setClientId(Long clientId) {
        this.clientId = clientId;
    }

    public String getDocumentNo() {
        return documentNo;
    }

    public void setDocumentNo(String documentNo) {
        this.documentNo = documentNo;
    }

    public Long getDocumentTypeId() {
        return documentTypeId;
    }

    public void setDocumentTypeId(Long documentTypeId) {
        this.documentTypeId = documentTypeId;
    }

    public Long getCaseId() {
        return caseId;
    }

    public void setCaseId(Long caseId) {
        this.caseId = caseId;
    }

    public Date getRegistrationDate() {
        return registrationDate;
    }

    public void setRegistrationDate(Date registrationDate) {
        this.registrationDate = registrationDate;
    }

    public Integer getDocumentStatusId() {
        return documentStatusId;
    }

    public void setDocumentStatusId(Integer documentStatusId) {
        this.documentStatusId = documentStatusId;
    }

    public Integer getIncomingTypeId() {
        return incomingTypeId;
    }

    public void setIncomingTypeId(Integer incomingTypeId) {
        this.incomingTypeId = incomingTypeId;
    }

    public Integer getIsProject() {
        return isProject;
    }

    public void setIsProject(Integer isProject) {
        this.isProject = isProject;
    }

    public Integer getIsSecondary() {
        return isSecondary;
    }

    public void setIsSecondary(Integer isSecondary) {
        this.isSecondary = isSecondary;
    }
}
