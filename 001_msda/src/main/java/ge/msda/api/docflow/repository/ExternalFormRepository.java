/*
 * Spring Data repository for a document's ExternalForm rows, either all of them or only those
 * carrying a deaCorrelationId.
 */
package ge.msda.api.docflow.repository;

import ge.msda.api.docflow.entity.ExternalForm;

import java.util.List;

import org.springframework.data.repository.PagingAndSortingRepository;

public interface ExternalFormRepository extends PagingAndSortingRepository<ExternalForm, Long> {

	List<ExternalForm> findByDocId(Long docId);
	/**
	 * IsNotNull in the derived name drops rows whose deaCorrelationId is null.
	 */
	List<ExternalForm> findAllByDocIdAndDeaCorrelationIdIsNotNull(Long docId);

}
