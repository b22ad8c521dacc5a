/*
 * Names the required properties of district requests for GeneralTools.checkRequiredProperties,
 * then hands the requests to DistrictService and wraps each result in a successful ResponseObject.
 * Create names name and unitId, update names id and name, and search names unitId. Read and delete
 * take a bare id and are forwarded without any check.
 */
package ge.msda.api.docflow.business;

import ge.msda.api.docflow.dto.CreateDistrictDTO;
import ge.msda.api.docflow.dto.SearchDistrictDTO;
import ge.msda.api.docflow.dto.UpdateDistrictDTO;
import ge.msda.api.docflow.service.DistrictService;
import ge.msda.commons.apiutils.service.GeneralTools;
import ge.msda.commons.rest.request.ActionPerformer;
import ge.msda.commons.rest.response.ResponseObject;

import java.util.Arrays;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Pageable;
import org.springframework.stereotype.Component;

@Component
public class DistrictFilter {
	
	@Autowired
	DistrictService districtService;
	
	public ResponseObject create(CreateDistrictDTO createDistrictDTO, ActionPerformer actionPerformer) {
		GeneralTools.checkRequiredProperties(createDistrictDTO, Arrays.asList(new String[] { "name", "unitId" }));

		return ResponseObject.createSuccessfulResponse(districtService.create(createDistrictDTO, actionPerformer));
	}
	
	public ResponseObject read(Long id, ActionPerformer actionPerformer) {
		return ResponseObject.createSuccessfulResponse(districtService.read(id, actionPerformer));
	}
	
	/**
	 * Unlike create, unitId is not among the required properties here; only id and name are
	 * checked.
	 */
	public ResponseObject update(UpdateDistrictDTO updateDistrictDTO, ActionPerformer actionPerformer) {
		GeneralTools.checkRequiredProperties(updateDistrictDTO, Arrays.asList(new String[] { "id", "name" }));
		
		return ResponseObject.createSuccessfulResponse(districtService.update(updateDistrictDTO, actionPerformer));
	}
	
	public ResponseObject delete(Long id, ActionPerformer actionPerformer) {
		return ResponseObject.createSuccessfulResponse(districtService.delete(id, actionPerformer));
	}
	
	/**
	 * Search is scoped by the required unitId, and the paging in pageable is passed through
	 * untouched.
	 */
	public ResponseObject search(SearchDistrictDTO searchDistrictDTO, ActionPerformer actionPerformer, Pageable pageable) {
		GeneralTools.checkRequiredProperties(searchDistrictDTO, Arrays.asList(new String[] { "unitId" }));

		return ResponseObject.createSuccessfulResponse(districtService.search(searchDistrictDTO, actionPerformer, pageable));
	}
}
