/*
 * Spring Data repository for AttachmentPDF rows scoped to a client. Rows are found by id, by
 * letter type with unit and language, or by a set of units.
 */
package ge.msda.api.docflow.repository;

import ge.msda.api.docflow.entity.AttachmentPDF;

import java.util.List;

import org.springframework.data.repository.PagingAndSortingRepository;

public interface PDFRepository extends PagingAndSortingRepository<AttachmentPDF, Long> {

	AttachmentPDF findOneByIdAndClientId(Long id, Long clientId);

	/**
	 * All four values must match. The result is null if none do, and Spring Data throws if several
	 * rows fit.
	 */
	AttachmentPDF findOneByClientIdAndLetterTypeAndOrgUnitIdAndLanguageId(Long clientId, Integer letterType,
			Long orgUnitId, Integer languageId);

	/**
	 * Matches rows of the client whose orgUnitId equals any id in the list.
	 */
	List<AttachmentPDF> findByClientIdAndOrgUnitIdIn(Long clientId, List<Long> orgUnitIds);

}
