/*
 * Wraps the external-document operations of DocumentService in successful ResponseObjects: adding
 * a draft, reading it, the first signing step and sending. Adding and first-step signing turn
 * Spring's ObjectOptimisticLockingFailureException, raised when a concurrent update wins an
 * optimistic version check, into a LOCK_EXCEPTION error; other exceptions propagate unchanged.
 */
package ge.msda.api.docflow.business;

import ge.msda.api.docflow.dto.AddExternalDocumentDTO;
import ge.msda.api.docflow.dto.SendDeaDocumentDTO;
import ge.msda.api.docflow.dto.SignExternalDocumentDTO;
import ge.msda.api.docflow.helper.UnitAction;
import ge.msda.api.docflow.service.DocumentService;
import ge.msda.clients.errorservice.ErrorService;
import ge.msda.commons.apiutils.service.GeneralTools;
import ge.msda.commons.rest.request.ActionPerformer;
import ge.msda.commons.rest.response.ResponseObject;

import java.util.Arrays;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.orm.ObjectOptimisticLockingFailureException;
import org.springframework.stereotype.Component;

@Component
public class ExternalFilter {

    @Autowired
    DocumentService documentService;

    public ResponseObject addExternalDocument(AddExternalDocumentDTO addExternalDocumentDTO, ActionPerformer actionPerformer, UnitAction unitAction) throws Exception {
        // senderOrgId is the only property checked before the draft is added.
        GeneralTools.checkRequiredProperties(addExternalDocumentDTO, Arrays.asList("senderOrgId"));
        try {
            return ResponseObject.createSuccessfulResponse(documentService.addExternalDraftDocument(addExternalDocumentDTO, actionPerformer, unitAction));
        } catch (ObjectOptimisticLockingFailureException lockEx) {
            // A lock conflict ends the request with LOCK_EXCEPTION instead of the raw Spring
            // exception, and the operation is not retried.
            throw ErrorService.initializeErrorResponse("LOCK_EXCEPTION");
        }
    }

    /**
     * No lock translation here; the performer is passed along with the document id to the draft
     * lookup.
     */
    public ResponseObject getDraftDocument(Long documentId, ActionPerformer actionPerformer) throws Exception {
        return ResponseObject.createSuccessfulResponse(documentService.getExternalDraftDocumentByDoc(documentId, actionPerformer));
    }

    public ResponseObject signDraftDocumentFirstStep(SignExternalDocumentDTO signExternalDocumentDTO, ActionPerformer actionPerformer, UnitAction unitAction) throws Exception {
        try {
            return ResponseObject.createSuccessfulResponse(documentService.signExternalDraftDocumentFirstStep(signExternalDocumentDTO, actionPerformer, unitAction));
        } catch (ObjectOptimisticLockingFailureException lockEx) {
            // Same lock translation as in addExternalDocument, applied to the first signing step.
            throw ErrorService.initializeErrorResponse("LOCK_EXCEPTION");
        }
    }

    public ResponseObject sendDeaDocument(SendDeaDocumentDTO sendDeaDocumentDTO, ActionPerformer actionPerformer, UnitAction unitAction) throws Exception {
        return ResponseObject.createSuccessfulResponse(documentService.sendDeaDocument(sendDeaDocumentDTO, actionPerformer));
    }
}
