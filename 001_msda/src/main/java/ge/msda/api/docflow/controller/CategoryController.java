/*
 * Category lookups under /api/category: a general get and a lookup by id. Both pass the entire
 * RequestObject to CategoryFilter and wrap the result as a successful response.
 */
package ge.msda.api.docflow.controller;

import ge.msda.api.docflow.business.CategoryFilter;
import ge.msda.api.docflow.dto.CategoryDTO;
import ge.msda.commons.rest.request.RequestObject;
import ge.msda.commons.rest.response.ResponseObject;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

@Controller
@RequestMapping("/api/category")
public class CategoryController extends BaseController {

	@Autowired
	private CategoryFilter categoryFilter;

	@RequestMapping(value = "/get", method = RequestMethod.POST, produces = MediaType.APPLICATION_JSON_VALUE)
	public ResponseObject getCategories(@RequestBody RequestObject<CategoryDTO> rd) throws ResponseObject {
		// The filter gets the full request, not just the CategoryDTO, so the data, performer and
		// paging all reach it.
		return ResponseObject.createSuccessfulResponse(this.categoryFilter.getCategories(rd));
	}

	@RequestMapping(value = "/find/by/id", method = RequestMethod.POST, produces = MediaType.APPLICATION_JSON_VALUE)
	public ResponseObject findByCategoryId(@RequestBody RequestObject<CategoryDTO> rd) throws ResponseObject {
		// Uses the same DTO type as get; the filter decides which field identifies the category.
		return ResponseObject.createSuccessfulResponse(this.categoryFilter.findByCategoryId(rd));
	}

}
