/*
 * Spring Data repository for OrderDocumentAddressat rows, listing every row of a document.
 */
package ge.msda.api.docflow.repository;

import ge.msda.api.docflow.entity.OrderDocumentAddressat;

import java.util.List;

import org.springframework.data.repository.PagingAndSortingRepository;

public interface OrderDocumentAddressatRepository extends PagingAndSortingRepository<OrderDocumentAddressat, Long> {

	/**
	 * Derived equality on docId, with no isActive filter.
	 */
	List<OrderDocumentAddressat> findAllByDocId(Long docId);

}
