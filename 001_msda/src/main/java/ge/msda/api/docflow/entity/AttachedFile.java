/*
 * Maps one row of ATTACHED_FILES: a file name and note, ID links to a document, document field,
 * fieldset, motion, message or employee message, and the file's location as a storage ID and a
 * file server ID. It does not extend BaseEntity, so INSERT_DATE and IS_ACTIVE are its own and stay
 * null until set. Every link is a plain ID column, so loading an attachment never loads the
 * records it points to, and nothing here checks which of them are set.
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

/**
 * Each insert takes one fresh value from SEQ_ATTACHED_FILES, because allocationSize is 1.
 */
@Entity
@Table(name = "ATTACHED_FILES")
@SequenceGenerator(name = "seqAttachedFile", sequenceName = "SEQ_ATTACHED_FILES", allocationSize = 1)
public class AttachedFile {

    @Id
    @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "seqAttachedFile")
    @Column(name = "ATTACHED_FILE_ID")
    private Long attachedFileId;

    @Column(name = "FILE_NAME")
    private String fileName;

    private String note;

    @Column(name = "DOCUMENT_ID")
    private Long documentId;

    /**
     * The ID types differ by link: documentId and motionId are Long, while the field, fieldset and
     * message IDs are Integer, so a caller comparing them with Long values has to convert first.
     */
    @Column(name = "DOCUMENT_FIELD_ID")
    private Integer documentFieldId;

    @Column(name = "MOTION_ID")
    private Long motionId;

    @Column(name = "FILE_TYPE_ID")
    private Integer fileTypeId;

    /**
     * Stored with both date and time of day because of TIMESTAMP.
     */
    @Column(name = "INSERT_DATE")
    @Temporal(TemporalType.TIMESTAMP)
    private Date insertDate;

    @Column(name = "FIELDSET_ID")
    private Integer fieldsetId;

    @Column(name = "MESSAGE_ID")
    private Integer messageId;

    @Column(name = "EMPLOYEE_MESSAGE_ID")
    private Integer employeeMessageId;

    /**
     * The storage location comes in two forms, this numeric ID and the string fileServerId; this
     * class keeps them separate and does not derive one from the other.
     */
    @Column(name = "FILE_ID_ON_STORAGE")
    private Long fileIdOnStorage;

    @Column(name = "IS_ACTIVE")
    private Integer isActive;

    /**
     * Integer code with no limits applied here; may be null.
     */
    @Column(name = "VISIBILITY")
    private Integer visibility;

    @Column(name = "FILE_SERVER_ID")
    private String fileServerId;

    public String getFileServerId() {
        return fileServerId;
    }

    public void setFileServerId(String fileServerId) {
        this.fileServerId = fileServerId;
    }

    public Long getAttachedFileId() {
        return attachedFileId;
    }

    public void setAttachedFileId(Long attachedFileId) {
        this.attachedFileId = attachedFileId;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public Long getDocumentId() {
        return documentId;
    }

    public void setDocumentId(Long documentId) {
        this.documentId = documentId;
    }

    public Integer getDocumentFieldId() {
        return documentFieldId;
    }

    public void setDocumentFieldId(Integer documentFieldId) {
        this.documentFieldId = documentFieldId;
    }

    public Long getMotionId() {
        return motionId;
    }

    public void setMotionId(Long motionId) {
        this.motionId = motionId;
    }

    public Integer getFileTypeId() {
        return fileTypeId;
    }

    public void setFileTypeId(Integer fileTypeId) {
        this.fileTypeId = fileTypeId;
    }

    public Date getInsertDate() {
        return insertDate;
    }

    public void setInsertDate(Date insertDate) {
        this.insertDate = insertDate;
    }

    public void setFieldsetId(Integer fieldsetId) {
        this.fieldsetId = fieldsetId;
    }

    public Integer getFieldsetId() {
        return fieldsetId;
    }

    public Integer getMessageId() {
        return messageId;
    }

    public void setMessageId(Integer messageId) {
        this.messageId = messageId;
    }

    public Long getFileIdOnStorage() {
        return fileIdOnStorage;
    }

    public void setFileIdOnStorage(Long fileIdOnStorage) {
        this.fileIdOnStorage = fileIdOnStorage;
    }

    public Integer getIsActive() {
        return isActive;
    }

    public void setIsActive(Integer isActive) {
        this.isActive = isActive;
    }

    public Integer getEmployeeMessageId() {
        return employeeMessageId;
    }

    public void setEmployeeMessageId(Integer employeeMessageId) {
        this.employeeMessageId = employeeMessageId;
    }

    public Integer getVisibility() {
        return visibility;
    }

    public void setVisibility(Integer visibility) {
        this.visibility = visibility;
    }
}
