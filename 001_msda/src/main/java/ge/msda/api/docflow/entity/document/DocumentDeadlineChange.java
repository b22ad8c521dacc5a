/*
 * Records a deadline change of a document as a row keyed by DOCUMENT_ID, with an active flag and
 * an insert timestamp. Ids are assigned by the caller, since no generator is declared.
 */
package ge.msda.api.docflow.entity.document;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * Deadline change recorded for a document.
 */
@Entity
@Table(name = "DOCUMENT_DEADLINE_CHANGES")
public class DocumentDeadlineChange {

    @Id
    @Column(name = "ID")
    private Long id;

    @Column(name = "DOCUMENT_ID")
    private Long documentId;

    /**
     * IS_ACTIVE is an Integer, not a boolean, so whatever number or NULL the column holds is
     * passed through unchanged.
     */
    @Column(name = "IS_ACTIVE")
    private Integer isActive;

    /**
     * TIMESTAMP keeps the time of day as well as the date; the setter stores the given Date
     * reference without copying it.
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

    public Integer getIsActive() {
        return isActive;
    }

    public void setIsActive(Integer isActive) {
        this.isActive = isActive;
    }

    public Date getInsertDate() {
        return insertDate;
    }

    public void setInsertDate(Date insertDate) {
        this.insertDate = insertDate;
    }
}
