/*
 * Spring Data repository giving ExternalVisaIssuer rows, keyed by Long, only the inherited CRUD,
 * paging and sorting methods.
 */
package ge.msda.api.docflow.repository;

import ge.msda.api.docflow.entity.ExternalVisaIssuer;

import org.springframework.data.repository.PagingAndSortingRepository;

public interface ExternalVisaIssuerRepository extends PagingAndSortingRepository<ExternalVisaIssuer, Long> {
	
	
}
