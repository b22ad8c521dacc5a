/*
 * Stores DocumentRelationship rows and finds links by the document on either side, filtered by an
 * active flag.
 */
package ge.msda.api.docflow.repository;

import ge.msda.api.docflow.entity.DocumentRelationship;

import java.util.List;

import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.PagingAndSortingRepository;

public interface DocumentRelationshipRepository extends PagingAndSortingRepository<DocumentRelationship, Long> {

    /**
     * Matches only rows where the document is on the docId side.
     */
    List<DocumentRelationship> findAllByDocIdAndIsActive(Long docId, Integer isActive);

    /**
     * Matches only rows where the document is on the relatedDocId side.
     */
    List<DocumentRelationship> findAllByRelatedDocIdAndIsActive(Long docId, Integer isActive);

    /**
     * Rows where docId is either side, with the active flag applied to both directions.
     */
    @Query("SELECT r from DocumentRelationship r where (r.docId = ?1 or r.relatedDocId = ?2) and r.isActive = ?3")
    List<DocumentRelationship> findAllByDocIdOrRelatedDocIdAndIsActive(Long docId, Long docId2, Integer isActive);
}
