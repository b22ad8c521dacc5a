/*
 * Repository for per-user document history records scoped by user and client, with derived queries
 * for a paged or sorted listing and for one document's entry.
 */
package ge.msda.api.docflow.repository.UserDocumentHistory;

import ge.msda.api.docflow.entity.UserDocumentHistory.UserDocumentHistory;

import java.util.List;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.data.domain.Sort;
import org.springframework.data.repository.PagingAndSortingRepository;

public interface UserDocumentHistoryRepository extends PagingAndSortingRepository<UserDocumentHistory, Long> {
    Page<UserDocumentHistory> findAllByUserIdAndClientId(Long userId, Long clientId, Pageable pageable);

    List<UserDocumentHistory> findAllByUserIdAndClientId(Long userId, Long clientId, Sort sort);

    /**
     * Returns null when no row matches; if more than one row matches, Spring Data throws rather
     * than picking one.
     */
    UserDocumentHistory findOneByUserIdAndClientIdAndDocumentId(Long userId, Long clientId, Long documentId);
}
