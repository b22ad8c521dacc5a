/*
 * Spring Data repository for Price rows. It lists a document type's active prices for a
 * destination and finds a category group's zero price. It also runs Specification criteria
 * queries.
 */
package ge.msda.api.docflow.repository;

import ge.msda.api.docflow.entity.document.Price;

import java.util.List;

import org.springframework.data.jpa.repository.JpaSpecificationExecutor;
import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.PagingAndSortingRepository;

public interface PriceRepository extends PagingAndSortingRepository<Price, Long>, JpaSpecificationExecutor {
	
	/**
	 * destinationId is bound as an Integer; only active prices are listed.
	 */
	@Query("select t from Price t where t.documentTypeId = ?1  and t.destinationId = ?2 and t.isActive=1")
	List<Price> getDocumentTypePrices(Long documentTypeId, Integer destinationId);
	
	/**
	 * Only a price equal to 0 matches. The result is null when none exists, and Spring Data throws
	 * if more than one active zero price fits the pair.
	 */
	@Query("select t from Price t where t.relatedCategoryGroupId = ?1  and t.price = 0 and t.destinationId = ?2 and t.isActive=1")
	Price findFreePriceByRelatedCategoryIdAndDestination(Long relatedCategoryId, Integer destinationId);
}
