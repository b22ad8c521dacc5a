/*
 * Maps a CHANCELLERY_COMMENTS row: a note text against a document id, with a PR id, a local person
 * id, a client id, a deleted flag and an insert timestamp. It holds no logic beyond getters and
 * setters, so any rule about who may add or hide a comment lives in the code that fills these
 * fields.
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
 * A comment on a chancellery document; deletion only sets isDeleted.
 */
@Entity
@Table(name = "CHANCELLERY_COMMENTS")
public class ChancelleryComment {

    /**
     * The id stays null until the provider takes the next CHANCELLERY_COMMENTS_SEQ value on
     * persist; allocationSize 1 means one sequence call per new comment.
     */
    @Id
    @SequenceGenerator(name = "CHANCELLERY_COMMENTS_SEQ_GEN", sequenceName = "CHANCELLERY_COMMENTS_SEQ", allocationSize = 1)
    @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "CHANCELLERY_COMMENTS_SEQ_GEN")
    @Column(name = "ID")
    private Long id;

    /**
     * docId is a plain number rather than a mapped relation, so loading a comment never loads its
     * document, and removing the document does not touch its comments.
     */
    @Column(name = "DOC_ID")
    private Long docId;

    @Column(name = "NOTE")
    private String note;

    /**
     * prId and localPersonId are independent nullable columns, and the class imposes no rule on
     * which one is set.
     */
    @Column(name = "PR_ID")
    private Long prId;

    @Column(name = "LOCAL_PERSON_ID")
    private Long localPersonId;

    @Column(name = "CLIENT_ID")
    private Long clientId;

    /**
     * The flag is an Integer rather than a boolean, so null is possible and readers must decide
     * how to treat it.
     */
    @Column(name = "IS_DELETED")
    private Integer isDeleted;

    /**
     * TIMESTAMP keeps the time of day as well as the date, and nothing in this class fills the
     * value, so it holds whatever the caller set before saving.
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

    public Long getDocId() {
        return docId;
    }

    public void setDocId(Long docId) {
        this.docId = docId;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public Long getPrId() {
        return prId;
    }

    public void setPrId(Long prId) {
        this.prId = prId;
    }

    public Long getLocalPersonId() {
        return localPersonId;
    }

    public void setLocalPersonId(Long localPersonId) {
        this.localPersonId = localPersonId;
    }

    public Long getClientId() {
        return clientId;
    }

    public void setClientId(Long clientId) {
        this.clientId = clientId;
    }

    public Integer getIsDeleted() {
        return isDeleted;
    }

    public void setIsDeleted(Integer isDeleted) {
        this.isDeleted = isDeleted;
    }

    public Date getInsertDate() {
        return insertDate;
    }

    public void setInsertDate(Date insertDate) {
        this.insertDate = insertDate;
    }
}
