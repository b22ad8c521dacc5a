/*
 * Looks up organizations either by a String key or by name. It forwards the String payload and the
 * action performer to OrganizationFilter and returns its ResponseObject unchanged.
 */
package ge.msda.api.docflow.controller;

import ge.msda.api.docflow.business.OrganizationFilter;
import ge.msda.commons.rest.request.RequestObject;
import ge.msda.commons.rest.response.ResponseObject;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("api/organization")
public class OrganizationController extends BaseController {

    @Autowired
    private OrganizationFilter organizationFilter;

    @RequestMapping(
            value = "get",
            method = RequestMethod.POST
    )
    public ResponseObject getOrganization(@RequestBody RequestObject<String> requestObject) {
        // No checked exception is declared, so the filter's getOrganization can report a failure
        // only through the returned response or an unchecked exception.
        return organizationFilter.getOrganization(requestObject.getData(), requestObject.getActionPerformer());
    }

    @RequestMapping(
            value = "get/byName",
            method = RequestMethod.POST
    )
    public ResponseObject getOrganizationByName(@RequestBody RequestObject<String> requestObject) {
        // Uses the same call shape as getOrganization, with the String payload passed to the
        // by-name lookup.
        return organizationFilter.getOrganizationByName(requestObject.getData(), requestObject.getActionPerformer());
    }
}
