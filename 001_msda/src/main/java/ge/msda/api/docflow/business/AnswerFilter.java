/*
 * Wraps draft-response operations on documents: adding, reading, signing and denying drafts each
 * delegate to DocumentService or TaskService and wrap the result in a successful ResponseObject.
 * The two write paths that go through DocumentService turn Spring's optimistic-locking failure,
 * raised when a versioned entity changed concurrently, into a LOCK_EXCEPTION error response. That
 * response is thrown because ResponseObject is itself throwable.
 */
package ge.msda.api.docflow.business;

import ge.msda.api.docflow.dto.DenyDraftDocumentDTO;
import ge.msda.api.docflow.dto.ResponseDraftDTO;
import ge.msda.api.docflow.dto.SignDraftDTO;
import ge.msda.api.docflow.helper.UnitAction;
import ge.msda.api.docflow.service.DocumentService;
import ge.msda.api.docflow.service.TaskService;
import ge.msda.api.docflow.wrappers.ResponseDraftWrapper;
import ge.msda.clients.errorservice.ErrorService;
import ge.msda.commons.rest.request.ActionPerformer;
import ge.msda.commons.rest.response.ResponseObject;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.orm.ObjectOptimisticLockingFailureException;
import org.springframework.stereotype.Component;

@Component
public class AnswerFilter {
    @Autowired
    private DocumentService documentService;
    @Autowired
    private TaskService taskService;

    /**
     * A concurrent update of the same versioned row surfaces as
     * ObjectOptimisticLockingFailureException; the caller receives the LOCK_EXCEPTION error
     * instead of the raw persistence exception.
     */
    public ResponseObject addDocument(ResponseDraftDTO requestObject, ActionPerformer actionPerformer, UnitAction unitAction) throws ResponseObject {
        try {
            return ResponseObject.createSuccessfulResponse(documentService.addResponseDraftDocument(requestObject, actionPerformer, unitAction));
        } catch (ObjectOptimisticLockingFailureException lockEx) {
            throw ErrorService.initializeErrorResponse("LOCK_EXCEPTION");
        }
    }

    /**
     * Read-only lookup by document id; the service's wrapper is returned without inspection.
     */
    public ResponseObject findDocument(Long doc_id, ActionPerformer actionPerformer) {
        ResponseDraftWrapper responseDraftWrapper = documentService.getAnswerDraftDocumentByDoc(doc_id, actionPerformer);

        return ResponseObject.createSuccessfulResponse(responseDraftWrapper);
    }

    public ResponseObject signDraftDocument(SignDraftDTO signDraftDTO, ActionPerformer actionPerformer, UnitAction unitAction) throws ResponseObject {
        try {
            return ResponseObject.createSuccessfulResponse(documentService.signDraftDocument(signDraftDTO, actionPerformer, unitAction));
        } catch (ObjectOptimisticLockingFailureException lockEx) {
            throw ErrorService.initializeErrorResponse("LOCK_EXCEPTION");
        }
    }

    /**
     * Goes through TaskService rather than DocumentService, and no locking failure is translated
     * here, so any exception from the service propagates unchanged.
     */
    public ResponseObject denyDraftDocument(DenyDraftDocumentDTO denyDraftDocumentDTO, ActionPerformer actionPerformer, UnitAction unitAction) {
        return ResponseObject.createSuccessfulResponse(taskService.denyDraftDocument(denyDraftDocumentDTO, actionPerformer, unitAction));
    }
}
