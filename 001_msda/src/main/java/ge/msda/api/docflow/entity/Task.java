/*
 * Entity for TASKS rows with a wide set of plain columns: parent, status and type ids, two large
 * notes, document ids, sender, receiver and status-updater ids, Integer flags and dates. No column
 * is a mapped relation, so loading a task fetches nothing else, and links are followed by id.
 * Field access applies because @Id is on a field. The nested Status and Type classes gather the id
 * values that statusId and typeId are compared against.
 */
package ge.msda.api.docflow.entity;

import ge.msda.api.docflow.constants.DocFlowConstants;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Lob;
import javax.persistence.Table;

/**
 * The id is not generated: callers set it from TASKS_SEQ (TaskRepository.findNextId) before saving.
 */
@Entity
@Table(name = "TASKS")
public class Task {

    @Id
    @Column(name = "ID")
    private Long id;

    /**
     * This is a nullable Long, so a task without a PARENT_ID value loads null here, and
     * comparisons must use equals with a null check rather than unboxing.
     */
    @Column(name = "PARENT_ID")
    private Long parentId;

    /**
     * Compare this with the Task.Status values through equals, not ==: both sides are Integer
     * objects, and == compares references, which match reliably only for autoboxed values in the
     * Integer cache range of -128 to 127.
     */
    @Column(name = "STATUS_ID")
    private Integer statusId;

    /**
     * The same rule as for statusId applies: match against Task.Type with equals.
     */
    @Column(name = "TYPE_ID")
    private Integer typeId;

    @Lob
    @Column(name = "NOTE")
    private String note;

    /**
     * PARENT_NOTE is mapped the same way but stored separately from NOTE, so setting one never
     * changes the other.
     */
    @Lob
    @Column(name = "PARENT_NOTE")
    private String parentNote;

    /**
     * DOC_ID, CASE_DOC_ID and DRAFT_DOC_ID are three independent Long columns; nothing here keeps
     * them consistent with each other.
     */
    @Column(name = "DOC_ID")
    private Long docId;

    @Column(name = "CASE_DOC_ID")
    private Long caseDocId;

    @Column(name = "DRAFT_DOC_ID")
    private Long draftDocId;

    @Column(name = "CLIENT_ID")
    private Long clientId;

    /**
     * The SENDER_* columns are each set separately, and any of them may be null; the entity
     * enforces no rule on which combination is filled.
     */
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

    @Column(name = "SENDER_LOCAL_PERSON_ID")
    private Long senderLocalPersonId;

    @Column(name = "SENDER_ACTION_LOCAL_PERSON_ID")
    private Long senderActionLocalPersonId;

    @Column(name = "SENDER_ORG_UNIT_ID")
    private Long senderOrgUnitId;

    /**
     * Receiver ids are set independently of sender ids; nothing here stops a task from naming the
     * same staff unit on both sides.
     */
    @Column(name = "RECEIVER_STAFF_UNIT_ID")
    private Long receiverStaffUnitId;

    @Column(name = "RECEIVER_PERSON_ID")
    private Long receiverPersonId;

    @Column(name = "RECEIVER_LOCAL_PERSON_ID")
    private Long receiverLocalPersonId;

    @Column(name = "RECEIVER_ORG_UNIT_ID")
    private Long receiverOrgUnitId;

    @Column(name = "LOGIN_ID")
    private Long loginId;

    /**
     * IS_LAST and the other Integer flags below (IS_READ, AUTO_SIGNED, IS_SYNCED, TMP_IS_SYNCED,
     * IS_HR_TASK, NEED_SENDER_ACTION) load as null from empty columns; unboxing one, as in
     * task.getIsRead() == 1, throws NullPointerException on null, so check for null first.
     */
    @Column(name = "IS_LAST")
    private Integer isLast;

    /**
     * COMMISSION_ID, MOTION_TYPE_ID, MOTION_STATUS and LAYER_ID are independent nullable columns,
     * and the entity does not check them.
     */
    @Column(name = "COMMISSION_ID")
    private Long commissionId;

    @Column(name = "MOTION_TYPE_ID")
    private Integer motionTypeId;

    @Column(name = "MOTION_STATUS")
    private Integer motionStatus;

    @Column(name = "LAYER_ID")
    private Long layerId;

    @Column(name = "DEADLINE_DATE")
    private Date deadlineDate;

    /**
     * The field is named requestedDeadlineDate but the column is REQUEST_DEADLINE_DATE: JPQL
     * queries use the field name, and native SQL uses the column name.
     */
    @Column(name = "REQUEST_DEADLINE_DATE")
    private Date requestedDeadlineDate;

    /**
     * FILE_ID is a String, not a Long like the other id columns, so it is stored and compared as
     * text.
     */
    @Column(name = "FILE_ID")
    private String fileId;

    @Column(name = "RESOLUTION_TEXT_ID")
    private Long resolutionTextId;

    @Column(name = "DOC_RESULT_TYPE_ID")
    private Integer docResultTypeId;

    @Column(name = "CREATED_AT")
    private Date createdAt;

