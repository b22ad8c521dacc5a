/*
 * Read access to the tree-view projection of tagged documents, with one derived finder that
 * returns every row for a given user and client.
 */
package ge.msda.api.docflow.repository.MyTaggedDocument;

import ge.msda.api.docflow.entity.MyTaggedDocument.MyTaggedDocumentTreeView;

import java.util.List;

import org.springframework.data.repository.PagingAndSortingRepository;

public interface MyTaggedDocumentTreeViewRepository extends PagingAndSortingRepository<MyTaggedDocumentTreeView, Long> {
    List<MyTaggedDocumentTreeView> findAllByUserIdAndClientId(Long userId, Long clientId);
}
