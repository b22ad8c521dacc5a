/*
 * Fetches a person through PersonFilter. The single POST handler reads a Long payload and the
 * action performer and returns the filter's ResponseObject as is.
 */
package ge.msda.api.docflow.controller;

import ge.msda.api.docflow.business.PersonFilter;
import ge.msda.commons.rest.request.RequestObject;
import ge.msda.commons.rest.response.ResponseObject;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("api/person")
public class PersonController extends BaseController {

    @Autowired
    private PersonFilter personFilter;

    @RequestMapping(
            value = "get",
            method = RequestMethod.POST
    )
    public ResponseObject getPerson(@RequestBody RequestObject<Long> requestObject) {
        // No checked exception is declared, so any failure from getPerson arrives either as an
        // unchecked exception or inside the returned response.
        return personFilter.getPerson(requestObject.getData(), requestObject.getActionPerformer());
    }

}
