/*
 * Maps a DEPARTMENT_ACT_ADDRESSAT row: one addressee of an act, given by document id, person id
 * and staff unit id. An act with several addressees has one row each, keyed by its own sequence
 * id.
 */
package ge.msda.api.docflow.entity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

/**
 * An addressee of a department act; personId is the PR person id.
 */
@Entity
@Table(name = "DEPARTMENT_ACT_ADDRESSAT")
public class DepartmentActAddressat {

    /**
     * The id comes from DEPARTMENT_ACT_ADDRESSAT_SEQ, one value per persist.
     */
    @Id
    @SequenceGenerator(name = "DEPARTMENT_ACT_ADDRESSAT_SEQ_GEN", sequenceName = "DEPARTMENT_ACT_ADDRESSAT_SEQ", allocationSize = 1)
    @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DEPARTMENT_ACT_ADDRESSAT_SEQ_GEN")
    @Column(name = "ID")
    private Long id;

    /**
     * docId is not unique here, which is what lets one act carry many addressee rows.
     */
    @Column(name = "DOC_ID")
    private Long docId;

    /**
     * A bare number with no mapped relation, so the person is looked up separately.
     */
    @Column(name = "PERSON_ID")
    private Long personId;

    /**
     * Independent of personId, and nullable.
     */
    @Column(name = "STAFF_UNIT_ID")
    private Long staffUnitId;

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

    public Long getPersonId() {
        return personId;
    }

    public void setPersonId(Long personId) {
        this.personId = personId;
    }

    public Long getStaffUnitId() {
        return staffUnitId;
    }

    public void setStaffUnitId(Long staffUnitId) {
        this.staffUnitId = staffUnitId;
    }
}
