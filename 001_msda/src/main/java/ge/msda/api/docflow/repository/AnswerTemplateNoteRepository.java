/*
 * Reads AnswerTemplateNote rows belonging to one answer template group.
 */
package ge.msda.api.docflow.repository;

import ge.msda.api.docflow.entity.AnswerTemplateNote;

import java.util.List;

import org.springframework.data.repository.PagingAndSortingRepository;

public interface AnswerTemplateNoteRepository extends PagingAndSortingRepository<AnswerTemplateNote, Long> {

    /**
     * The isActive flag is matched exactly as passed, and the method returns an empty list when
     * nothing matches.
     */
    List<AnswerTemplateNote> findAllByAnswerTemplateGroupIdAndIsActive(Long answerTemplateGroupId, Integer isActive);

}
