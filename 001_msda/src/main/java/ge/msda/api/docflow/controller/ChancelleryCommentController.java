/*
 * Chancellery comment endpoints under api/chancelleryComment to list all comments, add one and
 * mark one as deleted, each delegating to ChancelleryCommentFilter and returning its
 * ResponseObject unchanged. The three methods unpack the request differently, so a change to
 * RequestObject's fields affects each one in its own way.
 */
package ge.msda.api.docflow.controller;

import ge.msda.api.docflow.business.ChancelleryCommentFilter;
import ge.msda.api.docflow.dto.ChancelleryCommentDTO;
import ge.msda.api.docflow.dto.DeleteChancelleryCommentDTO;
import ge.msda.commons.rest.request.RequestObject;
import ge.msda.commons.rest.response.ResponseObject;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("api/chancelleryComment")
public class ChancelleryCommentController extends BaseController {

	@Autowired
	private ChancelleryCommentFilter chancelleryCommentFilter;

	@RequestMapping(value = "get/allComments", method = RequestMethod.POST)
	public ResponseObject getAllComments(@RequestBody RequestObject<Long> requestObject)
			throws ResponseObject, Exception {
		// The Long payload, the performer and the paging are forwarded separately, so this is the
		// only endpoint here that passes paging.
		ResponseObject responseObject = chancelleryCommentFilter.getAllChancelleryComments(requestObject.getData(),
				requestObject.getActionPerformer(), requestObject.getPaging());
		return responseObject;
	}

	@RequestMapping(value = "add/comment", method = RequestMethod.POST)
	public ResponseObject addComment(@RequestBody RequestObject<ChancelleryCommentDTO> requestObject)
			throws ResponseObject, Exception {
		// Only data and performer are forwarded; paging is dropped.
		ResponseObject responseObject = chancelleryCommentFilter.addComment(requestObject.getData(),
				requestObject.getActionPerformer());
		return responseObject;
	}

	@RequestMapping(value = "markAsDeleted", method = RequestMethod.POST)
	public ResponseObject markAsDeleted(@RequestBody RequestObject<DeleteChancelleryCommentDTO> requestObject)
			throws ResponseObject, Exception {
		// Unlike the other two, this passes the whole request, leaving the filter to unpack the
		// DTO and the performer.
		ResponseObject responseObject = chancelleryCommentFilter.markAsDeleted(requestObject);
		return responseObject;
	}

}
