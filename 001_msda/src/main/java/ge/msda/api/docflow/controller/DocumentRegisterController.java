/*
 * Answers registration lookup queries under /api/docRegister. Each POST handler binds a
 * RequestObject envelope and hands the whole envelope, not just its data, to DocumentRegisterBL.
 * The business result is wrapped here in a successful ResponseObject, so a returned value always
 * reads as success and failures reach the client only when a ResponseObject is thrown. Every
 * handler declares produces application/json, so a request whose Accept header rules out JSON
 * matches no handler here. No state is kept between calls.
 */
package ge.msda.api.docflow.controller;

import ge.msda.api.docflow.business.DocumentRegisterBL;
import ge.msda.api.docflow.dto.ActionSearchDTO;
import ge.msda.api.docflow.dto.CategoryDTO;
import ge.msda.api.docflow.dto.StageSearchDTO;
import ge.msda.api.docflow.dto.docRegister.CategoryProperBuildingStatus;
import ge.msda.api.docflow.dto.docRegister.LegalisationJoinDTO;
import ge.msda.api.docflow.dto.docRegister.SearchCategoryDTO;
import ge.msda.commons.rest.request.RequestObject;
import ge.msda.commons.rest.response.ResponseObject;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/api/docRegister")
public class DocumentRegisterController extends BaseController {

    //region beans

    @Autowired
    private DocumentRegisterBL documentRegisterBL;

    //endregion

    @RequestMapping(value = "get/firstClassSubActions", method = RequestMethod.POST, produces = "application/json")
    public ResponseObject getFirstClassSubActions(@RequestBody RequestObject<ActionSearchDTO> rd) throws ResponseObject {
        // Passing the full envelope lets the business layer see the action performer as well as
        // the ActionSearchDTO. getBuildingPermissionSubActions takes the same DTO type but calls a
        // separate business method.
        return ResponseObject.createSuccessfulResponse(documentRegisterBL.getFirstClassSubActions(rd));
    }

    @RequestMapping(value = "get/legalisationCategoryBuildingStatuses", method = RequestMethod.POST, produces = "application/json")
    public ResponseObject getBuildingStatusesOfLegalisationCategory(@RequestBody RequestObject<CategoryProperBuildingStatus> rd) throws ResponseObject {
        // The route and the Java method name put the words in different orders. Clients call
        // get/legalisationCategoryBuildingStatuses, and the Java name has no effect on routing.
        return ResponseObject.createSuccessfulResponse(documentRegisterBL.getBuildingStatusesOfLegalisationCategory(rd));
    }

    @RequestMapping(value = "get/legalisationCategoryLegalisationTypes", method = RequestMethod.POST, produces = "application/json")
    public ResponseObject getLegalisatonTypesOfLegalisationCategory(@RequestBody RequestObject<LegalisationJoinDTO> rd) throws ResponseObject {
        // The business result becomes the success envelope's payload unchanged; no extra shaping
        // happens in this layer.
        return ResponseObject.createSuccessfulResponse(documentRegisterBL.getLegalisatonTypesOfLegalisationCategory(rd));
    }

    @RequestMapping(value = "get/buildingPermissionCategoryClassCalculator", method = RequestMethod.POST, produces = "application/json")
    public ResponseObject getClassCalculatorDTOByCategory(@RequestBody RequestObject<CategoryDTO> rd) throws ResponseObject {
        // Takes a CategoryDTO, unlike the stage handler, which takes a StageSearchDTO.
        return ResponseObject.createSuccessfulResponse(documentRegisterBL.getClassCalculatorDTOByCategory(rd));
    }

    @RequestMapping(value = "get/buildingPermissionSubActions", method = RequestMethod.POST, produces = "application/json")
    public ResponseObject getBuildingPermissionSubActions(@RequestBody RequestObject<ActionSearchDTO> rd) throws ResponseObject {
        return ResponseObject.createSuccessfulResponse(documentRegisterBL.getBuildingPermissionSubActions(rd));
    }

    @RequestMapping(value = "get/buildingPermissionCategoryStages", method = RequestMethod.POST, produces = "application/json")
    public ResponseObject buildingPermissionCategoryStages(@RequestBody RequestObject<StageSearchDTO> rd) throws ResponseObject {
        // Route and Java method name are both buildingPermissionCategoryStages; the StageSearchDTO
        // envelope is forwarded whole.
        return ResponseObject.createSuccessfulResponse(documentRegisterBL.buildingPermissionCategoryStages(rd));
    }

    @RequestMapping(value = "search/chancelleryCategoryByTitle", method = RequestMethod.POST, produces = "application/json")
    public ResponseObject searchChancelleryCategoryByTitle(@RequestBody RequestObject<SearchCategoryDTO> rd) throws ResponseObject {
        // Both chancellery handlers bind the same SearchCategoryDTO envelope and differ only in
        // the business method they invoke. One request body shape therefore serves both routes.
        return ResponseObject.createSuccessfulResponse(documentRegisterBL.searchChancelleryCategoryByTitle(rd));
    }

    @RequestMapping(value = "search/chancelleryCategoriesFromCategoryToRoot", method = RequestMethod.POST, produces = "application/json")
    public ResponseObject getChancelleryCategoriesFromCategoryToRoot(@RequestBody RequestObject<SearchCategoryDTO> rd) throws ResponseObject {
        return ResponseObject.createSuccessfulResponse(documentRegisterBL.getChancelleryCategoriesFromCategoryToRoot(rd));
    }


}
