/*
 * Gives RelatedCategory entities only the inherited CRUD, paging and sorting operations keyed by
 * Long id, with no custom queries.
 */
package ge.msda.api.docflow.repository;

import ge.msda.api.docflow.entity.RelatedCategory;

import org.springframework.data.repository.PagingAndSortingRepository;
import org.springframework.stereotype.Repository;

@Repository
public interface RelatedCategoryRepository extends PagingAndSortingRepository<RelatedCategory, Long> {
}
