/*
 * Routes three internal-document draft operations to InternalFilter: create, fetch and sign.
 * Create and sign bind a RequestObjectHelper, which also carries a unit action, while fetch binds
 * a plain RequestObject whose payload is a Long. Each handler returns the filter's ResponseObject
 * as is, so InternalFilter decides how success and errors are shaped.
 */
package ge.msda.api.docflow.controller;

import ge.msda.api.docflow.business.InternalFilter;
import ge.msda.api.docflow.dto.AddInternalDocumentDTO;
import ge.msda.api.docflow.dto.SignInternalDocumentDTO;
import ge.msda.api.docflow.helper.RequestObjectHelper;
import ge.msda.commons.rest.request.RequestObject;
import ge.msda.commons.rest.response.ResponseObject;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("api/internal")
public class InternalController extends BaseController {

    @Autowired
    private InternalFilter internalFilter;

    @RequestMapping(
            value = "add/draftDocument",
            method = RequestMethod.POST
    )
    public ResponseObject addDraftDocument(@RequestBody RequestObjectHelper<AddInternalDocumentDTO> requestObject) throws Exception {
        // Data, action performer and unit action go to the filter as separate arguments, so the
        // filter never receives the request wrapper itself.
        return internalFilter.addDraftDocument(requestObject.getData(), requestObject.getActionPerformer(), requestObject.getUnitAction());
    }

    @RequestMapping(
            value = "get/draftDocument",
            method = RequestMethod.POST
    )
    public ResponseObject getDraftDocument(@RequestBody RequestObject<Long> requestObject) throws Exception {
        // Only the Long payload and the performer are sent; no unit action is read for a fetch.
        return internalFilter.getDraftDocument(requestObject.getData(), requestObject.getActionPerformer());
    }


    @RequestMapping(
            value = "sign/draftDocument",
            method = RequestMethod.POST
    )
    public ResponseObject signInternalDocument(@RequestBody RequestObjectHelper<SignInternalDocumentDTO> requestObject) throws Exception {
        return internalFilter.signDraftDocument(requestObject.getData(), requestObject.getActionPerformer(), requestObject.getUnitAction());
    }
}
