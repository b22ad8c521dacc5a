/*
 * Reads DOCUMENT_BASE rows together with the tasks, unit motions, internal and external records,
 * send info and applicants that point at each document. Each collection is a unidirectional
 * one-to-many whose join column lives in the child table. This side never writes that column, so
 * saving a view neither creates nor moves children. The id has no generator, and the scalar fields
 * are plain columns.
 */
package ge.msda.api.docflow.entity.entityView;

import ge.msda.api.docflow.entity.ApplicantPerson;
import ge.msda.api.docflow.entity.DocumentUnitMotion;
import ge.msda.api.docflow.entity.Task;
import ge.msda.api.docflow.entity.views.DocumentSendInfoView;

import java.util.Date;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * Maps DOCUMENT_BASE, like DocumentBase, with the rows that point at the document for searches.
 */
@Entity
@Table(name = "DOCUMENT_BASE")
public class DocumentBaseEntityView {

    @Id
    private Long id;

    @Column(name = "DOCUMENT_NO")
    private String documentNo;

    /**
     * CASE_ID maps to Long here, while DocumentType maps its own CASE_ID as Integer.
     * Long.valueOf(3).equals(Integer.valueOf(3)) is false, so convert before comparing the two.
     */
    @Column(name = "CASE_ID")
    private Long caseId;

    @Column(name = "REGISTRAR_ID")
    private Long registrarId;

    @Column(name = "DOCUMENT_TYPE_ID")
    private Long documentTypeId;

    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "REGISTRATION_DATE")
    private Date registrationDate;

    @Column(name = "DOCUMENT_STATUS_ID")
    private Integer documentStatusId;

    @Column(name = "CLIENT_ID")
    private Long clientId;

    @Column(name = "INCOMING_TYPE_ID")
    private Integer incomingTypeId;

    @Column(name = "IS_PROJECT")
    private Integer isProject;

    @OneToMany
    @JoinColumn(name = "DOC_ID", insertable = false, updatable = false)
    private List<Task> tasks;

    /**
     * The same DOC_ID join, read-only and lazy rules apply to this list and the ones down to
     * documentSendInfoList.
     */
    @OneToMany
    @JoinColumn(name = "DOC_ID", insertable = false, updatable = false)
    private List<DocumentUnitMotion> documentUnitMotions;

    @OneToMany
    @JoinColumn(name = "DOC_ID", insertable = false, updatable = false)
    private List<DocumentInternalEntityView> documentInternals;

    @OneToMany
    @JoinColumn(name = "DOC_ID", insertable = false, updatable = false)
    private List<DocumentExternalEntityView> documentExternals;

    @OneToMany
    @JoinColumn(name = "DOC_ID", insertable = false, updatable = false)
    private List<DocumentSendInfoView> documentSendInfoList;

    /**
     * Applicants join on DOCUMENT_ID rather than DOC_ID, because their table names the foreign key
     * differently. Changing one join column name does not carry over to the others.
     */
    @OneToMany
    @JoinColumn(name = "DOCUMENT_ID", insertable = false, updatable = false)
    private List<ApplicantPerson> applicants;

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

    public Integer getIsProject() {
        return isProject;
    }

    public void setIsProject(Integer isProject) {
        this.isProject = isProject;
    }

    /**
     * On an instance built with new, each list is null until set. On a loaded instance it is the
     * provider's collection, filled on first access.
     */
    public List<Task> getTasks() {
        return tasks;
    }

    public void setTasks(List<Task> tasks) {
        this.tasks = tasks;
    }

    public List<DocumentUnitMotion> getDocumentUnitMotions() {
        return documentUnitMotions;
    }

    public void setDocumentUnitMotions(List<DocumentUnitMotion> documentUnitMotions) {
        this.documentUnitMotions = documentUnitMotions;
    }

    public List<DocumentInternalEntityView> getDocumentInternals() {
        return documentInternals;
    }

    public void setDocumentInternals(List<DocumentInternalEntityView> documentInternals) {
        this.documentInternals = documentInternals;
    }

    public List<DocumentExternalEntityView> getDocumentExternals() {
        return documentExternals;
    }

    public void setDocumentExternals(List<DocumentExternalEntityView> documentExternals) {
        this.documentExternals = documentExternals;
    }

    public List<DocumentSendInfoView> getDocumentSendInfoList() {
        return documentSendInfoList;
    }

    public void setDocumentSendInfoList(List<DocumentSendInfoView> documentSendInfoList) {
        this.documentSendInfoList = documentSendInfoList;
    }

    public List<ApplicantPerson> getApplicants() {
        return applicants;
    }

    public void setApplicants(List<ApplicantPerson> applicants) {
        this.applicants = applicants;
    }
}
