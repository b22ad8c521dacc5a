/*
 * Fetches the active class calculator binding for a category.
 */
package ge.msda.api.docflow.repository;

import ge.msda.api.docflow.entity.document.CategoryClassCalculator;

import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.PagingAndSortingRepository;

public interface CategoryClassCalculatorRepository extends PagingAndSortingRepository<CategoryClassCalculator, Long> {

    /**
     * Expects a single active row per category, and more than one active match makes the call
     * throw.
     */
    @Query("SELECT t FROM CategoryClassCalculator t WHERE t.isActive = 1 AND  t.categoryId =?1")
    CategoryClassCalculator getCategoryClassCalculatorByCategoryId(Long categoryId);


}
