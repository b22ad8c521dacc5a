/*
 * JPA entity for a review group member in CASE_DOC_REVIEW_PARTICIPANTS. It holds the group id, the
 * person and staff ids, a stored full name, a record state, a client id and a creation timestamp.
 * All links to other rows are plain Long columns, so JPA loads no related objects.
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
 * A member of a review group, identified by person and staff id.
 */
@Entity
@Table(name = "CASE_DOC_REVIEW_PARTICIPANTS")
public class CaseDocReviewParticipant {

    /**
     * The id comes from CASE_DOC_REVIEW_PARTICIPANTS_SEQ on persist, and allocationSize 1 fetches
     * one value per insert.
     */
    @Id
    @SequenceGenerator(name = "CASE_DOC_REVIEW_PARTICIPANTS_SEQ_GEN", sequenceName = "CASE_DOC_REVIEW_PARTICIPANTS_SEQ", allocationSize = 1)
    @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "CASE_DOC_REVIEW_PARTICIPANTS_SEQ_GEN")
    @Column(name = "ID")
    private Long id;

    @Column(name = "GROUP_ID")
    private Long groupId;

    /**
     * personId and staffId are separate columns. Nothing in this class keeps them consistent or
     * unique within a group.
     */
    @Column(name = "PERSON_ID")
    private Long personId;

    @Column(name = "STAFF_ID")
    private Long staffId;

    /**
     * fullName is stored in this row itself rather than looked up from personId, so it keeps
     * whatever value was written.
     */
    @Column(name = "FULL_NAME")
    private String fullName;

    /**
     * An Integer that may be null, with no range or enum enforced here.
     */
    @Column(name = "RECORD_STATE")
    private Integer recordState;

    @Column(name = "CLIENT_ID")
    private Long clientId;

    /**
     * TIMESTAMP keeps the time of day, and the value is set only by callers.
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

    public Long getGroupId() {
        return groupId;
    }

    public void setGroupId(Long groupId) {
        this.groupId = groupId;
    }

    public Long getPersonId() {
        return personId;
    }

    public void setPersonId(Long personId) {
        this.personId = personId;
    }

    public Long getStaffId() {
        return staffId;
    }

    public void setStaffId(Long staffId) {
        this.staffId = staffId;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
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
