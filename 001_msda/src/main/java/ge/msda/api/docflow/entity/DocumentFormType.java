/*
 * Maps a lookup row that carries only its ID; no generator is declared, so callers must assign the
 * ID before persisting it.
 */
package ge.msda.api.docflow.entity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Lookup of document form types.
 */
@Entity
@Table(name = "DOCUMENT_FORM_TYPES")
public class DocumentFormType {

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
