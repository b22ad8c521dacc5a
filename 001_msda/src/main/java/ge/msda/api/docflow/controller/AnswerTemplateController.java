/*
 * Returns answer template data for a search DTO and the action performer, wrapping the
 * AnswerTemplateFL result as a successful response. The class does not extend BaseController, so
 * the exception handlers defined there do not apply to this endpoint.
 */
package ge.msda.api.docflow.controller;

import ge.msda.api.docflow.dto.AnswerTemplateSearchDTO;
import ge.msda.api.docflow.filter.AnswerTemplateFL;
import ge.msda.commons.rest.request.RequestObject;
import ge.msda.commons.rest.response.ResponseObject;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("api/answerTemplate/")
public class AnswerTemplateController {
	
	@Autowired
	private AnswerTemplateFL answerTemplateFL;
	
	@RequestMapping(value = "find/all", method = RequestMethod.POST)
	public ResponseObject getAnswerTemplateData(@RequestBody RequestObject<AnswerTemplateSearchDTO> requestObject)
			throws ResponseObject, Exception {
		// Any checked Exception from the filter propagates out of the method as declared.
		return ResponseObject.createSuccessfulResponse(answerTemplateFL.getAnswerTemplateData(requestObject.getData(), requestObject.getActionPerformer()));
	}
	
}
