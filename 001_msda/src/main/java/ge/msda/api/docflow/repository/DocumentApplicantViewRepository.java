/*
 * Exposes ApplicantDocumentView rows for paged and sorted reads and for filtering through
 * caller-built JPA Specifications.
 */
package ge.msda.api.docflow.repository;

import ge.msda.api.docflow.entity.views.ApplicantDocumentView;

import org.springframework.data.jpa.repository.JpaSpecificationExecutor;
import org.springframework.data.repository.PagingAndSortingRepository;

public interface DocumentApplicantViewRepository extends PagingAndSortingRepository<ApplicantDocumentView, Long>, JpaSpecificationExecutor {
}
