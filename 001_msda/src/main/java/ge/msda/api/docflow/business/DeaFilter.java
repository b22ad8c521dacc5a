/*
 * Sits between callers and three services for DEA documents. DeaService handles listing, search,
 * attached documents, bulk file-id updates and mistaken returns; DocumentService registers and
 * reads the base document; ExternalFormService lists sent documents. Every method wraps the
 * service result in a successful ResponseObject. Only the base-document registration checks a
 * required property and maps an optimistic-locking conflict to an error code; other failures pass
 * through unchanged.
 */
package ge.msda.api.docflow.business;

import ge.msda.api.docflow.dto.AddDeaDocumentDTO;
import ge.msda.api.docflow.dto.DeaDocumentDTO;
import ge.msda.api.docflow.dto.FindAllDeaDocumentDTO;
import ge.msda.api.docflow.dto.ReturnMistakenDTO;
import ge.msda.api.docflow.dto.SearchAllDeaDTO;
import ge.msda.api.docflow.service.DeaService;
import ge.msda.api.docflow.service.DocumentService;
import ge.msda.api.docflow.service.ExternalFormService;
import ge.msda.clients.errorservice.ErrorService;
import ge.msda.commons.apiutils.service.GeneralTools;
import ge.msda.commons.rest.request.ActionPerformer;
import ge.msda.commons.rest.response.ResponseObject;

import java.util.Arrays;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Pageable;
import org.springframework.orm.ObjectOptimisticLockingFailureException;
import org.springframework.stereotype.Component;

@Component
public class DeaFilter {
	
	@Autowired
    private  DeaService deaService;
	
	@Autowired 
	private DocumentService documentService;
	
	@Autowired
	private ExternalFormService externalFormService;
	
	
	
	public ResponseObject addDeaDocument(DeaDocumentDTO deaDocumentDTO,ActionPerformer actionPerformer)throws ResponseObject {
		return ResponseObject.createSuccessfulResponse(deaService.addDeaDocument(deaDocumentDTO,actionPerformer));
	}
	
	public ResponseObject getAllDea(Long unitId,ActionPerformer actionPerformer,Pageable pageable) {
		return ResponseObject.createSuccessfulResponse(deaService.getAllDea(unitId,actionPerformer,pageable));
	}
	
	public ResponseObject searchAllDea(SearchAllDeaDTO searchAllDeaDTO, ActionPerformer actionPerformer, Pageable pageable) {
		return ResponseObject.createSuccessfulResponse(deaService.searchAllDea(searchAllDeaDTO,  actionPerformer, pageable));
	}
	
	public ResponseObject getAttachedDocs(Long deaDocId, ActionPerformer actionPerformer) {
		return ResponseObject.createSuccessfulResponse(deaService.getAttachedDocs(deaDocId, actionPerformer));
	}
	
	/**
	 * Runs the bulk update over the page described by pageable and answers with a constant string.
	 * The update's own outcome is not returned, so a caller learns of a failure only through an
	 * exception.
	 */
	public ResponseObject updateFileId(Pageable pageable) {
		deaService.updateAllDeaDocument(pageable);
		return ResponseObject.createSuccessfulResponse("yeeesssss");
	}
	
	/**
	 * The senderOrgId check runs before the DocumentService call. Spring raises
	 * ObjectOptimisticLockingFailureException when a versioned row was changed by another
	 * transaction in between; that becomes a thrown ResponseObject with the LOCK_EXCEPTION code,
	 * so the client gets a known error code instead of the raw exception.
	 */
	public ResponseObject addDeaDocumentBase(AddDeaDocumentDTO addDeaDocumentDTO, ActionPerformer actionPerformer) throws ResponseObject {
		GeneralTools.checkRequiredProperties(addDeaDocumentDTO, Arrays.asList(new String[] { "senderOrgId" }));
		
		try {
			return ResponseObject.createSuccessfulResponse(documentService.addDeaDocument(addDeaDocumentDTO, actionPerformer));
		}
		catch(ObjectOptimisticLockingFailureException lockEx) {
			throw ErrorService.initializeErrorResponse("LOCK_EXCEPTION"); 
		}
	}
	
	public ResponseObject getDeaDocumentBase(Long docId, ActionPerformer actionPerformer) throws ResponseObject {
		return ResponseObject.createSuccessfulResponse(documentService.getDeaDocumentByDocId(docId, actionPerformer));
	}
	public ResponseObject getDeaSentDocument (FindAllDeaDocumentDTO findAllDeaDocumentDTO, ActionPerformer actionPerformer, Pageable pageable) throws ResponseObject {
		return ResponseObject.createSuccessfulResponse(externalFormService.findAllDeaDocuments(findAllDeaDocumentDTO, actionPerformer, pageable));
	}
	
	/**
	 * Takes no ActionPerformer, so DeaService.mistaken receives only the DTO.
	 */
	public ResponseObject returnMistaken (ReturnMistakenDTO returnMistakenDTO) throws ResponseObject {
		return ResponseObject.createSuccessfulResponse(deaService.mistaken(returnMistakenDTO));
	}

}
