/*
 * Maps a DOC_FIELD_ALLOWED_MIMES row pairing a document field id with a file mime type id. Several
 * rows for one field make up its list of allowed types.
 */
package ge.msda.api.docflow.entity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Allows one file mime type for one document field.
 */
@Entity
@Table(name = "DOC_FIELD_ALLOWED_MIMES")
public class DocFieldAllowedMime {

    /**
     * No generator is declared, so the id must be assigned before the row is persisted.
     */
    @Id
    @Column(name = "ID")
    private Long id;

    /**
     * Both ids are bare numbers, and the mapping does not stop the same pair from appearing twice.
     */
    @Column(name = "DOCUMENT_FIELD_ID")
    private Long documentFieldId;

    @Column(name = "FILE_MIME_TYPE_ID")
    private Long fileMimeTypeId;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getDocumentFieldId() {
        return documentFieldId;
    }

    public void setDocumentFieldId(Long documentFieldId) {
        this.documentFieldId = documentFieldId;
    }

    public Long getFileMimeTypeId() {
        return fileMimeTypeId;
    }

    public void setFileMimeTypeId(Long fileMimeTypeId) {
        this.fileMimeTypeId = fileMimeTypeId;
    }
}
