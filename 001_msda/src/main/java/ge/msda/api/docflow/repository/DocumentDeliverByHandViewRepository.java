/*
 * Reads DocumentDeliverByHandView rows page by page for one client across a set of units.
 */
package ge.msda.api.docflow.repository;

import ge.msda.api.docflow.entity.views.DocumentDeliverByHandView;

import java.util.List;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.data.repository.PagingAndSortingRepository;

public interface DocumentDeliverByHandViewRepository extends PagingAndSortingRepository<DocumentDeliverByHandView, Long> {

    /**
     * Keeps rows whose unitId is in unitIds; page size and sort come from the Pageable.
     */
    Page<DocumentDeliverByHandView> findByClientIdAndUnitIdIn(Long clientId, List<Long> unitIds, Pageable pageable);
}
