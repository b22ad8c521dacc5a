/*
 * Gives JPA a read-only-style model of one joined row: every field mirrors a column of the same
 * name, and TASK_ID alone identifies a row. The mapping annotations sit on the fields, so the
 * provider reads and fills the fields directly, and the getters and setters serve only the rest of
 * the program. No relation to another entity is mapped, so each referenced id is a bare number,
 * and loading the record it points to needs a separate query. Every column is a boxed type or a
 * reference, so an empty column arrives as null rather than as zero or false.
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
 * Row of TASK_DOCUMENT_VIEW, one task together with the data of its document.
 */
@Entity
@Table(name = "TASK_DOCUMENT_VIEW")
public class TaskDocumentView {

    /**
     * The only key. The persistence context keeps one instance per TASK_ID, so two result rows
     * with the same task id come back as the same object, and a lookup by id expects a task id,
     * not one of the document ids below.
     */
    @Id
    @Column(name = "TASK_ID")
    private Long taskId;

    /**
     * DOC_ID, DOCUMENT_ID and CASE_DOC_ID are three separate columns, and the code ties none of
     * them to another, so read and set each one by its own column.
     */
    @Column(name = "DOC_ID")
    private Long docId;

    @Column(name = "DOCUMENT_ID")
    private Long documentId;

    @Column(name = "CASE_DOC_ID")
    private Long caseDocId;

    @Column(name = "CLIENT_ID")
    private Long clientId;

    @Column(name = "UNIT_ID")
    private Long unitId;

    @Column(name = "USER_ID")
    private Long userId;

    @Column(name = "DOCUMENT_NO")
    private String documentNo;

    @Column(name = "DOCUMENT_TYPE_ID")
    private Long documentTypeId;

    @Column(name = "DOCUMENT_STATUS_ID")
    private Long documentStatusId;

    /**
     * TIMESTAMP keeps the time of day as well as the date. The getter returns the stored Date
     * instance itself, and Date is mutable, so a caller that changes it changes this object's
     * state.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "REGISTRATION_DATE")
    private Date registrationDate;

    /**
     * The type and flag columns from here on are mapped to Integer while the ids use Long. The
     * code gives their values no meaning, and unboxing a null one to int throws
     * NullPointerException.
     */
    @Column(name = "INCOMING_TYPE_ID")
    private Integer incomingTypeId;

    @Column(name = "IS_PROJECT")
    private Integer isProject;

    @Column(name = "IS_SECONDARY")
    private Integer isSecondary;

    @Column(name = "STATUS_ID")
    private Integer statusId;

    @Column(name = "TYPE_ID")
    private Integer typeId;

    @Column(name = "NOTE")
    private String note;

    /**
     * Mapped the same way as registrationDate, with date and time kept and the stored instance
     * handed out by the getter.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "CREATED_AT")
    private Date createdAt;

    /**
     * Sender and receiver are each recorded by staff unit, person and local person ids. The sender
     * side has one more column, SENDER_ACTION_LOCAL_PERSON_ID, and any of these ids may be null.
     */
    @Column(name = "SENDER_STAFF_UNIT_ID")
    private Long senderStaffUnitId;

    @Column(name = "RECEIVER_STAFF_UNIT_ID")
    private Long receiverStaffUnitId;

    @Column(name = "SENDER_PERSON_ID")
    private Long senderPersonId;

    @Column(name = "RECEIVER_PERSON_ID")
    private Long receiverPersonId;

    @Column(name = "SENDER_LOCAL_PERSON_ID")
    private Long senderLocalPersonId;

    @Column(name = "SENDER_ACTION_LOCAL_PERSON_ID")
    private Long senderActionLocalPersonId;

    @Column(name = "RECEIVER_LOCAL_PERSON_ID")
    private Long receiverLocalPersonId;

    /**
     * The accessors copy values in and out as they are, with no checks or conversion. Because
     * access is by field, changing them does not change what JPA reads or writes.
     */
    public Long getTaskId() {
        return taskId;
    }

    public void setTaskId(Long taskId) {
        this.taskId = taskId;
    }

    public Long getDocId() {
        return docId;
    }

    public void setDocId(Long docId) {
        this.docId = docId;
    }

    public Long getDocumentId() {
        return documentId;
    }

    public void setDocumentId(Long documentId) {
        this.documentId = documentId;
    }

    public Long getCaseDocId() {
        return caseDocId;
    }

    public void setCaseDocId(Long caseDocId) {
        this.caseDocId = caseDocId;
    }

    public Long getClientId() {
        return clientId;
    }

    public void setClientId(Long clientId) {
        this.clientId = clientId;
    }

    public Long getUnitId() {
        return unitId;
    }

    public void setUnitId(Long unitId) {
        this.unitId = unitId;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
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

    public Long getDocumentStatusId() {
        return documentStatusId;
    }

    public void setDocumentStatusId(Long documentStatusId) {
        this.documentStatusId = documentStatusId;
    }

    public Date getRegistrationDate() {
        return registrationDate;
    }

    public void setRegistrationDate(Date registrationDate) {
        this.registrationDate = registrationDate;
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

    public Integer getStatusId() {
        return statusId;
    }

    public void setStatusId(Integer statusId) {
        this.statusId = statusId;
    }

    public Integer getTypeId() {
        return typeId;
    }

    public void setTypeId(Integer typeId) {
        this.typeId = typeId;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    public Long getSenderStaffUnitId() {
        return senderStaffUnitId;
    }

    public void setSenderStaffUnitId(Long senderStaffUnitId) {
        this.senderStaffUnitId = senderStaffUnitId;
    }

    public Long getReceiverStaffUnitId() {
        return receiverStaffUnitId;
    }

    public void setReceiverStaffUnitId(Long receiverStaffUnitId) {
        this.receiverStaffUnitId = receiverStaffUnitId;
    }

    public Long getSenderPersonId() {
        return senderPersonId;
    }

    public void setSenderPersonId(Long senderPersonId) {
        this.senderPersonId = senderPersonId;
    }

    public Long getReceiverPersonId() {
        return receiverPersonId;
    }

    public void setReceiverPersonId(Long receiverPersonId) {
        this.receiverPersonId = receiverPersonId;
    }

    public Long getSenderLocalPersonId() {
        return senderLocalPersonId;
    }

    public void setSenderLocalPersonId(Long senderLocalPersonId) {
        this.senderLocalPersonId = senderLocalPersonId;
    }

    public Long getSenderActionLocalPersonId() {
        return senderActionLocalPersonId;
    }

    public void setSenderActionLocalPersonId(Long senderActionLocalPersonId) {
        this.senderActionLocalPersonId = senderActionLocalPersonId;
    }

    public Long getReceiverLocalPersonId() {
        return receiverLocalPersonId;
    }

    public void setReceiverLocalPersonId(Long receiverLocalPersonId) {
        this.receiverLocalPersonId = receiverLocalPersonId;
    }
}
