/*
 * A single endpoint under /api/case-doc-review-participant that lists review participants. It
 * passes the whole GetParticipantsDTO request to CaseDocReviewParticipantFL and returns its
 * ResponseObject unchanged.
 */
package ge.msda.api.docflow.controller;

import ge.msda.api.docflow.dto.caseDocReviewParticipant.GetParticipantsDTO;
import ge.msda.api.docflow.filter.CaseDocReviewParticipantFL;
import ge.msda.commons.rest.request.RequestObject;
import ge.msda.commons.rest.response.ResponseObject;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

@Controller
@RequestMapping("/api/case-doc-review-participant")
public class CaseDocReviewParticipantController extends BaseController {

	@Autowired
	private CaseDocReviewParticipantFL caseDocReviewParticipantFL;
	
	@RequestMapping(value = "/get-participants", method = RequestMethod.POST)
	public ResponseObject getParticipants(@RequestBody RequestObject<GetParticipantsDTO> ro) throws ResponseObject {

		// The filter receives the full request, so the performer and paging travel with the DTO;
		// exceptions reach BaseController's handlers.
		return caseDocReviewParticipantFL.getParticipants(ro);
	}
}
