/*
 * Reads attachments of DEA documents, either per document or paged.
 */
package ge.msda.api.docflow.repository;

import ge.msda.api.docflow.entity.DeaDocumentAttachment;

import java.util.List;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.data.repository.PagingAndSortingRepository;

public interface DeaDocumentAttachmentRepository extends PagingAndSortingRepository<DeaDocumentAttachment, Long> {

    /**
     * Returns every attachment of the docId.
     */
    List<DeaDocumentAttachment> findByDocId(Long docId);

    /**
     * Pages through attachments that have no fileId yet, and the Pageable controls size and order.
     */
    Page<DeaDocumentAttachment> findByFileIdIsNull(Pageable pageable);

}
