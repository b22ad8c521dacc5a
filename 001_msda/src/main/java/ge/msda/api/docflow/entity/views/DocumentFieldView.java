/*
 * Reads a document field as placed in a fieldset, with its field type, child combo id, fieldset
 * field type, order number and active flag. allowedMimes is not loaded from the view: JPA leaves
 * it null, and it holds a list only after setAllowedMimes is called. The FileMimeType list is
 * therefore filled in separately from the row.
 */
package ge.msda.api.docflow.entity.views;

import ge.msda.api.docflow.entity.FileMimeType;

import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Transient;

/**
 * Row of DOCUMENT_FIELD_VIEW, a document field in a fieldset; allowedMimes is not mapped.
 */
@Entity
@Table(name = "DOCUMENT_FIELD_VIEW")
public class DocumentFieldView {

    @Id
    @Column(name = "ID")
    private Long id;

    /**
     * id keys the row and documentFieldId holds the field's own id. These are separate values, so
     * lookups by field go through documentFieldId.
     */
    @Column(name = "DOCUMENT_FIELD_ID")
    private Long documentFieldId;

    @Column(name = "FIELDSET_ID")
    private Long fieldsetId;

    @Column(name = "FIELD_TYPE_ID")
    private Integer fieldTypeId;

    @Column(name = "CHILD_COMBO_ID")
    private Long childComboId;

    @Column(name = "FIELDSET_FIELD_TYPE")
    private Integer fieldsetFieldType;

    /**
     * orderNumber is a nullable Integer. Sorting by it must handle null, because comparing or
     * unboxing a null Integer throws NullPointerException.
     */
    @Column(name = "ORDER_NUMBER")
    private Integer orderNumber;

    @Column(name = "IS_ACTIVE")
    private Integer isActive;

    @Transient
    private List<FileMimeType> allowedMimes;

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

    public Long getFieldsetId() {
        return fieldsetId;
    }

    public void setFieldsetId(Long fieldsetId) {
        this.fieldsetId = fieldsetId;
    }

    public Integer getFieldTypeId() {
        return fieldTypeId;
    }

    public void setFieldTypeId(Integer fieldTypeId) {
        this.fieldTypeId = fieldTypeId;
    }

    public Long getChildComboId() {
        return childComboId;
    }

    public void setChildComboId(Long childComboId) {
        this.childComboId = childComboId;
    }

    public Integer getFieldsetFieldType() {
        return fieldsetFieldType;
    }

    public void setFieldsetFieldType(Integer fieldsetFieldType) {
        this.fieldsetFieldType = fieldsetFieldType;
    }

    public Integer getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(Integer orderNumber) {
        this.orderNumber = orderNumber;
    }

    public Integer getIsActive() {
        return isActive;
    }

    public void setIsActive(Integer isActive) {
        this.isActive = isActive;
    }

    public List<FileMimeType> getAllowedMimes() {
        return allowedMimes;
    }

    public void setAllowedMimes(List<FileMimeType> allowedMimes) {
        this.allowedMimes = allowedMimes;
    }
}
