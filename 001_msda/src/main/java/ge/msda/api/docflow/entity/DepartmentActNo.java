/*
 * Maps a DEPARTMENT_ACT_NO row: a text part and a numeric part kept per client and organisational
 * unit. Because of @Version, the provider checks and raises VERSION on each update, so two
 * transactions that read the same row cannot both write it. For example, if both read version 4,
 * the first update sets it to 5, while the second still expects 4, matches no row and fails with
 * an optimistic lock exception.
 */
package ge.msda.api.docflow.entity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.Version;

/**
 * Numbering counter of department acts per prefix, client and organisational unit.
 */
@Entity
@Table(name = "DEPARTMENT_ACT_NO")
public class DepartmentActNo {

    @Id
    @SequenceGenerator(name = "DEPARTMENT_ACT_NO_SEQ_GEN", sequenceName = "DEPARTMENT_ACT_NO_SEQ", allocationSize = 1)
    @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DEPARTMENT_ACT_NO_SEQ_GEN")
    @Column(name = "ID")
    private Long id;

    /**
     * The text part and the numeric part are separate columns, and this class never combines or
     * increments them itself.
     */
    @Column(name = "ID_FIRST_PART")
    private String idFirstPart;

    /**
     * A Long, so the number has no leading zeros and may be null before the first value is set.
     */
    @Column(name = "ID_SECOND_PART")
    private Long idSecondPart;

    /**
     * Nothing here makes a client and unit pair unique, so any one-counter-per-pair rule must come
     * from the database or the callers.
     */
    @Column(name = "CLIENT_ID")
    private Long clientId;

    @Column(name = "ORG_UNIT_ID")
    private Long orgUnitId;

    /**
     * Version column for the optimistic READ lock the repositories take on this counter.
     */
    @Version
    @Column(name = "VERSION")
    private Long version;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getIdFirstPart() {
        return idFirstPart;
    }

    public void setIdFirstPart(String idFirstPart) {
        this.idFirstPart = idFirstPart;
    }

    public Long getIdSecondPart() {
        return idSecondPart;
    }

    public void setIdSecondPart(Long idSecondPart) {
        this.idSecondPart = idSecondPart;
    }

    public Long getClientId() {
        return clientId;
    }

    public void setClientId(Long clientId) {
        this.clientId = clientId;
    }

    public Long getOrgUnitId() {
        return orgUnitId;
    }

    public void setOrgUnitId(Long orgUnitId) {
        this.orgUnitId = orgUnitId;
    }

    /**
     * The provider manages this value; it starts as null on a new entity.
     */
    public Long getVersion() {
        return version;
    }

    /**
     * A wrong value set by hand makes the next update fail as a stale change, so callers normally
     * leave it alone.
     */
    public void setVersion(Long version) {
        this.version = version;
    }
}
