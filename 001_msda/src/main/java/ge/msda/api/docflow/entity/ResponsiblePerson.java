/*
 * Entity for RESPONSIBLE_PERSONS rows, each holding document ids, a TASK_ID, person and staff unit
 * ids, a CLIENT_ID, two Integer flags and an insert timestamp. The key comes from
 * RESPONSIBLE_PERSONS_SEQ, one value per insert. Every link is a plain Long column rather than a
 * mapped relation, so loading a row fetches no related entity, and nothing in the entity checks
 * that the ids exist.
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

@Entity
@Table(name = "RESPONSIBLE_PERSONS")
public class ResponsiblePerson {

    @Id
    @SequenceGenerator(name = "RESPONSIBLE_PERSONS_SEQ_GEN", sequenceName = "RESPONSIBLE_PERSONS_SEQ", allocationSize = 1)
    @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "RESPONSIBLE_PERSONS_SEQ_GEN")
    @Column(name = "ID")
    private Long id;

    /**
     * CASE_DOC_ID and DOC_ID are independent columns; nothing here requires them to differ or to
     * be set together.
     */
    @Column(name = "CASE_DOC_ID")
    private Long caseDocId;

    @Column(name = "DOC_ID")
    private Long docId;

    @Column(name = "TASK_ID")
    private Long taskId;

    @Column(name = "PERSON_ID")
    private Long personId;

    @Column(name = "LOCAL_PERSON_ID")
    private Long localPersonId;

    @Column(name = "STAFF_UNIT_ID")
    private Long staffUnitId;

    @Column(name = "CLIENT_ID")
    private Long clientId;

    /**
     * MAIN and IS_ACTIVE are Integer flags; both load as null from empty columns, so code that
     * unboxes them to int must check for null first.
     */
    @Column(name = "MAIN")
    private Integer main;

    @Column(name = "IS_ACTIVE")
    private Integer isActive;

    /**
     * The value is stored with both date and time; the entity never sets it, so the caller's value
     * is written as is, null included.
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

    public Long getCaseDocId() {
        return caseDocId;
    }

    public void setCaseDocId(Long caseDocId) {
        this.caseDocId = caseDocId;
    }

    public Long getDocId() {
        return docId;
    }

    public void setDocId(Long docId) {
        this.docId = docId;
    }

    public Long getTaskId() {
        return taskId;
    }

    public void setTaskId(Long taskId) {
        this.taskId = taskId;
    }

    public Long getPersonId() {
        return personId;
    }

    public void setPersonId(Long personId) {
        this.personId = personId;
    }

    public Long getLocalPersonId() {
        return localPersonId;
    }

    public void setLocalPersonId(Long localPersonId) {
        this.localPersonId = localPersonId;
    }

    public Long getStaffUnitId() {
        return staffUnitId;
    }

    public void setStaffUnitId(Long staffUnitId) {
        this.staffUnitId = staffUnitId;
    }

    public Long getClientId() {
        return clientId;
    }

    public void setClientId(Long clientId) {
        this.clientId = clientId;
    }

    public Integer getMain() {
        return main;
    }

    public void setMain(Integer main) {
        this.main = main;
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
