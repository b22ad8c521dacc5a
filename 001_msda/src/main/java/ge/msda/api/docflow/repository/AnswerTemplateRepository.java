/*
 * Reads AnswerTemplate rows belonging to one answer template group.
 */
package ge.msda.api.docflow.repository;

import ge.msda.api.docflow.entity.AnswerTemplate;

import java.util.List;

import org.springframework.data.repository.PagingAndSortingRepository;

public interface AnswerTemplateRepository extends PagingAndSortingRepository<AnswerTemplate, Long> {

    /**
     * The group id and isActive are both compared for equality, and the caller chooses the
     * activity value.
     */
    List<AnswerTemplate> findAllByAnswerTemplateGroupIdAndIsActive(Long answerTemplateGroupId, Integer isActive);

}
