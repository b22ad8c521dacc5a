/*
 * Reads DocumentBaseMetaSelector rows and fetches the single selector row of one document.
 */
package ge.msda.api.docflow.repository;

import ge.msda.api.docflow.entity.selectors.DocumentBaseMetaSelector;

import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.PagingAndSortingRepository;

public interface DocumentBaseMetaSelectorRepository extends PagingAndSortingRepository<DocumentBaseMetaSelector, Long> {

    /**
     * Returns null when nothing matches; if several rows share the document id, the single-result
     * query throws.
     */
    @Query("select t from DocumentBaseMetaSelector t where t.documentId = ?1")
    DocumentBaseMetaSelector getByDocId(Long id);
}
