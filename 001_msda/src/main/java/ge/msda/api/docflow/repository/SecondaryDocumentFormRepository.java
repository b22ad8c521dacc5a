/*
 * Loads the SecondaryDocumentForm for a document id; more than one match makes the single-result
 * finder throw.
 */
package ge.msda.api.docflow.repository;

import ge.msda.api.docflow.entity.SecondaryDocumentForm;

import org.springframework.data.repository.PagingAndSortingRepository;

public interface SecondaryDocumentFormRepository extends PagingAndSortingRepository<SecondaryDocumentForm, Long> {
    SecondaryDocumentForm findByDocId(Long documentId);
}
