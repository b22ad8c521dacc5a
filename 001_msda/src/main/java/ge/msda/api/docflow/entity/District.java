/*
 * Maps a DISTRICTS row with a sequence key and a name; the remaining shared columns come from the
 * superclass.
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
 * A delivery district of a unit; the active flag, client and unit come from BaseEntity.
 */
@Entity
@Table(name = "DISTRICTS")
public class District extends BaseEntity {

    /**
     * The key comes from DISTRICTS_SEQ, one value per new district.
     */
    @Id
    @SequenceGenerator(name = "DISTRICTS_SEQ_GEN", sequenceName = "DISTRICTS_SEQ", allocationSize = 1)
    @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DISTRICTS_SEQ_GEN")
    @Column(name = "ID")
    private Long id;

    /**
     * The name is not declared unique, so two districts may share a name.
     */
    @Column(name = "NAME")
    private String name;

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
}
