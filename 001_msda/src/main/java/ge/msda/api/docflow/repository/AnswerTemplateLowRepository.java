/*
 * Reads AnswerTemplateLow rows belonging to one answer template group.
 */
package ge.msda.api.docflow.repository;

import ge.msda.api.docflow.entity.AnswerTemplateLow;

import java.util.List;

import org.springframework.data.repository.PagingAndSortingRepository;

public interface AnswerTemplateLowRepository extends PagingAndSortingRepository<AnswerTemplateLow, Long> {

    /**
     * The caller supplies the isActive value, so passing 0 returns the inactive rows instead.
     */
    List<AnswerTemplateLow> findAllByAnswerTemplateGroupIdAndIsActive(Long answerTemplateGroupId, Integer isActive);

}
