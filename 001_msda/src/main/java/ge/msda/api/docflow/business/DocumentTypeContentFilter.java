/*
 * Validates a DocumentTypeContentDTO before registration through static checks that doJob chains
 * together. It rejects missing content or groups, and turns any request with more than one
 * category group into the combination case. It then checks the case id and every group's
 * categoryId, and applies the required-field rules of the resulting case. The order matters
 * because the combination switch overwrites the caller's caseId before that value is validated.
 * Failures surface as thrown error responses.
 */
package ge.msda.api.docflow.business;

import ge.msda.api.docflow.constants.DocFlowConstants;
import ge.msda.api.docflow.dto.CategoryGroupDTO;
import ge.msda.api.docflow.dto.DocumentTypeContentDTO;
import ge.msda.api.docflow.util.Util;
import ge.msda.clients.errorservice.ErrorService;
import ge.msda.commons.apiutils.service.GeneralTools;
import ge.msda.commons.rest.response.ResponseObject;

import java.util.Arrays;
import java.util.List;

public class DocumentTypeContentFilter {

    public static void doJob(DocumentTypeContentDTO documentTypeContent) throws ResponseObject {

        Util.throwOnNUll(documentTypeContent, "DOCUMENT_TYPE_CONTENT_IS_REQUIRED");

        List<CategoryGroupDTO> categoryGroups = documentTypeContent.getCategoryGroups();
        Util.throwOnNUll(categoryGroups, "CATEGORY_GROUP_IS_REQUIRED");

        // Must run before the case checks: with two or more groups, caseId becomes
        // CASE_ID_COMBINATION whatever the caller sent, so when reached from doJob the
        // single-category branches below see one group.
        doMultipleCategoryRegistrationJob(documentTypeContent);

        Util.throwOnInvalidCaseId(documentTypeContent.getCaseId());

        throwIfCategoryIdIsMissed(documentTypeContent.getCategoryGroups());

        checkCaseIdProperRequiredFields(documentTypeContent);
    }


    public static void doMultipleCategoryRegistrationJob(DocumentTypeContentDTO documentTypeContent) {
        List<CategoryGroupDTO> categoryGroups = documentTypeContent.getCategoryGroups();
        boolean isMultipleCategory = categoryGroups.size() > 1;

        if (isMultipleCategory) {
            documentTypeContent.setCaseId(DocFlowConstants.CASE_ID_COMBINATION);
        }
    }


    /**
     * Dispatches on caseId; a value matching none of the five constants passes with no further
     * checks. In single-category cases the first group stands for the whole request, and an empty
     * group list raises IndexOutOfBoundsException at get(0).
     */
    public static void checkCaseIdProperRequiredFields(DocumentTypeContentDTO documentTypeContent) {

        GeneralTools.checkRequiredProperties(documentTypeContent, Arrays.asList("caseId"));

        Integer caseId = documentTypeContent.getCaseId();
        CategoryGroupDTO categoryGroupFirstEl = documentTypeContent.getCategoryGroups().get(0);

        if (caseId.equals(DocFlowConstants.CASE_ID_SIMPLE)) {

            throwOnManyCategories(documentTypeContent.getCategoryGroups());


        } else if (caseId.equals(DocFlowConstants.CASE_ID_SIMPLE_WITH_ACTION)) {

            throwOnManyCategories(documentTypeContent.getCategoryGroups());

            GeneralTools.checkRequiredProperties(categoryGroupFirstEl, Arrays.asList("actionId"));

        } else if (caseId.equals(DocFlowConstants.CASE_ID_LEGALIZATION)) {

            throwOnManyCategories(documentTypeContent.getCategoryGroups());

            // Legalization needs legalizationTypeId and buildingStatusId on the content itself,
            // plus actionId on the single group.
            GeneralTools.checkRequiredProperties(documentTypeContent, Arrays.asList("legalizationTypeId", "buildingStatusId"));
            GeneralTools.checkRequiredProperties(categoryGroupFirstEl, Arrays.asList("actionId"));


        } else if (caseId.equals(DocFlowConstants.CASE_ID_BUILDING_PERMISSION)) {

            throwOnManyCategories(documentTypeContent.getCategoryGroups());

            GeneralTools.checkRequiredProperties(categoryGroupFirstEl, Arrays.asList("actionId"));
            // Building permission also needs classId and stageIds on the content, besides actionId
            // on the group.
            GeneralTools.checkRequiredProperties(documentTypeContent, Arrays.asList("classId", "stageIds"));

        } else if (caseId.equals(DocFlowConstants.CASE_ID_COMBINATION)) {

            checkMultipleCategoryLogic(documentTypeContent);

        }
    }


    /**
     * Rejects more than one group with MULTIPLE_CATEGORY_REGISTRATION_IS_NOT_ALLOW; zero or one
     * group passes.
     */
    public static void throwOnManyCategories(List<CategoryGroupDTO> categoryGroups) {

        if (categoryGroups.size() > 1) {
            throw ErrorService.initializeErrorResponse("MULTIPLE_CATEGORY_REGISTRATION_IS_NOT_ALLOW");
        }
    }


    public static void throwIfCategoryIdIsMissed(List<CategoryGroupDTO> categoryGroups) {

        for (CategoryGroupDTO categoryGroup : categoryGroups) {

            GeneralTools.checkRequiredProperties(categoryGroup, Arrays.asList("categoryId"));
        }

    }


    /**
     * In the combination case each group carries its own caseId, which must be one that Util
     * allows for multiple registration. Groups of the simple-with-action case also need their own
     * actionId, while the other allowed cases need nothing more.
     */
    public static void checkMultipleCategoryLogic(DocumentTypeContentDTO documentTypeContent) {

        List<CategoryGroupDTO> categoryGroups = documentTypeContent.getCategoryGroups();

        for (CategoryGroupDTO categoryGroup : categoryGroups) {

            GeneralTools.checkRequiredProperties(categoryGroup, Arrays.asList("caseId"));

            if (!Util.isAllowedRegisterMultipleCategoryByCaseId(categoryGroup.getCaseId())) {
                throw ErrorService.initializeErrorResponse("MULTIPLE_REGISTRATION_FOR_THIS_CASE_IS_NOT_ALLOWED");
            }

            if (categoryGroup.getCaseId().equals(DocFlowConstants.CASE_ID_SIMPLE_WITH_ACTION)) {
                GeneralTools.checkRequiredProperties(categoryGroup, Arrays.asList("actionId"));
            }
        }

    }

}
