/*
 * Keeps a history of check statuses for each document, field and fieldset: every change is its own
 * row, holding the status, the user who performed it and the time. IS_LAST tells which row is
 * current. Nothing in this entity resets IS_LAST on older rows when a new one is saved. Ids come
 * from SEQ_DOCUMENT_VALUE_STATUSES on persist.
 */
package ge.msda.api.docflow.entity.document;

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
 * Check status of one field of one fieldset in a document; isLast marks the current row.
 */
@Entity
@Table(name = "DOCUMENT_VALUE_STATUSES")
@SequenceGenerator(name = "seqDocumentValueStatus", sequenceName = "SEQ_DOCUMENT_VALUE_STATUSES", allocationSize = 1)
public class DocumentValueStatus {

    /**
     * allocationSize 1 gives one sequence read per insert; the id is null until the row is
     * persisted.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "seqDocumentValueStatus")
    @Column(name = "ID")
    private Long id;

    @Column(name = "DOCUMENT_ID")
    private Long documentId;

    /**
     * Together, documentId, documentFieldId and fieldsetId name the value being checked. They are
     * plain Long columns with no JPA relation, so JPA makes no check that the rows they name
     * exist.
     */
    @Column(name = "DOCUMENT_FIELD_ID")
    private Long documentFieldId;

    @Column(name = "FIELDSET_ID")
    private Long fieldsetId;

    @Column(name = "STATUS_ID")
    private Integer statusId;

    /**
     * An Integer flag rather than a boolean, so NULL and any number pass through unchanged; check
     * for null before unboxing.
     */
    @Column(name = "IS_LAST")
    private Integer isLast;

    @Column(name = "ACTION_PERFORMER_USER_ID")
    private Long actionPerformerUserId;

    /**
     * TIMESTAMP keeps the time of day, not just the date; the setter stores the given Date object
     * without copying it.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "INSERT_DATE")
    private Date insertDate;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getDocumentId() {
        return documentId;
    }

    public void setDocumentId(Long documentId) {
        this.documentId = documentId;
    }

    public Long getDocumentFieldId() {
        return documentFieldId;
    }

    public void setDocumentFieldId(Long documentFieldId) {
        this.documentFieldId = documentFieldId;
    }

    public Long getFieldsetId() {
        return fieldsetId;
    }

    public void setFieldsetId(Long fieldsetId) {
        this.fieldsetId = fieldsetId;
    }

    public Integer getStatusId() {
        return statusId;
    }

    public void setStatusId(Integer statusId) {
        this.statusId = statusId;
    }

    public Integer getIsLast() {
        return isLast;
    }

    public void setIsLast(Integer isLast) {
        this.isLast = isLast;
    }

    public Long getActionPerformerUserId() {
        return actionPerformerUserId;
    }

    public void setActionPerformerUserId(Long actionPerformerUserId) {
        this.actionPerformerUserId = actionPerformerUserId;
    }

    public Date getInsertDate() {
        return insertDate;
    }

    public void setInsertDate(Date insertDate) {
        this.insertDate = insertDate;
    }
}
