/*
 * Describes a calculator by its id and translation keyword, together with its ordered list of
 * field descriptions.
 */
package ge.msda.api.docflow.dto.docRegister;

import java.util.List;

public class ClassCalculatorDTO {

    private Long calculatorId;
    private String translationKeyword;
    /**
     * The list is returned by reference, and its order is the order in which the caller built it.
     */
    private List<ClassCalculatorFieldDTO> fields;

    public Long getCalculatorId() {
        return calculatorId;
    }

    public void setCalculatorId(Long calculatorId) {
        this.calculatorId = calculatorId;
    }

    public String getTranslationKeyword() {
        return translationKeyword;
    }

    public void setTranslationKeyword(String translationKeyword) {
        this.translationKeyword = translationKeyword;
    }

    public List<ClassCalculatorFieldDTO> getFields() {
        return fields;
    }

    public void setFields(List<ClassCalculatorFieldDTO> fields) {
        this.fields = fields;
    }
}
