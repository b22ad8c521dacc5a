/*
 * JPA entity for DOCUMENT_STATUS_LOG. A row holds a document's number, status and result-type
 * codes, a note, a file reference, the acting user and the insert time. The id comes from a
 * sequence, and callers fill every other column through the setters. Status and result type are
 * Integer codes, not references to DocumentStatus, whose key is a Long, so comparing them with
 * DocumentStatus ids needs a conversion.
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
 * One status change of a document.
 */
@Entity
@Table(name = "DOCUMENT_STATUS_LOG")
public class DocumentStatusLog {

    /**
     * With allocationSize 1, each generated id is one DOCUMENT_STATUS_LOG_SEQ call, with no
     * preallocated block of values.
     */
    @Id
    @SequenceGenerator(name = "DOCUMENT_STATUS_LOG_SEQ_GEN", sequenceName = "DOCUMENT_STATUS_LOG_SEQ", allocationSize = 1)
    @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DOCUMENT_STATUS_LOG_SEQ_GEN")
    @Column(name = "ID")
    private Long id;

    @Column(name = "DOC_ID")
    private Long docId;

    /**
     * A second document id column next to docId; the entity stores both independently and does not
     * relate them to each other.
     */
    @Column(name = "CASE_DOC_ID")
    private Long caseDocId;

    @Column(name = "DOCUMENT_NO")
    private String documentNo;

    @Column(name = "DOCUMENT_STATUS_ID")
    private Integer documentStatusId;

    @Column(name = "RESULT_TYPE_ID")
    private Integer resultTypeId;

    @Column(name = "NOTE")
    private String note;

    /**
     * The file reference is text, unlike the numeric ids, and is stored exactly as given.
     */
    @Column(name = "FILE_ID")
    private String fileId;

    @Column(name = "USER_ID")
    private Long userId;

    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "INSERT_DATE")
    private Date insertDate;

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

    public Long getCaseDocId() {
        return caseDocId;
    }

    public void setCaseDocId(Long caseDocId) {
        this.caseDocId = caseDocId;
    }

    public String getDocumentNo() {
        return documentNo;
    }

    public void setDocumentNo(String documentNo) {
        this.documentNo = documentNo;
    }

    public Integer getDocumentStatusId() {
        return documentStatusId;
    }

    public void setDocumentStatusId(Integer documentStatusId) {
        this.documentStatusId = documentStatusId;
    }

    public Integer getResultTypeId() {
        return resultTypeId;
    }

    public void setResultTypeId(Integer resultTypeId) {
        this.resultTypeId = resultTypeId;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Date getInsertDate() {
        return insertDate;
    }

    public void setInsertDate(Date insertDate) {
        this.insertDate = insertDate;
    }
}
