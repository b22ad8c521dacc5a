/*
 * Maps two POST endpoints under api/userDocumentHistory. Both pass the whole request envelope, not
 * its unpacked parts, to UserDocumentHistoryFL and return its response.
 */
package ge.msda.api.docflow.controller;

import ge.msda.api.docflow.dto.UserDocumentHistory.AddInUserHistory;
import ge.msda.api.docflow.filter.UserDocumentHistoryFL;
import ge.msda.commons.rest.request.RequestObject;
import ge.msda.commons.rest.response.ResponseObject;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("api/userDocumentHistory")
public class UserDocumentHistoryController extends BaseController{

    @Autowired
    private UserDocumentHistoryFL userDocumentHistoryFL;

    @RequestMapping(value = "save", method = RequestMethod.POST)
    public ResponseObject save(@RequestBody RequestObject<AddInUserHistory> requestObject) {
        // Unlike TaskController, the data, the performer and any paging are left for the filter to
        // read from the envelope.
        return userDocumentHistoryFL.save(requestObject);
    }

    @RequestMapping(value = "getAllUserDocs", method = RequestMethod.POST)
    public ResponseObject getAllUserDocs(@RequestBody RequestObject requestObject) {
        return userDocumentHistoryFL.getAllUserDocs(requestObject);
    }


}
