/*
 * Exposes the chancellery document workflow as POST endpoints under api/chancellery. Each handler
 * passes its request body to the injected ChancelleryFilter and returns the ResponseObject that
 * the filter builds. Some handlers forward the whole RequestObject so the filter reads every
 * envelope field itself, while others unwrap just the payload and the action performer.
 * ResponseObject appears in the throws clauses, so it is throwable and the filter may report a
 * failure by throwing one instead of returning it.
 */
package ge.msda.api.docflow.controller;

import ge.msda.api.docflow.business.ChancelleryFilter;
import ge.msda.api.docflow.dto.AcceptDocumentDTO;
import ge.msda.api.docflow.dto.AcceptSecondaryDocumentDTO;
import ge.msda.api.docflow.dto.AddDocumentExternalDTO;
import ge.msda.api.docflow.dto.AddSecondaryDocumentDTO;
import ge.msda.api.docflow.dto.CorrectMistakenDTO;
import ge.msda.api.docflow.dto.DocumentSearchDTO;
import ge.msda.api.docflow.dto.DocumentTypeContentDTO;
import ge.msda.api.docflow.dto.EditChancelleryDTO;
import ge.msda.api.docflow.dto.FormFieldSearchDTO;
import ge.msda.api.docflow.dto.docRegister.ChancelleryDTO;
import ge.msda.api.docflow.helper.RequestObjectHelper;
import ge.msda.commons.rest.request.RequestObject;
import ge.msda.commons.rest.response.ResponseObject;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping(value="api/chancellery")
public class ChancelleryController extends BaseController {

	/**
	 * Single collaborator for every endpoint. All validation, persistence and response building
	 * happen inside this filter, so the handlers below stay one-line pass-throughs.
	 */
	@Autowired
	private ChancelleryFilter chancelleryFilter;

	/**
	 * Registration route that passes the entire RequestObject wrapping a ChancelleryDTO. By
	 * contrast, add/document takes a different DTO and envelope and calls a separate addDocument
	 * overload.
	 */
	@RequestMapping(value="add/documentOld",method=RequestMethod.POST)
	public ResponseObject addDocument(@RequestBody RequestObject<ChancelleryDTO> requestObject) throws ResponseObject, Exception{
		ResponseObject responseObject = chancelleryFilter.addDocument(requestObject);
		return responseObject;
	}

	/**
	 * Reads the body through RequestObjectHelper rather than RequestObject because this route also
	 * forwards getUnitAction alongside the payload and performer. The filter receives the three as
	 * separate arguments.
	 */
	@RequestMapping(value="add/document",method=RequestMethod.POST)
	public ResponseObject addDocumentExternal(@RequestBody RequestObjectHelper<AddDocumentExternalDTO> requestObject) throws ResponseObject,Exception{
		ResponseObject responseObject = chancelleryFilter.addDocument(requestObject.getData(), requestObject.getActionPerformer(), requestObject.getUnitAction());
		return responseObject;
	}
	/**
	 * Only the payload and the action performer reach the filter, so any paging sent with the
	 * request is dropped here.
	 */
	@RequestMapping(value="accept/document",method=RequestMethod.POST)
	public ResponseObject acceptDocument(@RequestBody RequestObject<AcceptDocumentDTO> requestObject) throws ResponseObject,Exception{
		ResponseObject responseObject = chancelleryFilter.acceptDocument(requestObject.getData(), requestObject.getActionPerformer());
		return responseObject;
	}

