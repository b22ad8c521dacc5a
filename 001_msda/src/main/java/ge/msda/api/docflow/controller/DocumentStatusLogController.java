/*
 * Exposes POST /api/documentStatusLog/getByDocId. It passes the whole RequestObject, with its Long
 * payload, to DocumentStatusLogFL and returns that filter's ResponseObject unchanged.
 */
package ge.msda.api.docflow.controller;

import ge.msda.api.docflow.filter.DocumentStatusLogFL;
import ge.msda.commons.rest.request.RequestObject;
import ge.msda.commons.rest.response.ResponseObject;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

@Controller
@RequestMapping("/api/documentStatusLog")
public class DocumentStatusLogController extends BaseController {

    @Autowired
    private DocumentStatusLogFL documentStatusLogFL;

    @RequestMapping(value = "/getByDocId", method = RequestMethod.POST)
    public ResponseObject getByDocId(@RequestBody RequestObject<Long> ro) throws ResponseObject {
        // No success wrapping is added here, so the filter alone decides the shape of the
        // response.
        return documentStatusLogFL.getAllByDocId(ro);
    }
}
