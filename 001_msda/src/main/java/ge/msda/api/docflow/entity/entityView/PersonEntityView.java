package ge.msda.api.docflow.entity.entityView;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Maps PERSONS, the table Person also maps, as the target of read-only links.
 */
@Entity
@Table(name = "PERSONS")
public class PersonEntityView {

    /**
     * Only the id is mapped, so a link to this entity never loads any other PERSONS column.
     */
    @Id
    @Column(name = "ID")
    private Long id;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
