/*
 * Reads organization applicants recorded on a chancellery document.
 */
package ge.msda.api.docflow.repository;

import ge.msda.api.docflow.entity.ChancelleryApplicantOrganization;

import java.util.List;

import org.springframework.data.repository.PagingAndSortingRepository;

public interface ChancelleryApplicantOrganizationRepository extends PagingAndSortingRepository<ChancelleryApplicantOrganization, Long> {

    /**
     * Returns every row for the documentId, or an empty list, with no activity filter.
     */
    List<ChancelleryApplicantOrganization> findByDocumentId(Long documentId);

}
