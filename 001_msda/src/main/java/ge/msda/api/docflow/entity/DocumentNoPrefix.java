/*
 * Maps one row of a prefix lookup table by its ID alone; with no generator declared, the ID has to
 * be set by hand before persist.
 */
package ge.msda.api.docflow.entity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Lookup of document number prefixes.
 */
@Entity
@Table(name = "DOCUMENT_NO_PREFIXES")
public class DocumentNoPrefix {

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
