/*
 * Describes one calculator field: its id, a translation keyword, a numeric field type id and a
 * list of class selector entities.
 */
package ge.msda.api.docflow.dto.docRegister;

import ge.msda.api.docflow.entity.selectors.ClassCalculatorFieldClassSelector;

import java.util.List;

public class ClassCalculatorFieldDTO {

    private Long classCalculatorFieldId;
    private String translationKeyword;
    /**
     * An Integer code; this bean gives no meaning to its values.
     */
    private Integer fieldTypeId;
    /**
     * Holds the selector entities themselves, not their ids, and keeps whatever list reference is
     * set.
     */
    private List<ClassCalculatorFieldClassSelector> classes;

    public Long getClassCalculatorFieldId() {
        return classCalculatorFieldId;
    }

    public void setClassCalculatorFieldId(Long classCalculatorFieldId) {
        this.classCalculatorFieldId = classCalculatorFieldId;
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

    public List<ClassCalculatorFieldClassSelector> getClasses() {
        return classes;
    }

    public void setClasses(List<ClassCalculatorFieldClassSelector> classes) {
        this.classes = classes;
    }
}
