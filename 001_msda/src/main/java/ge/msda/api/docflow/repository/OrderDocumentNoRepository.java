/*
 * Spring Data repository for OrderDocumentNo rows. It finds the row for a number prefix within a
 * client and org unit, under a JPA lock.
 */
package ge.msda.api.docflow.repository;

import ge.msda.api.docflow.entity.OrderDocumentNo;

import javax.persistence.LockModeType;

import org.springframework.data.jpa.repository.Lock;
import org.springframework.data.repository.PagingAndSortingRepository;

public interface OrderDocumentNoRepository extends PagingAndSortingRepository<OrderDocumentNo, Long> {
	
	/**
	 * JPA treats READ as OPTIMISTIC, so the row's version is checked at commit. The method returns
	 * null when nothing matches and throws when several rows do.
	 */
	@Lock(LockModeType.READ)
	OrderDocumentNo findByIdFirstPartAndClientIdAndOrgUnitId(String idFirstPart, Long clientId, Long orgUnitId);
}
