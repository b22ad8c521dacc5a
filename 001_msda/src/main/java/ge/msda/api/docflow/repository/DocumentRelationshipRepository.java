package ge.msda.api.docflow.repository;

import ge.msda.api.docflow.entity.DocumentRelationship;

import java.util.List;

import org.springframework.data.repository.PagingAndSortingRepository;

public interface DocumentRelationshipRepository extends PagingAndSortingRepository<DocumentRelationship, Long> {

    /**
     * Pass the active flag value explicitly; no default filter.
     */
    List<DocumentRelationship> findAllByDocIdAndIsActive(Long docId, Integer isActive);

    /**
     * Reverse direction: rows where the document is the related side.
     */
    List<DocumentRelationship> findAllByRelatedDocIdAndIsActive(Long docId, Integer isActive);

    /**
     * Derived precedence is docId OR (relatedDocId AND isActive), so the flag does not apply to
     * the docId branch.
     */
    List<DocumentRelationship> findAllByDocIdOrRelatedDocIdAndIsActive(Long docId, Long docId2, Integer isActive);
}
