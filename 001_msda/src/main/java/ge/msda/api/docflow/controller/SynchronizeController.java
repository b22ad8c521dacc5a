/*
 * Offers one POST route, /api/synchronize/units, that runs
 * SynchronizeService.updateDocumentUnitIds and then replies with an argument-less successful
 * ResponseObject. It does not extend BaseController, unlike the other controllers here.
 */
package ge.msda.api.docflow.controller;

import ge.msda.api.docflow.service.SynchronizeService;
import ge.msda.commons.rest.request.RequestObject;
import ge.msda.commons.rest.response.ResponseObject;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/api/synchronize")
public class SynchronizeController {

    @Autowired
    private SynchronizeService synchronizeService;

    @RequestMapping(value = "/units", method = RequestMethod.POST)
    public ResponseObject add(@RequestBody RequestObject<Long> data) throws ResponseObject {
        // The Long in the body is not read, since the service call takes no arguments. The success
        // reply is built only after that call returns without throwing.
        synchronizeService.updateDocumentUnitIds();
        return ResponseObject.createSuccessfulResponse();
    }
}
