/*
 * Exposes the document workflow over HTTP. Every handler under /api/document accepts only POST,
 * lets Spring bind the JSON body into a request envelope, and forwards the unpacked parts to a
 * filter bean. The filter's ResponseObject is returned unchanged. Two envelope types are used:
 * RequestObjectHelper also carries a unit action and paging, while RequestObject carries only the
 * data and the action performer. Personal document numbering goes to PersonalDocumentFilter and
 * every other handler calls DocumentFilter. The controller keeps no state of its own, so calls
 * need no particular order at this layer.
 */
package ge.msda.api.docflow.controller;

import ge.msda.api.docflow.business.DocumentFilter;
import ge.msda.api.docflow.dto.AddDocumentDTO;
import ge.msda.api.docflow.dto.CancelDocument.CancelDocumentDTO;
import ge.msda.api.docflow.dto.CancelDocument.ReturnDocumentDTO;
import ge.msda.api.docflow.dto.CancelDocument.SendInChancelleryDTO;
import ge.msda.api.docflow.dto.CaseEndDTO;
import ge.msda.api.docflow.dto.DepartmentActNoDTO;
import ge.msda.api.docflow.dto.ESSearchDTO;
import ge.msda.api.docflow.dto.GenerateDocumentNoDTO;
import ge.msda.api.docflow.dto.OrderDocumentNoDTO;
import ge.msda.api.docflow.dto.PersonalDocumentDTO;
import ge.msda.api.docflow.dto.SearchDocumentDTO;
import ge.msda.api.docflow.dto.SignDocumentDTO;
import ge.msda.api.docflow.filter.PersonalDocumentFilter;
import ge.msda.api.docflow.helper.RequestObjectHelper;
import ge.msda.commons.rest.request.RequestObject;
import ge.msda.commons.rest.response.ResponseObject;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

/**
 * As a RestController, each returned ResponseObject is written to the response body rather than
 * used as a view name. The class-level path is prefixed to every handler path, so /api/document
 * plus /search gives /api/document/search.
 */
@RestController
@RequestMapping("/api/document")
public class DocumentController extends BaseController {

    /**
     * Target of every handler except generatePersonalDocumentNo. Spring injects it, so the
     * controller works only when the container builds it, not when it is created with new.
     */
    @Autowired
    private DocumentFilter documentFilter;

    /**
     * Used only by generatePersonalDocumentNo.
     */
    @Autowired
    private PersonalDocumentFilter personalDocumentFilter;

    @RequestMapping(value = "/add/document", method = RequestMethod.POST)
    public ResponseObject addDocument(@RequestBody RequestObjectHelper<AddDocumentDTO> responseObject) throws ResponseObject {
        // Data, action performer and unit action are passed as separate arguments. The filter
        // shapes success and error responses itself. Because ResponseObject appears in the throws
        // clause it is a Throwable, so the filter can also signal failure by throwing it.
        return documentFilter.addDocument(responseObject.getData(), responseObject.getActionPerformer(), responseObject.getUnitAction());
    }

    @RequestMapping(value = "/sign/document", method = RequestMethod.POST)
    public ResponseObject signDocument(@RequestBody RequestObjectHelper<SignDocumentDTO> responseObject) throws ResponseObject {
        return documentFilter.signDocument(responseObject.getData(), responseObject.getActionPerformer(), responseObject.getUnitAction());
    }

    @RequestMapping(value = "/search", method = RequestMethod.POST)
    public ResponseObject search(@RequestBody RequestObjectHelper<SearchDocumentDTO> responseObject) throws ResponseObject {
        // Search forwards paging from the envelope instead of the unit action, so the page the
        // client asks for reaches the filter while any unit action sent with it is dropped.
        return documentFilter.searchDocument(responseObject.getData(), responseObject.getActionPerformer(), responseObject.getPaging());
    }

    @RequestMapping(value = "/test", method = RequestMethod.POST)
    public ResponseObject test(@RequestBody RequestObjectHelper<ESSearchDTO> responseObject) throws ResponseObject {
        // Same envelope shape and argument order as search, but with an ESSearchDTO payload.
        return documentFilter.test(responseObject.getData(), responseObject.getActionPerformer(), responseObject.getPaging());
    }

    @RequestMapping(value = "/find/document", method = RequestMethod.POST)
    public ResponseObject findDocument(@RequestBody RequestObject<Long> requestObject) throws ResponseObject {
        // The payload is a bare Long rather than a DTO. findDocument and getDocument take the same
        // shape and differ only in which filter method receives it.
        return documentFilter.findDocument(requestObject.getData(), requestObject.getActionPerformer());
    }

