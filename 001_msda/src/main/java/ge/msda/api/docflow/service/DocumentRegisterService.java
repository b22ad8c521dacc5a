/*
 * Serves the document register's lookup data: actions, building statuses, legalisation types,
 * class calculators with their fields and field classes, and building-permission stages, each
 * answered by a single repository query fed from the request's fields. The only composed logic is
 * the launched-category search. A JPA Criteria query selects active category selectors that match
 * optional filters. Each hit is kept only if AppConfigurationService finds exactly one
 * configuration for its client and unit under the requested record states, and CategoryService
 * then attaches related category ids and files for the chosen destination.
 */
package ge.msda.api.docflow.service;

import ge.msda.api.docflow.CategorySearchResultDTO;
import ge.msda.api.docflow.constants.DocFlowConstants;
import ge.msda.api.docflow.dto.ActionSearchDTO;
import ge.msda.api.docflow.dto.AppConfigurationDTO;
import ge.msda.api.docflow.dto.StageSearchDTO;
import ge.msda.api.docflow.dto.docRegister.CategoryProperBuildingStatus;
import ge.msda.api.docflow.dto.docRegister.LegalisationJoinDTO;
import ge.msda.api.docflow.dto.docRegister.SearchCategoryDTO;
import ge.msda.api.docflow.entity.Action;
import ge.msda.api.docflow.entity.AppConfiguration;
import ge.msda.api.docflow.entity.BuildingStatus;
import ge.msda.api.docflow.entity.LegalisationType;
import ge.msda.api.docflow.entity.Stage;
import ge.msda.api.docflow.entity.document.CategoryClassCalculator;
import ge.msda.api.docflow.entity.document.ClassCalculator;
import ge.msda.api.docflow.entity.document.ClassCalculatorField;
import ge.msda.api.docflow.entity.selectors.CategorySelector;
import ge.msda.api.docflow.entity.selectors.ClassCalculatorFieldClassSelector;
import ge.msda.api.docflow.repository.ActionRepository;
import ge.msda.api.docflow.repository.BuildingStatusRepository;
import ge.msda.api.docflow.repository.CategoryClassCalculatorRepository;
import ge.msda.api.docflow.repository.CategorySelectorRepository;
import ge.msda.api.docflow.repository.ClassCalculatorFieldClassSelectorRepository;
import ge.msda.api.docflow.repository.ClassCalculatorFieldRepository;
import ge.msda.api.docflow.repository.ClassCalculatorRepository;
import ge.msda.api.docflow.repository.LegalisationTypeRepository;
import ge.msda.api.docflow.repository.StageRepository;
import ge.msda.clients.errorservice.ErrorService;
import ge.msda.commons.rest.response.ResponseObject;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.criteria.CriteriaBuilder;
import javax.persistence.criteria.CriteriaQuery;
import javax.persistence.criteria.Expression;
import javax.persistence.criteria.Predicate;
import javax.persistence.criteria.Root;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

    @Service
    public class DocumentRegisterService {
	
	 /**
	  * Used only by searchCategory to build and run the Criteria query; the other lookups go
	  * through the repositories below.
	  */
	 @Autowired
	 EntityManager entityManager;
	 
	 @Autowired
	 private CategorySelectorRepository categorySelectorRepository;
	 
	 @Autowired
	 private ActionRepository actionRepository;
	 
	 @Autowired
	 private BuildingStatusRepository buildingStatusRepository;
	 
	 @Autowired
	 private LegalisationTypeRepository legalisationTypeRepository;
		
	 @Autowired
	 private CategoryClassCalculatorRepository categoryClassCalculatorRepository;
	 
	 @Autowired
	 private ClassCalculatorRepository classCalculatorRepository;
	 
	 @Autowired
	 private ClassCalculatorFieldRepository classCalculatorFieldRepository;
	 
	 @Autowired
	 private StageRepository stageRepository;
	 
	 @Autowired
	 private ClassCalculatorFieldClassSelectorRepository classCalculatorFieldClassSelectorRepository;
	 
	@Autowired
	private AppConfigurationService appConfigurationService;
	
	@Autowired
	private CategoryService categoryService;
	 
	 
	/**
	 * Actions are filtered by both an action type and a parent action id taken from the search
	 * DTO.
	 */
	public List<Action> getActionsByTypeAndParentId(ActionSearchDTO actionSearchDTO) throws ResponseObject {
		return actionRepository.getActionsByTypeAndParentId(actionSearchDTO.getActionTypeId(), actionSearchDTO.getParentActionId());
	}
	
	/**
	 * Statuses are selected by the pair of category id and case id carried in the request.
	 */
	public List<BuildingStatus> getBuildingStatusesOfCategoryByCaseId(CategoryProperBuildingStatus categoryProperBuildingStatus) throws ResponseObject {
		return buildingStatusRepository.getBuildingStatusesOfCategoryByCaseId(categoryProperBuildingStatus.getCategoryId(), categoryProperBuildingStatus.getCaseId());
	}
	
	/**
	 * Legalisation types are found through the combination of action, building status and category
	 * ids.
	 */
	public List<LegalisationType> getLegalisationTypesByJoin(LegalisationJoinDTO legalisationJoinDTO) throws ResponseObject {
		return legalisationTypeRepository.getLegalisationTypesByJoin(legalisationJoinDTO.getActionId(), legalisationJoinDTO.getBuildingStatusId(), legalisationJoinDTO.getCategoryId());
	}
	
	public CategoryClassCalculator getCategoryClassCalculatorByCategoryId(Long categoryId) throws ResponseObject {
		return categoryClassCalculatorRepository.getCategoryClassCalculatorByCategoryId(categoryId);
	}
	
	public ClassCalculator getClassCalculatorById(Long id) throws ResponseObject {
		return classCalculatorRepository.getClassCalculatorById(id);
	}
	
	/**
	 * Returns the content fields of the given calculator id; getClassCalculatorFieldClasses then
	 * gives the class options of one such field.
	 */
	public List<ClassCalculatorField> getClassCalculatorContentFields(Long calculatorId) throws ResponseObject {
		return classCalculatorFieldRepository.getClassCalculatorContentFields(calculatorId);
	}
	
	public List<ClassCalculatorFieldClassSelector> getClassCalculatorFieldClasses(Long classCalculatorFieldId) throws ResponseObject {
		return classCalculatorFieldClassSelectorRepository.getClassCalculatorFieldClasses(classCalculatorFieldId);
	}
	
	/**
	 * Stages are narrowed by category, class and action ids together.
	 */
	public List<Stage> buildingPermissionCategoryStages(StageSearchDTO stageSearchDTO) throws ResponseObject {
		return stageRepository.buildingPermissionCategoryStages(stageSearchDTO.getCategoryId(), stageSearchDTO.getClassId(), stageSearchDTO.getActionId());
	}
	
	
	/**
	 * Builds a single AND-combined predicate on CategorySelector: isActive must equal
	 * IS_ACTIVE_ACTIVE, and each optional filter is added only when present. Example: keywords [A,
	 * B] with clientId 7 and no isChancellery gives isActive AND translationKeyword IN (A, B) AND
	 * clientId = 7.
	 */
	private List<CategorySelector> searchCategory(SearchCategoryDTO searchCategoryDTO) throws ResponseObject {
		CriteriaBuilder builder = entityManager.getCriteriaBuilder();  
		CriteriaQuery<CategorySelector> selectQuery = builder.createQuery(CategorySelector.class);
		Root<CategorySelector> selectRoot = selectQuery.from(CategorySelector.class);
		Predicate selectPredicate = builder.equal(selectRoot.get("isActive"), DocFlowConstants.IS_ACTIVE_ACTIVE);
		List<String> translationKeyworList = searchCategoryDTO.getTranslationKeyworList();
		// A null or empty keyword list adds no keyword condition, so the IN clause is never built
		// from an empty list.
		if (translationKeyworList!=null && !translationKeyworList.isEmpty()) {
			Expression<String> exp = selectRoot.get("translationKeyword");
			Predicate translationKeywoPred=exp.in(translationKeyworList);
			selectPredicate = builder.and(selectPredicate, translationKeywoPred); 
		}
		if (searchCategoryDTO.getIsChancellery()!=null) {
			Predicate isChancelleryPred = builder.equal(selectRoot.get("isChancellery"), searchCategoryDTO.getIsChancellery()); 
			selectPredicate = builder.and(selectPredicate, isChancelleryPred); 
		}
		if (searchCategoryDTO.getClientId()!=null) {
			Predicate clientIdPred = builder.equal(selectRoot.get("clientId"), searchCategoryDTO.getClientId()); 
			selectPredicate = builder.and(selectPredicate, clientIdPred); 
		} 
		
		selectQuery.select(selectRoot);
		selectQuery.where(selectPredicate); 
		
		// The query has no ordering, so results come in whatever order the database returns.
		List<CategorySelector> resultList = entityManager.createQuery(selectQuery).getResultList();		
		return resultList;		
	}

	/**
	 * Runs searchCategory and turns each matching selector into a result that holds its single app
	 * configuration. Selectors with no configuration are dropped silently, while a selector with
	 * more than one configuration makes the whole search throw, so no partial list is returned.
	 */
	public List<CategorySearchResultDTO> searchLaunchedCategories(SearchCategoryDTO searchCategoryDTO){
    	List<CategorySearchResultDTO> categorySearchResuls = new ArrayList<CategorySearchResultDTO>();
    	List<CategorySelector> categorySelectors = searchCategory(searchCategoryDTO);
    	for (CategorySelector categorySelector : categorySelectors) {
			CategorySearchResultDTO categorySearchResult = new CategorySearchResultDTO();
			// These three states depend only on the request, so they are the same for every
			// selector; a flag counts only when it equals exactly 1.
			Integer recordStateInChancellery = (searchCategoryDTO.getIsChancellery()!=null 
					&& searchCategoryDTO.getIsChancellery()==1) ? DocFlowConstants.RECORD_STATE_ACTIVE : null;
			Integer recordStateInDocFlow = (searchCategoryDTO.getIsDocflow()!=null 
												&& searchCategoryDTO.getIsDocflow()==1) ? DocFlowConstants.RECORD_STATE_ACTIVE : null;
			Integer recordStateInInner = (searchCategoryDTO.getIsInner()!=null 
					&& searchCategoryDTO.getIsInner()==1) ? DocFlowConstants.RECORD_STATE_ACTIVE : null;
			
			// Destination precedence is chancellery, then docflow, then inner. Example:
			// isChancellery 1 and isDocflow 1 gives DESTINATION_ID_CHANCELLERY; only isInner 1
			// gives DESTINATION_ID_INNER; no flag set leaves it null.
			Integer destinationId = null;
			if (recordStateInChancellery!=null) {
				destinationId = DocFlowConstants.DESTINATION_ID_CHANCELLERY;
			}else if (recordStateInDocFlow!=null) {
				destinationId = DocFlowConstants.DESTINATION_ID_DOCFLOW;
			}else if(recordStateInInner!=null) {
				destinationId = DocFlowConstants.DESTINATION_ID_INNER;
			}
			
			
			// The configuration search uses the selector's client and unit plus the chancellery
			// and docflow states; the inner state affects only destinationId and is not passed
			// here.
			AppConfigurationDTO appConfigurationDTO = new AppConfigurationDTO();
	 
			appConfigurationDTO.setClientId(categorySelector.getClientId());
			appConfigurationDTO.setUnitId(categorySelector.getUnitId());
			appConfigurationDTO.setRecordStateInChancellery(recordStateInChancellery);
			appConfigurationDTO.setRecordStateInDocflow(recordStateInDocFlow);
			 
				
			List<AppConfiguration> appConfigurations = appConfigurationService.search(appConfigurationDTO);
			if (appConfigurations.isEmpty()) {
				continue;
			}
			// The error code is thrown as written, including its spelling.
			if (appConfigurations.size()>1) { 
				throw ErrorService.initializeErrorResponse("FOUND_SAME_LUNCHED_APPLICATIONS"); 
			}
			categorySearchResult.setAppConfiguration(appConfigurations.get(0));
			
			// The CategoryService methods take a list, so each selector is wrapped in a
			// one-element list and processed with the destination chosen above before it is stored
			// in the result.
			List<CategorySelector> categorySelectorList = new ArrayList<CategorySelector>();
			categorySelectorList.add(categorySelector);
			categoryService.addRelatedCategoryIdsToCategory(categorySelectorList, destinationId);
			categoryService.addCategoryFilesToCategory(categorySelectorList, destinationId);
			
			categorySearchResult.setCategorySelector(categorySelector);
			categorySearchResuls.add(categorySearchResult);
		}
    	
    	return categorySearchResuls;
    }
}