	@RequestMapping(value="accept/secondaryDocument",method=RequestMethod.POST)
	public ResponseObject acceptSecondaryDocument(@RequestBody RequestObject<AcceptSecondaryDocumentDTO> requestObject) throws ResponseObject,Exception{
		ResponseObject responseObject = chancelleryFilter.acceptSecondaryDocument(requestObject.getData(), requestObject.getActionPerformer());
		return responseObject;
	}
	/**
	 * Editing and denying both accept an EditChancelleryDTO. The route alone decides which action
	 * runs by calling editDocument or denyDocument on the filter.
	 */
	@RequestMapping(value = "edit/document", method = RequestMethod.POST)
	public ResponseObject editDocument(@RequestBody RequestObject<EditChancelleryDTO> requestObject) throws ResponseObject, Exception{
		ResponseObject responseObject = chancelleryFilter.editDocument(requestObject.getData(), requestObject.getActionPerformer());
		return responseObject;
	}
	@RequestMapping(value = "deny/document", method = RequestMethod.POST)
	public ResponseObject denyDocument(@RequestBody RequestObject<EditChancelleryDTO> requestObject) throws ResponseObject, Exception{
		ResponseObject responseObject = chancelleryFilter.denyDocument(requestObject.getData(), requestObject.getActionPerformer());
		return responseObject;
	}
	/**
	 * The body carries the document number as a plain string. The full envelope is forwarded, so
	 * the filter itself extracts the number and the performer.
	 */
	@RequestMapping(value="get/documentByDocumentNo",method=RequestMethod.POST)
	public ResponseObject documentByDocumentNo(@RequestBody RequestObject<String> requestObject) throws ResponseObject{
		ResponseObject responseObject = chancelleryFilter.getDocumentByDocumentNo(requestObject);
		return responseObject;
	}

	@RequestMapping(value="get/documentType",method=RequestMethod.POST)
	public ResponseObject getDocumentType(@RequestBody RequestObject<DocumentTypeContentDTO> requestObject) throws ResponseObject{
		ResponseObject responseObject = chancelleryFilter.getDocumentType(requestObject);
		return responseObject;
	}

	@RequestMapping(value="get/document",method=RequestMethod.POST)
	public ResponseObject getDocument(@RequestBody RequestObject<DocumentSearchDTO> requestObject) throws ResponseObject{
		ResponseObject responseObject = chancelleryFilter.searchDocument(requestObject);
		return responseObject;
	}

	/**
	 * Takes the same search DTO as get/document. The two differ only in which filter method,
	 * searchDocument or searchMyDocument, receives the full request.
	 */
	@RequestMapping(value="get/myDocument",method=RequestMethod.POST)
	public ResponseObject getMyDocument(@RequestBody RequestObject<DocumentSearchDTO> requestObject) throws ResponseObject{
		ResponseObject responseObject = chancelleryFilter.searchMyDocument(requestObject);
		return responseObject;
	}

	/**
	 * The payload is a bare Long, forwarded together with the performer.
	 */
	@RequestMapping(value="get/secondaryDocument",method=RequestMethod.POST)
	public ResponseObject getSecondaryDocument(@RequestBody RequestObject<Long> requestObject) throws ResponseObject{
		ResponseObject responseObject = chancelleryFilter.getSecondaryDocument(requestObject.getData(), requestObject.getActionPerformer());
		return responseObject;
	}

	@RequestMapping(value="/add/secondaryDocument",method=RequestMethod.POST)
	public ResponseObject addSecondaryDocument(@RequestBody RequestObject<AddSecondaryDocumentDTO> requestObject) throws ResponseObject,Exception{
		return chancelleryFilter.addSecondaryDocument(requestObject.getData(), requestObject.getActionPerformer());
	}

	/**
	 * Only the FormFieldSearchDTO payload is passed on, so the performer and paging in the
	 * envelope play no part in this lookup.
	 */
	@RequestMapping(value="search/fieldSet/by/documentTypeId",method=RequestMethod.POST)
	public ResponseObject getFieldsetsByDocumentTypeId(@RequestBody RequestObject<FormFieldSearchDTO> requestObject) throws ResponseObject{
		return chancelleryFilter.getFieldsetsByDocumentTypeId(requestObject.getData());
	}

	/**
	 * The body holds a Long, but the whole RequestObject is forwarded so the filter can read the
	 * performer and the other envelope fields itself.
	 */
	@RequestMapping(value = "/makeDocumentInProgress", method=RequestMethod.POST)
	public ResponseObject makeDocumentInProgress(@RequestBody RequestObject<Long> requestObject) throws ResponseObject, Exception{
		return chancelleryFilter.makeDocumentInProgress(requestObject);
	}

	@RequestMapping(value = "/correct/mistaken", method=RequestMethod.POST)
	public ResponseObject correctMistaken(@RequestBody RequestObject<CorrectMistakenDTO> requestObject) throws ResponseObject, Exception{
		return chancelleryFilter.correctMistaken(requestObject.getData(), requestObject.getActionPerformer());
	}
}
