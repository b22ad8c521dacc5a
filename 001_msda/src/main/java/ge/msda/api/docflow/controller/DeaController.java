/*
 * Routes the DEA document endpoints under api/dea to DeaFilter. Each handler turns the request
 * envelope into the arguments a filter method expects: the payload, the action performer and, for
 * list and search calls, the paging block. There are two ingestion paths: receive takes a
 * DeaDocumentDTO and add/document takes an AddDeaDocumentDTO, and each maps to a different filter
 * method. The handlers keep no state between calls.
 */
package ge.msda.api.docflow.controller;

import ge.msda.api.docflow.business.DeaFilter;
import ge.msda.api.docflow.dto.AddDeaDocumentDTO;
import ge.msda.api.docflow.dto.DeaDocumentDTO;
import ge.msda.api.docflow.dto.FindAllDeaDocumentDTO;
import ge.msda.api.docflow.dto.ReturnMistakenDTO;
import ge.msda.api.docflow.dto.SearchAllDeaDTO;
import ge.msda.commons.rest.request.RequestObject;
import ge.msda.commons.rest.response.ResponseObject;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping(value = "api/dea")
public class DeaController extends BaseController{

    @Autowired
    private DeaFilter deaFilter;

    /**
     * This route calls addDeaDocument, whereas add/document below calls addDeaDocumentBase with a
     * different DTO.
     */
    @RequestMapping(value="receive", method = RequestMethod.POST)
    public ResponseObject receive(@RequestBody RequestObject<DeaDocumentDTO> requestObject) throws ResponseObject{
        return deaFilter.addDeaDocument(requestObject.getData(), requestObject.getActionPerformer());
    }

    @RequestMapping(value = "get/allDea", method = RequestMethod.POST)
    public ResponseObject getAllDea(@RequestBody RequestObject<Long> requestObject) throws ResponseObject{
        // The Long payload is forwarded together with the performer and the request's paging
        // block.
        return deaFilter.getAllDea(requestObject.getData(), requestObject.getActionPerformer(), requestObject.getPaging());
    }

    @RequestMapping(value = "search/allDea", method = RequestMethod.POST)
    public ResponseObject searchAllDea(@RequestBody RequestObject<SearchAllDeaDTO> requestObject) throws ResponseObject{
        return deaFilter.searchAllDea(requestObject.getData(), requestObject.getActionPerformer(), requestObject.getPaging());
    }

    @RequestMapping(value = "get/attachedDocs", method = RequestMethod.POST)
    public ResponseObject getAttachedDocs(@RequestBody RequestObject<Long> requestObject) throws ResponseObject{
        // Takes a Long and forwards it with the performer. No paging is passed on this route.
        return deaFilter.getAttachedDocs(requestObject.getData(), requestObject.getActionPerformer());
    }

    @RequestMapping(value = "add/document", method = RequestMethod.POST)
    public ResponseObject addDeaDocument(@RequestBody RequestObject<AddDeaDocumentDTO> requestObject) throws ResponseObject, Exception{
        return deaFilter.addDeaDocumentBase(requestObject.getData(), requestObject.getActionPerformer());
    }

    @RequestMapping(value = "get/document", method = RequestMethod.POST)
    public ResponseObject getDocument(@RequestBody RequestObject<Long> requestObject) throws ResponseObject, Exception{
        return deaFilter.getDeaDocumentBase(requestObject.getData(), requestObject.getActionPerformer());
    }

    @RequestMapping(value = "update/fileId", method = RequestMethod.POST)
    public ResponseObject updateFileId(@RequestBody RequestObject requestObject) throws ResponseObject, Exception{
        // Only the paging block of the raw request is used. The payload and the performer are
        // discarded, so the filter works from paging values alone.
        return deaFilter.updateFileId(requestObject.getPaging());
    }

    @RequestMapping(value = "get/sentDocument", method = RequestMethod.POST)
    public ResponseObject getDeaSentDocument(@RequestBody RequestObject<FindAllDeaDocumentDTO> requestObject) throws ResponseObject, Exception{
        // Combines a FindAllDeaDocumentDTO with the performer and paging, the same three-argument
        // pattern as get/allDea and search/allDea.
        return deaFilter.getDeaSentDocument(requestObject.getData(), requestObject.getActionPerformer(), requestObject.getPaging());
    }

    @RequestMapping(value = "return/mistaken", method = RequestMethod.POST)
    public ResponseObject returnMistaken(@RequestBody RequestObject<ReturnMistakenDTO> requestObject) throws ResponseObject, Exception{
        // Forwards the ReturnMistakenDTO alone. The action performer is not passed to the filter
        // on this route.
        return deaFilter.returnMistaken(requestObject.getData());
    }
}
