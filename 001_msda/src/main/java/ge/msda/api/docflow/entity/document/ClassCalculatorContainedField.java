/*
 * Records a pairing of a calculator field id with a calculator id in CLASS_CALC_CONTAINED_FIELDS,
 * keyed by an id from SEQ_CALCULATOR_CONTAINED_FLDS.
 */
package ge.msda.api.docflow.entity.document;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

@Entity
@Table(name = "CLASS_CALC_CONTAINED_FIELDS")
@SequenceGenerator(name = "seqCalculatorContainedField", 
sequenceName = "SEQ_CALCULATOR_CONTAINED_FLDS", 
allocationSize = 1)
public class ClassCalculatorContainedField {
    /**
     * Because allocationSize on the class-level generator is 1, each persist asks the database
     * sequence for one new id.
     */
    @Id
    @GeneratedValue( strategy = GenerationType.SEQUENCE, generator = "seqCalculatorContainedField")
    @Column(name = "ID")
    private Long id;
    /**
     * Both keys are plain Long values, and no uniqueness rule is declared on them here, so the
     * same pair can be stored twice unless the table itself forbids it.
     */
    @Column(name = "CALCULATOR_FIELD_ID")
    private Long calculatorFieldId;
    @Column(name = "CALCULATOR_ID")
    private Long calculatorId;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getCalculatorFieldId() {
        return calculatorFieldId;
    }

    public void setCalculatorFieldId(Long calculatorFieldId) {
        this.calculatorFieldId = calculatorFieldId;
    }

    public Long getCalculatorId() {
        return calculatorId;
    }

    public void setCalculatorId(Long calculatorId) {
        this.calculatorId = calculatorId;
    }
    
}