    /**
     * Only callers set FINISH_DATE, READ_INSERT_DATE and CREATED_AT; the entity has no lifecycle
     * callback that fills any date.
     */
    @Column(name = "FINISH_DATE")
    private Date finishDate;

    @Column(name = "IS_READ")
    private Integer isRead;

    @Column(name = "READ_INSERT_DATE")
    private Date readInsertDate;

    @Column(name = "INCOMING_TYPE_ID")
    private Integer incomingTypeId;

    @Column(name = "AUTO_SIGNED")
    private Integer autoSigned;

    @Column(name = "OUTSOURCE_RECEIVER")
    private String outsourceReceiver;

    @Column(name = "IS_SYNCED")
    private Integer isSynced;

    /**
     * TMP_IS_SYNCED is a separate column from IS_SYNCED; writing one leaves the other unchanged.
     */
    @Column(name = "TMP_IS_SYNCED")
    private Integer tmpIsSynced;

    @Column(name = "ACTIVE_CONSECUTIVE_VERSION")
    private Integer activeConsecutiveVersion;

    /**
     * VISA_STARTER_TASK_ID is a plain Long like PARENT_ID; the entity does not check its value
     * against any row.
     */
    @Column(name = "VISA_STARTER_TASK_ID")
    private Long visaStarterTaskId;

    /**
     * The STATUS_UPDATER_* columns mirror part of the sender group (action type, staff unit, local
     * person, person) and are written independently of it.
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

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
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

    public Long getDraftDocId() {
        return draftDocId;
    }

    public void setDraftDocId(Long draftDocId) {
        this.draftDocId = draftDocId;
    }

    public Long getClientId() {
        return clientId;
    }

    public void setClientId(Long clientId) {
        this.clientId = clientId;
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

    public Long getSenderOrgUnitId() {
        return senderOrgUnitId;
    }

    public void setSenderOrgUnitId(Long senderOrgUnitId) {
        this.senderOrgUnitId = senderOrgUnitId;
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

    public Long getReceiverLocalPersonId() {
        return receiverLocalPersonId;
    }

    public void setReceiverLocalPersonId(Long receiverLocalPersonId) {
        this.receiverLocalPersonId = receiverLocalPersonId;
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

    public Integer getMotionTypeId() {
        return motionTypeId;
    }

    public void setMotionTypeId(Integer motionTypeId) {
        this.motionTypeId = motionTypeId;
    }

    public Integer getMotionStatus() {
        return motionStatus;
    }

    public void setMotionStatus(Integer motionStatus) {
        this.motionStatus = motionStatus;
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

    public Integer getDocResultTypeId() {
        return docResultTypeId;
    }

    public void setDocResultTypeId(Integer docResultTypeId) {
        this.docResultTypeId = docResultTypeId;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    public Date getFinishDate() {
        return finishDate;
    }

    public void setFinishDate(Date finishDate) {
        this.finishDate = finishDate;
    }

    public Integer getIsRead() {
        return isRead;
    }

    public void setIsRead(Integer isRead) {
        this.isRead = isRead;
    }

    public Date getReadInsertDate() {
        return readInsertDate;
    }

    public void setReadInsertDate(Date readInsertDate) {
        this.readInsertDate = readInsertDate;
    }

    public Integer getIncomingTypeId() {
        return incomingTypeId;
    }

    public void setIncomingTypeId(Integer incomingTypeId) {
        this.incomingTypeId = incomingTypeId;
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

    public Integer getNeedSenderAction() {
        return needSenderAction;
    }

    public void setNeedSenderAction(Integer needSenderAction) {
        this.needSenderAction = needSenderAction;
    }

    /**
     * Task status ids used by the consecutive visa flow.
     */
    public static final class Status {
        /**
         * These are static final Integer fields, not compile-time constants, so they cannot serve
         * as case labels in a switch on statusId; their values are copied from DocFlowConstants
         * when Status is first initialized.
         */
        public static final Integer NEW = DocFlowConstants.TASK_STATUS_ID_NEW;
        public static final Integer VISA_ACCEPT = DocFlowConstants.TASK_STATUS_ID_VISA_ACCEPT;
        public static final Integer VISA_DENIED = DocFlowConstants.TASK_STATUS_ID_VISA_DENIED;
        public static final Integer WAITING_FOR_VISA = DocFlowConstants.TASK_STATUS_ID_WAITING_FOR_VISA;
        /**
         * TRANSFERRED is written here as a literal, not taken from DocFlowConstants, so a change
         * to those constants leaves it untouched.
         */
        public static final Integer TRANSFERRED = 22;
    }

    /**
     * Task type ids used by the consecutive visa flow.
     */
    public static final class Type {
        /**
         * As in Status, these are Integer objects read from DocFlowConstants on first use of Type,
         * and they are matched against typeId with equals.
         */
        public static final Integer DOCUMENT = DocFlowConstants.TASK_TYPE_ID_DOCUMENT;
        public static final Integer SIGN = DocFlowConstants.TASK_TYPE_ID_SIGN;
        public static final Integer CONSECUTIVE = DocFlowConstants.TASK_TYPE_ID_VISA_CONSECUTIVE;
    }
}
