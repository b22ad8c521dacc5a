/*
 * Maps one row of the MOTIONS table to a JPA entity whose fields are read and written through
 * plain getters and setters. Scalar columns hold ids for the document, employee, previous motion,
 * layer and motion type. DocumentStatus and Person are loaded eagerly as associations. The
 * employee and motionAttachedFile fields are not persisted and stay null after a load until a
 * caller fills them, so any code that reads them depends on that extra step.
 */
package ge.msda.api.docflow.entity.selectors;

import ge.msda.api.docflow.entity.DocumentStatus;
import ge.msda.api.docflow.entity.Person;
import ge.msda.api.docflow.entity.pojos.Employee;
import ge.msda.api.docflow.entity.pojos.MotionAttachedFile;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.Lob;
import javax.persistence.ManyToOne;
import javax.persistence.OneToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;

@Entity
@Table(name = "MOTIONS")
public class EmployeeMotionSelector {

    /**
     * Has no generator, so the caller must set motionId before persisting. JPA keeps one instance
     * per id in a persistence context, so two rows sharing a MOTION_ID load as the same object.
     */
    @Id
    @Column(name="MOTION_ID")
    private Long motionId;

    /**
     * TIMESTAMP keeps the time of day as well as the date.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "MOTION_DATE")
    private Date motionDate;


    @Column(name = "DOCUMENT_ID")
    private Long documentId;

    private String note;

    @ManyToOne
    @JoinColumn(name = "STATUS_ID", referencedColumnName = "ID")
    private DocumentStatus documentStatus;

    /**
     * Only the raw id is held here. The employee field below is not derived from it, so setting
     * one leaves the other unchanged.
     */
    @Column(name = "EMPLOYEE_ID")
    private Long employeeId;

    @Transient
    private Employee employee;

    @Transient
    private MotionAttachedFile motionAttachedFile;

    /**
     * Loaded in the same fetch through USER_ID. No scalar field exposes USER_ID itself, so the id
     * is read through the Person.
     */
    @OneToOne(fetch = FetchType.EAGER)
    @JoinColumn(name = "USER_ID")
    private Person person;

    @Column(name="PREVIOUS_MOTION_ID")
    private Integer previousMotionId;

    @Column(name = "LAYER_ID")
    private Integer layerId;

    @Column(name = "MOTION_TYPE_ID")
    private Integer motionTypeId;

    @Lob
    @Column(name="RESPONSE_TEXT_R")
    private String responseText;

    /**
     * Mapped as an Integer rather than a Boolean, so callers compare it against numbers.
     */
    @Column(name = "IS_UPDATED")
    private Integer isUpdated;

    /**
     * Stored as a large object, in the same way as responseText.
     */
    @Lob
    @Column(name = "PARENT_MESSAGE")
    private String parentMessage;

    @Column(name = "IS_ACTIVE")
    private Integer isActive;

    public MotionAttachedFile getMotionAttachedFile() {
        return this.motionAttachedFile;
    }

    public void setMotionAttachedFile(MotionAttachedFile motionAttachedFile) {
        this.motionAttachedFile = motionAttachedFile;
    }

    public Long getMotionId() {
        return motionId;
    }

    public void setMotionId(Long motionId) {
        this.motionId = motionId;
    }

    public Date getMotionDate() {
        return motionDate;
    }

    public void setMotionDate(Date motionDate) {
        this.motionDate = motionDate;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public DocumentStatus getDocumentStatus() {
        return documentStatus;
    }

    public void setDocumentStatus(DocumentStatus documentStatus) {
        this.documentStatus = documentStatus;
    }

    /**
     * Like the attachment, this is null after a load until setEmployee is called. Nothing checks
     * it against employeeId.
     */
    public Employee getEmployee() {
        return employee;
    }

    public void setEmployee(Employee employee) {
        this.employee = employee;
    }

    public Integer getPreviousMotionId() {
        return previousMotionId;
    }

    public void setPreviousMotionId(Integer previousMotionId) {
        this.previousMotionId = previousMotionId;
    }

    public Integer getLayerId() {
        return layerId;
    }

    public void setLayerId(Integer layerId) {
        this.layerId = layerId;
    }

    public Long getDocumentId() {
        return documentId;
    }

    public void setDocumentId(Long documentId) {
        this.documentId = documentId;
    }

    public Person getPerson() {
        return person;
    }

    public void setPerson(Person person) {
        this.person = person;
    }

    public void setMotionTypeId(Integer motionTypeId) {
        this.motionTypeId = motionTypeId;
    }

    public Integer getMotionTypeId(){
        return this.motionTypeId;
    }

    public String getResponseText() {
        return responseText;
    }

    public Long getEmployeeId() {
        return employeeId;
    }

    public void setEmployeeId(Long employeeId) {
        this.employeeId = employeeId;
    }

    public void setResponseText(String responseText) {
        this.responseText = responseText;
    }

    public Integer getIsUpdated() {
        return isUpdated;
    }

    public void setIsUpdated(Integer isUpdated) {
        this.isUpdated = isUpdated;
    }

    public void setParentMessage(String parentMessage) {
        this.parentMessage = parentMessage;
    }

    public String getParentMessage() {
        return parentMessage;
    }

    public Integer getIsActive() {
        return isActive;
    }

    /**
     * Writes the Integer flag exactly as given. No value is validated here.
     */
    public void setIsActive(Integer isActive) {
        this.isActive = isActive;
    }
}
