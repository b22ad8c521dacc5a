/*
 * Keeps one row per earlier type record of a document, linked by the plain DOCUMENT_ID value
 * rather than a JPA relation, with an Integer active flag. The id is assigned by the caller.
 */
package ge.msda.api.docflow.entity.document;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Earlier document type record of a document.
 */
@Entity
@Table(name = "DOCUMENT_OLD_DOC_TYPES")
public class DocumentOldDocType {

    @Id
    @Column(name = "ID")
    private Long id;

    @Column(name = "DOCUMENT_ID")
    private Long documentId;

    /**
     * An Integer rather than a boolean, so a NULL column survives a load and must be checked
     * before unboxing.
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
