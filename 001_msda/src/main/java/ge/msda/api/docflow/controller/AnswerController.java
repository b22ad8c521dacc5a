/*
 * Exposes draft-answer operations (sign, deny, add) and a document lookup under api/answer, each
 * delegating to AnswerFilter. The filter builds the ResponseObject itself, so the controller
 * returns it unchanged instead of wrapping a result. The three draft endpoints read a
 * RequestObjectHelper, which carries a unit action besides the data and action performer. The
 * lookup uses a plain RequestObject with a Long payload and passes no unit action.
 */
package ge.msda.api.docflow.controller;

import ge.msda.api.docflow.business.AnswerFilter;
import ge.msda.api.docflow.dto.DenyDraftDocumentDTO;
import ge.msda.api.docflow.dto.ResponseDraftDTO;
import ge.msda.api.docflow.dto.SignDraftDTO;
import ge.msda.api.docflow.helper.RequestObjectHelper;
import ge.msda.commons.rest.request.RequestObject;
import ge.msda.commons.rest.response.ResponseObject;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("api/answer")
public class AnswerController extends BaseController{
	
	@Autowired
	private AnswerFilter answerFilter;

	@RequestMapping(value = "sign/draftDocument", method = RequestMethod.POST)
	public ResponseObject signDraftDocument(@RequestBody RequestObjectHelper<SignDraftDTO> requestObject) throws ResponseObject {
		// Data, performer and unit action are forwarded in that order, and the deny and add
		// endpoints use the same argument order.
		ResponseObject responseObject = answerFilter.signDraftDocument(requestObject.getData(), requestObject.getActionPerformer(), requestObject.getUnitAction());
		return responseObject;
	}
	@RequestMapping(value = "deny/draftDocument", method = RequestMethod.POST)
	public ResponseObject denyDraftDocument(@RequestBody RequestObjectHelper<DenyDraftDocumentDTO> requestObject) throws ResponseObject {
		ResponseObject responseObject = answerFilter.denyDraftDocument(requestObject.getData(), requestObject.getActionPerformer(), requestObject.getUnitAction());
		return responseObject;
	}
	@RequestMapping(value = "add/answerDraft", method = RequestMethod.POST)
	public ResponseObject addDocument(@RequestBody RequestObjectHelper<ResponseDraftDTO> requestObject) throws ResponseObject {
		ResponseObject responseObject = answerFilter.addDocument(requestObject.getData(), requestObject.getActionPerformer(), requestObject.getUnitAction());
		return responseObject;
	}
	@RequestMapping(value = "find/document", method = RequestMethod.POST)
	public ResponseObject findDocument(@RequestBody RequestObject<Long> requestObject) throws ResponseObject {
		// Only the Long payload and the performer reach the filter; paging and any other request
		// fields are not forwarded.
		ResponseObject responseObject = answerFilter.findDocument(requestObject.getData(), requestObject.getActionPerformer());
		return responseObject;
	}
}
