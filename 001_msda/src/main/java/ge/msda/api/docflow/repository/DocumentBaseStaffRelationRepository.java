/*
 * Exposes DocumentBaseStaffRelationView rows for paged and sorted reads and for caller-built
 * Specification filters.
 */
package ge.msda.api.docflow.repository;

import ge.msda.api.docflow.entity.views.DocumentBaseStaffRelationView;

import org.springframework.data.jpa.repository.JpaSpecificationExecutor;
import org.springframework.data.repository.PagingAndSortingRepository;

public interface DocumentBaseStaffRelationRepository extends PagingAndSortingRepository<DocumentBaseStaffRelationView, Long>, JpaSpecificationExecutor {
}
