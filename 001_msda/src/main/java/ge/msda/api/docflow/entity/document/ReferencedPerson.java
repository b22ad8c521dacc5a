/*
 * Links a referenced person to a document by the plain DOCUMENT_ID value, with an Integer active
 * flag. The id has no generator and must be set before persisting, and no JPA relation to the
 * document exists.
 */
package ge.msda.api.docflow.entity.document;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Person referenced by a document (co-applicant).
 */
@Entity
@Table(name = "REFERENCED_PERSONS")
public class ReferencedPerson {

    @Id
    @Column(name = "ID")
    private Long id;

    @Column(name = "DOCUMENT_ID")
    private Long documentId;

    /**
     * A NULL column loads as null; unbox only after a null check.
     */
    @Column(name = "IS_ACTIVE")
    private Integer isActive;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getDocumentId() {
        return documentId;
    }

    public void setDocumentId(Long documentId) {
        this.documentId = documentId;
    }

    public Integer getIsActive() {
        return isActive;
    }

    public void setIsActive(Integer isActive) {
        this.isActive = isActive;
    }
}
