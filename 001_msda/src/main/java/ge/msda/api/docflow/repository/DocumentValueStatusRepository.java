/*
 * Spring Data repository for DocumentValueStatus rows, found either by document alone or narrowed
 * to one field inside one fieldset.
 */
package ge.msda.api.docflow.repository;

import ge.msda.api.docflow.entity.document.DocumentValueStatus;

import java.util.List;

import org.springframework.data.repository.PagingAndSortingRepository;

public interface DocumentValueStatusRepository extends PagingAndSortingRepository<DocumentValueStatus, Long> {

	/**
	 * Derived equality on all three ids with no isActive filter; it returns a list, which may hold
	 * several rows for one pair.
	 */
	List<DocumentValueStatus> findByDocumentIdAndDocumentFieldIdAndFieldsetId(Long documentId, Long documentFieldId,
			Long fieldsetId);
	
	
	List<DocumentValueStatus> findByDocumentId(Long documentId);

}
