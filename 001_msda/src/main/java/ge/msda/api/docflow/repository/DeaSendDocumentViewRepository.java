/*
 * Exposes DeaSendDocumentView rows for paged reads, for filtering by Specification, and for a
 * client-scoped lookup over a set of units.
 */
package ge.msda.api.docflow.repository;

import ge.msda.api.docflow.entity.views.DeaSendDocumentView;

import java.util.List;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.data.jpa.repository.JpaSpecificationExecutor;
import org.springframework.data.repository.PagingAndSortingRepository;

public interface DeaSendDocumentViewRepository extends PagingAndSortingRepository<DeaSendDocumentView, Long>, JpaSpecificationExecutor {

    /**
     * Keeps rows of one client whose unit is any id in unitIds; the Pageable sets page, size and
     * sort order.
     */
    Page<DeaSendDocumentView> findByClientIdAndUnitIdIn(Long clientId, List<Long> unitIds, Pageable pageable);

}
