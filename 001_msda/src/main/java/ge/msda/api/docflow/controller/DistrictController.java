/*
 * Provides create, read, update, delete and search for districts under api/district. Each is a
 * POST that passes the payload and the action performer to DistrictFilter, and search also
 * forwards the paging block. Every handler may throw ResponseObject, so the filter can abort a
 * request by throwing a ResponseObject instead of returning one.
 */
package ge.msda.api.docflow.controller;

import ge.msda.api.docflow.business.DistrictFilter;
import ge.msda.api.docflow.dto.CreateDistrictDTO;
import ge.msda.api.docflow.dto.SearchDistrictDTO;
import ge.msda.api.docflow.dto.UpdateDistrictDTO;
import ge.msda.commons.rest.request.RequestObject;
import ge.msda.commons.rest.response.ResponseObject;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping(value="api/district")
public class DistrictController extends BaseController {

	@Autowired
	private DistrictFilter districtFilter;

	@RequestMapping(value = "create", method = RequestMethod.POST)
	public ResponseObject create(@RequestBody RequestObject<CreateDistrictDTO> requestObject) throws ResponseObject {
		return districtFilter.create(requestObject.getData(), requestObject.getActionPerformer());
	}

	@RequestMapping(value = "read", method = RequestMethod.POST)
	public ResponseObject read(@RequestBody RequestObject<Long> requestObject) throws ResponseObject {
		// Read and delete identify the record by a bare Long payload, while create and update
		// carry full DTOs.
		return districtFilter.read(requestObject.getData(), requestObject.getActionPerformer());
	}

	@RequestMapping(value = "update", method = RequestMethod.POST)
	public ResponseObject update(@RequestBody RequestObject<UpdateDistrictDTO> requestObject) throws ResponseObject {
		return districtFilter.update(requestObject.getData(), requestObject.getActionPerformer());
	}

	@RequestMapping(value = "delete", method = RequestMethod.POST)
	public ResponseObject delete(@RequestBody RequestObject<Long> requestObject) throws ResponseObject {
		return districtFilter.delete(requestObject.getData(), requestObject.getActionPerformer());
	}

	@RequestMapping(value = "search", method = RequestMethod.POST)
	public ResponseObject search(@RequestBody RequestObject<SearchDistrictDTO> requestObject) throws ResponseObject {
		// The only handler in this controller that forwards paging, so paging parameters reach the
		// filter only for searches.
		return districtFilter.search(requestObject.getData(), requestObject.getActionPerformer(), requestObject.getPaging());
	}
}
