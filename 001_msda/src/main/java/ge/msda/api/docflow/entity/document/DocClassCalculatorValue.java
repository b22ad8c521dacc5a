/*
 * Holds one stored calculator entry for a document in DOC_CLASS_CALCULATOR_VALUES. It records the
 * calculator field id and its class id, a translation keyword and field type, a combo-value
 * keyword, a class id, a numeric value, an active flag and an insert timestamp. The keyword and
 * field type columns have the same names and types as in ClassCalculatorField, so a row carries
 * them itself and needs no join to read them. Every key is a plain Long with no mapped
 * association, and each accessor only reads or writes its field.
 */
package ge.msda.api.docflow.entity.document;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "DOC_CLASS_CALCULATOR_VALUES")
@SequenceGenerator(name = "docClassCalculatorValueSEQ", 
sequenceName = "DOC_CLASS_CALC_VALUES_SEQ", 
allocationSize = 1)
public class DocClassCalculatorValue {
    
    /**
     * Ids come from DOC_CLASS_CALC_VALUES_SEQ, one value per insert because allocationSize is 1.
     */
    @Id
    @GeneratedValue( strategy = GenerationType.SEQUENCE, generator = "docClassCalculatorValueSEQ")
    @Column(name = "ID")
    private Long id;
    
    @Column(name = "DOCUMENT_ID")
    private Long documentId;
    
    @Column(name = "CLASS_CALCULATOR_FIELD_ID")
    private Long classCalculatorFieldId;
    
    /**
     * classCalculatorFieldClassId and classId are separate Long columns, and this class never
     * derives one from the other.
     */
    @Column(name = "CLASS_CALC_FIELD_CLASS_ID")
    private Long classCalculatorFieldClassId;
    
    @Column(name = "TRANSLATION_KEYWORD")
    private String translationKeyword;
    
    @Column(name = "FIELD_TYPE_ID")
    private Integer fieldTypeId;
    
    @Column(name = "COMBO_VAL_TRANSLATION_KEYWORD")
    private String comboValueTranslationKeyword;
    
    @Column(name = "CLASS_ID")
    private Long classId;
    
    /**
     * numberValue is a Double, so a value such as 0.1 is held as binary floating point and may not
     * compare exactly after arithmetic. It can also be null.
     */
    @Column(name = "NUMBER_VALUE")
    private Double numberValue;
    
    @Column(name = "IS_ACTIVE")
    private Integer isActive;
    
    /**
     * TIMESTAMP keeps both the date and the time of day, unlike the DATE-mapped deadline fields in
     * DocumentBase.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "INSERT_DATE")
    private Date insertDate;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getDocumentId() {
        return documentId;
    }

    public void setDocumentId(Long documentId) {
        this.documentId = documentId;
    }

    public Long getClassCalculatorFieldId() {
        return classCalculatorFieldId;
    }

    public void setClassCalculatorFieldId(Long classCalculatorFiledId) {
        this.classCalculatorFieldId = classCalculatorFiledId;
    }

    public Long getClassCalculatorFieldClassId() {
        return classCalculatorFieldClassId;
    }

    public void setClassCalculatorFieldClassId(Long classCalculatorFieldClassId) {
        this.classCalculatorFieldClassId = classCalculatorFieldClassId;
    }

    public String getTranslationKeyword() {
        return translationKeyword;
    }

    public void setTranslationKeyword(String translationKeyword) {
        this.translationKeyword = translationKeyword;
    }

    public Integer getFieldTypeId() {
        return fieldTypeId;
    }

    public void setFieldTypeId(Integer fieldTypeId) {
        this.fieldTypeId = fieldTypeId;
    }

    public String getComboValueTranslationKeyword() {
        return comboValueTranslationKeyword;
    }

    public void setComboValueTranslationKeyword(String comboValTranslationKeyword) {
        this.comboValueTranslationKeyword = comboValTranslationKeyword;
    }

    public Long getClassId() {
        return classId;
    }

    public void setClassId(Long classId) {
        this.classId = classId;
    }

    public Double getNumberValue() {
        return numberValue;
    }

    public void setNumberValue(Double numberValue) {
        this.numberValue = numberValue;
    }

    public Integer getIsActive() {
        return isActive;
    }

    public void setIsActive(Integer isActive) {
        this.isActive = isActive;
    }

    public Date getInsertDate() {
        return insertDate;
    }

    public void setInsertDate(Date insertDate) {
        this.insertDate = insertDate;
    }
    
}
