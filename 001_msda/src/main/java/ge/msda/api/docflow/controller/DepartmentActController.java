/*
 * Handles department acts under /api/departmentAct: adding, fetching and signing. Each route
 * forwards its complete request envelope to DepartmentActFL, which does all the work. The two
 * write routes take RequestObjectHelper, while the read route takes a plain RequestObject. Every
 * handler declares Exception, so a filter failure propagates out of the controller without being
 * caught.
 */
package ge.msda.api.docflow.controller;

import ge.msda.api.docflow.dto.DepartmentAct.AddDepartmentActDTO;
import ge.msda.api.docflow.dto.DepartmentAct.GetDepartmentActDTO;
import ge.msda.api.docflow.dto.DepartmentAct.SignDepartmentActDTO;
import ge.msda.api.docflow.filter.DepartmentActFL;
import ge.msda.api.docflow.helper.RequestObjectHelper;
import ge.msda.commons.rest.request.RequestObject;
import ge.msda.commons.rest.response.ResponseObject;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping(value = "/api/departmentAct")
public class DepartmentActController extends BaseController {

    @Autowired
    private DepartmentActFL departmentActFL;

    @RequestMapping(value="add/document", method = RequestMethod.POST)
    public ResponseObject addDocument(@RequestBody RequestObjectHelper<AddDepartmentActDTO> requestObject) throws Exception {
        return departmentActFL.addDocument(requestObject);
    }

    @RequestMapping(value = "get/document", method = RequestMethod.POST)
    public ResponseObject getDocument(@RequestBody RequestObject<GetDepartmentActDTO> requestObject) throws Exception {
        return departmentActFL.getDocument(requestObject);
    }

    @RequestMapping(value = "sign/document", method = RequestMethod.POST)
    public ResponseObject signDocument(@RequestBody RequestObjectHelper<SignDepartmentActDTO> requestObject) throws Exception {
        // Signing uses the helper envelope, as adding does, so the filter sees fields such as the
        // unit action that only RequestObjectHelper exposes.
        return departmentActFL.signDocument(requestObject);
    }
}
