/*
 * Spring Data repository for tagged-document records keyed by Long id; each finder's query is
 * derived from its method name and filters by combinations of parent, client, user, type and
 * document ids.
 */
package ge.msda.api.docflow.repository.MyTaggedDocument;

import ge.msda.api.docflow.entity.MyTaggedDocument.MyTaggedDocument;

import java.util.List;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.data.repository.PagingAndSortingRepository;

public interface MyTaggedDocumentRepository extends PagingAndSortingRepository<MyTaggedDocument, Long> {
    List<MyTaggedDocument> findAllByParentIdAndClientIdAndUserId(Long parentId, Long clientId, Long userId);

    /**
     * The only paged finder here: the Pageable carries page number, size and sort, and the
     * returned Page also reports the total match count.
     */
    Page<MyTaggedDocument> findAllByParentIdAndClientIdAndUserIdAndTypeId(Long parentId, Long clientId, Long userId, Integer typeId, Pageable pageable);

    List<MyTaggedDocument> findAllByUserIdAndClientIdAndTypeId(Long userId, Long clientId, Integer typeId);

    List<MyTaggedDocument> findAllByClientIdAndTypeIdAndDocId(Long clientId, Integer typeId, Long docId);

    List<MyTaggedDocument> findAllByDocIdAndUserIdAndClientId(Long docId, Long userId, Long clientId);
}
