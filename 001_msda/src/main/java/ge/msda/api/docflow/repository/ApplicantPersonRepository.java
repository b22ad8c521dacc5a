/*
 * Reads ApplicantPerson rows attached to a document.
 */
package ge.msda.api.docflow.repository;

import ge.msda.api.docflow.entity.ApplicantPerson;

import java.util.List;

import org.springframework.data.repository.PagingAndSortingRepository;

public interface ApplicantPersonRepository extends PagingAndSortingRepository<ApplicantPerson, Long> {

    /**
     * Returns every applicant for the documentId, with no activity filter.
     */
    List<ApplicantPerson> findByDocumentId(Long documentId);

}
