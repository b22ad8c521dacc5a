/*
 * Maps a calculator field in CLASS_CALC_FIELDS as a sequence-generated id, a translation keyword
 * and an integer field type id, with BaseEntity as its superclass.
 */
package ge.msda.api.docflow.entity.document;

import ge.msda.api.docflow.entity.BaseEntity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

@Entity
@Table(name = "CLASS_CALC_FIELDS")
@SequenceGenerator(name = "seqCalculatorField", 
sequenceName = "SEQ_CALCULATOR_FIELDS", 
allocationSize = 1)
public class ClassCalculatorField extends BaseEntity{
    
    /**
     * Ids come from SEQ_CALCULATOR_FIELDS through the seqCalculatorField generator, with one
     * sequence call per insert since allocationSize is 1.
     */
    @Id
    @GeneratedValue( strategy = GenerationType.SEQUENCE, generator = "seqCalculatorField")
    @Column(name = "Id")
    private Long id;
    
    @Column(name = "TRANSLATION_KEYWORD")
    private String translationKeyword;
    
    /**
     * The values of fieldTypeId are not interpreted anywhere in this class.
     * DocClassCalculatorValue stores a column of the same name and type.
     */
    @Column(name = "FIELD_TYPE_ID")
    private Integer fieldTypeId;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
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
    
    
}
