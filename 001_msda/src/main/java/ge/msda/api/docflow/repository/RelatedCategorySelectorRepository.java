/*
 * Reads RelatedCategorySelector rows for a category and destination, checking the active flags of
 * both the selector and its group.
 */
package ge.msda.api.docflow.repository;

import ge.msda.api.docflow.entity.selectors.RelatedCategorySelector;

import java.util.List;

import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.PagingAndSortingRepository;
import org.springframework.stereotype.Repository;

@Repository
public interface RelatedCategorySelectorRepository extends PagingAndSortingRepository<RelatedCategorySelector, Long> {
    /**
     * Both flags must equal 1, so a selector under an inactive group is dropped; destinationId is
     * read from the group, not the selector.
     */
    @Query(value = "SELECT t from RelatedCategorySelector t WHERE t.isActive=1 AND t.relatedCategoryGroup.isActive=1  AND t.categoryId =?1 AND t.relatedCategoryGroup.destinationId =?2")
    List<RelatedCategorySelector> findAllByCategoryIdAndDestinationId(Long categoryId, Integer destinationId);
}
