/*
 * Serves lookup data: an application fetched by id, dynamic combo values built from a request
 * wrapper, and the swimming pool list from CircleServiceProvider. Each handler wraps its service
 * result in ResponseObject.createSuccessfulResponse, so a failure can only surface as a thrown
 * exception.
 */
package ge.msda.api.docflow.controller;

import ge.msda.api.docflow.providers.CircleServiceProvider;
import ge.msda.api.docflow.service.CommonService;
import ge.msda.api.docflow.util.Util;
import ge.msda.api.docflow.wrappers.request.DynamicComboReqWrapper;
import ge.msda.commons.rest.request.RequestObject;
import ge.msda.commons.rest.response.ResponseObject;

import java.util.LinkedHashMap;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping(value="api/common")
public class CommonController extends BaseController {

	@Autowired
	private CommonService commonService;

	/**
	 * required = true is also the default. Without a CircleServiceProvider bean, the application
	 * context fails to start.
	 */
	@Autowired(required = true)
	private CircleServiceProvider circleServiceProvider;

	@RequestMapping(value="get/applicationById", method=RequestMethod.POST,produces = "application/json")
	public ResponseObject getApplicationById(@RequestBody RequestObject rd) throws Exception{
		// A raw RequestObject leaves the payload untyped, so it is cast to LinkedHashMap and
		// Util.unpack pulls the applicationId entry as a Long. A payload that is not a
		// LinkedHashMap fails with a ClassCastException before the service is called.
		Long applicationId = (Long) Util.unpack((LinkedHashMap) rd.getData(), "applicationId", Long.class);
		return ResponseObject.createSuccessfulResponse(commonService.getApplicationById(applicationId));
	}

	@RequestMapping(value = "get/dynamicCombos", method = RequestMethod.POST, produces = "application/json")
	public ResponseObject getDynamicCombos(@RequestBody RequestObject<DynamicComboReqWrapper> rd) throws ResponseObject {
		return ResponseObject.createSuccessfulResponse(commonService.getDynamicCombos(rd.getData()));
	}

	/**
	 * Takes no request body at all, unlike the other handlers in this controller.
	 */
	@RequestMapping(value = "get/swimmingPools", method = RequestMethod.POST, produces = "application/json")
	public ResponseObject getSwimmingPools() throws ResponseObject {
		return ResponseObject.createSuccessfulResponse(circleServiceProvider.getSwimmingPools());
	}
}
