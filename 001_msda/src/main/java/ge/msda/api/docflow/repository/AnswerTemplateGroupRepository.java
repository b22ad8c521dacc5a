/*
 * Reads answer template groups through one Spring Data derived finder.
 */
package ge.msda.api.docflow.repository;

import ge.msda.api.docflow.entity.AnswerTemplateGroup;

import org.springframework.data.repository.PagingAndSortingRepository;

public interface AnswerTemplateGroupRepository extends PagingAndSortingRepository<AnswerTemplateGroup, Long> {

    /**
     * Matches result type, unit and isActive together, and Spring Data throws if more than one row
     * matches.
     */
    AnswerTemplateGroup findOneByDocumentResultTypeIdAndUnitIdAndIsActive(Long documentResultTypeId, Long unitId, Integer isActive);

}
