/*
 * Stores DocumentDeadlineChange rows and lists the active deadline changes of one document in time
 * order.
 */
package ge.msda.api.docflow.repository;

import ge.msda.api.docflow.entity.document.DocumentDeadlineChange;

import java.util.List;

import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.PagingAndSortingRepository;

public interface DocumentDeadlineChangeRepository extends PagingAndSortingRepository<DocumentDeadlineChange, Long> {


    /**
     * Only rows with isActive = 1 are returned, oldest insertDate first.
     */
    @Query("select d from DocumentDeadlineChange d where d.documentId = ?1 and d.isActive = 1 order by d.insertDate asc ")
    List<DocumentDeadlineChange> getDocumentDeadlineChanges(Long documentId);


}
