/*
 * Reads files attached to a category.
 */
package ge.msda.api.docflow.repository;

import ge.msda.api.docflow.entity.CategoryFile;

import java.util.List;

import org.springframework.data.repository.PagingAndSortingRepository;

public interface CategoryFileRepository extends PagingAndSortingRepository<CategoryFile, Long> {

    /**
     * Filters by categoryId and the caller-given isActive value.
     */
    List<CategoryFile> findAllByCategoryIdAndIsActive(Long categoryId, Integer isActive);

}
