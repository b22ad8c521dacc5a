/*
 * Records documents in a user's history and lists them back, delegating both to
 * UserDocumentHistoryService. Both methods require an actionPerformer with clientId and userId, so
 * each call carries the user whose history it touches.
 */
package ge.msda.api.docflow.filter;

import ge.msda.api.docflow.dto.UserDocumentHistory.AddInUserHistory;
import ge.msda.api.docflow.service.UserDocumentHistory.UserDocumentHistoryService;
import ge.msda.commons.apiutils.service.GeneralTools;
import ge.msda.commons.rest.request.RequestObject;
import ge.msda.commons.rest.response.ResponseObject;

import java.util.Arrays;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class UserDocumentHistoryFL {

    @Autowired
    private UserDocumentHistoryService userDocumentHistoryService;

    /**
     * documentId is the only payload field required before the entry is handed to the service with
     * the performer.
     */
    public ResponseObject save(RequestObject<AddInUserHistory> requestObject) throws ResponseObject {
        GeneralTools.checkRequiredProperties(requestObject, Arrays.asList("actionPerformer"));
        GeneralTools.checkRequiredProperties(requestObject.getActionPerformer(), Arrays.asList("clientId"));
        GeneralTools.checkRequiredProperties(requestObject.getActionPerformer(), Arrays.asList("userId"));
        GeneralTools.checkRequiredProperties(requestObject, Arrays.asList("data"));
        GeneralTools.checkRequiredProperties(requestObject.getData(), Arrays.asList("documentId"));

        return ResponseObject.createSuccessfulResponse(
                userDocumentHistoryService.save(requestObject.getData(), requestObject.getActionPerformer())
        );
    }

    /**
     * Uses an untyped request because no payload is read. The request's paging goes to the service
     * unchecked along with the performer, so page size and position come from the caller.
     */
    public ResponseObject getAllUserDocs(RequestObject requestObject) throws ResponseObject {
        GeneralTools.checkRequiredProperties(requestObject, Arrays.asList("actionPerformer"));
        GeneralTools.checkRequiredProperties(requestObject.getActionPerformer(), Arrays.asList("clientId"));
        GeneralTools.checkRequiredProperties(requestObject.getActionPerformer(), Arrays.asList("userId"));

        return ResponseObject.createSuccessfulResponse(
                userDocumentHistoryService.getAllUserDocs(requestObject.getPaging(), requestObject.getActionPerformer())
        );
    }
}
