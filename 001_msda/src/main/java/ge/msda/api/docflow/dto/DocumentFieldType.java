package ge.msda.api.docflow.dto;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Document field type; isMultiple tells whether a field of this type holds several values.
 */
@Entity
@Table(name = "DOCUMENT_FIELD_TYPES")
public class DocumentFieldType {

    /**
     * No generator is declared, so an id must be assigned before a new row is persisted.
     */
    @Id
    @Column(name = "ID")
    private Long id;

    /**
     * isMultiple maps a nullable column, and unboxing a null value throws NullPointerException.
     */
    @Column(name = "IS_MULTIPLE")
    private Integer isMultiple;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getIsMultiple() {
        return isMultiple;
    }

    public void setIsMultiple(Integer isMultiple) {
        this.isMultiple = isMultiple;
    }
}
