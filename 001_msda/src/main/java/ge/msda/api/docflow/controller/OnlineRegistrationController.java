/*
 * Receives online registration traffic. It saves and registers citizen documents (new, from a
 * draft, draft to draft, intermediate), searches and reads them, makes and sends decisions, gives
 * resolutions, sets whether a document's type may change, and runs age and region checks. Most
 * handlers pass the whole request to OnlineRegistrationFilter and wrap its return value in a
 * successful ResponseObject. The two check handlers instead return the filter's own
 * ResponseObject, and updateCanChangeDocType returns a bare success. The handlers for decisions
 * and resolutions bind a RequestObjectHelper, which also carries a unit action.
 */
package ge.msda.api.docflow.controller;

import ge.msda.api.docflow.business.OnlineRegistrationFilter;
import ge.msda.api.docflow.dto.DocumentBaseMetaDTO;
import ge.msda.api.docflow.dto.GiveResolutionDTO;
import ge.msda.api.docflow.dto.MakeDecisionDTO;
import ge.msda.api.docflow.dto.PersonAgeDTO;
import ge.msda.api.docflow.dto.PersonRegionDTO;
import ge.msda.api.docflow.dto.SendDecisionDTO;
import ge.msda.api.docflow.helper.RequestObjectHelper;
import ge.msda.api.docflow.wrappers.DocumentSearchWrapper;
import ge.msda.api.docflow.wrappers.OnlineRegistrationDocWrapper;
import ge.msda.commons.rest.request.RequestObject;
import ge.msda.commons.rest.response.ResponseObject;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

@Controller
@RequestMapping("/api/onlineRegistration")
public class OnlineRegistrationController extends BaseController {

    @Autowired
    private OnlineRegistrationFilter onlineRegistrationFilter;

    @RequestMapping(value = "/add/draftDocument", method = RequestMethod.POST, produces = "application/json")
    public ResponseObject createNewDraftDocument(@RequestBody RequestObject<OnlineRegistrationDocWrapper> ro) throws ResponseObject, Exception {

        // A successful reply is built only if the filter returns; any exception it throws
        // propagates out of this method unchanged.
        return ResponseObject.createSuccessfulResponse(onlineRegistrationFilter.createNewDraftDocument(ro));
    }

    @RequestMapping(value = "/add/document", method = RequestMethod.POST, produces = "application/json")
    public ResponseObject registerNewDocument(@RequestBody RequestObject<OnlineRegistrationDocWrapper> ro) throws ResponseObject, Exception {

        return ResponseObject.createSuccessfulResponse(onlineRegistrationFilter.registerNewDocument(ro));
    }

    @RequestMapping(value = "/add/draftAsDraft", method = RequestMethod.POST, produces = "application/json")
    public ResponseObject saveDraftAsDraft(@RequestBody RequestObject<OnlineRegistrationDocWrapper> ro) throws ResponseObject, Exception {

        // Shares the OnlineRegistrationDocWrapper payload with the other save and register
        // handlers; only the filter method called tells these flows apart.
        return ResponseObject.createSuccessfulResponse(onlineRegistrationFilter.saveDraftAsDraft(ro));
    }


    @RequestMapping(value = "/add/documentFromDraft", method = RequestMethod.POST, produces = "application/json")
    public ResponseObject registerDocumentFromDraft(@RequestBody RequestObject<OnlineRegistrationDocWrapper> ro) throws ResponseObject, Exception {

        return ResponseObject.createSuccessfulResponse(onlineRegistrationFilter.registerDocumentFromDraft(ro));
    }

    @RequestMapping(value = "/find/documents", method = RequestMethod.POST, produces = "application/json")
    public ResponseObject searchCitizenDocs(@RequestBody RequestObject<DocumentSearchWrapper> ro) throws ResponseObject {

        // Search and read both bind a DocumentSearchWrapper, so one payload shape serves both
        // listing and single-document fetch.
        return ResponseObject.createSuccessfulResponse(onlineRegistrationFilter.searchCitizenDocs(ro));
    }

    @RequestMapping(value = "/get/document", method = RequestMethod.POST, produces = "application/json")
    public ResponseObject getDocumentContentById(@RequestBody RequestObject<DocumentSearchWrapper> ro) throws ResponseObject {

        return ResponseObject.createSuccessfulResponse(onlineRegistrationFilter.getDocumentContentById(ro));
    }

    @RequestMapping(value = "/add/decisionDocument", method = RequestMethod.POST, produces = "application/json")
    public ResponseObject createDecisionDocument(@RequestBody RequestObjectHelper<MakeDecisionDTO> ro) throws ResponseObject {

        // Only ResponseObject is declared as thrown, so the filter's createDecisionDocument can
        // raise no other checked exception. sendDecision and giveResolution, by contrast, declare
        // Exception.
        return ResponseObject.createSuccessfulResponse(onlineRegistrationFilter.createDecisionDocument(ro));
    }

    @RequestMapping(value = "/sendDecision", method = RequestMethod.POST, produces = "application/json")
    public ResponseObject sendDecision(@RequestBody RequestObjectHelper<SendDecisionDTO> ro) throws Exception {

        // The helper wrapper is used so the unit action travels with the decision payload into the
        // filter.
        return ResponseObject.createSuccessfulResponse(onlineRegistrationFilter.sendDecision(ro));
    }

    @RequestMapping(value = "/giveResolution", method = RequestMethod.POST, produces = "application/json")
    public ResponseObject giveResolution(@RequestBody RequestObjectHelper<GiveResolutionDTO> ro) throws Exception {

        return ResponseObject.createSuccessfulResponse(onlineRegistrationFilter.giveResolution(ro));
    }

    @RequestMapping(value = "/add/intermediateDocument", method = RequestMethod.POST, produces = "application/json")
    public ResponseObject addIntermediateDocument(@RequestBody RequestObject<OnlineRegistrationDocWrapper> ro) throws ResponseObject, Exception {

        return ResponseObject.createSuccessfulResponse(onlineRegistrationFilter.addIntermediateDocument(ro));
    }

    @RequestMapping(value = "/update/canChangeDocType", method = RequestMethod.POST, produces = "application/json")
    public ResponseObject updateCanChangeDocType(@RequestBody RequestObject<DocumentBaseMetaDTO> ro) throws ResponseObject, Exception {

        // Any result the filter returns is discarded; the client learns only that the update
        // finished without an exception.
        onlineRegistrationFilter.updateCanChangeDocType(ro);
        return ResponseObject.createSuccessfulResponse();
    }

    @RequestMapping(value = "/check/personAge", method = RequestMethod.POST, produces = "application/json")
    public ResponseObject checkPersonAge(@RequestBody RequestObject<PersonAgeDTO> ro) {

        // The filter's ResponseObject is returned as is, so the check result and its status are
        // shaped there. This handler declares no checked exception, so the filter call cannot
        // throw one.
        return onlineRegistrationFilter.checkPersonAge(ro);
    }

    @RequestMapping(value = "/check/region", method = RequestMethod.POST, produces = "application/json")
    public ResponseObject checkRegion(@RequestBody RequestObject<PersonRegionDTO> ro) {

        // Works the same way as checkPersonAge, but with a PersonRegionDTO payload.
        return onlineRegistrationFilter.checkRegion(ro);
    }
}
