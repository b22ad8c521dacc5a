/*
 * Lists review participants of one review group within a client.
 */
package ge.msda.api.docflow.repository;

import ge.msda.api.docflow.entity.CaseDocReviewParticipant;

import java.util.List;

import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.PagingAndSortingRepository;
import org.springframework.data.repository.query.Param;

public interface CaseDocReviewParticipantRepository extends PagingAndSortingRepository<CaseDocReviewParticipant, Long> {

    /**
     * Keeps only rows with recordState 1, so rows in any other state never appear here.
     */
    @Query("SELECT e FROM #{#entityName} e WHERE e.recordState = 1 AND e.groupId = :groupId AND e.clientId = :clientId")
    List<CaseDocReviewParticipant> getParticipants(@Param("groupId") Long groupId, @Param("clientId") Long clientId);

}
