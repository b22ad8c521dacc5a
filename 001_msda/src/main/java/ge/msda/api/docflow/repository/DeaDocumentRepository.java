/*
 * Pages DEA documents for a client across several units.
 */
package ge.msda.api.docflow.repository;

import ge.msda.api.docflow.entity.DeaDocument;

import java.util.List;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.data.repository.PagingAndSortingRepository;

public interface DeaDocumentRepository extends PagingAndSortingRepository<DeaDocument, Long> {

    /**
     * The allowedUnits list becomes an IN clause on unitId, combined with exact status and client
     * matches.
     */
    Page<DeaDocument> findByUnitIdInAndStatusIdAndClientId(List<Long> allowedUnits, Integer status, Long clientId, Pageable page);

}
