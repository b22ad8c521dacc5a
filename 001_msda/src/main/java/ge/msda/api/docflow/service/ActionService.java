/*
 * Works out which actions apply to a document category. The category's case id is mapped to an
 * action type and the type-filtered actions are loaded. For one kind of case, actions from related
 * categories are added, and child actions are then swapped for their parents. A second path
 * filters by building status instead.
 */
package ge.msda.api.docflow.service;

import ge.msda.api.docflow.constants.DocFlowConstants;
import ge.msda.api.docflow.dto.docRegister.CategoryProperActionDTO;
import ge.msda.api.docflow.entity.Action;
import ge.msda.api.docflow.entity.Category;
import ge.msda.api.docflow.repository.ActionRepository;
import ge.msda.api.docflow.repository.CategoryRepository;
import ge.msda.api.docflow.util.Util;
import ge.msda.commons.rest.response.ResponseObject;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ActionService {
    @Autowired
    private ActionRepository actionRepository;

    @Autowired
    private CategoryRepository categoryRepository;

    public Set<Action> getCategoryProperActions(CategoryProperActionDTO categoryProperActionDTO) throws ResponseObject {
        Category category = categoryRepository.findOne(categoryProperActionDTO.getCategoryId());
        // A case id with no action type mapping yields null, which is checked on the next line
        // with the CANT_CONVERT_CASE_ID_TO_ACTION_TYPE_ID code.
        Integer actionTypeId = Util.getActionTypeIdByCaseId(category.getCaseId());
        Util.throwOnNUll(actionTypeId, "CANT_CONVERT_CASE_ID_TO_ACTION_TYPE_ID");

        Set<Action> actionList = actionRepository.getCategoryProperActionsByActionTypeId(categoryProperActionDTO.getCategoryId(), actionTypeId);

        // Only categories of the simple-with-action case also pull in related-category actions,
        // narrowed by the DTO's group and destination.
        if (category.getCaseId().equals(DocFlowConstants.CASE_ID_SIMPLE_WITH_ACTION)) {
            List<Action> relatedCategoryActions = getRelatedCategoryActions(categoryProperActionDTO.getCategoryId(), categoryProperActionDTO.getRelatedCategoryGroupId(), categoryProperActionDTO.getDestinationId());
            actionList.addAll(relatedCategoryActions);
        }

        // Parents are collected in a separate set and added after the loop. Children are removed
        // only through i.remove(), because changing actionList in any other way during the loop
        // could break the iteration.
        Set<Action> parentActions = new HashSet<>();

        //for some actions parents should also set
        Iterator<Action> i = actionList.iterator();
        while (i.hasNext()) {
            Action ac = i.next();
            // A non-zero parentActionId marks a child. For example, {A(parent 0), B(parent 7)}
            // becomes {A, action 7}. Parents added this way are not checked for parents of their
            // own.
            if (ac.getParentActionId() != 0) {
                parentActions.add(actionRepository.findOne(ac.getParentActionId()));
                i.remove();
            }
        }
        actionList.addAll(parentActions);

        return actionList;
    }


    public List<Action> getRelatedCategoryActions(Long categoryId, Long categoryGroupId, Integer destinationId) {
        List<Action> relatedCategoryActions = null;
        // With a related-category group id the query is narrowed to that group; without one, the
        // query by category id and destination alone is used.
        if (categoryGroupId != null) {
            relatedCategoryActions = actionRepository.getRelatedCategoryActionsByCategoryIdAndRelatedCategoryGroupId(categoryId, categoryGroupId, destinationId);
        } else {
            relatedCategoryActions = actionRepository.getRelatedCategoryActionsByCategoryId(categoryId, destinationId);
        }
        return relatedCategoryActions;
    }

    /**
     * Same case-to-action-type check as above, but the query is also filtered by the DTO's
     * building status, and there is no related-category or parent handling.
     */
    public List<Action> getCategoryProperActionsByBuildingStatusId(CategoryProperActionDTO categoryProperActionDTO) throws ResponseObject {
        Category category = categoryRepository.findOne(categoryProperActionDTO.getCategoryId());
        Integer actionTypeId = Util.getActionTypeIdByCaseId(category.getCaseId());
        Util.throwOnNUll(actionTypeId, "CANT_CONVERT_CASE_ID_TO_ACTION_TYPE_ID");

        return actionRepository.getCategoryProperActionsByActionTypeIdAndBuildingStatusId(categoryProperActionDTO.getCategoryId(), actionTypeId, categoryProperActionDTO.getBuildingStatusId());
    }
}
