/*
 * A single endpoint under api/cache that returns cache information by delegating to
 * CacheInfoFilter and passing its ResponseObject straight through.
 */
package ge.msda.api.docflow.controller;

import ge.msda.api.docflow.business.CacheInfoFilter;
import ge.msda.commons.rest.request.RequestObject;
import ge.msda.commons.rest.response.ResponseObject;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("api/cache")
public class CacheInfoController extends BaseController{

	@Autowired
	private CacheInfoFilter cacheInfoFilter;
	
	@RequestMapping(value = "/get/cacheInfo", method = RequestMethod.POST)
	public ResponseObject getCacheInfo(@RequestBody RequestObject requestObject) throws ResponseObject {
		// The request is read as a raw RequestObject and only its action performer is used; any
		// data payload is ignored.
		return cacheInfoFilter.getCacheInfo(requestObject.getActionPerformer());
	}
}
