/*
 * Checks form requests before handing them to DocumentFormService, and returns the service's DTOs
 * directly rather than wrapping them in a ResponseObject. The main path validates the category
 * groups of a document-type request. When more than one group is present, it sets the request's
 * caseId to DocFlowConstants.CASE_ID_COMBINATION before the form is loaded. The other two methods
 * check one required id and pass only that id on.
 */
package ge.msda.api.docflow.business;

import ge.msda.api.docflow.constants.DocFlowConstants;
import ge.msda.api.docflow.dto.CategoryGroupDTO;
import ge.msda.api.docflow.dto.DocumentFormDTO;
import ge.msda.api.docflow.dto.DocumentTypeContentDTO;
import ge.msda.api.docflow.dto.FormFieldSearchDTO;
import ge.msda.api.docflow.dto.docRegister.DynamicComboDTO;
import ge.msda.api.docflow.entity.DynamicCombo;
import ge.msda.api.docflow.service.DocumentFormService;
import ge.msda.api.docflow.util.Util;
import ge.msda.clients.errorservice.ErrorService;
import ge.msda.commons.apiutils.service.GeneralTools;
import ge.msda.commons.rest.response.ResponseObject;

import java.util.Arrays;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class DocumentFormFilter {

    @Autowired
    private DocumentFormService documentFormService;

    /**
     * Example: two groups, each with caseId and categoryId set, make isMultipleCategory true. Each
     * caseId must then pass isAllowedRegisterMultipleCategoryByCaseId, and caseId is overwritten
     * on the caller's own object. With one group the permission test is skipped and caseId stays
     * as sent. The first failing group ends the loop with its error.
     */
    public DocumentFormDTO getDocumentFormData(DocumentTypeContentDTO docTypeSearchParam) throws ResponseObject {
        Util.throwOnNUll(docTypeSearchParam, "REQUEST_OBJECT_IS_EMPTY");
        List<CategoryGroupDTO> categoryGroups = docTypeSearchParam.getCategoryGroups();

        if (categoryGroups == null || categoryGroups.isEmpty()) {
            throw ErrorService.initializeErrorResponse("CATEGORY_GROUPS_CAN_NOT_BE_NULL_OR_EMPTY");
        }
        boolean isMultipleCategory = categoryGroups.size() > 1;

        for (CategoryGroupDTO categoryGroup : categoryGroups) {
            GeneralTools.checkRequiredProperties(categoryGroup, Arrays.asList("caseId", "categoryId"));
            if (isMultipleCategory && !Util.isAllowedRegisterMultipleCategoryByCaseId(categoryGroup.getCaseId())) {
                throw ErrorService.initializeErrorResponse("MULTIPLE_REGISTRATION_FOR_THIS_CASE_IS_NOT_ALLOWED");
            }
        }
        if (isMultipleCategory) {
            docTypeSearchParam.setCaseId(DocFlowConstants.CASE_ID_COMBINATION);
        }
        return documentFormService.getDocumentFormData(docTypeSearchParam);
    }

    public List<DynamicCombo> getDynamicComboValuesByComboId(DynamicComboDTO dynamicComboDTO) {
        GeneralTools.checkRequiredProperties(dynamicComboDTO, Arrays.asList("comboId"));
        return documentFormService.getDynamicComboValuesByComboId(dynamicComboDTO.getComboId());
    }

    public DocumentFormDTO findPrintableDocumentFormData(FormFieldSearchDTO params) {
        GeneralTools.checkRequiredProperties(params, Arrays.asList("documentId"));
        return documentFormService.findPrintableDocumentFormData(params.getDocumentId());
    }
}
