/*
 * Reads active review groups of case documents, always scoped by client.
 */
package ge.msda.api.docflow.repository;

import ge.msda.api.docflow.entity.CaseDocReviewGroup;

import java.util.List;

import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.PagingAndSortingRepository;
import org.springframework.data.repository.query.Param;

public interface CaseDocReviewGroupRepository extends PagingAndSortingRepository<CaseDocReviewGroup, Long> {

    @Query("SELECT e FROM #{#entityName} e WHERE e.recordState = 1 AND e.caseDocId = :caseDocId AND e.documentId = :documentId AND e.clientId = :clientId")
    List<CaseDocReviewGroup> getGroups(@Param("caseDocId") Long caseDocId, @Param("documentId") Long documentId, @Param("clientId") Long clientId);

    /**
     * Because clientId is part of the filter, an id belonging to another client yields null.
     */
    @Query("SELECT e FROM #{#entityName} e WHERE e.recordState = 1 AND e.id = :id AND e.clientId = :clientId")
    CaseDocReviewGroup getGroup(@Param("id") Long id, @Param("clientId") Long clientId);

}
