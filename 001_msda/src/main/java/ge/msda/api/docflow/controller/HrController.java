/*
 * Exposes one POST endpoint that looks up HR visa issuers. It unpacks the payload and the action
 * performer from the request wrapper and returns whatever ResponseObject HrFilter builds, without
 * wrapping it again.
 */
package ge.msda.api.docflow.controller;

import ge.msda.api.docflow.business.HrFilter;
import ge.msda.api.docflow.dto.GetHrVisaDTO;
import ge.msda.api.docflow.helper.RequestObjectHelper;
import ge.msda.commons.rest.response.ResponseObject;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("api/hr")
public class HrController extends BaseController {

    @Autowired
    private HrFilter hrFilter;

    @RequestMapping(
            value = "get/hrVisaIssuers",
            method = RequestMethod.POST
    )
    public ResponseObject addDraftDocument(@RequestBody RequestObjectHelper<GetHrVisaDTO> requestObject) throws Exception {
        // Only the data and the action performer are forwarded; the unit action carried by the
        // helper wrapper is not read on this path.
        return hrFilter.getHrVisaIssuers(requestObject.getData(), requestObject.getActionPerformer());
    }
}
