/*
 * Stores DocumentStatusLog rows and lists the status history of one document.
 */
package ge.msda.api.docflow.repository;

import ge.msda.api.docflow.entity.DocumentStatusLog;

import java.util.List;

import org.springframework.data.repository.PagingAndSortingRepository;

public interface DocumentStatusLogRepository extends PagingAndSortingRepository<DocumentStatusLog, Long> {


    /**
     * Ordered by id ascending, so rows come back in insertion order of ids.
     */
    List<DocumentStatusLog> getAllByDocIdOrderByIdAsc(Long id);

}
