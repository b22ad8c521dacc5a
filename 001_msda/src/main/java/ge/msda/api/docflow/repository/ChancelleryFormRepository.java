/*
 * Loads the chancellery form of a document.
 */
package ge.msda.api.docflow.repository;

import ge.msda.api.docflow.entity.ChancelleryForm;

import org.springframework.data.repository.PagingAndSortingRepository;

public interface ChancelleryFormRepository extends PagingAndSortingRepository<ChancelleryForm, Long> {

    /**
     * Yields null when no form exists, and throws if several rows share the documentId.
     */
    ChancelleryForm findByDocumentId(Long documentId);

}
