/*
 * Serves read lookups under /api/es. Each POST handler binds a RequestObjectHelper envelope,
 * forwards only its payload DTO to ESFilter, and returns the filter's ResponseObject unchanged.
 * None of the action performer, unit action or paging is forwarded, so these lookups do not vary
 * with the caller at this layer. The DocIdDTO body is shared by /get/document, /get/tasksByDocId,
 * /get/documentMeta and /get/documentValues, so one request shape serves all four.
 */
package ge.msda.api.docflow.controller;

import ge.msda.api.docflow.business.ESFilter;
import ge.msda.api.docflow.dto.GetNomenclatureDTO;
import ge.msda.api.docflow.dto.SingleParameterDTO.DocIdDTO;
import ge.msda.api.docflow.dto.SingleParameterDTO.PersonIdDTO;
import ge.msda.api.docflow.dto.SingleParameterDTO.TaskIdDTO;
import ge.msda.api.docflow.helper.RequestObjectHelper;
import ge.msda.commons.rest.response.ResponseObject;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/api/es")
public class ESController extends BaseController {

    @Autowired
    private ESFilter esFilter;

    /**
     * Routing follows the annotation, not the Java name: this handler is mapped to /get/document
     * and calls esFilter.getDocument.
     */
    @RequestMapping(value = "/get/document", method = RequestMethod.POST)
    public ResponseObject addDocument(@RequestBody RequestObjectHelper<DocIdDTO> responseObject) throws ResponseObject {
        return esFilter.getDocument(responseObject.getData());
    }

    @RequestMapping(value = "/get/task", method = RequestMethod.POST)
    public ResponseObject getTask(@RequestBody RequestObjectHelper<TaskIdDTO> responseObject) throws ResponseObject {
        return esFilter.getTask(responseObject.getData());
    }

    @RequestMapping(value = "/get/tasksByDocId", method = RequestMethod.POST)
    public ResponseObject getTasksByDocId(@RequestBody RequestObjectHelper<DocIdDTO> responseObject) throws ResponseObject {
        return esFilter.getTasksByDocId(responseObject.getData());
    }

    @RequestMapping(value = "/get/person", method = RequestMethod.POST)
    public ResponseObject getPerson(@RequestBody RequestObjectHelper<PersonIdDTO> responseObject) throws ResponseObject {
        // The only handler keyed by a PersonIdDTO; it goes to getPersonById.
        return esFilter.getPersonById(responseObject.getData());
    }

    @RequestMapping(value = "/get/documentMeta", method = RequestMethod.POST)
    public ResponseObject getDocumentMeta(@RequestBody RequestObjectHelper<DocIdDTO> responseObject) throws ResponseObject {
        return esFilter.getDocumentMeta(responseObject.getData());
    }

    @RequestMapping(value = "/get/nomenclature", method = RequestMethod.POST)
    public ResponseObject getNomenclature(@RequestBody RequestObjectHelper<GetNomenclatureDTO> responseObject) throws ResponseObject {
        // The only handler here whose payload is a GetNomenclatureDTO rather than a
        // single-parameter DTO.
        return esFilter.getNomenclature(responseObject.getData());
    }

    @RequestMapping(value = "/get/documentValues", method = RequestMethod.POST)
    public ResponseObject getDocumentValues(@RequestBody RequestObjectHelper<DocIdDTO> responseObject) throws ResponseObject {
        return esFilter.getDcumentValue(responseObject.getData());
    }

}
