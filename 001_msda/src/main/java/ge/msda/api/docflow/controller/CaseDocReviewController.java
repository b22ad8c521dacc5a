/*
 * Endpoints under /api/case-doc-review for listing and adding reviews. Each hands the whole
 * RequestObject, data and performer alike, to CaseDocReviewFL and returns the ResponseObject it
 * builds unchanged. Exceptions go to BaseController's handlers.
 */
package ge.msda.api.docflow.controller;

import ge.msda.api.docflow.dto.caseDocReview.AddReviewDTO;
import ge.msda.api.docflow.dto.caseDocReview.GetReviewsDTO;
import ge.msda.api.docflow.filter.CaseDocReviewFL;
import ge.msda.commons.rest.request.RequestObject;
import ge.msda.commons.rest.response.ResponseObject;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

@Controller
@RequestMapping("/api/case-doc-review")
public class CaseDocReviewController extends BaseController {

	@Autowired
	private CaseDocReviewFL caseDocReviewFL;
	
	@RequestMapping(value = "/get-reviews", method = RequestMethod.POST)
	public ResponseObject getReviews(@RequestBody RequestObject<GetReviewsDTO> ro) throws ResponseObject {

		// Because the full request is passed rather than just its data, unpacking the DTO, the
		// performer and the paging is left to the filter layer.
		return caseDocReviewFL.getReviews(ro);
	}
	
	@RequestMapping(value = "/add-review", method = RequestMethod.POST)
	public ResponseObject addReview(@RequestBody RequestObject<AddReviewDTO> ro) throws ResponseObject {

		return caseDocReviewFL.addReview(ro);
	}
}
