/*
 * Looks up one employee's contact details by posting the contact id, nested as data.id, to the
 * contact service's select endpoint and mapping the reply to EmployeeContactInfo.
 */
package ge.msda.api.docflow.providers;

import ge.msda.api.docflow.entity.pojos.EmployeeContactInfo;
import ge.msda.commons.rest.request.RequestHelper;
import ge.msda.commons.rest.response.ResponseObject;

import java.util.HashMap;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class ContactServiceProvider {

    @Autowired
    private RequestHelper contactRequestHelper;

    public EmployeeContactInfo getEmployeeContactInfo(String contactId) throws ResponseObject {
        // Both maps are built in one declaration; dataParam becomes the nested data object of the
        // request body.
        Map<String, Object> reqBody = new HashMap<>(), dataParam = new HashMap<>();
        dataParam.put("id", contactId);
        reqBody.put("data", dataParam);

        return contactRequestHelper.postForObject("contact/select", reqBody, EmployeeContactInfo.class);
    }

}
