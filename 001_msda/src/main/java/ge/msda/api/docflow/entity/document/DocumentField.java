/*
 * Maps a document field's ID and its FIELD_TYPE_ID. Both are boxed and may be null, and the ID has
 * no generator, so it must be set before persisting.
 */
package ge.msda.api.docflow.entity.document;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Document field definition with its field type id.
 */
@Entity
@Table(name = "DOCUMENT_FIELDS")
public class DocumentField {

    @Id
    @Column(name = "ID")
    private Long id;

    @Column(name = "FIELD_TYPE_ID")
    private Long fieldTypeId;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getFieldTypeId() {
        return fieldTypeId;
    }

    public void setFieldTypeId(Long fieldTypeId) {
        this.fieldTypeId = fieldTypeId;
    }
}
