/*
 * Accepts a document value status at POST /api/documentValueStatus/add. It binds a RequestObject
 * around a DocumentValueStatusDTO and hands the whole envelope to DocumentValueStatusFL.
 */
package ge.msda.api.docflow.controller;

import ge.msda.api.docflow.dto.DocumentValueStatusDTO;
import ge.msda.api.docflow.filter.DocumentValueStatusFL;
import ge.msda.commons.rest.request.RequestObject;
import ge.msda.commons.rest.response.ResponseObject;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("api/documentValueStatus")
public class DocumentValueStatusController extends BaseController {

    @Autowired
    private DocumentValueStatusFL documentValueStatusFL;

    @RequestMapping(value = "/add", method = RequestMethod.POST)
    public ResponseObject addDocumentValueStatus(@RequestBody RequestObject<DocumentValueStatusDTO> ro) throws Exception {
        // A normal return is always wrapped as a successful ResponseObject. The declared general
        // Exception lets any failure from the filter propagate out of the handler.
        return ResponseObject.createSuccessfulResponse(documentValueStatusFL.addDocumentValueStatus(ro));
    }
}
