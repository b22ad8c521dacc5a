/*
 * Maps one ORDER_FORMS row to an entity that only stores values: each private field is bound to
 * the column named in its @Column, and the getters and setters just read and write those fields.
 * Because @Id sits on a field, the JPA provider uses field access, so it fills and reads the
 * fields directly and logic added to a setter would not run when rows are loaded. The key comes
 * from the ORDER_FORMS_SEQ sequence, and callers set every other value before saving.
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
@Table(name = "ORDER_FORMS")
public class OrderForm {

    /**
     * allocationSize = 1 makes the provider fetch one sequence value per insert, so ids follow the
     * database sequence one by one instead of coming from a cached block; the id stays null until
     * the entity is persisted.
     */
    @Id
    @SequenceGenerator(name = "ORDER_FORMS_SEQ_GEN", sequenceName = "ORDER_FORMS_SEQ", allocationSize = 1)
    @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "ORDER_FORMS_SEQ_GEN")
    @Column(name = "ID")
    private Long id;

    @Column(name = "DOC_ID")
    private Long docId;

    /**
     * This is an Integer, unlike the Long id columns around it, so an empty column loads as null,
     * and unboxing it to int throws NullPointerException.
     */
    @Column(name = "ACTION_TYPE_ID")
    private Integer actionTypeId;

    @Column(name = "SENDER_PERSON_ID")
    private Long senderPersonId;

    @Column(name = "SENDER_STAFF_ID")
    private Long senderStaffId;

    @Column(name = "SENDER_LOCAL_PERSON_ID")
    private Long senderLocalPersonId;

    @Column(name = "SENDER_ACTION_LOCAL_PERSON_ID")
    private Long senderActionLocalPersonId;

    @Column(name = "AUTHOR_LOCAL_PERSON_ID")
    private Long authorLocalPersonId;

    @Column(name = "AUTHOR_STAFF_ID")
    private Long authorStaffId;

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

    public Long getAuthorStaffId() {
        return authorStaffId;
    }

    public void setAuthorStaffId(Long authorStaffId) {
        this.authorStaffId = authorStaffId;
    }

    public String getThematic() {
        return thematic;
    }

    public void setThematic(String thematic) {
        this.thematic = thematic;
    }
}
