/*
 * Spring Data repository for OrderForm rows, one looked up by docId.
 */
package ge.msda.api.docflow.repository;

import ge.msda.api.docflow.entity.OrderForm;

import org.springframework.data.repository.PagingAndSortingRepository;

public interface OrderFormRepository extends PagingAndSortingRepository<OrderForm, Long> {
	
	/**
	 * Single result: null when none matches, an exception when several do.
	 */
	OrderForm findByDocId(Long docId);
}
