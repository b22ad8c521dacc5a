/*
 * Fetches the ResponseForm attached to one document.
 */
package ge.msda.api.docflow.repository;

import ge.msda.api.docflow.entity.ResponseForm;

import org.springframework.data.repository.PagingAndSortingRepository;

public interface ResponseFormRepository extends PagingAndSortingRepository<ResponseForm, Long> {
    /**
     * Single result: null if nothing matches, an exception if several rows do.
     */
    ResponseForm findOneByDocId(Long documentId);
}
