/*
 * Links a category id to a calculator id in CATEGORY_CLASS_CALCULATORS and carries an integer
 * active flag. Both sides are plain Long keys, so finding rows by either id goes through queries
 * rather than mapped associations.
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
@Table(name = "CATEGORY_CLASS_CALCULATORS")

@SequenceGenerator(name = "seqCategoryCalculator", 
sequenceName = "SEQ_CATEGORY_CALCULATORS", 
allocationSize = 1)
public class CategoryClassCalculator {
    
    @Id
    @GeneratedValue( strategy = GenerationType.SEQUENCE, generator = "seqCategoryCalculator")
    @Column(name = "ID")
    private Long id;
    
    @Column(name = "CALCULATOR_ID")
    private Long calculatorId;
    
    @Column(name = "CATEGORY_ID")
    private Long categoryId;
    
    /**
     * IS_ACTIVE is stored as a nullable Integer, not a boolean, so the getter returns null until a
     * value is set or read back.
     */
    @Column(name = "IS_ACTIVE")
    private Integer isActive;

    public Integer getIsActive() {
        return isActive;
    }

    public void setIsActive(Integer isActive) {
        this.isActive = isActive;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getCalculatorId() {
        return calculatorId;
    }

    public void setCalculatorId(Long calculatorId) {
        this.calculatorId = calculatorId;
    }

    public Long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }
    
    
   
}
