/*
 * Maps one row of the PERSONAL_FORM table to a JPA entity that holds a document reference with
 * sender, author and receiver identifiers, a form type, an action type, a file reference and a
 * thematic text. Every link to another record is a plain column value, not a JPA relationship, so
 * loading a form runs no joins and callers look up documents, persons, staff or organizations
 * themselves. The id is filled from a database sequence when the entity is persisted. All other
 * state is written only through the plain setters, which do no checks.
 */
package ge.msda.api.docflow.entity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

@Entity
@Table(name = "PERSONAL_FORM")
public class PersonalForm {

    @Id
    @SequenceGenerator(name = "PERSONAL_FORM_GEN_SEQ", sequenceName = "PERSONAL_FORM_SEQ", allocationSize = 1)
    @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "PERSONAL_FORM_GEN_SEQ")
    private Long id;

    /**
     * Holds the owning document's key as a bare number, and nothing here checks that the document
     * exists. Because the field is a wrapper type, null is stored as SQL NULL instead of failing
     * the way a primitive would.
     */
    @Column(name = "DOC_ID")
    private Long docId;

    @Column(name = "PERSONAL_FORM_TYPE_ID")
    private Integer personalFormTypeId;

    /**
     * The receiver is spread over four separate nullable columns: staff, person, local person and
     * organization. The entity sets no rule on which of them must be filled or how they relate to
     * one another.
     */
    @Column(name = "RECEIVER_STAFF_ID")
    private Long receiverStaffId;

    @Column(name = "RECEIVER_PERSON_ID")
    private Long receiverPersonId;

    @Column(name = "RECEIVER_LOCAL_PERSON_ID")
    private Long receiverLocalPersonId;

    @Column(name = "RECEIVER_ORG_ID")
    private Long receiverOrgId;

    /**
     * The file reference is a String, unlike the numeric ids around it, so it is stored and
     * compared as text.
     */
    @Column(name = "FILE_ID")
    private String fileId;

    /**
     * Sender, author, sender staff, sender person and sender-action identities each have their own
     * column, so one form can record different people for each role.
     */
    @Column(name = "SENDER_LOCAL_PERSON_ID")
    private Long senderLocalPersonId;

    @Column(name = "AUTHOR_LOCAL_PERSON_ID")
    private Long authorLocalPersonId;

    @Column(name = "SENDER_STAFF_ID")
    private Long senderStaffId;

    @Column(name = "SENDER_PERSON_ID")
    private Long senderPersonId;

    @Column(name = "SENDER_ACTION_LOCAL_PERSON_ID")
    private Long senderActionLocalPersonId;

    /**
     * Both type codes are bare Integers with no enum mapping, so their meanings are not defined in
     * this class, and null means no code was stored.
     */
    @Column(name = "ACTION_TYPE_ID")
    private Integer actionTypeId;

    @Column(name = "THEMATIC")
    private String thematic;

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

    public Long getReceiverStaffId() {
        return receiverStaffId;
    }

    public void setReceiverStaffId(Long receiverStaffId) {
        this.receiverStaffId = receiverStaffId;
    }

    public Long getReceiverPersonId() {
        return receiverPersonId;
    }

    public void setReceiverPersonId(Long receiverPersonId) {
        this.receiverPersonId = receiverPersonId;
    }

    public Long getReceiverLocalPersonId() {
        return receiverLocalPersonId;
    }

    public void setReceiverLocalPersonId(Long receiverLocalPersonId) {
        this.receiverLocalPersonId = receiverLocalPersonId;
    }

    public Long getReceiverOrgId() {
        return receiverOrgId;
    }

    public void setReceiverOrgId(Long receiverOrgId) {
        this.receiverOrgId = receiverOrgId;
    }

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public Long getSenderLocalPersonId() {
        return senderLocalPersonId;
    }

    public void setSenderLocalPersonId(Long senderLocalPersonId) {
        this.senderLocalPersonId = senderLocalPersonId;
    }

    public Long getAuthorLocalPersonId() {
        return authorLocalPersonId;
    }

    public void setAuthorLocalPersonId(Long authorLocalPersonId) {
        this.authorLocalPersonId = authorLocalPersonId;
    }

    public Long getSenderStaffId() {
        return senderStaffId;
    }

    public void setSenderStaffId(Long senderStaffId) {
        this.senderStaffId = senderStaffId;
    }

    public Long getSenderPersonId() {
        return senderPersonId;
    }

    public void setSenderPersonId(Long senderPersonId) {
        this.senderPersonId = senderPersonId;
    }

    public Long getSenderActionLocalPersonId() {
        return senderActionLocalPersonId;
    }

    public void setSenderActionLocalPersonId(Long senderActionLocalPersonId) {
        this.senderActionLocalPersonId = senderActionLocalPersonId;
    }

    public Integer getActionTypeId() {
        return actionTypeId;
    }

    public void setActionTypeId(Integer actionTypeId) {
        this.actionTypeId = actionTypeId;
    }

    public Integer getPersonalFormTypeId() {
        return personalFormTypeId;
    }

    public void setPersonalFormTypeId(Integer personalFormTypeId) {
        this.personalFormTypeId = personalFormTypeId;
    }

    public String getThematic() {
        return thematic;
    }

    public void setThematic(String thematic) {
        this.thematic = thematic;
    }
}
