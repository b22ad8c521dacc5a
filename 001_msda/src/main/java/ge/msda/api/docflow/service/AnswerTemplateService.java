/*
 * Gathers answer templates for a document result type and unit. The active template group that
 * matches both is found first. Its id then selects the active templates, low entries and notes,
 * which are returned together in one AnswerTemplateDataDTO.
 */
package ge.msda.api.docflow.service;

import ge.msda.api.docflow.constants.DocFlowConstants;
import ge.msda.api.docflow.dto.AnswerTemplateDataDTO;
import ge.msda.api.docflow.dto.AnswerTemplateSearchDTO;
import ge.msda.api.docflow.entity.AnswerTemplate;
import ge.msda.api.docflow.entity.AnswerTemplateGroup;
import ge.msda.api.docflow.entity.AnswerTemplateLow;
import ge.msda.api.docflow.entity.AnswerTemplateNote;
import ge.msda.api.docflow.repository.AnswerTemplateGroupRepository;
import ge.msda.api.docflow.repository.AnswerTemplateLowRepository;
import ge.msda.api.docflow.repository.AnswerTemplateNoteRepository;
import ge.msda.api.docflow.repository.AnswerTemplateRepository;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class AnswerTemplateService {
    @Autowired
    private AnswerTemplateGroupRepository answerTemplateGroupRepository;
    @Autowired
    private AnswerTemplateLowRepository answerTemplateLowRepository;
    @Autowired
    private AnswerTemplateNoteRepository answerTemplateNoteRepository;
    @Autowired
    private AnswerTemplateRepository answerTemplateRepository;

    /**
     * Returns null rather than throwing when no active group matches, and leaves it to the caller
     * to handle a missing group.
     */
    private Long getAnswerTemplateGroupId(AnswerTemplateSearchDTO params){
        final AnswerTemplateGroup answerTemplateGroup = answerTemplateGroupRepository.findOneByDocumentResultTypeIdAndUnitIdAndIsActive(params.getDocumentResultTypeId(), params.getUnitId(), DocFlowConstants.IS_ACTIVE_ACTIVE);
        if (answerTemplateGroup == null) return null;
        return answerTemplateGroup.getId();
    }

    /**
     * These three finders share one rule: they return only rows of the given group whose isActive
     * equals IS_ACTIVE_ACTIVE.
     */
    public List<AnswerTemplateLow> findAnswerTemplateLows(Long answerTemplateGroupId){
        return answerTemplateLowRepository.findAllByAnswerTemplateGroupIdAndIsActive(answerTemplateGroupId, DocFlowConstants.IS_ACTIVE_ACTIVE);
    }

    public List<AnswerTemplateNote> findAnswerTemplateNotes(Long answerTemplateGroupId){
        return answerTemplateNoteRepository.findAllByAnswerTemplateGroupIdAndIsActive(answerTemplateGroupId, DocFlowConstants.IS_ACTIVE_ACTIVE);
    }

    public List<AnswerTemplate> findAnswerTemplates(Long answerTemplateGroupId){
        return answerTemplateRepository.findAllByAnswerTemplateGroupIdAndIsActive(answerTemplateGroupId, DocFlowConstants.IS_ACTIVE_ACTIVE);
    }

    /**
     * For example, result type 3 and unit 10 with no active group give back a fresh DTO whose
     * three lists were never set. When a group exists, all three lists are filled from that
     * group's id.
     */
    public AnswerTemplateDataDTO getAnswerTemplateData(AnswerTemplateSearchDTO params){
        final AnswerTemplateDataDTO answerTemplateDataDTO = new AnswerTemplateDataDTO();
        Long answerTemplateGroupId = getAnswerTemplateGroupId(params);
        // Returning here avoids querying the three list repositories with a null group id.
        if (answerTemplateGroupId == null) return answerTemplateDataDTO;
        answerTemplateDataDTO.setAnswerTemplateList(findAnswerTemplates(answerTemplateGroupId));
        answerTemplateDataDTO.setAnswerTemplateLowList(findAnswerTemplateLows(answerTemplateGroupId));
        answerTemplateDataDTO.setAnswerTemplateNoteList(findAnswerTemplateNotes(answerTemplateGroupId));
        return answerTemplateDataDTO;
    }
}
