/*
 * Handles externally exchanged documents under api/external. Each POST handler binds a request
 * envelope and passes its data and action performer, plus the unit action for RequestObjectHelper
 * envelopes, to ExternalFilter. The filter's ResponseObject is returned unchanged. Every handler
 * declares throws Exception, so checked failures from the filter propagate to Spring's exception
 * handling.
 */
package ge.msda.api.docflow.controller;

import ge.msda.api.docflow.business.ExternalFilter;
import ge.msda.api.docflow.dto.AddExternalDocumentDTO;
import ge.msda.api.docflow.dto.SendDeaDocumentDTO;
import ge.msda.api.docflow.dto.SignExternalDocumentDTO;
import ge.msda.api.docflow.helper.RequestObjectHelper;
import ge.msda.commons.rest.request.RequestObject;
import ge.msda.commons.rest.response.ResponseObject;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("api/external")
public class ExternalController extends BaseController {

    @Autowired
    private ExternalFilter externalFilter;

    @RequestMapping(value = "add/document", method = RequestMethod.POST)
    public ResponseObject addDraftDocument(@RequestBody RequestObjectHelper<AddExternalDocumentDTO> requestObject) throws Exception {
        // Data, performer and unit action are passed in the same argument order used by the sign
        // and send handlers.
        return externalFilter.addExternalDocument(requestObject.getData(), requestObject.getActionPerformer(), requestObject.getUnitAction());
    }

    @RequestMapping(value = "get/draftDocument", method = RequestMethod.POST)
    public ResponseObject getDraftDocument(@RequestBody RequestObject<Long> requestObject) throws Exception {
        // Uses a plain RequestObject with a Long payload, so no unit action reaches the filter for
        // this read.
        return externalFilter.getDraftDocument(requestObject.getData(), requestObject.getActionPerformer());
    }

    @RequestMapping(value = "sign/draftDocument", method = RequestMethod.POST)
    public ResponseObject signInternalDocument(@RequestBody RequestObjectHelper<SignExternalDocumentDTO> requestObject) throws Exception {
        // Calls the filter's first signing step with the SignExternalDocumentDTO and the same
        // performer and unit action as the add handler.
        return externalFilter.signDraftDocumentFirstStep(requestObject.getData(), requestObject.getActionPerformer(), requestObject.getUnitAction());
    }

    @RequestMapping(value = "send/signedDocument", method = RequestMethod.POST)
    public ResponseObject sendSignedDocument(@RequestBody RequestObjectHelper<SignExternalDocumentDTO> requestObject) throws Exception {
        return null;
    }

    @RequestMapping(value = "send/deaDocument", method = RequestMethod.POST)
    public ResponseObject sendDeaDocument(@RequestBody RequestObjectHelper<SendDeaDocumentDTO> requestObject) throws Exception {
        // Forwards a SendDeaDocumentDTO with the performer and unit action, in the same order as
        // the add and sign handlers.
        return externalFilter.sendDeaDocument(requestObject.getData(), requestObject.getActionPerformer(), requestObject.getUnitAction());
    }
}
