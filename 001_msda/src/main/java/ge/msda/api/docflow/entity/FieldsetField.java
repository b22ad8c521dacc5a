package ge.msda.api.docflow.entity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Places a document field in a fieldset; isPrintable marks the values that go into printed
 * documents.
 */
@Entity
@Table(name = "FIELDSET_FIELDS")
public class FieldsetField {

    @Id
    @Column(name = "ID")
    private Long id;

    @Column(name = "FIELDSET_ID")
    private Long fieldsetId;

    @Column(name = "FIELD_ID")
    private Long fieldId;

    @Column(name = "IS_PRINTABLE")
    private Integer isPrintable;
}
