/*
 * Stores DocumentBaseMeta rows and fetches the single meta row of one document.
 */
package ge.msda.api.docflow.repository;

import ge.msda.api.docflow.entity.document.DocumentBaseMeta;

import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.PagingAndSortingRepository;

public interface DocumentBaseMetaRepository extends PagingAndSortingRepository<DocumentBaseMeta, Long> {

    /**
     * Returns null when no row has that document id; more than one matching row raises an
     * exception.
     */
    @Query("select t from DocumentBaseMeta t where t.documentId = ?1")
    DocumentBaseMeta getByDocId(Long id);
}
