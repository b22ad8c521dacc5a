/*
 * Reads DocumentInternalEntityView rows and lists those for one document id.
 */
package ge.msda.api.docflow.repository;

import ge.msda.api.docflow.entity.entityView.DocumentInternalEntityView;

import java.util.List;

import org.springframework.data.repository.PagingAndSortingRepository;

public interface DocumentInternalViewRepository extends PagingAndSortingRepository<DocumentInternalEntityView, Long> {

    List<DocumentInternalEntityView> findByDocId(Long docId);
}
