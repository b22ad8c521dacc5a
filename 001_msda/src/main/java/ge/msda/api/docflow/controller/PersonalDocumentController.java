/*
 * Exposes three POST endpoints under /api/personalDocument for adding, fetching and signing a
 * personal document. Each one unwraps a RequestObjectHelper envelope and hands its parts to the
 * shared PersonalDocumentFilter. The controller holds no state of its own, and the filter's
 * ResponseObject is returned unchanged.
 */
package ge.msda.api.docflow.controller;

import ge.msda.api.docflow.dto.AddPersonalDocumentDTO;
import ge.msda.api.docflow.dto.SignPersonalDocumentDTO;
import ge.msda.api.docflow.filter.PersonalDocumentFilter;
import ge.msda.api.docflow.helper.RequestObjectHelper;
import ge.msda.commons.rest.response.ResponseObject;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

@Controller
@RequestMapping("/api/personalDocument")
public class PersonalDocumentController extends BaseController{

    /**
     * Single injected filter bean that does all the work; every handler below forwards to it.
     */
    @Autowired
    private PersonalDocumentFilter personalDocumentFilter;

    @RequestMapping(value = "add/document", method = RequestMethod.POST)
    public ResponseObject addDocument(@RequestBody RequestObjectHelper<AddPersonalDocumentDTO> requestObject) throws Exception {
        // The unit action from the envelope is passed here and in the sign endpoint, but not in
        // the fetch, so the filter's add and sign methods see one more argument than get.
        ResponseObject responseObject = personalDocumentFilter.addPersonalDocument(requestObject.getData(), requestObject.getActionPerformer(), requestObject.getUnitAction());
        return responseObject;
    }

    @RequestMapping(value = "get/document", method = RequestMethod.POST)
    public ResponseObject getDocument(@RequestBody RequestObjectHelper<Long> requestObject) throws ResponseObject, Exception {
        // The body's data is a bare Long rather than a DTO. The throws clause shows ResponseObject
        // is itself a Throwable, so the filter may signal an outcome by throwing one.
        ResponseObject responseObject = personalDocumentFilter.getPersonalDocument(requestObject.getData(), requestObject.getActionPerformer());
        return responseObject;
    }

    @RequestMapping(value = "sign/document", method = RequestMethod.POST)
    public ResponseObject signDocument(@RequestBody RequestObjectHelper<SignPersonalDocumentDTO> requestObject) throws Exception {
        ResponseObject responseObject = personalDocumentFilter.signPersonalDocument(requestObject.getData(), requestObject.getActionPerformer(), requestObject.getUnitAction());
        return responseObject;
    }
}
