/*
 * Exposes only the ID column, and no generator is declared for it, so callers assign the id
 * themselves before persisting; the getter returns null until then.
 */
package ge.msda.api.docflow.entity.document;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Row of CLASS_CALC_FIELD_CLASSES, the table ClassCalculatorFieldClassSelector also maps.
 */
@Entity
@Table(name = "CLASS_CALC_FIELD_CLASSES")
public class ClassCalculatorFieldClass {

    @Id
    @Column(name = "ID")
    private Long id;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
