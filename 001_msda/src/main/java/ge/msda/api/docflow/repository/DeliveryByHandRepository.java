/*
 * Stores DeliveryByHand rows and finds the row that belongs to one document.
 */
package ge.msda.api.docflow.repository;

import ge.msda.api.docflow.entity.DeliveryByHand;

import org.springframework.data.repository.PagingAndSortingRepository;
import org.springframework.stereotype.Repository;

@Repository
public interface DeliveryByHandRepository extends PagingAndSortingRepository<DeliveryByHand, Long> {

    /**
     * Returns null when the document has no such row.
     */
    DeliveryByHand findOneByDocumentId(Long docId);

}
