/*
 * Resolves the fields that belong to a class calculator.
 */
package ge.msda.api.docflow.repository;

import ge.msda.api.docflow.entity.document.ClassCalculatorField;

import java.util.List;

import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.PagingAndSortingRepository;

public interface ClassCalculatorFieldRepository extends PagingAndSortingRepository<ClassCalculatorField, Long> {

    /**
     * Joins fields to ClassCalculatorContainedField by id, which acts as a link table between
     * calculator and field, and applies no activity filter.
     */
    @Query("select t from ClassCalculatorField t, ClassCalculatorContainedField c where c.calculatorId=?1 and t.id = c.calculatorFieldId")
    List<ClassCalculatorField> getClassCalculatorContentFields(Long calculatorId);

}
