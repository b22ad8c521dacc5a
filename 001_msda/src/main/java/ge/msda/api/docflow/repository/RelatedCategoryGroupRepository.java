/*
 * Exposes only inherited CRUD, paging and sorting for RelatedCategoryGroup entities keyed by Long
 * id.
 */
package ge.msda.api.docflow.repository;

import ge.msda.api.docflow.entity.RelatedCategoryGroup;

import org.springframework.data.repository.PagingAndSortingRepository;

public interface RelatedCategoryGroupRepository extends PagingAndSortingRepository<RelatedCategoryGroup, Long> {
}
