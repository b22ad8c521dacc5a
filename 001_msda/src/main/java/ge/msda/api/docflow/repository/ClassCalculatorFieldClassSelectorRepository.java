/*
 * Lists the classes that a class calculator field offers.
 */
package ge.msda.api.docflow.repository;

import ge.msda.api.docflow.entity.selectors.ClassCalculatorFieldClassSelector;

import java.util.List;

import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.PagingAndSortingRepository;

public interface ClassCalculatorFieldClassSelectorRepository extends PagingAndSortingRepository<ClassCalculatorFieldClassSelector, Long> {

    /**
     * Returns only active selector rows for the field id, or an empty list.
     */
    @Query("select t from ClassCalculatorFieldClassSelector t where t.classCalculatorFieldId=?1 and t.isActive = 1")
    List<ClassCalculatorFieldClassSelector> getClassCalculatorFieldClasses(Long classCalculatorFieldId);

}
