/*
 * Reads Category rows by document type or by a set of ids.
 */
package ge.msda.api.docflow.repository;

import ge.msda.api.docflow.entity.Category;

import java.util.List;

import org.springframework.data.repository.PagingAndSortingRepository;

public interface CategoryRepository extends PagingAndSortingRepository<Category, Long> {

    /**
     * Returns null when no category has that documentTypeId.
     */
    Category findOneByDocumentTypeId(Long documentTypeId);

    /**
     * Translates to an IN clause over categoryId.
     */
    List<Category> findByCategoryIdIn(List<Long> categoryIds);
}
