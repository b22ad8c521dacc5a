/*
 * Validates order-document requests and passes them to DocumentService for creating, reading and
 * signing. Each method requires an actionPerformer with clientId and a data payload with its key
 * fields; userId is not checked here. The add and sign paths take a RequestObjectHelper so they
 * can also forward its unit action. Both turn an optimistic-locking conflict into a LOCK_EXCEPTION
 * error response.
 */
package ge.msda.api.docflow.filter;

import ge.msda.api.docflow.dto.order.AddOrderDTO;
import ge.msda.api.docflow.dto.order.GetOrderDocumentDTO;
import ge.msda.api.docflow.dto.order.SignOrderDocumentDTO;
import ge.msda.api.docflow.entity.document.DocumentBase;
import ge.msda.api.docflow.helper.RequestObjectHelper;
import ge.msda.api.docflow.service.DocumentService;
import ge.msda.api.docflow.wrappers.order.OrderDocumentWrapper;
import ge.msda.clients.errorservice.ErrorService;
import ge.msda.commons.apiutils.service.GeneralTools;
import ge.msda.commons.rest.request.RequestObject;
import ge.msda.commons.rest.response.ResponseObject;

import java.util.Arrays;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.orm.ObjectOptimisticLockingFailureException;
import org.springframework.stereotype.Component;

@Component
public class OrderDocumentFL {

    @Autowired
    private DocumentService documentService;

    public ResponseObject addDocument(RequestObjectHelper<AddOrderDTO> requestObject) throws Exception {
        GeneralTools.checkRequiredProperties(requestObject, Arrays.asList("actionPerformer"));
        GeneralTools.checkRequiredProperties(requestObject.getActionPerformer(), Arrays.asList("clientId"));
        GeneralTools.checkRequiredProperties(requestObject, Arrays.asList("data"));
        // The sender person, staff unit and organization and the author person must all be present
        // before the order is created.
        GeneralTools.checkRequiredProperties(requestObject.getData(), Arrays.asList("senderPersonId", "senderStaffUnitId", "authorPersonId", "authorPersonId", "senderOrgId"));

        try {
            // getUnitAction is read from RequestObjectHelper, which is why add and sign take that
            // type instead of a plain RequestObject.
            DocumentBase result = documentService.addOrderDocument(requestObject.getData(), requestObject.getActionPerformer(), requestObject.getUnitAction());
            return ResponseObject.createSuccessfulResponse(result);
        } catch (ObjectOptimisticLockingFailureException lockEx) {
            throw ErrorService.initializeErrorResponse("LOCK_EXCEPTION");
        }
    }

    public ResponseObject getDocument(RequestObject<GetOrderDocumentDTO> requestObject) throws Exception {
        GeneralTools.checkRequiredProperties(requestObject, Arrays.asList("actionPerformer"));
        GeneralTools.checkRequiredProperties(requestObject.getActionPerformer(), Arrays.asList("clientId"));
        GeneralTools.checkRequiredProperties(requestObject, Arrays.asList("data"));
        // Only docId is read from the payload and passed on; the rest of GetOrderDocumentDTO does
        // not reach the service.
        GeneralTools.checkRequiredProperties(requestObject.getData(), Arrays.asList("docId"));

        OrderDocumentWrapper result = documentService.getOrderDocument(requestObject.getData().getDocId(), requestObject.getActionPerformer());
        return ResponseObject.createSuccessfulResponse(result);
    }

    public ResponseObject signDocument(RequestObjectHelper<SignOrderDocumentDTO> requestObject) throws Exception {
        GeneralTools.checkRequiredProperties(requestObject, Arrays.asList("actionPerformer"));
        GeneralTools.checkRequiredProperties(requestObject.getActionPerformer(), Arrays.asList("clientId"));
        GeneralTools.checkRequiredProperties(requestObject, Arrays.asList("data"));
        // Signing requires both parentTaskId and docId on the payload, and the lock handling below
        // mirrors addDocument.
        GeneralTools.checkRequiredProperties(requestObject.getData(), Arrays.asList("parentTaskId", "docId"));

        try {
            DocumentBase result = documentService.signOrderDocument(requestObject.getData(), requestObject.getActionPerformer(), requestObject.getUnitAction());
            return ResponseObject.createSuccessfulResponse(result);
        } catch (ObjectOptimisticLockingFailureException lockEx) {
            throw ErrorService.initializeErrorResponse("LOCK_EXCEPTION");
        }
    }
}
