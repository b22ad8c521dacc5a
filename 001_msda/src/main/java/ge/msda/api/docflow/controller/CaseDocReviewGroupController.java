/*
 * Endpoints under /api/case-doc-review-group for review groups: listing groups, fetching one,
 * creating one and adding participants. Every method forwards the complete RequestObject with its
 * typed DTO to CaseDocReviewGroupFL and returns the ResponseObject it produces without wrapping.
 * The response shape is therefore decided by the filter, or by BaseController when an exception is
 * thrown.
 */
package ge.msda.api.docflow.controller;

import ge.msda.api.docflow.dto.caseDocReviewGroup.AddParticipantsToGroupDTO;
import ge.msda.api.docflow.dto.caseDocReviewGroup.CreateGroupDTO;
import ge.msda.api.docflow.dto.caseDocReviewGroup.GetGroupDTO;
import ge.msda.api.docflow.dto.caseDocReviewGroup.GetGroupsDTO;
import ge.msda.api.docflow.filter.CaseDocReviewGroupFL;
import ge.msda.commons.rest.request.RequestObject;
import ge.msda.commons.rest.response.ResponseObject;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

@Controller
@RequestMapping("/api/case-doc-review-group")
public class CaseDocReviewGroupController extends BaseController {

	@Autowired
	private CaseDocReviewGroupFL caseDocReviewGroupFL;
	
	@RequestMapping(value = "/get-groups", method = RequestMethod.POST)
	public ResponseObject getGroups(@RequestBody RequestObject<GetGroupsDTO> ro) throws ResponseObject {

		// The list and single lookups take distinct DTO types, GetGroupsDTO and GetGroupDTO,
		// though both go to the same filter.
		return caseDocReviewGroupFL.getGroups(ro);
	}
	
	@RequestMapping(value = "/get-group", method = RequestMethod.POST)
	public ResponseObject getGroup(@RequestBody RequestObject<GetGroupDTO> ro) throws ResponseObject {

		return caseDocReviewGroupFL.getGroup(ro);
	}
	
	@RequestMapping(value = "/create-group", method = RequestMethod.POST)
	public ResponseObject createGroup(@RequestBody RequestObject<CreateGroupDTO> ro) throws ResponseObject {

		return caseDocReviewGroupFL.createGroup(ro);
	}
	
	@RequestMapping(value = "/add-participants", method = RequestMethod.POST)
	public ResponseObject addParticipants(@RequestBody RequestObject<AddParticipantsToGroupDTO> ro) throws ResponseObject {

		// Adding participants is a separate endpoint from creation and receives its own
		// AddParticipantsToGroupDTO rather than reusing the create payload.
		return caseDocReviewGroupFL.addParticipants(ro);
	}
}