    @RequestMapping(value = "/get/document", method = RequestMethod.POST)
    public ResponseObject getDocument(@RequestBody RequestObject<Long> requestObject) throws ResponseObject {
        return documentFilter.getDocument(requestObject.getData(), requestObject.getActionPerformer());
    }

    @RequestMapping(value = "/generate/documentNo", method = RequestMethod.POST)
    public ResponseObject generateDocumentNo(@RequestBody RequestObject<GenerateDocumentNoDTO> requestObject) throws ResponseObject {
        // The generate handlers for plain, order and department act numbers all go to
        // DocumentFilter with only the data and the performer. Personal numbers go to a different
        // filter.
        return documentFilter.generateNo(requestObject.getData(), requestObject.getActionPerformer());
    }

    @RequestMapping(value = "/generate/orderDocumentNo", method = RequestMethod.POST)
    public ResponseObject generateOrderDocumentNo(@RequestBody RequestObject<OrderDocumentNoDTO> requestObject) throws ResponseObject {
        return documentFilter.generateOrderDocumentNo(requestObject.getData(), requestObject.getActionPerformer());
    }

    @RequestMapping(value = "/generate/departmentActNo", method = RequestMethod.POST)
    public ResponseObject generateDepartmentActNo(@RequestBody RequestObject<DepartmentActNoDTO> requestObject) throws ResponseObject {
        return documentFilter.generateDepartmentActNo(requestObject.getData(), requestObject.getActionPerformer());
    }

    @RequestMapping(value = "/generate/personalDocumentNo", method = RequestMethod.POST)
    public ResponseObject generatePersonalDocumentNo(@RequestBody RequestObject<PersonalDocumentDTO> requestObject) throws ResponseObject, Exception {
        // This handler also declares a general Exception, so a checked exception from
        // PersonalDocumentFilter leaves the controller as is.
        return personalDocumentFilter.generatePersonalNo(requestObject.getData(), requestObject.getActionPerformer());
    }

    @RequestMapping(value = "/end/case", method = RequestMethod.POST)
    public ResponseObject endDocument(@RequestBody RequestObject<CaseEndDTO> requestObject) throws ResponseObject, Exception {
        return documentFilter.endDocument(requestObject.getData(), requestObject.getActionPerformer());
    }

    @RequestMapping(value = "/getAllCaseFiles", method = RequestMethod.POST)
    public ResponseObject getAllCaseFiles(@RequestBody RequestObject<Long> requestObject) throws ResponseObject, Exception {
        return documentFilter.getAllCaseFiles(requestObject.getData(), requestObject.getActionPerformer());
    }

    @RequestMapping(value = "/cancelDocument", method = RequestMethod.POST)
    public ResponseObject cancelDocument(@RequestBody RequestObject<CancelDocumentDTO> requestObject) throws ResponseObject, Exception {
        // The cancel, return-from-chancellery and send-again handlers pass the whole RequestObject
        // rather than just its data, plus its action performer. The filter therefore gets the
        // performer twice and also gets the rest of the envelope.
        return documentFilter.cancelDocument(requestObject, requestObject.getActionPerformer());
    }

    @RequestMapping(value = "/returnDocumentFromChancellery", method = RequestMethod.POST)
    public ResponseObject returnDocumentFromChancellery(@RequestBody RequestObject<ReturnDocumentDTO> requestObject) throws ResponseObject, Exception {
        return documentFilter.returnDocumentFromChancellery(requestObject, requestObject.getActionPerformer());
    }

    @RequestMapping(value = "/sendAgainInChancellery", method = RequestMethod.POST)
    public ResponseObject sendAgainInChancellery(@RequestBody RequestObject<SendInChancelleryDTO> requestObject) throws ResponseObject, Exception {
        return documentFilter.sendAgainInChancellery(requestObject, requestObject.getActionPerformer());
    }

    @RequestMapping(value = "/getForExcelTest", method = RequestMethod.POST)
    public ResponseObject getForExcelTest(@RequestBody RequestObject requestObject) throws ResponseObject, Exception {
        // The envelope is a raw RequestObject with no type argument, so its payload is bound
        // without a declared DTO type before it reaches the filter.
        return documentFilter.getForExcelTest(requestObject, requestObject.getActionPerformer());
    }
}
