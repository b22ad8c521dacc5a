/*
 * REST endpoints under /api/action that look up the actions allowed for a category. Each reads a
 * CategoryProperActionDTO from the request body and delegates to ActionFilter. Errors are turned
 * into HTTP 500 bodies by the handlers inherited from BaseController.
 */
package ge.msda.api.docflow.controller;

import ge.msda.api.docflow.business.ActionFilter;
import ge.msda.api.docflow.dto.docRegister.CategoryProperActionDTO;
import ge.msda.api.docflow.entity.Action;
import ge.msda.commons.rest.request.RequestObject;
import ge.msda.commons.rest.response.ResponseObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

@Controller
@RequestMapping("/api/action")
public class ActionController extends BaseController {

	@Autowired
	private ActionFilter actionFilter;

	/**
	 * Get category proper actions by CategoryId
	 */
	@RequestMapping(value = "/search/by/categoryId", method = RequestMethod.POST, produces = MediaType.APPLICATION_JSON_VALUE)
	public ResponseObject getCategoryProperAction(@RequestBody RequestObject<CategoryProperActionDTO> rd)
			throws ResponseObject {

		// The filter returns a Set, so each action appears at most once.
		Set<Action> actionSet = this.actionFilter.getCategoryProperActions(rd.getData());
		// Copies the set into a list for the response body; element order follows the set's
		// iteration order.
		List<Action> list = new ArrayList<>(actionSet);
		return ResponseObject.createSuccessfulResponse(list);
	}
	
	/**
	 * Get CategoryProperActions by buildingStatus
	 */
	@RequestMapping(value = "/search/for/legalization", method = RequestMethod.POST, produces = MediaType.APPLICATION_JSON_VALUE)
	public ResponseObject getCategoryProperActionsByBuildingStatusId(@RequestBody RequestObject<CategoryProperActionDTO> rd)
			throws ResponseObject {

		// Unlike the category endpoint, the filter result is wrapped as returned, with no
		// conversion to a list.
		return ResponseObject.createSuccessfulResponse(this.actionFilter.getCategoryProperActionsByBuildingStatusId(rd.getData()));
	}


}
