/*
 * JPA entity for DOCUMENT_STATUSES that maps only the ID key, which the caller assigns because no
 * generator is declared.
 */
package ge.msda.api.docflow.entity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Lookup of document statuses.
 */
@Entity
@Table(name = "DOCUMENT_STATUSES")
public class DocumentStatus {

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
