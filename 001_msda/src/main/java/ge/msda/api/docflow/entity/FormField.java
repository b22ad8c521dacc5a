/*
 * JPA entity for FORM_FIELDS that places a fieldset on a document type with an order number,
 * chancellery and docflow flags, and a title visibility flag. Document type and fieldset are plain
 * ids without JPA relationships.
 */
package ge.msda.api.docflow.entity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

/**
 * Ids are taken from SEQ_FORM_FIELDS one per insert.
 */
@Entity
@Table(name = "FORM_FIELDS")
@SequenceGenerator(name = "seqFormField", sequenceName = "SEQ_FORM_FIELDS", allocationSize = 1)
public class FormField {

    @Id
    @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "seqFormField")
    @Column(name = "ID")
    private Long id;

    @Column(name = "DOCUMENT_TYPE_ID")
    private Long documentTypeId;

    @Column(name = "FIELDSET_ID")
    private Long fieldsetId;

    /**
     * These two flags are Integers, so callers compare numeric values.
     */
    @Column(name = "IS_CHANCELLERY")
    private Integer isChancellery;

    @Column(name = "IS_DOCFLOW")
    private Integer isDocflow;

    /**
     * A Long order value; this class neither sorts by it nor keeps it unique.
     */
    @Column(name = "ORDER_NUMBER")
    private Long orderNumber;

    /**
     * The column name is spelled IS_TITLE_VISIBILLE and must stay that way to match the table.
     * Unlike the Integer flags, this one is a Boolean, so how it is stored depends on the
     * provider's boolean mapping.
     */
    @Column(name = "IS_TITLE_VISIBILLE")
    private Boolean isTitleVisible;


    public Long getId() {
        return id;
    }

    public Boolean getIsTitleVisible() {
        return isTitleVisible;
    }

    /**
     * The parameter name differs from the field, so the assignment needs no this prefix.
     */
    public void setIsTitleVisible(Boolean titleVisible) {
        isTitleVisible = titleVisible;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getDocumentTypeId() {
        return documentTypeId;
    }

    public void setDocumentTypeId(Long documentTypeId) {
        this.documentTypeId = documentTypeId;
    }

    public Long getFieldsetId() {
        return fieldsetId;
    }

    public void setFieldsetId(Long fieldsetId) {
        this.fieldsetId = fieldsetId;
    }

    public Integer getIsChancellery() {
        return isChancellery;
    }

    public void setIsChancellery(Integer isChancellery) {
        this.isChancellery = isChancellery;
    }

    public Integer getIsDocflow() {
        return isDocflow;
    }

    public void setIsDocflow(Integer isDocflow) {
        this.isDocflow = isDocflow;
    }

    public Long getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(Long orderNumber) {
        this.orderNumber = orderNumber;
    }
}
