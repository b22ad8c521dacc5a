/*
 * Stores DocumentToAttachment link rows and lists all attachments linked to one document id.
 */
package ge.msda.api.docflow.repository;

import ge.msda.api.docflow.entity.DocumentToAttachment;

import java.util.List;

import org.springframework.data.repository.PagingAndSortingRepository;

public interface  DocumentToAttachmentRepository extends PagingAndSortingRepository<DocumentToAttachment, Long> {

    List<DocumentToAttachment> findByDocId(Long docId);

}
