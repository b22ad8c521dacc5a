/*
 * Records one step of a task process as a row in TASK_PROCESS_LOG: the process and task it
 * concerns, the parent task, an action type, a status, a free-text note and a request time. It is
 * a plain JPA entity with getters and setters. The id is the only generated value and is drawn
 * from a database sequence on persist.
 */
package ge.msda.api.docflow.entity;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "TASK_PROCESS_LOG")
public class TaskProcessLog {

    /**
     * allocationSize is 1, so each insert takes exactly one value from TASK_PROCESS_LOG_SEQ and no
     * block of ids is reserved in memory. getId returns null until the row has been persisted.
     */
    @Id
    @SequenceGenerator(name = "TASK_PROCESS_LOG_SEQ_GEN", sequenceName = "TASK_PROCESS_LOG_SEQ", allocationSize = 1)
    @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "TASK_PROCESS_LOG_SEQ_GEN")
    @Column(name = "ID")
    private Long id;

    /**
     * Every column here and below is a boxed type, so each can hold NULL and its getter can return
     * null. Callers that unbox to long or int must check for null first.
     */
    @Column(name = "PROCESS_ID")
    private Long processId;

    @Column(name = "TASK_ID")
    private Long taskId;

    @Column(name = "PARENT_TASK_ID")
    private Long parentTaskId;

    @Column(name = "ACTION_TYPE_ID")
    private Integer actionTypeId;

    @Column(name = "NOTE")
    private String note;

    @Column(name = "STATUS_ID")
    private Integer statusId;

    /**
     * TIMESTAMP keeps the time of day as well as the date. The setter keeps the caller's Date
     * object itself, so changing that object later changes this entity's value.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "REQUESTED_DATE")
    private Date requestedDate;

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

    public Long getParentTaskId() {
        return parentTaskId;
    }

    public void setParentTaskId(Long parentTaskId) {
        this.parentTaskId = parentTaskId;
    }

    public Integer getActionTypeId() {
        return actionTypeId;
    }

    public void setActionTypeId(Integer actionTypeId) {
        this.actionTypeId = actionTypeId;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public Integer getStatusId() {
        return statusId;
    }

    public void setStatusId(Integer statusId) {
        this.statusId = statusId;
    }

    public Date getRequestedDate() {
        return requestedDate;
    }

    public void setRequestedDate(Date requestedDate) {
        this.requestedDate = requestedDate;
    }
}
