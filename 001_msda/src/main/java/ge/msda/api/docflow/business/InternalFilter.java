/*
 * Wraps DocumentService operations on internal draft documents in successful ResponseObjects. Add
 * and sign catch Spring's ObjectOptimisticLockingFailureException, which signals that a versioned
 * entity was changed concurrently, and rethrow it as a LOCK_EXCEPTION error response. Getting a
 * draft passes its arguments straight through with no check or translation.
 */
package ge.msda.api.docflow.business;

import ge.msda.api.docflow.dto.AddInternalDocumentDTO;
import ge.msda.api.docflow.dto.SignInternalDocumentDTO;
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
public class InternalFilter {

	@Autowired
	private DocumentService documentService;

	/**
	 * Add Draft Document
	 * 
	 * @param addInternalDocumentDTO
	 * @param actionPerformer
	 * @param unitAction
	 * @return
	 * @throws Exception
	 */
	public ResponseObject addDraftDocument(AddInternalDocumentDTO addInternalDocumentDTO, ActionPerformer actionPerformer, UnitAction unitAction) throws Exception {
		// senderOrgId is the only property checked here; it must be set before the service call.
		GeneralTools.checkRequiredProperties(addInternalDocumentDTO, Arrays.asList("senderOrgId"));

		try {
			return ResponseObject.createSuccessfulResponse(documentService.addInternalDraftDocument(addInternalDocumentDTO, actionPerformer, unitAction));
		} catch (ObjectOptimisticLockingFailureException lockEx) {
			// Converts a concurrent-modification conflict into a coded LOCK_EXCEPTION error
			// instead of the raw persistence exception.
			throw ErrorService.initializeErrorResponse("LOCK_EXCEPTION");
		}
	}

	/**
	 * Get Draft Document
	 * 
	 * @param docId
	 * @param actionPerformer
	 * @return
	 * @throws Exception
	 */
	public ResponseObject getDraftDocument(Long docId, ActionPerformer actionPerformer) throws Exception {
		// docId and actionPerformer are passed through unchecked.
		return ResponseObject.createSuccessfulResponse(documentService.getInternalDraftDocumentByDoc(docId, actionPerformer));
	}

	/**
	 * Sign Draft Document
	 * 
	 * @param signInternalDocumentDTO
	 * @param actionPerformer
	 * @param unitAction
	 * @return
	 * @throws Exception
	 */
	public ResponseObject signDraftDocument(SignInternalDocumentDTO signInternalDocumentDTO, ActionPerformer actionPerformer, UnitAction unitAction) throws Exception {
		// Unlike add, signing checks no required properties here and relies on the service.
		try {
			return ResponseObject
					.createSuccessfulResponse(documentService.signInternalDraftDocument(signInternalDocumentDTO, actionPerformer, unitAction));
		} catch (ObjectOptimisticLockingFailureException lockEx) {
			// Same lock-conflict translation as in adding a draft.
			throw ErrorService.initializeErrorResponse("LOCK_EXCEPTION");
		}
	}

}
