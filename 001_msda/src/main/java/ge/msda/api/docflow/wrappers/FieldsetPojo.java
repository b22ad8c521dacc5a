/*
 * Describes one fieldset: its ids, a translation keyword, a type, an order number, required and
 * title-visibility flags, and the list of DocumentFieldView entries it holds. All of these are set
 * and read through plain accessors with no checks.
 */
package ge.msda.api.docflow.wrappers;

import ge.msda.api.docflow.entity.views.DocumentFieldView;

import java.util.List;

public class FieldsetPojo {
    private Long fieldsetId;
    private String translationKeyword;
    private Integer fieldsetTypeId;
    private Long formFieldId;
    /**
     * The class stores this value but never sorts fieldsets or their fields by it.
     */
    private Long orderNumber;
    /**
     * This is an Integer rather than a Boolean, unlike isTitleVisible, so it can be null, and
     * nothing here limits it to two values.
     */
    private Integer isRequired;
    private Boolean isTitleVisible;
    private List<DocumentFieldView> fields;

    public Long getFieldsetId() {
        return fieldsetId;
    }

    public void setFieldsetId(Long fieldsetId) {
        this.fieldsetId = fieldsetId;
    }

    public String getTranslationKeyword() {
        return translationKeyword;
    }

    public void setTranslationKeyword(String translationKeyword) {
        this.translationKeyword = translationKeyword;
    }

    public Integer getFieldsetTypeId() {
        return fieldsetTypeId;
    }

    public void setFieldsetTypeId(Integer fieldsetTypeId) {
        this.fieldsetTypeId = fieldsetTypeId;
    }

    public Long getFormFieldId() {
        return formFieldId;
    }

    public void setFormFieldId(Long formFieldId) {
        this.formFieldId = formFieldId;
    }

    public Long getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(Long orderNumber) {
        this.orderNumber = orderNumber;
    }

    public Integer getIsRequired() {
        return isRequired;
    }

    public void setIsRequired(Integer isRequired) {
        this.isRequired = isRequired;
    }

    /**
     * Accessor names put get and set in front of the field name, so bean-style tools see the
     * property as isTitleVisible, not titleVisible.
     */
    public Boolean getIsTitleVisible() {
        return isTitleVisible;
    }

    /**
     * The parameter name differs from the field name, so the assignment writes the field without
     * needing this.
     */
    public void setIsTitleVisible(Boolean titleVisible) {
        isTitleVisible = titleVisible;
    }

    public List<DocumentFieldView> getFields() {
        return fields;
    }

    public void setFields(List<DocumentFieldView> fields) {
        this.fields = fields;
    }
}
