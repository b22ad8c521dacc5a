/*
 * Maps a DOCUMENT_CASE_STATUSES row: a case id with an Integer status code, a client id and an
 * insert timestamp. Each change adds a new row rather than updating one, which gives the history
 * its order through insert date and sequence id.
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
 * One entry of the status history of a case.
 */
@Entity
@Table(name = "DOCUMENT_CASE_STATUSES")
public class DocumentCaseStatus {

    /**
     * The id is drawn from DOCUMENT_CASE_STATUSES_SEQ, one value per row.
     */
    @Id
    @SequenceGenerator(name = "DOCUMENT_CASE_STATUSES_SEQ_GEN", sequenceName = "DOCUMENT_CASE_STATUSES_SEQ", allocationSize = 1)
    @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DOCUMENT_CASE_STATUSES_SEQ_GEN")
    @Column(name = "ID")
    private Long id;

    /**
     * Not unique, so a case collects many status rows.
     */
    @Column(name = "CASE_ID")
    private Long caseId;

    /**
     * A raw Integer code with no enum mapping.
     */
    @Column(name = "STATUS")
    private Integer status;

    @Column(name = "CLIENT_ID")
    private Long clientId;

    /**
     * TIMESTAMP keeps the time, which separates two statuses written on the same day; the value is
     * whatever the caller set.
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

    public Long getCaseId() {
        return caseId;
    }

    public void setCaseId(Long caseId) {
        this.caseId = caseId;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Long getClientId() {
        return clientId;
    }

    public void setClientId(Long clientId) {
        this.clientId = clientId;
    }

    public Date getInsertDate() {
        return insertDate;
    }

    public void setInsertDate(Date insertDate) {
        this.insertDate = insertDate;
    }
}
