/*
 * Handles signature staff under /api/signatureStaff: adding a staff entry, reading one entry's
 * info and listing entries by organization. Each POST route passes the whole RequestObject
 * envelope, not just its data, to SignatureStaffFL and returns the filter's ResponseObject.
 */
package ge.msda.api.docflow.controller;

import ge.msda.api.docflow.dto.signatureStaff.SignatureStaffAddDTO;
import ge.msda.api.docflow.dto.signatureStaff.SignatureStaffInfoGetByOrganizationDTO;
import ge.msda.api.docflow.dto.signatureStaff.SignatureStaffInfoGetDTO;
import ge.msda.api.docflow.filter.SignatureStaffFL;
import ge.msda.commons.rest.request.RequestObject;
import ge.msda.commons.rest.response.ResponseObject;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

@Controller
@RequestMapping("/api/signatureStaff")
public class SignatureStaffController extends BaseController {

    @Autowired
    private SignatureStaffFL signatureStaffFL;

    /**
     * Method paths start with a slash and are joined to the class mapping, giving routes such as
     * /api/signatureStaff/add.
     */
    @RequestMapping(value = "/add", method = RequestMethod.POST)
    public ResponseObject add(@RequestBody RequestObject<SignatureStaffAddDTO> requestObject) throws ResponseObject {
        // Because the full envelope is handed over, the filter reads the data and action performer
        // itself, unlike the controllers that split them out first.
        return signatureStaffFL.add(requestObject);
    }

    @RequestMapping(value = "/getStaffInfo", method = RequestMethod.POST)
    public ResponseObject getStaffInfo(@RequestBody RequestObject<SignatureStaffInfoGetDTO> requestObject) throws ResponseObject {
        return signatureStaffFL.getInfo(requestObject);
    }

    @RequestMapping(value = "/getStaffsByOrganization", method = RequestMethod.POST)
    public ResponseObject getStaffsByOrganization(@RequestBody RequestObject<SignatureStaffInfoGetByOrganizationDTO> requestObject) throws ResponseObject {
        return signatureStaffFL.getInfoByOrganization(requestObject);
    }
}
