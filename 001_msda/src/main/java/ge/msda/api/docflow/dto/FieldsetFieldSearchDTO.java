/*
 * Holds a fieldset id, a child combo id and a Boolean flag as search input; all three are
 * nullable.
 */
package ge.msda.api.docflow.dto;

public class FieldsetFieldSearchDTO {

    private Long fieldsetId;
    private Long childComboId;
    /**
     * The accessors getIsfrontFields/setIsfrontFields give the bean property name isfrontFields,
     * lowercase f included.
     */
    private Boolean isfrontFields;

    public Long getFieldsetId() {
        return fieldsetId;
    }

    public void setFieldsetId(Long fieldsetId) {
        this.fieldsetId = fieldsetId;
    }

    public Long getChildComboId() {
        return childComboId;
    }

    public void setChildComboId(Long childComboId) {
        this.childComboId = childComboId;
    }

    public Boolean getIsfrontFields() {
        return isfrontFields;
    }

    public void setIsfrontFields(Boolean isfrontFields) {
        this.isfrontFields = isfrontFields;
    }
}
