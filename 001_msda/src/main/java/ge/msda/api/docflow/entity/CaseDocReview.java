/*
 * JPA entity for one review message in CASE_DOC_REVIEWS. It holds the group and participant ids,
 * the text, a comma-joined list of readers, a record state, a client id and a creation timestamp.
 * getSeenBy and addSeenBy work together: the getter turns a null list into an empty string, and
 * the adder starts or extends the list.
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
 * A review message written by a participant of a review group.
 */
@Entity
@Table(name = "CASE_DOC_REVIEWS")
public class CaseDocReview {

    /**
     * The id is filled from CASE_DOC_REVIEWS_SEQ on persist. allocationSize 1 fetches one sequence
     * value per insert.
     */
    @Id
    @SequenceGenerator(name = "CASE_DOC_REVIEWS_SEQ_GEN", sequenceName = "CASE_DOC_REVIEWS_SEQ", allocationSize = 1)
    @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "CASE_DOC_REVIEWS_SEQ_GEN")
    @Column(name = "ID")
    private Long id;

    /**
     * groupId and participantId are plain Long columns with no JPA relationship, so JPA neither
     * loads nor checks the rows they refer to.
     */
    @Column(name = "GROUP_ID")
    private Long groupId;

    @Column(name = "PARTICIPANT_ID")
    private Long participantId;

    @Column(name = "TEXT")
    private String text;

    /**
     * Stores reader names as one comma-joined String in a single column, not as a separate table.
     */
    @Column(name = "SEEN_BY")
    private String seenBy;

    /**
     * recordState is a bare Integer, and no enum or check in this class limits its values.
     */
    @Column(name = "RECORD_STATE")
    private Integer recordState;

    @Column(name = "CLIENT_ID")
    private Long clientId;

    /**
     * TIMESTAMP keeps the time of day as well as the date. Nothing in this class sets the value
     * automatically.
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

    public Long getParticipantId() {
        return participantId;
    }

    public void setParticipantId(Long participantId) {
        this.participantId = participantId;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * Comma-separated names of the readers; an empty string while nobody has read the review.
     */
    public String getSeenBy() {
        // A null column reads as an empty string, so callers can split or test it without a null
        // check. The field itself still holds null.
        return seenBy == null ? "" : seenBy;
    }

    public void setSeenBy(String seenBy) {
        this.seenBy = seenBy;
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

    /**
     * Appends one reader name to seenBy.
     */
    public void addSeenBy(String fullName) {
        // A null or empty seenBy is replaced by the name alone. Otherwise the name is added after
        // a comma, so "A" followed by addSeenBy("B") gives "A,B". There is no check for repeats,
        // so a name already present is appended again.
        this.seenBy = (seenBy == null || seenBy.isEmpty()) ? fullName : seenBy + "," + fullName;
    }
}
