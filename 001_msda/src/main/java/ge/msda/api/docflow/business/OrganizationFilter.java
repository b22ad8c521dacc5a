/*
 * Looks up organizations through OrganizationService, either by code or by name, and wraps each
 * result in a successful ResponseObject. Neither method validates its argument or catches errors,
 * so any exception from the service reaches the caller unchanged.
 */
package ge.msda.api.docflow.business;

import ge.msda.api.docflow.service.OrganizationService;
import ge.msda.commons.rest.request.ActionPerformer;
import ge.msda.commons.rest.response.ResponseObject;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class OrganizationFilter {

	@Autowired
	private OrganizationService organizationService;

	/**
	 * Get Organization
	 * 
	 * @param orgCode
	 * @param actionPerformer
	 * @return
	 */
	public ResponseObject getOrganization(String orgCode, ActionPerformer actionPerformer) {
		// orgCode and actionPerformer go to the service unchecked.
		return ResponseObject.createSuccessfulResponse(organizationService.getOrganization(orgCode, actionPerformer));
	}

	/**
	 * Get OrganizationByName
	 * 
	 * @param name
	 * @param actionPerformer
	 * @return
	 */
	public ResponseObject getOrganizationByName(String name, ActionPerformer actionPerformer) {
		// The name is passed to the service as is.
		return ResponseObject.createSuccessfulResponse(organizationService.getOrganizationByName(name, actionPerformer));
	}

}
