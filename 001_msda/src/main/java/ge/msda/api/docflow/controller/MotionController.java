/*
 * Offers a single POST test endpoint that returns printable document-form data from
 * DocumentFormService, wrapped as a successful ResponseObject.
 */
package ge.msda.api.docflow.controller;

import ge.msda.api.docflow.service.DocumentFormService;
import ge.msda.commons.rest.request.RequestObject;
import ge.msda.commons.rest.response.ResponseObject;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/api/motion")
public class MotionController extends BaseController {

    @Autowired
    private DocumentFormService documentFormService;

    @RequestMapping(value = "/test", method = RequestMethod.POST, produces = "application/json")
    public ResponseObject test(@RequestBody RequestObject rd) throws ResponseObject {
        // The request body is bound but never read. The lookup always uses the fixed id 606, so
        // the response does not depend on what the caller sends.
        return ResponseObject.createSuccessfulResponse(documentFormService.findPrintableDocumentFormData(606L));
    }
}
