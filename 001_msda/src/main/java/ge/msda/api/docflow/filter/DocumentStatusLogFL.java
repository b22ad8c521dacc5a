/*
 * Returns the status history of a document after checking that the request has an actionPerformer
 * with a clientId and a data value.
 */
package ge.msda.api.docflow.filter;

import ge.msda.api.docflow.service.DocumentStatusLogService;
import ge.msda.commons.apiutils.service.GeneralTools;
import ge.msda.commons.rest.request.RequestObject;
import ge.msda.commons.rest.response.ResponseObject;

import java.util.Arrays;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class DocumentStatusLogFL {

    @Autowired
    private DocumentStatusLogService documentStatusLogService;

    /**
     * The payload is the document id itself as a Long, so the data presence check is the only
     * check on it before DocumentStatusLogService is queried.
     */
    public ResponseObject getAllByDocId(RequestObject<Long> requestObject) throws ResponseObject {
        GeneralTools.checkRequiredProperties(requestObject, Arrays.asList("actionPerformer"));
        GeneralTools.checkRequiredProperties(requestObject.getActionPerformer(), Arrays.asList("clientId"));
        GeneralTools.checkRequiredProperties(requestObject, Arrays.asList("data"));
        return ResponseObject.createSuccessfulResponse(documentStatusLogService.getDocumentStatusLogs(requestObject.getData(), requestObject.getActionPerformer()));
    }

}
