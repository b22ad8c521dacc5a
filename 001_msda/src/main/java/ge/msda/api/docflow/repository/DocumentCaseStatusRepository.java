/*
 * Stores DocumentCaseStatus rows. It lists a case's status history for one client and fetches the
 * case's row whose status is 1.
 */
package ge.msda.api.docflow.repository;

import ge.msda.api.docflow.entity.DocumentCaseStatus;

import java.util.List;

import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.PagingAndSortingRepository;

public interface DocumentCaseStatusRepository extends PagingAndSortingRepository<DocumentCaseStatus, Long> {


    /**
     * Results are ordered by insertDate, oldest first.
     */
    List<DocumentCaseStatus> findByCaseIdAndClientIdOrderByInsertDateAsc
            (Long caseId , Long clientId);

    /**
     * Expects at most one row with status 1 per case: none gives null, and several raise an
     * exception. The query does not filter by client.
     */
    @Query("SELECT t from DocumentCaseStatus t where t.status = 1 and t.caseId = ?1")
    DocumentCaseStatus getCurrentByCaseId(Long caseId);


}
