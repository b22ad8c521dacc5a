/*
 * JPA entity for INTERNAL_FORMS, one row per internal form linked to a document through docId. The
 * sender side is recorded as person, staff and local person ids plus an extra action local person.
 * The receiver side is recorded as person, organisation, staff and local person ids, and there is
 * also an author local person id. Every reference is a plain Long column with no JPA association,
 * so loading a form never pulls in the rows it names, and any join has to be written in a query.
 * The key comes from INTERNAL_FORMS_SEQ one value per insert, and all other columns may be null.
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
@Table(name = "INTERNAL_FORMS")
public class InternalForm {

    @Id
    @SequenceGenerator(name = "INTERNAL_FORMS_SEQ_GEN", sequenceName = "INTERNAL_FORMS_SEQ", allocationSize = 1)
    @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "INTERNAL_FORMS_SEQ_GEN")
    @Column(name = "ID")
    private Long id;

    @Column(name = "DOC_ID")
    private Long docId;

    /**
     * Held as text rather than a number, like the file ids in DocumentStatusLog and
     * DocumentValueList.
     */
    @Column(name = "FILE_ID")
    private String fileId;

    /**
     * An Integer code with no enum or lookup mapping; the class attaches no meaning to its values.
     */
    @Column(name = "ACTION_TYPE_ID")
    private Integer actionTypeId;

    /**
     * The sender columns are independent. Nothing here requires any of them or keeps them
     * consistent with each other, so any subset may be set.
     */
    @Column(name = "SENDER_PERSON_ID")
    private Long senderPersonId;

    @Column(name = "SENDER_STAFF_ID")
    private Long senderStaffId;

    @Column(name = "SENDER_LOCAL_PERSON_ID")
    private Long senderLocalPersonId;

    /**
     * A second local person on the sender side, stored separately from senderLocalPersonId, so the
     * two may hold different ids.
     */
    @Column(name = "SENDER_ACTION_LOCAL_PERSON_ID")
    private Long senderActionLocalPersonId;

    /**
     * The author is stored apart from both sender local person columns and may differ from them.
     */
    @Column(name = "AUTHOR_LOCAL_PERSON_ID")
    private Long authorLocalPersonId;

    /**
     * Free text stored as given. The entity checks neither its length nor its content.
     */
    @Column(name = "INTERNAL_DOC_THEME")
    private String internalDocTheme;

    /**
     * The receiver side has an organisation id that the sender side lacks. Like the sender
     * columns, each receiver column is optional and unchecked.
     */
    @Column(name = "RECEIVER_PERSON_ID")
    private Long receiverPersonId;

    @Column(name = "RECEIVER_ORG_ID")
    private Long receiverOrgId;

    @Column(name = "RECEIVER_STAFF_ID")
    private Long receiverStaffId;

    @Column(name = "RECEIVER_LOCAL_PERSON_ID")
    private Long receiverLocalPersonId;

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

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public Integer getActionTypeId() {
        return actionTypeId;
    }

    public void setActionTypeId(Integer actionTypeId) {
        this.actionTypeId = actionTypeId;
    }

    public Long getSenderPersonId() {
        return senderPersonId;
    }

    public void setSenderPersonId(Long senderPersonId) {
        this.senderPersonId = senderPersonId;
    }

    public Long getSenderStaffId() {
        return senderStaffId;
    }

    public void setSenderStaffId(Long senderStaffId) {
        this.senderStaffId = senderStaffId;
    }

    public Long getSenderLocalPersonId() {
        return senderLocalPersonId;
    }

    public void setSenderLocalPersonId(Long senderLocalPersonId) {
        this.senderLocalPersonId = senderLocalPersonId;
    }

    public Long getSenderActionLocalPersonId() {
        return senderActionLocalPersonId;
    }

    public void setSenderActionLocalPersonId(Long senderActionLocalPersonId) {
        this.senderActionLocalPersonId = senderActionLocalPersonId;
    }

    public Long getAuthorLocalPersonId() {
        return authorLocalPersonId;
    }

    public void setAuthorLocalPersonId(Long authorLocalPersonId) {
        this.authorLocalPersonId = authorLocalPersonId;
    }

    public String getInternalDocTheme() {
        return internalDocTheme;
    }

    public void setInternalDocTheme(String internalDocTheme) {
        this.internalDocTheme = internalDocTheme;
    }

    public Long getReceiverPersonId() {
        return receiverPersonId;
    }

    public void setReceiverPersonId(Long receiverPersonId) {
        this.receiverPersonId = receiverPersonId;
    }

    public Long getReceiverOrgId() {
        return receiverOrgId;
    }

    public void setReceiverOrgId(Long receiverOrgId) {
        this.receiverOrgId = receiverOrgId;
    }

    public Long getReceiverStaffId() {
        return receiverStaffId;
    }

    public void setReceiverStaffId(Long receiverStaffId) {
        this.receiverStaffId = receiverStaffId;
    }

    public Long getReceiverLocalPersonId() {
        return receiverLocalPersonId;
    }

    public void setReceiverLocalPersonId(Long receiverLocalPersonId) {
        this.receiverLocalPersonId = receiverLocalPersonId;
    }
}
