/*
 * Carries one value for a document field within a fieldset, with separate slots for a number, a
 * short string, a long text, a date and a file id, plus a type code, a quantity, a visibility code
 * and a list of list entries.
 */
package ge.msda.api.docflow.dto;

import ge.msda.api.docflow.entity.DocumentValueList;

import java.util.Date;
import java.util.List;

/**
 * A submitted document value; its fields are copied onto DocumentValue by name.
 */
public class DocumentValueDTO {

    private Long documentFieldId;
    private Long fieldsetId;
    /**
     * numberValue and quantity are Double, so decimals are binary approximations: 0.1 + 0.2 gives
     * 0.30000000000000004, not 0.3.
     */
    private Double numberValue;
    private String stringValue;
    /**
     * Nothing here stops more than one value slot from being set at once; the class stores
     * whatever combination the caller supplies.
     */
    private String clobValue;
    private Date dateValue;
    private String fileId;
    /**
     * documentValueType and visibility are Integer codes with no range check here, and null is
     * distinct from any code.
     */
    private Integer documentValueType;
    private Double quantity;
    private Integer visibility;
    /**
     * Holds entity objects rather than DTOs, and the getter returns the stored list itself, so
     * changes made through it reach this object.
     */
    private List<DocumentValueList> docValueList;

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

    public Double getNumberValue() {
        return numberValue;
    }

    public void setNumberValue(Double numberValue) {
        this.numberValue = numberValue;
    }

    public String getStringValue() {
        return stringValue;
    }

    public void setStringValue(String stringValue) {
        this.stringValue = stringValue;
    }

    public String getClobValue() {
        return clobValue;
    }

    public void setClobValue(String clobValue) {
        this.clobValue = clobValue;
    }

    public Date getDateValue() {
        return dateValue;
    }

    public void setDateValue(Date dateValue) {
        this.dateValue = dateValue;
    }

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public Integer getDocumentValueType() {
        return documentValueType;
    }

    public void setDocumentValueType(Integer documentValueType) {
        this.documentValueType = documentValueType;
    }

    public Double getQuantity() {
        return quantity;
    }

    public void setQuantity(Double quantity) {
        this.quantity = quantity;
    }

    public Integer getVisibility() {
        return visibility;
    }

    public void setVisibility(Integer visibility) {
        this.visibility = visibility;
    }

    public List<DocumentValueList> getDocValueList() {
        return docValueList;
    }

    public void setDocValueList(List<DocumentValueList> docValueList) {
        this.docValueList = docValueList;
    }
}
