/*
 * Lists reviews filed under one review group within a client.
 */
package ge.msda.api.docflow.repository;

import ge.msda.api.docflow.entity.CaseDocReview;

import java.util.List;

import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.PagingAndSortingRepository;
import org.springframework.data.repository.query.Param;

public interface CaseDocReviewRepository extends PagingAndSortingRepository<CaseDocReview, Long> {

    /**
     * Uses the same recordState 1 and clientId filter as the participant and group queries,
     * binding its values by name.
     */
    @Query("SELECT e FROM #{#entityName} e WHERE e.recordState = 1 AND e.groupId = :groupId AND e.clientId = :clientId")
    List<CaseDocReview> getReviews(@Param("groupId") Long groupId, @Param("clientId") Long clientId);

}
