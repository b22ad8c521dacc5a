/*
 * JPA entity for a review group in CASE_DOC_REVIEW_GROUPS. It holds a name, the case document and
 * document ids, a record state, a client id and a creation timestamp. CaseDocReview and
 * CaseDocReviewParticipant rows point at a group only through their own plain groupId column.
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
 * A review group opened on a document of a case.
 */
@Entity
@Table(name = "CASE_DOC_REVIEW_GROUPS")
public class CaseDocReviewGroup {

    /**
     * The id is filled from CASE_DOC_REVIEW_GROUPS_SEQ on persist, one sequence value per insert
     * because allocationSize is 1.
     */
    @Id
    @SequenceGenerator(name = "CASE_DOC_REVIEW_GROUPS_SEQ_GEN", sequenceName = "CASE_DOC_REVIEW_GROUPS_SEQ", allocationSize = 1)
    @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "CASE_DOC_REVIEW_GROUPS_SEQ_GEN")
    @Column(name = "ID")
    private Long id;

    @Column(name = "NAME")
    private String name;

    /**
     * caseDocId and documentId are stored side by side as plain Longs. Nothing here checks that
     * they belong together.
     */
    @Column(name = "CASE_DOC_ID")
    private Long caseDocId;

    @Column(name = "DOCUMENT_ID")
    private Long documentId;

    /**
     * recordState is an unchecked Integer and may be null until it is set.
     */
    @Column(name = "RECORD_STATE")
    private Integer recordState;

    @Column(name = "CLIENT_ID")
    private Long clientId;

    /**
     * TIMESTAMP keeps date and time. The value is only what a caller sets, since nothing here
     * fills it in.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "CREATED_AT")
    private Date createdAt;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Long getCaseDocId() {
        return caseDocId;
    }

    public void setCaseDocId(Long caseDocId) {
        this.caseDocId = caseDocId;
    }

    public Long getDocumentId() {
        return documentId;
    }

    public void setDocumentId(Long documentId) {
        this.documentId = documentId;
    }

    public Integer getRecordState() {
        return recordState;
    }

    public void setRecordState(Integer recordState) {
        this.recordState = recordState;
    }

    public Long getClientId() {
        return clientId;
    }

    public void setClientId(Long clientId) {
        this.clientId = clientId;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }
}
