/*
 * Maps each row of TASK_CHANGE_LOG_VIEW onto one object through JPA, holding for one task record
 * its process and task keys, sender, receiver and status-updater identities, several dates, notes
 * and numeric type and flag codes. Field-level @Id makes the provider use field access, so the
 * getters and setters serve only application code and change nothing about how rows are read. All
 * columns use wrapper types or String, so NULL values map to null. Instances compare by object
 * identity, since equals and hashCode are not overridden.
 */
package ge.msda.api.docflow.entity.views;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Lob;
import javax.persistence.Table;

/**
 * The persistent class for the TASK_CHANGE_LOG_VIEW database table.
 * 
 */

@Entity
@Table(name = "TASK_CHANGE_LOG_VIEW")
public class TaskChangeLogView {

	@Id
	private Long id;

	/**
	 * Related records such as the process, task, parent and document are held as raw Long keys
	 * with no association mapping, so loading a row never fetches the rows they point to and
	 * callers look those up separately.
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

	@Lob
	@Column(name = "PARENT_NOTE")
	private String parentNote;

	@Column(name = "DOC_ID")
	private Long docId;

	@Column(name = "CASE_DOC_ID")
	private Long caseDocId;

	/**
	 * The sender is identified at several levels at once (staff unit, action unit, employee,
	 * person, local person, org unit), each as its own column; nothing here checks that these
	 * values agree with one another.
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
	 * Flag columns such as IS_LAST, IS_READ, AUTO_SIGNED, IS_SYNCED, IS_HR_TASK and
	 * NEED_SENDER_ACTION are Integer rather than Boolean, so whatever number the column holds, or
	 * null, passes through unconverted and callers must test the value themselves.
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

	/**
	 * The Date columns (DEADLINE_DATE, CREATED_AT, FINISH_DATE, INSERT_DATE, REQUESTED_DATE and
	 * others) are independent fields; nothing in this class orders or compares them.
	 */
	@Column(name = "DEADLINE_DATE")
	private Date deadlineDate;

	@Column(name = "REQUEST_DEADLINE_DATE")
	private Date requestedDeadlineDate;

	@Column(name = "SENDER_LOCAL_PERSON_ID")
	private Long senderLocalPersonId;

	@Column(name = "RECEIVER_LOCAL_PERSON_ID")
	private Long receiverLocalPersonId;

	/**
	 * FILE_ID is a String while most other identifiers here are Long, so it is matched as text.
	 */
	@Column(name = "FILE_ID")
	private String fileId;

	@Column(name = "RESOLUTION_TEXT_ID")
	private Long resolutionTextId;

	@Column(name = "DRAFT_DOC_ID")
	private Long draftDocId;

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
	 * IS_SYNCED and TMP_IS_SYNCED are separate columns held in separate fields; setting one leaves
	 * the other untouched.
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
	 * columnDefinition only feeds the DDL when the provider generates the schema and has no effect
	 * on how the value is read; the Integer type is what lets a NULL arrive as null.
	 */
	@Column(name = "ACTIVE_CONSECUTIVE_VERSION", columnDefinition = "NUMBER NULL")
	private Integer activeConsecutiveVersion;

	@Column(name = "VISA_STARTER_TASK_ID", columnDefinition = "NUMBER NULL")
	private Long visaStarterTaskId;

	/**
	 * The STATUS_UPDATER_* group repeats the sender-side set of identifiers (action type, staff
	 * unit, local person, person) under its own prefix, and is filled independently of the sender
	 * columns.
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

	@Column(name = "REASON_ID")
	private Integer reasonId;

	@Column(name = "INSERT_DATE")
	private Date insertDate;

	/**
	 * The PROCESS_* columns (record id, note, status, requested date) sit beside the task's own
	 * STATUS_ID and NOTE; they are distinct columns and nothing here keeps them in step.
	 */
	@Column(name = "PROCESS_RECORD_ID")
	private Long processRecordId;

	@Column(name = "ACTION_TYPE_ID")
	private Integer actionTypeId;

	@Column(name = "PROCESS_NOTE")
	private String processNote;

	@Column(name = "REQUESTED_DATE")
	private Date requestedDate;

	@Column(name = "PROCESS_STATUS_ID")
	private Integer processStatusId;

	/**
	 * Names come as separate first and last name strings with no combined accessor, so callers
	 * join them and must handle either part being null.
	 */
	@Column(name = "SENDER_FIRST_NAME")
	private String senderFirstName;
	@Column(name = "SENDER_LAST_NAME")
	private String senderLastName;

	@Column(name = "RECEIVER_FIRST_NAME")
	private String receiverFirstName;
	@Column(name = "RECEIVER_LAST_NAME")
	private String receiverLastName;

	/**
	 * Each accessor below only copies its field in or out, with no validation or conversion, so
	 * any value, including null, set here is what the entity holds.
	 */
	public Long getId() {
		return id;
	}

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
	 * Date getters return the object held by the entity rather than a copy, so mutating the
	 * returned Date changes this instance's field.
	 */
	public Date getCreatedAt() {
		return createdAt;
	}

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

	public Integer getNeedSenderAction() {
		return needSenderAction;
	}

	public void setNeedSenderAction(Integer needSenderAction) {
		this.needSenderAction = needSenderAction;
	}

	public Date getInsertDate() {
		return insertDate;
	}

	public void setInsertDate(Date insertDate) {
		this.insertDate = insertDate;
	}

	public Long getProcessRecordId() {
		return processRecordId;
	}

	public void setProcessRecordId(Long processRecordId) {
		this.processRecordId = processRecordId;
	}

	public Integer getActionTypeId() {
		return actionTypeId;
	}

	public void setActionTypeId(Integer actionTypeId) {
		this.actionTypeId = actionTypeId;
	}

	public String getProcessNote() {
		return processNote;
	}

	public void setProcessNote(String processNote) {
		this.processNote = processNote;
	}

	public Date getRequestedDate() {
		return requestedDate;
	}

	public void setRequestedDate(Date requestedDate) {
		this.requestedDate = requestedDate;
	}

	public Integer getProcessStatusId() {
		return processStatusId;
	}

	public void setProcessStatusId(Integer processStatusId) {
		this.processStatusId = processStatusId;
	}

	public String getSenderFirstName() {
		return senderFirstName;
	}

	public void setSenderFirstName(String senderFirstName) {
		this.senderFirstName = senderFirstName;
	}

	public String getSenderLastName() {
		return senderLastName;
	}

	public void setSenderLastName(String senderLastName) {
		this.senderLastName = senderLastName;
	}

	public String getReceiverFirstName() {
		return receiverFirstName;
	}

	public void setReceiverFirstName(String receiverFirstName) {
		this.receiverFirstName = receiverFirstName;
	}

	public String getReceiverLastName() {
		return receiverLastName;
	}

	public void setReceiverLastName(String receiverLastName) {
		this.receiverLastName = receiverLastName;
	}

	/**
	 * The reasonId accessors sit last instead of beside their field; member order has no effect on
	 * the mapping.
	 */
	public Integer getReasonId() {
		return reasonId;
	}

	public void setReasonId(Integer reasonId) {
		this.reasonId = reasonId;
	}

}
