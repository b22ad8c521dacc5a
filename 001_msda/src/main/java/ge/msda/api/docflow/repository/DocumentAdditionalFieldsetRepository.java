/*
 * Stores DocumentAdditionalFieldset rows and lists those that are active for one document.
 */
package ge.msda.api.docflow.repository;

import ge.msda.api.docflow.entity.document.DocumentAdditionalFieldset;

import java.util.List;

import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.PagingAndSortingRepository;

public interface DocumentAdditionalFieldsetRepository extends PagingAndSortingRepository<DocumentAdditionalFieldset, Long> {

    /**
     * Only rows with isActive = 1 are returned, and no ordering is set, so the database decides
     * the order.
     */
    @Query("select t from DocumentAdditionalFieldset t where t.documentId=?1 and t.isActive=1")
    List<DocumentAdditionalFieldset> getDocumentAdditionalFieldsets(Long docId);
}
