/*
 * Spring Data repository for PublicDocumentStatus rows, fetched in bulk from a list of ids.
 */
package ge.msda.api.docflow.repository;

import ge.msda.api.docflow.entity.PublicDocumentStatus;

import java.util.List;

import org.springframework.data.repository.PagingAndSortingRepository;

public interface PublicDocumentStatusRepository extends PagingAndSortingRepository<PublicDocumentStatus, Long> {
	
	/**
	 * Ids with no row are simply absent from the result, so its size can be smaller than the
	 * input.
	 */
	List<PublicDocumentStatus> findByIdIn(List<Long> ids);
}
