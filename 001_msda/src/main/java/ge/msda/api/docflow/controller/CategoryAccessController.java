/*
 * Endpoints under api/categoryAccess to add, search, remove and edit category access records. Each
 * takes a CategoryAccessDTO, passes only that payload to CategoryAccessService and wraps whatever
 * the service returns with createSuccessfulResponse. The action performer and paging fields of the
 * request are not forwarded, so this layer gives the service no caller identity. Exceptions from
 * the service become HTTP 500 responses through BaseController.
 */
package ge.msda.api.docflow.controller;

import ge.msda.api.docflow.dto.CategoryAccessDTO;
import ge.msda.api.docflow.service.CategoryAccessService;
import ge.msda.commons.rest.request.RequestObject;
import ge.msda.commons.rest.response.ResponseObject;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("api/categoryAccess")
public class CategoryAccessController extends BaseController {

	@Autowired
	private CategoryAccessService categoryAccessService;

	@RequestMapping(value = "/add", method = RequestMethod.POST, produces = MediaType.APPLICATION_JSON_VALUE)
	public ResponseObject add(@RequestBody RequestObject<CategoryAccessDTO> requestObject) throws ResponseObject {
		// Success is assumed whenever the service returns; only a thrown exception leads to the
		// error handlers.
		return ResponseObject.createSuccessfulResponse(categoryAccessService.add(requestObject.getData()));
	}

	@RequestMapping(value = "/search", method = RequestMethod.POST, produces = MediaType.APPLICATION_JSON_VALUE)
	public ResponseObject search(@RequestBody RequestObject<CategoryAccessDTO> requestObject) throws ResponseObject {
		return ResponseObject.createSuccessfulResponse(categoryAccessService.search(requestObject.getData()));
	}

	@RequestMapping(value = "/remove", method = RequestMethod.POST, produces = MediaType.APPLICATION_JSON_VALUE)
	public ResponseObject remove(@RequestBody RequestObject<CategoryAccessDTO> requestObject) throws ResponseObject {
		// Like every endpoint here, remove is a POST with the DTO in the body rather than a
		// DELETE.
		return ResponseObject.createSuccessfulResponse(categoryAccessService.remove(requestObject.getData()));
	}

	@RequestMapping(value = "/edit", method = RequestMethod.POST, produces = MediaType.APPLICATION_JSON_VALUE)
	public ResponseObject edit(@RequestBody RequestObject<CategoryAccessDTO> requestObject) throws ResponseObject {
		return ResponseObject.createSuccessfulResponse(categoryAccessService.edit(requestObject.getData()));
	}
}
