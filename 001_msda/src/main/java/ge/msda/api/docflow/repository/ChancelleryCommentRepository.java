/*
 * Pages through comments on a chancellery document.
 */
package ge.msda.api.docflow.repository;

import ge.msda.api.docflow.entity.ChancelleryComment;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.data.repository.PagingAndSortingRepository;

public interface ChancelleryCommentRepository extends PagingAndSortingRepository<ChancelleryComment, Long> {

    /**
     * The Pageable sets the page size, index and sort, and the Page also carries the total count
     * of matches for the document and client.
     */
    Page<ChancelleryComment> findByDocIdAndClientId(Long docId, Long clientId, Pageable page);

}
