/*
 * Describes one configurable form field with its id and type, label and hint translation keywords,
 * an optional combo id, the required flag, input type, display order and two pairs of numeric
 * bounds. It is a plain mutable holder: each field is null until set, and nothing is validated or
 * cross-checked.
 */
package ge.msda.api.docflow.wrappers;

public class DocumentFieldPojo {

    private Long documentFieldId;
    private Long fieldTypeId;
    private String translationKeyword;
    private Long comboId;
    /**
     * Field named isRequired, but its accessors are getRequired and setRequired, so JavaBeans
     * naming exposes it as property required.
     */
    private Boolean isRequired;
    /**
     * Integer code compared by its value; null when unset.
     */
    private Integer inputType;
    /**
     * Boxed, so sorting fields by orderNumber must handle null for any field left unset.
     */
    private Integer orderNumber;
    /**
     * Stored as an Integer, not a Boolean, so any int value or null may appear.
     */
    private Integer isAddressField;
    private String hintTranslationKeyWord;
    /**
     * numberValueFrom/To and pointFrom/To form two separate bound pairs. No check keeps from at
     * most to, so from 10 and to 5 are stored as given.
     */
    private Integer numberValueFrom;
    private Integer numberValueTo;
    private Integer pointFrom;
    private Integer pointTo;

    public Long getDocumentFieldId() {
        return documentFieldId;
    }

    public void setDocumentFieldId(Long documentFieldId) {
        this.documentFieldId = documentFieldId;
    }

    public Long getFieldTypeId() {
        return fieldTypeId;
    }

    public void setFieldTypeId(Long fieldTypeId) {
        this.fieldTypeId = fieldTypeId;
    }

    public String getTranslationKeyword() {
        return translationKeyword;
    }

    public void setTranslationKeyword(String translationKeyword) {
        this.translationKeyword = translationKeyword;
    }

    public Long getComboId() {
        return comboId;
    }

    public void setComboId(Long comboId) {
        this.comboId = comboId;
    }

    public Boolean getRequired() {
        return isRequired;
    }

    /**
     * Assigns the field directly, so setRequired(null) leaves isRequired null rather than false.
     */
    public void setRequired(Boolean required) {
        isRequired = required;
    }

    public Integer getInputType() {
        return inputType;
    }

    public void setInputType(Integer inputType) {
        this.inputType = inputType;
    }

    public Integer getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(Integer orderNumber) {
        this.orderNumber = orderNumber;
    }

    public Integer getIsAddressField() {
        return isAddressField;
    }

    public void setIsAddressField(Integer isAddressField) {
        this.isAddressField = isAddressField;
    }

    public String getHintTranslationKeyWord() {
        return hintTranslationKeyWord;
    }

    public void setHintTranslationKeyWord(String hintTranslationKeyWord) {
        this.hintTranslationKeyWord = hintTranslationKeyWord;
    }

    public Integer getNumberValueFrom() {
        return numberValueFrom;
    }

    public void setNumberValueFrom(Integer numberValueFrom) {
        this.numberValueFrom = numberValueFrom;
    }

    public Integer getNumberValueTo() {
        return numberValueTo;
    }

    public void setNumberValueTo(Integer numberValueTo) {
        this.numberValueTo = numberValueTo;
    }

    public Integer getPointFrom() {
        return pointFrom;
    }

    public void setPointFrom(Integer pointFrom) {
        this.pointFrom = pointFrom;
    }

    public Integer getPointTo() {
        return pointTo;
    }

    public void setPointTo(Integer pointTo) {
        this.pointTo = pointTo;
    }
}
