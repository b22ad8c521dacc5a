/*
 * Exposes DocumentBaseEntityView rows for paged and sorted reads and for filtering with JPA
 * Specifications.
 */
package ge.msda.api.docflow.repository;

import ge.msda.api.docflow.entity.entityView.DocumentBaseEntityView;

import org.springframework.data.jpa.repository.JpaSpecificationExecutor;
import org.springframework.data.repository.PagingAndSortingRepository;

public interface DocumentBaseViewRepository extends PagingAndSortingRepository<DocumentBaseEntityView, Long>, JpaSpecificationExecutor {
}
