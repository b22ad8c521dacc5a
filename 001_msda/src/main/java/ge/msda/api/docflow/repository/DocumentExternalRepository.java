/*
 * Stores DocumentExternal rows and lists every row linked to one document id.
 */
package ge.msda.api.docflow.repository;

import ge.msda.api.docflow.entity.DocumentExternal;

import java.util.List;

import org.springframework.data.repository.PagingAndSortingRepository;

public interface DocumentExternalRepository extends PagingAndSortingRepository<DocumentExternal, Long> {

    List<DocumentExternal> findByDocId (Long docId);

}
