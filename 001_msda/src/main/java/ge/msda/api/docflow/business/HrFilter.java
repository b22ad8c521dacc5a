/*
 * Forwards an HR visa-issuer query, together with the acting performer, to HrService and returns
 * its result as a successful ResponseObject.
 */
package ge.msda.api.docflow.business;

import ge.msda.api.docflow.dto.GetHrVisaDTO;
import ge.msda.api.docflow.service.HrService;
import ge.msda.commons.rest.request.ActionPerformer;
import ge.msda.commons.rest.response.ResponseObject;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class HrFilter {

    @Autowired
    private HrService hrService;

    public ResponseObject getHrVisaIssuers(GetHrVisaDTO getHrVisaDTO, ActionPerformer actionPerformer) {
        return ResponseObject.createSuccessfulResponse(hrService.getHrVisaIssuers(getHrVisaDTO, actionPerformer));
    }
}
