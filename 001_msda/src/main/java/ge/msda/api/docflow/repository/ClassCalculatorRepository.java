/*
 * Loads one class calculator by id.
 */
package ge.msda.api.docflow.repository;

import ge.msda.api.docflow.entity.document.ClassCalculator;

import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.PagingAndSortingRepository;

public interface ClassCalculatorRepository extends PagingAndSortingRepository<ClassCalculator, Long> {

    /**
     * Unlike the inherited id lookup, it returns null for a calculator that exists but is
     * inactive.
     */
    @Query("SELECT t FROM ClassCalculator t WHERE t.isActive = 1 AND t.id = ?1")
    ClassCalculator getClassCalculatorById(Long id);


}
