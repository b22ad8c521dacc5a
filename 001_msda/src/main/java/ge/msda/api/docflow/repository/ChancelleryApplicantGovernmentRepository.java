/*
 * Reads government applicants recorded on a chancellery document.
 */
package ge.msda.api.docflow.repository;

import ge.msda.api.docflow.entity.ChancelleryApplicantGovernment;

import java.util.List;

import org.springframework.data.repository.PagingAndSortingRepository;

public interface ChancelleryApplicantGovernmentRepository extends PagingAndSortingRepository<ChancelleryApplicantGovernment, Long> {

    /**
     * Returns every row for the documentId, or an empty list, with no activity filter.
     */
    List<ChancelleryApplicantGovernment> findByDocumentId(Long documentId);

}
