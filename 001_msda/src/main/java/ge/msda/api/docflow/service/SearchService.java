/*
 * Answers category-content searches for a case. It validates the request, loads active categories
 * through a JPA Criteria query, and then, depending on the case id, fills the same
 * CategoryContentDTO with actions, sub-actions, classes and stages from the matching repositories.
 * Every lookup is limited to the caller's client id and the requested unit id. The filled request
 * DTO itself is returned as the response payload.
 */
package ge.msda.api.docflow.service;

import ge.msda.api.docflow.constants.DocFlowConstants;
import ge.msda.api.docflow.dto.search.CategoryContentDTO;
import ge.msda.api.docflow.entity.Category;
import ge.msda.api.docflow.repository.ActionRepository;
import ge.msda.api.docflow.repository.BuildingStatusRepository;
import ge.msda.api.docflow.repository.KlassRepository;
import ge.msda.api.docflow.repository.LegalisationTypeRepository;
import ge.msda.api.docflow.repository.StageRepository;
import ge.msda.commons.apiutils.service.GeneralTools;
import ge.msda.commons.rest.request.ActionPerformer;
import ge.msda.commons.rest.response.ResponseObject;

import java.util.Arrays;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.criteria.CriteriaBuilder;
import javax.persistence.criteria.CriteriaQuery;
import javax.persistence.criteria.Predicate;
import javax.persistence.criteria.Root;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class SearchService {

    @Autowired
    private EntityManager entityManager;

    @Autowired
    private KlassRepository klassRepository;

    @Autowired
    private BuildingStatusRepository buildingStatusRepository;

    @Autowired
    private ActionRepository actionRepository;

    @Autowired
    private LegalisationTypeRepository legalisationTypeRepository;

    @Autowired
    private StageRepository stadiumRepository;

    /**
     * caseId, unitId and categoryParentId on the request, and clientId on the performer, are
     * checked before any query, because every later step compares or filters on them.
     */
    public ResponseObject getCategoryContentByCaseId(CategoryContentDTO categoryContentDTO, ActionPerformer actionPerformer) throws ResponseObject {
        GeneralTools.checkRequiredProperties(categoryContentDTO, Arrays.asList("caseId", "unitId", "categoryParentId"));
        GeneralTools.checkRequiredProperties(actionPerformer, Arrays.asList("clientId"));

        List<Category> categories = getAllActiveCategoriesByCase(categoryContentDTO, actionPerformer);

        // With no matching categories the response carries no payload, and none of the
        // case-specific lists are loaded.
        if (categories.isEmpty()) {
            return ResponseObject.createSuccessfulResponse();
        }

        categoryContentDTO.setCategoryList(categories);

        Boolean loadOnlyCategories = categoryContentDTO.getLoadOnlyCategories();

        // A null flag counts as false; only an explicit TRUE returns the categories alone.
        if (loadOnlyCategories != null && loadOnlyCategories.equals(Boolean.TRUE)) {
            return ResponseObject.createSuccessfulResponse(categoryContentDTO);
        }

        Long clientId = actionPerformer.getClientId();
        Long unitId = categoryContentDTO.getUnitId();

        // For this case only first-class actions are loaded. The DTO is changed in place and
        // returned as the payload.
        if (categoryContentDTO.getCaseId().equals(DocFlowConstants.CASE_ID_SIMPLE_WITH_ACTION)) {
            categoryContentDTO.setActionList(actionRepository.getActionsByType(clientId, unitId, DocFlowConstants.ACTION_TYPE_ID_FIRST_CLASS));
        }

        /** თუ მშენებლობაა */
        if (categoryContentDTO.getCaseId().equals(DocFlowConstants.CASE_ID_BUILDING_PERMISSION)) {
            // Classes, stages, permission sub-actions and permission actions are all loaded for
            // the same client and unit.
            categoryContentDTO.setKlassList(klassRepository.getKlasses(clientId, unitId));
            categoryContentDTO.setStageList(stadiumRepository.getStages(clientId, unitId));
            categoryContentDTO.setSubActionList(actionRepository.getSubActionsByType(clientId, unitId, DocFlowConstants.ACTION_TYPE_ID_PERMITIONS));
            categoryContentDTO.setActionList(actionRepository.getActionsByType(clientId, unitId, DocFlowConstants.ACTION_TYPE_ID_PERMITIONS));
        }

        /** თუ სხვა ტიპია*/
        if (categoryContentDTO.getCaseId().equals(DocFlowConstants.CASE_ID_SIMPLE)) {

        }

        return ResponseObject.createSuccessfulResponse(categoryContentDTO);
    }

    /**
     * Builds the filter as equalities on categoryParentId, unitId, clientId and isActive joined by
     * AND, so every returned category belongs to the caller's client and the requested unit.
     * categoryParentId must be non-null, since equals is called on it below.
     */
    public List<Category> getAllActiveCategoriesByCase(CategoryContentDTO categoryContentDTO, ActionPerformer actionPerformer) throws ResponseObject {
        CriteriaBuilder builder = entityManager.getCriteriaBuilder();
        CriteriaQuery<Category> selectQuery = builder.createQuery(Category.class);
        Root<Category> selectRoot = selectQuery.from(Category.class);

        Predicate selectPredicate = builder.equal(selectRoot.get("categoryParentId"), categoryContentDTO.getCategoryParentId());
        Predicate isActivePred = builder.equal(selectRoot.get("isActive"), DocFlowConstants.IS_ACTIVE_ACTIVE);
        Predicate unitIdPred = builder.equal(selectRoot.get("unitId"), categoryContentDTO.getUnitId());
        Predicate clientIdPred = builder.equal(selectRoot.get("clientId"), actionPerformer.getClientId());

        selectPredicate = builder.and(selectPredicate, unitIdPred);
        selectPredicate = builder.and(selectPredicate, clientIdPred);
        selectPredicate = builder.and(selectPredicate, isActivePred);

        /** თუ 0 არის მაშინ ფაქტიურად ძირითადი კატეგორი ეძიება. ამ ეტაპზე ერთ კონკრეტულ საქმეზე*/
        if (categoryContentDTO.getCategoryParentId().equals(0L)) {
            // The case id is added only for root lookups with parent 0; child categories are
            // matched by parent whatever their case.
            Predicate caseIdParentIdPred = builder.equal(selectRoot.get("caseId"), categoryContentDTO.getCaseId());
            selectPredicate = builder.and(selectPredicate, caseIdParentIdPred);
        }

        selectQuery.select(selectRoot);
        selectQuery.where(selectPredicate);

        // The whole result is loaded at once with no paging or ordering, so the order is whatever
        // the database returns.
        List<Category> resultList = entityManager.createQuery(selectQuery).getResultList();

        return resultList;
    }

}
