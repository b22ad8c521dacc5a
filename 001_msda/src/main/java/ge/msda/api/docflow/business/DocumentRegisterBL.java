/*
 * Serves the document-registration lookups of the docflow API. Each public method takes a
 * RequestObject, reads its data DTO and checks the required properties named in the call. Some
 * methods then pin a type or case constant on the DTO before handing it to DocumentRegisterService
 * or CategoryService. Most methods are a single query, while getClassCalculatorDTOByCategory
 * assembles a calculator with its fields and field classes from several queries. Title search
 * first turns the typed text into translation keywords through the language service, and the
 * chancellery variant reuses it after setting a flag on the same request data.
 */
package ge.msda.api.docflow.business;

import ge.msda.api.docflow.CategorySearchResultDTO;
import ge.msda.api.docflow.constants.DocFlowConstants;
import ge.msda.api.docflow.dto.ActionSearchDTO;
import ge.msda.api.docflow.dto.CategoryDTO;
import ge.msda.api.docflow.dto.StageSearchDTO;
import ge.msda.api.docflow.dto.TranslationDTO;
import ge.msda.api.docflow.dto.docRegister.CategoryProperBuildingStatus;
import ge.msda.api.docflow.dto.docRegister.ClassCalculatorDTO;
import ge.msda.api.docflow.dto.docRegister.ClassCalculatorFieldDTO;
import ge.msda.api.docflow.dto.docRegister.LegalisationJoinDTO;
import ge.msda.api.docflow.dto.docRegister.SearchCategoryDTO;
import ge.msda.api.docflow.entity.Action;
import ge.msda.api.docflow.entity.BuildingStatus;
import ge.msda.api.docflow.entity.Language;
import ge.msda.api.docflow.entity.LegalisationType;
import ge.msda.api.docflow.entity.Stage;
import ge.msda.api.docflow.entity.document.CategoryClassCalculator;
import ge.msda.api.docflow.entity.document.ClassCalculator;
import ge.msda.api.docflow.entity.document.ClassCalculatorField;
import ge.msda.api.docflow.entity.selectors.CategorySelector;
import ge.msda.api.docflow.entity.selectors.ClassCalculatorFieldClassSelector;
import ge.msda.api.docflow.providers.LanguageServiceProvider;
import ge.msda.api.docflow.service.CategoryService;
import ge.msda.api.docflow.service.CommonService;
import ge.msda.api.docflow.service.DocumentRegisterService;
import ge.msda.clients.errorservice.ErrorService;
import ge.msda.commons.apiutils.service.GeneralTools;
import ge.msda.commons.rest.request.ActionPerformer;
import ge.msda.commons.rest.request.RequestObject;
import ge.msda.commons.rest.response.ResponseObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class DocumentRegisterBL {

    @Autowired
    private DocumentRegisterService docRegisterService;

    @Autowired
    private LanguageServiceProvider languageServiceProvider;

    @Autowired
    private CommonService commonService;

    @Autowired
    private CategoryService categoryService;


    /**
     * Lists the actions under parentActionId with the type forced to the first-class action type;
     * any actionTypeId the caller sent is overwritten on the request DTO before the query.
     */
    public List<Action> getFirstClassSubActions(RequestObject<ActionSearchDTO> ro) throws ResponseObject {

        ActionSearchDTO properActionSearchDTO = ro.getData();

        GeneralTools.checkRequiredProperties(properActionSearchDTO, Arrays.asList("parentActionId"));

        properActionSearchDTO.setActionTypeId(DocFlowConstants.ACTION_TYPE_ID_FIRST_CLASS);

        return docRegisterService.getActionsByTypeAndParentId(properActionSearchDTO);
    }

    /**
     * Returns the building statuses for categoryId under the legalization case; caseId is always
     * replaced with CASE_ID_LEGALIZATION, so the caller cannot choose another case here.
     */
    public List<BuildingStatus> getBuildingStatusesOfLegalisationCategory(RequestObject<CategoryProperBuildingStatus> ro) throws ResponseObject {

        CategoryProperBuildingStatus categoryProperBuildingStatus = ro.getData();

        GeneralTools.checkRequiredProperties(categoryProperBuildingStatus, Arrays.asList("categoryId"));

        categoryProperBuildingStatus.setCaseId(DocFlowConstants.CASE_ID_LEGALIZATION);

        return docRegisterService.getBuildingStatusesOfCategoryByCaseId(categoryProperBuildingStatus);
    }


    /**
     * All three of actionId, buildingStatusId and categoryId are checked before the join query
     * runs.
     */
    public List<LegalisationType> getLegalisatonTypesOfLegalisationCategory(RequestObject<LegalisationJoinDTO> ro) throws ResponseObject {

        LegalisationJoinDTO legalisationJoinDTO = ro.getData();

        GeneralTools.checkRequiredProperties(legalisationJoinDTO, Arrays.asList("actionId", "buildingStatusId", "categoryId"));

        return docRegisterService.getLegalisationTypesByJoin(legalisationJoinDTO);
    }


    /**
     * Builds the calculator description in three steps: the category's calculator link, then the
     * calculator itself, then its content fields, each enriched with its classes. A category
     * without a link fails with NEXT_STEP_IS_NOT_DEFINED rather than returning an empty DTO.
     */
    public ClassCalculatorDTO getClassCalculatorDTOByCategory(RequestObject<CategoryDTO> ro) throws ResponseObject {

        CategoryDTO categoryDTO = ro.getData();

        GeneralTools.checkRequiredProperties(categoryDTO, Arrays.asList("categoryId"));

        Long categoryId = categoryDTO.getCategoryId();

        ClassCalculatorDTO calc = new ClassCalculatorDTO();

        CategoryClassCalculator categoryCalculator = docRegisterService.getCategoryClassCalculatorByCategoryId(categoryId);

        if (categoryCalculator == null)
            throw ErrorService.initializeErrorResponse("NEXT_STEP_IS_NOT_DEFINED");

        ClassCalculator calculator = docRegisterService.getClassCalculatorById(categoryCalculator.getCalculatorId());

        calc.setCalculatorId(calculator.getId());
        calc.setTranslationKeyword(calculator.getTranslationKeyword());


        // Fields are read by the id copied from the calculator, and each field costs one more
        // classes query inside the loop, so a calculator with 5 fields makes 5 extra calls; the
        // output keeps the order the service returns.
        List<ClassCalculatorField> calculatorFields = docRegisterService.getClassCalculatorContentFields(calc.getCalculatorId());
        List<ClassCalculatorFieldDTO> fields = new ArrayList<>();

        for (ClassCalculatorField field : calculatorFields) {
            ClassCalculatorFieldDTO fieldPojo = new ClassCalculatorFieldDTO();
            List<ClassCalculatorFieldClassSelector> classesList = docRegisterService.getClassCalculatorFieldClasses(field.getId());

            fieldPojo.setClassCalculatorFieldId(field.getId());
            fieldPojo.setTranslationKeyword(field.getTranslationKeyword());
            fieldPojo.setFieldTypeId(field.getFieldTypeId());
            fieldPojo.setClasses(classesList);

            fields.add(fieldPojo);
        }

        calc.setFields(fields);

        return calc;
    }


    /**
     * Same lookup as getFirstClassSubActions, but with the permission action type pinned on the
     * DTO.
     */
    public List<Action> getBuildingPermissionSubActions(RequestObject<ActionSearchDTO> ro) throws ResponseObject {

        ActionSearchDTO properActionSearchDTO = ro.getData();

        GeneralTools.checkRequiredProperties(properActionSearchDTO, Arrays.asList("parentActionId"));

        properActionSearchDTO.setActionTypeId(DocFlowConstants.ACTION_TYPE_ID_PERMITIONS);

        return docRegisterService.getActionsByTypeAndParentId(properActionSearchDTO);
    }

    /**
     * Stages need categoryId, classId and actionId all set; the DTO is passed to the service as
     * received.
     */
    public List<Stage> buildingPermissionCategoryStages(RequestObject<StageSearchDTO> ro) throws ResponseObject {

        StageSearchDTO stageSearchDTO = ro.getData();

        GeneralTools.checkRequiredProperties(stageSearchDTO, Arrays.asList("categoryId", "classId", "actionId"));

        return docRegisterService.buildingPermissionCategoryStages(stageSearchDTO);
    }

    /**
     * Sets isChancellery to RECORD_STATE_ACTIVE on the DTO held by ro, then runs the general title
     * search on the same ro, which reads its DTO back from it; the title check happens only after
     * the flag is set.
     */
    public List<CategorySearchResultDTO> searchChancelleryCategoryByTitle(RequestObject<SearchCategoryDTO> ro) throws ResponseObject {
        SearchCategoryDTO searchCategoryDTO = ro.getData();
        searchCategoryDTO.setIsChancellery(DocFlowConstants.RECORD_STATE_ACTIVE);
        return searchCategoryByTitle(ro);
    }

    /**
     * The search takes two hops: the title is matched against translation entries in every
     * configured language, and the keywords of the matches are then used to find launched
     * categories.
     */
    public List<CategorySearchResultDTO> searchCategoryByTitle(RequestObject<SearchCategoryDTO> ro) throws ResponseObject {

        SearchCategoryDTO searchCategoryDTO = ro.getData();

        GeneralTools.checkRequiredProperties(searchCategoryDTO, Arrays.asList("title"));

        ActionPerformer actionPerformer = ro.getActionPerformer();
        // The performer's client id is copied only when both the performer and its client id are
        // present; otherwise the DTO keeps whatever clientId it already carried.
        if (actionPerformer != null && actionPerformer.getClientId() != null) {
            searchCategoryDTO.setClientId(actionPerformer.getClientId());
        }

        // 1. initialize languages
        List<Language> languageList = commonService.getLanguages();
        // 2. generate tranlation map
        Map<String, String> translationsMap = generateTranslationsMap(searchCategoryDTO.getTitle(), languageList);
        // 3. search in translations service
        List<TranslationDTO> translationDTOList = languageServiceProvider.searchDocFlowTranslationEntriesByTranslationsMap(translationsMap);
        // 4. if some translation entries found continue to search
        if (translationDTOList != null && !translationDTOList.isEmpty()) {
            // Collects the keyword of each matched translation; for example, two matches yield a
            // two-element keyword list that becomes the category filter.
            List<String> translationKeyworList = new ArrayList<>();
            for (TranslationDTO translationDTO : translationDTOList) {
                translationKeyworList.add(translationDTO.getKeyword());
            }
            searchCategoryDTO.setTranslationKeyworList(translationKeyworList);

            return docRegisterService.searchLaunchedCategories(searchCategoryDTO);
        }

        // When no translation matches, no category query runs at all, and an empty mutable list is
        // returned instead of null.
        return new ArrayList<>();
    }

    /**
     * Maps every language prefix to the same title so the translation search covers all languages;
     * for example, prefixes A and B with title T give {A=T, B=T}. Duplicate prefixes collapse into
     * one entry, and an empty language list gives an empty map.
     */
    private Map<String, String> generateTranslationsMap(String title, List<Language> languageList) {
        Map<String, String> map = new HashMap<>();
        for (Language language : languageList) {
            map.put(language.getLanguagePrefix(), title);
        }
        return map;
    }

    /**
     * Only categoryId is checked; the path from that category to the root is left to
     * CategoryService.
     */
    public List<CategorySelector> getChancelleryCategoriesFromCategoryToRoot(RequestObject<SearchCategoryDTO> ro) throws ResponseObject {
        SearchCategoryDTO searchCategoryDTO = ro.getData();
        GeneralTools.checkRequiredProperties(searchCategoryDTO, Arrays.asList("categoryId"));
        return categoryService.getChancelleryCategoriesFromCategoryToRoot(searchCategoryDTO.getCategoryId());
    }

}
