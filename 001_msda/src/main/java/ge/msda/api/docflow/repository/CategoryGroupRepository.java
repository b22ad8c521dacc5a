/*
 * Reads category groups and draws new ids from a database sequence.
 */
package ge.msda.api.docflow.repository;

import ge.msda.api.docflow.entity.CategoryGroup;

import java.util.List;

import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.PagingAndSortingRepository;

public interface CategoryGroupRepository extends PagingAndSortingRepository<CategoryGroup, Long> {

    /**
     * Matches on the exact categoryMask string and isActive.
     */
    List<CategoryGroup> findByCategoryMaskAndIsActive(String categoryMask, Integer isActive);

    /**
     * Runs a native Oracle-style query against dual. Each call consumes one sequence value, even
     * if the id is never used.
     */
    @Query(value = "select CATEGORY_GROUP_ID_SEQ.nextval from dual", nativeQuery = true)
    Long findNextId();

    /**
     * Returns a list, so every row sharing the categoryGroupId comes back.
     */
    List<CategoryGroup> findByCategoryGroupId(Long categoryGroupId);
}
