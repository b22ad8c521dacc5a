/*
 * Exposes DeaDocumentView rows for paged and sorted reads, and for filtering with JPA
 * Specification objects that callers build.
 */
package ge.msda.api.docflow.repository;

import ge.msda.api.docflow.entity.views.DeaDocumentView;

import org.springframework.data.jpa.repository.JpaSpecificationExecutor;
import org.springframework.data.repository.PagingAndSortingRepository;

public interface DeaDocumentViewRepository extends PagingAndSortingRepository<DeaDocumentView, Long>, JpaSpecificationExecutor {
}
