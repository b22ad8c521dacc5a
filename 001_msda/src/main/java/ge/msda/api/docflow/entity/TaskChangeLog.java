/*
 * A JPA entity that maps each row of the TASK_CHANGE_LOG table onto one plain Java object, with
 * one field per column and a public getter and setter for each. The persistence provider fills the
 * fields when rows are loaded and reads them back on insert or update, taking the primary key from
 * a database sequence. There is no logic, validation or shared state beyond the fields themselves,
 * so no call order is required. Every column is a nullable wrapper, text or Date, so any column
 * may come back as null.
 */
package ge.msda.api.docflow.entity;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Lob;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

/**
 * Suppresses only the IDE's duplicate-code inspection for this class and has no effect at runtime
 * or on the mapping.
 */
@SuppressWarnings("Duplicates")
@Entity
@Table(name = "TASK_CHANGE_LOG")
public class TaskChangeLog {

    /**
     * With allocationSize 1 the provider takes exactly one sequence value per new row instead of
     * reserving a block in memory, so each id equals a value the sequence actually issued. Other
     * code drawing from TASK_CHANGE_LOG_SEQ therefore cannot hand out an id this class will also
     * use. New rows should leave id null and let persist assign it.
     */
    @Id
    @SequenceGenerator(name = "TASK_CHANGE_LOG_SEQ_GEN", sequenceName = "TASK_CHANGE_LOG_SEQ", allocationSize = 1)
    @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "TASK_CHANGE_LOG_SEQ_GEN")
    private Long id;
    /**
     * Each field is bound to its column by the explicit name here, so JPQL queries use the Java
     * field name and native SQL uses the column name. For most fields the two differ only in case
     * style.
     */
    @Column(name = "PROCESS_ID")
    private Long processId;
    @Column(name = "TASK_ID")
    private Long taskId;
    @Column(name = "PARENT_ID")
    private Long parentId;
    @Column(name = "STATUS_ID")
    private Integer statusId;
    @Column(name = "TYPE_ID")
    private Integer typeId;
    @Lob
    @Column(name = "NOTE")
    private String note;
    /**
     * Stored as a separate large-object column from note, so updating one does not change the
     * other.
     */
    @Lob
    @Column(name = "PARENT_NOTE")
    private String parentNote;
    @Column(name = "DOC_ID")
    private Long docId;
    @Column(name = "CASE_DOC_ID")
    private Long caseDocId;
    @Column(name = "SENDER_STAFF_UNIT_ID")
    private Long senderStaffUnitId;
    @Column(name = "SENDER_ACTION_UNIT_ID")
    private Long senderActionUnitId;
    @Column(name = "SENDER_ACTION_TYPE_ID")
    private Integer senderActionTypeId;
    @Column(name = "SENDER_EMPLOYEE_ID")
    private Long senderEmployeeId;
    @Column(name = "SENDER_PERSON_ID")
    private Long senderPersonId;
    @Column(name = "RECEIVER_STAFF_UNIT_ID")
    private Long receiverStaffUnitId;
    @Column(name = "RECEIVER_PERSON_ID")
    private Long receiverPersonId;
    @Column(name = "SENDER_ORG_UNIT_ID")
    private Long senderOrgUnitId;
    @Column(name = "RECEIVER_ORG_UNIT_ID")
    private Long receiverOrgUnitId;
    @Column(name = "LOGIN_ID")
    private Long loginId;
    /**
     * Held as Integer rather than boolean, like the other is/auto/need columns. A null column
     * arrives as null, so an expression such as getIsLast() == 1 unboxes and throws
     * NullPointerException; compare with Integer.valueOf(1).equals(getIsLast()) or check for null
     * first.
     */
    @Column(name = "IS_LAST")
    private Integer isLast;
    @Column(name = "COMMISSION_ID")
    private Long commissionId;
    @Column(name = "CLIENT_ID")
    private Long clientId;
    @Column(name = "MOTION_TYPE_ID")
    private Integer motionTypeId;
    @Column(name = "LAYER_ID")
    private Long layerId;
    @Column(name = "DEADLINE_DATE")
    private Date deadlineDate;
    /**
     * The Java name differs from the column name: JPQL must say requestedDeadlineDate while native
     * SQL must say REQUEST_DEADLINE_DATE.
     */
    @Column(name = "REQUEST_DEADLINE_DATE")
    private Date requestedDeadlineDate;
    @Column(name = "SENDER_LOCAL_PERSON_ID")
    private Long senderLocalPersonId;
    @Column(name = "RECEIVER_LOCAL_PERSON_ID")
    private Long receiverLocalPersonId;
    /**
     * Unlike the other *Id fields this one is text, so it is compared as a string and a value such
     * as "007" stays distinct from "7".
     */
    @Column(name = "FILE_ID")
    private String fileId;
    @Column(name = "RESOLUTION_TEXT_ID")
    private Long resolutionTextId;
    @Column(name = "DRAFT_DOC_ID")
    private Long draftDocId;
    /**
     * createdAt and insertDate below are independent columns; nothing in this class sets either
     * one, so each holds whatever the caller or the database supplies.
     */
    @Column(name = "CREATED_AT")
    private Date createdAt;
    @Column(name = "IS_READ")
    private Integer isRead;
    @Column(name = "INCOMING_TYPE_ID")
    private Integer incomingTypeId;
    @Column(name = "FINISH_DATE")
    private Date finishDate;
    @Column(name = "AUTO_SIGNED")
    private Integer autoSigned;
    @Column(name = "OUTSOURCE_RECEIVER")
    private String outsourceReceiver;
    /**
     * isSynced and tmpIsSynced are two separate nullable columns; this class does not link their
     * values, so changing one leaves the other as it was.
     */
    @Column(name = "IS_SYNCED")
    private Integer isSynced;
    @Column(name = "TMP_IS_SYNCED")
    private Integer tmpIsSynced;
    @Column(name = "MOTION_STATUS")
    private Integer motionStatus;
    @Column(name = "SENDER_ACTION_LOCAL_PERSON_ID")
    private Long senderActionLocalPersonId;
    /**
     * columnDefinition is read only when the provider generates the schema; at runtime the value
     * is read and written like any other Integer column, and null is allowed.
     */
    @Column(name = "ACTIVE_CONSECUTIVE_VERSION", columnDefinition = "NUMBER NULL")
    private Integer activeConsecutiveVersion;
    /**
     * Holds a plain Long rather than an entity reference, so no join or foreign-key check happens
     * on the Java side when it is set.
     */
    @Column(name = "VISA_STARTER_TASK_ID", columnDefinition = "NUMBER NULL")
    private Long visaStarterTaskId;
    /**
     * The four statusUpdater fields are set one by one and are not tied to each other here, so a
     * caller that changes one must set the rest to keep the row consistent.
     */
    @Column(name = "STATUS_UPDATER_ACTION_TYPE_ID")
    private Integer statusUpdaterActionTypeId;
    @Column(name = "STATUS_UPDATER_STAFF_UNIT_ID")
    private Long statusUpdaterStaffUnitId;
    @Column(name = "STATUS_UPDATER_LOCAL_PERSON_ID")
    private Long statusUpdaterLocalPersonId;
    @Column(name = "STATUS_UPDATER_PERSON_ID")
    private Long statusUpdaterPersonId;
    @Column(name = "IS_HR_TASK")
    private Integer isHrTask;
    @Column(name = "NEED_SENDER_ACTION")
    private Integer needSenderAction;
    @Column(name = "INSERT_DATE")
    private Date insertDate;
    @Column(name = "REASON_ID")
    private Integer reasonId;

    /**
     * Null until the entity has been persisted and the flush or persist has drawn a value from the
     * sequence.
     */
    public Long getId() {
        return id;
    }

    /**
     * Setting an id by hand on a new object makes it carry a key the sequence did not issue, which
     * changes how persist and merge treat it; normal inserts leave it unset.
     */
    public void setId(Long id) {
        this.id = id;
    }

    public Long getProcessId() {
        return processId;
    }

    public void setProcessId(Long processId) {
        this.processId = processId;
    }

    public Long getTaskId() {
        return taskId;
    }

    public void setTaskId(Long taskId) {
        this.taskId = taskId;
    }

    public Long getParentId() {
        return parentId;
    }

    public void setParentId(Long parentId) {
        this.parentId = parentId;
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

    public String getParentNote() {
        return parentNote;
    }

    public void setParentNote(String parentNote) {
        this.parentNote = parentNote;
    }

    public Long getDocId() {
        return docId;
    }

    public void setDocId(Long docId) {
        this.docId = docId;
    }

    public Long getCaseDocId() {
        return caseDocId;
    }

    public void setCaseDocId(Long caseDocId) {
        this.caseDocId = caseDocId;
    }

    public Long getSenderStaffUnitId() {
        return senderStaffUnitId;
    }

    public void setSenderStaffUnitId(Long senderStaffUnitId) {
        this.senderStaffUnitId = senderStaffUnitId;
    }

    public Long getSenderActionUnitId() {
        return senderActionUnitId;
    }

    public void setSenderActionUnitId(Long senderActionUnitId) {
        this.senderActionUnitId = senderActionUnitId;
    }

    public Integer getSenderActionTypeId() {
        return senderActionTypeId;
    }

    public void setSenderActionTypeId(Integer senderActionTypeId) {
        this.senderActionTypeId = senderActionTypeId;
    }

    public Long getSenderEmployeeId() {
        return senderEmployeeId;
    }

    public void setSenderEmployeeId(Long senderEmployeeId) {
        this.senderEmployeeId = senderEmployeeId;
    }

    public Long getSenderPersonId() {
        return senderPersonId;
    }

    public void setSenderPersonId(Long senderPersonId) {
        this.senderPersonId = senderPersonId;
    }

    public Long getReceiverStaffUnitId() {
        return receiverStaffUnitId;
    }

    public void setReceiverStaffUnitId(Long receiverStaffUnitId) {
        this.receiverStaffUnitId = receiverStaffUnitId;
    }

    public Long getReceiverPersonId() {
        return receiverPersonId;
    }

    public void setReceiverPersonId(Long receiverPersonId) {
        this.receiverPersonId = receiverPersonId;
    }

    public Long getSenderOrgUnitId() {
        return senderOrgUnitId;
    }

    public void setSenderOrgUnitId(Long senderOrgUnitId) {
        this.senderOrgUnitId = senderOrgUnitId;
    }

    public Long getReceiverOrgUnitId() {
        return receiverOrgUnitId;
    }

    public void setReceiverOrgUnitId(Long receiverOrgUnitId) {
        this.receiverOrgUnitId = receiverOrgUnitId;
    }

    public Long getLoginId() {
        return loginId;
    }

    public void setLoginId(Long loginId) {
        this.loginId = loginId;
    }

    /**
     * Returns the raw stored value; no default is substituted, so a row without IS_LAST yields
     * null, not 0.
     */
    public Integer getIsLast() {
        return isLast;
    }

    public void setIsLast(Integer isLast) {
        this.isLast = isLast;
    }

    public Long getCommissionId() {
        return commissionId;
    }

    public void setCommissionId(Long commissionId) {
        this.commissionId = commissionId;
    }

    public Long getClientId() {
        return clientId;
    }

    public void setClientId(Long clientId) {
        this.clientId = clientId;
    }

    public Integer getMotionTypeId() {
        return motionTypeId;
    }

    public void setMotionTypeId(Integer motionTypeId) {
        this.motionTypeId = motionTypeId;
    }

    public Long getLayerId() {
        return layerId;
    }

    public void setLayerId(Long layerId) {
        this.layerId = layerId;
    }

    public Date getDeadlineDate() {
        return deadlineDate;
    }

    public void setDeadlineDate(Date deadlineDate) {
        this.deadlineDate = deadlineDate;
    }

    public Date getRequestedDeadlineDate() {
        return requestedDeadlineDate;
    }

    public void setRequestedDeadlineDate(Date requestedDeadlineDate) {
        this.requestedDeadlineDate = requestedDeadlineDate;
    }

    public Long getSenderLocalPersonId() {
        return senderLocalPersonId;
    }

    public void setSenderLocalPersonId(Long senderLocalPersonId) {
        this.senderLocalPersonId = senderLocalPersonId;
    }

    public Long getReceiverLocalPersonId() {
        return receiverLocalPersonId;
    }

    public void setReceiverLocalPersonId(Long receiverLocalPersonId) {
        this.receiverLocalPersonId = receiverLocalPersonId;
    }

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public Long getResolutionTextId() {
        return resolutionTextId;
    }

    public void setResolutionTextId(Long resolutionTextId) {
        this.resolutionTextId = resolutionTextId;
    }

    public Long getDraftDocId() {
        return draftDocId;
    }

    public void setDraftDocId(Long draftDocId) {
        this.draftDocId = draftDocId;
    }

    /**
     * Returns the Date instance held in the field, not a copy, so mutating it with setTime changes
     * this entity's state and can be flushed to the database.
     */
    public Date getCreatedAt() {
        return createdAt;
    }

    /**
     * Stores the caller's Date reference directly; later changes to that object by the caller also
     * change this field.
     */
    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    public Integer getIsRead() {
        return isRead;
    }

    public void setIsRead(Integer isRead) {
        this.isRead = isRead;
    }

    public Integer getIncomingTypeId() {
        return incomingTypeId;
    }

    public void setIncomingTypeId(Integer incomingTypeId) {
        this.incomingTypeId = incomingTypeId;
    }

    public Date getFinishDate() {
        return finishDate;
    }

    public void setFinishDate(Date finishDate) {
        this.finishDate = finishDate;
    }

    public Integer getAutoSigned() {
        return autoSigned;
    }

    public void setAutoSigned(Integer autoSigned) {
        this.autoSigned = autoSigned;
    }

    public String getOutsourceReceiver() {
        return outsourceReceiver;
    }

    public void setOutsourceReceiver(String outsourceReceiver) {
        this.outsourceReceiver = outsourceReceiver;
    }

    public Integer getIsSynced() {
        return isSynced;
    }

    public void setIsSynced(Integer isSynced) {
        this.isSynced = isSynced;
    }

    public Integer getTmpIsSynced() {
        return tmpIsSynced;
    }

    public void setTmpIsSynced(Integer tmpIsSynced) {
        this.tmpIsSynced = tmpIsSynced;
    }

    public Integer getMotionStatus() {
        return motionStatus;
    }

    public void setMotionStatus(Integer motionStatus) {
        this.motionStatus = motionStatus;
    }

    public Long getSenderActionLocalPersonId() {
        return senderActionLocalPersonId;
    }

    public void setSenderActionLocalPersonId(Long senderActionLocalPersonId) {
        this.senderActionLocalPersonId = senderActionLocalPersonId;
    }

    public Integer getActiveConsecutiveVersion() {
        return activeConsecutiveVersion;
    }

    public void setActiveConsecutiveVersion(Integer activeConsecutiveVersion) {
        this.activeConsecutiveVersion = activeConsecutiveVersion;
    }

    public Long getVisaStarterTaskId() {
        return visaStarterTaskId;
    }

    public void setVisaStarterTaskId(Long visaStarterTaskId) {
        this.visaStarterTaskId = visaStarterTaskId;
    }

    public Integer getStatusUpdaterActionTypeId() {
        return statusUpdaterActionTypeId;
    }

    public void setStatusUpdaterActionTypeId(Integer statusUpdaterActionTypeId) {
        this.statusUpdaterActionTypeId = statusUpdaterActionTypeId;
    }

    public Long getStatusUpdaterStaffUnitId() {
        return statusUpdaterStaffUnitId;
    }

    public void setStatusUpdaterStaffUnitId(Long statusUpdaterStaffUnitId) {
        this.statusUpdaterStaffUnitId = statusUpdaterStaffUnitId;
    }

    public Long getStatusUpdaterLocalPersonId() {
        return statusUpdaterLocalPersonId;
    }

    public void setStatusUpdaterLocalPersonId(Long statusUpdaterLocalPersonId) {
        this.statusUpdaterLocalPersonId = statusUpdaterLocalPersonId;
    }

    public Long getStatusUpdaterPersonId() {
        return statusUpdaterPersonId;
    }

    public void setStatusUpdaterPersonId(Long statusUpdaterPersonId) {
        this.statusUpdaterPersonId = statusUpdaterPersonId;
    }

    public Integer getIsHrTask() {
        return isHrTask;
    }

    public void setIsHrTask(Integer isHrTask) {
        this.isHrTask = isHrTask;
    }

    /**
     * Getters and setters after this point follow a different order from the field declarations,
     * which has no effect on the mapping since JPA reads the annotated fields.
     */
    public Date getInsertDate() {
        return insertDate;
    }

    public void setInsertDate(Date insertDate) {
        this.insertDate = insertDate;
    }

    public Integer getNeedSenderAction() {
        return needSenderAction;
    }

    public void setNeedSenderAction(Integer needSenderAction) {
        this.needSenderAction = needSenderAction;
    }

    public Integer getReasonId() {
        return reasonId;
    }

    /**
     * No range or existence check is made on the value; any Integer, including null, is written to
     * REASON_ID on the next flush.
     */
    public void setReasonId(Integer reasonId) {
        this.reasonId = reasonId;
    }
}
