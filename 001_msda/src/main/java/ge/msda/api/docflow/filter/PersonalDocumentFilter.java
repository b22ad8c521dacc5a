/*
 * Forwards personal-document operations to DocumentService and wraps each result in a successful
 * ResponseObject. Unlike the request-based filters, its methods receive the DTO, performer and
 * unit action already unpacked, so no request-level checks happen here. The add and sign paths
 * convert an optimistic-locking conflict into the LOCK_EXCEPTION error. Reading and number
 * generation let every exception pass through.
 */
package ge.msda.api.docflow.filter;

import ge.msda.api.docflow.dto.AddPersonalDocumentDTO;
import ge.msda.api.docflow.dto.PersonalDocumentDTO;
import ge.msda.api.docflow.dto.SignPersonalDocumentDTO;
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
public class PersonalDocumentFilter {

    @Autowired
    private DocumentService documentService;

    public ResponseObject addPersonalDocument(AddPersonalDocumentDTO addPersonalDocumentDTO, ActionPerformer actionPerformer, UnitAction unitAction) throws Exception {
        // senderOrgId is the only field validated in this class; the performer and unit action are
        // passed on as given.
        GeneralTools.checkRequiredProperties(addPersonalDocumentDTO, Arrays.asList("senderOrgId"));
        try {
            return ResponseObject.createSuccessfulResponse(
                    documentService.addPersonalDocument(addPersonalDocumentDTO, actionPerformer, unitAction)
            );
        } catch (ObjectOptimisticLockingFailureException lockEx) {
            throw ErrorService.initializeErrorResponse("LOCK_EXCEPTION");
        }
    }

    /**
     * Neither docId nor the performer is checked here; both go straight to
     * getPersonalDocumentByDocId.
     */
    public ResponseObject getPersonalDocument(Long docId, ActionPerformer actionPerformer) {
        return ResponseObject.createSuccessfulResponse(
                documentService.getPersonalDocumentByDocId(docId, actionPerformer)
        );
    }

    public ResponseObject signPersonalDocument(SignPersonalDocumentDTO signPersonalDocumentDTO, ActionPerformer actionPerformer, UnitAction unitAction) throws Exception {
        try {
            return ResponseObject.createSuccessfulResponse(
                    documentService.signPersonalDocument(signPersonalDocumentDTO, actionPerformer, unitAction)
            );
        } catch (ObjectOptimisticLockingFailureException lockEx) {
            throw ErrorService.initializeErrorResponse("LOCK_EXCEPTION");
        }
    }

    /**
     * Delegates to insertInPersonalDocumentNo with the payload and performer, checking neither
     * first.
     */
    public ResponseObject generatePersonalNo(PersonalDocumentDTO personalDocumentDTO, ActionPerformer actionPerformer) throws Exception {
        return ResponseObject.createSuccessfulResponse(
                documentService.insertInPersonalDocumentNo(personalDocumentDTO, actionPerformer)
        );
    }
}
