/*
 * Endpoints under api/appConfig for application configuration entries: add, search, remove and
 * edit each take an AppConfigurationDTO and hand only its data to AppConfigurationService. Each
 * result is wrapped by ResponseObject.createSuccessfulResponse, so success is reported whenever
 * the service returns without throwing. Failures reach the client as HTTP 500 through
 * BaseController's handlers. The action performer in the request is not passed on.
 */
package ge.msda.api.docflow.controller;

import ge.msda.api.docflow.dto.AppConfigurationDTO;
import ge.msda.api.docflow.service.AppConfigurationService;
import ge.msda.commons.rest.request.RequestObject;
import ge.msda.commons.rest.response.ResponseObject;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping(value = "api/appConfig")
public class AppConfigurationController extends BaseController{
	
	@Autowired
	private AppConfigurationService appConfigurationService;

    @RequestMapping(value = "/add", method = RequestMethod.POST, produces = MediaType.APPLICATION_JSON_VALUE)
    public ResponseObject add(@RequestBody RequestObject<AppConfigurationDTO> requestObject) throws ResponseObject {
        // The service's return value becomes the response payload as is.
        return ResponseObject.createSuccessfulResponse(appConfigurationService.add(requestObject.getData()));
    }
    
    @RequestMapping(value = "/search", method = RequestMethod.POST, produces = MediaType.APPLICATION_JSON_VALUE)
    public ResponseObject search(@RequestBody RequestObject<AppConfigurationDTO> requestObject) throws ResponseObject {
        // The same DTO type serves as search input, as it does for add, remove and edit.
        return ResponseObject.createSuccessfulResponse(appConfigurationService.search(requestObject.getData()));
    }
    
    
    @RequestMapping(value = "/remove", method = RequestMethod.POST, produces = MediaType.APPLICATION_JSON_VALUE)
    public ResponseObject remove(@RequestBody RequestObject<AppConfigurationDTO> requestObject) throws ResponseObject {
        return ResponseObject.createSuccessfulResponse(appConfigurationService.remove(requestObject.getData()));
    }
    
    
    @RequestMapping(value = "/edit", method = RequestMethod.POST, produces = MediaType.APPLICATION_JSON_VALUE)
    public ResponseObject edit(@RequestBody RequestObject<AppConfigurationDTO> requestObject) throws ResponseObject {
    	
    	// Writes the whole request, through its toString, to standard output before the edit is
    	// delegated.
    	System.out.println(requestObject);
    	
        return ResponseObject.createSuccessfulResponse(appConfigurationService.edit(requestObject.getData()));
    }
}
