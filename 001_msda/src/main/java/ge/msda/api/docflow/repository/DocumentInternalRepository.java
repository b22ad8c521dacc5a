/*
 * Stores DocumentInternal rows and lists every row linked to one document id.
 */
package ge.msda.api.docflow.repository;

import ge.msda.api.docflow.entity.DocumentInternal;

import java.util.List;

import org.springframework.data.repository.PagingAndSortingRepository;

public interface DocumentInternalRepository extends PagingAndSortingRepository<DocumentInternal, Long> {

    List<DocumentInternal> findByDocId(Long docId);

}
