/*
 * Reads the persons linked to a DEA document.
 */
package ge.msda.api.docflow.repository;

import ge.msda.api.docflow.entity.DeaDocumentToPerson;

import java.util.List;

import org.springframework.data.repository.PagingAndSortingRepository;

public interface DeaDocumentToPersonRepository extends PagingAndSortingRepository<DeaDocumentToPerson, Long> {

    /**
     * Returns every link row for the docId, or an empty list.
     */
    List<DeaDocumentToPerson> findByDocId(Long docId);

}
