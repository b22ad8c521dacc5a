/*
 * Forwards document-flow requests to DocumentService and wraps each result in a successful
 * ResponseObject. These requests cover adding, signing, searching, numbering, ending cases,
 * cancelling, and returning to or resending through the chancellery. Most methods pass their DTOs
 * straight through. The three chancellery actions instead receive a RequestObject envelope and
 * check it in stages before unwrapping its data. Only addDocument maps an optimistic-locking
 * conflict to an error code, and the injected DocumentTypeService is not called by any method
 * here.
 */
package ge.msda.api.docflow.business;

import ge.msda.api.docflow.dto.AddDocumentDTO;
import ge.msda.api.docflow.dto.CancelDocument.CancelDocumentDTO;
import ge.msda.api.docflow.dto.CancelDocument.ReturnDocumentDTO;
import ge.msda.api.docflow.dto.CancelDocument.SendInChancelleryDTO;
import ge.msda.api.docflow.dto.CaseEndDTO;
import ge.msda.api.docflow.dto.DepartmentActNoDTO;
import ge.msda.api.docflow.dto.ESSearchDTO;
import ge.msda.api.docflow.dto.GenerateDocumentNoDTO;
import ge.msda.api.docflow.dto.OrderDocumentNoDTO;
import ge.msda.api.docflow.dto.SearchDocumentDTO;
import ge.msda.api.docflow.dto.SignDocumentDTO;
import ge.msda.api.docflow.helper.UnitAction;
import ge.msda.api.docflow.service.DocumentService;
import ge.msda.api.docflow.service.DocumentTypeService;
import ge.msda.clients.errorservice.ErrorService;
import ge.msda.commons.apiutils.service.GeneralTools;
import ge.msda.commons.rest.request.ActionPerformer;
import ge.msda.commons.rest.request.RequestObject;
import ge.msda.commons.rest.response.ResponseObject;

import java.util.Arrays;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Pageable;
import org.springframework.orm.ObjectOptimisticLockingFailureException;
import org.springframework.stereotype.Component;

@Component
public class DocumentFilter {
	
	@Autowired
	private DocumentService documentService;

	@Autowired
	private DocumentTypeService documentTypeService;

	
	/**
	 * ObjectOptimisticLockingFailureException is raised by Spring when a versioned entity was
	 * changed by another transaction in between. It becomes a thrown ResponseObject with the
	 * LOCK_EXCEPTION code, and any other exception propagates unchanged.
	 */
	public ResponseObject addDocument(AddDocumentDTO addDocumentDTO, ActionPerformer actionPerformer, UnitAction unitAction) throws ResponseObject {
		try {
			return ResponseObject.createSuccessfulResponse(documentService.addDocument(addDocumentDTO, actionPerformer, unitAction));
		}
		catch(ObjectOptimisticLockingFailureException lockEx) {
			throw ErrorService.initializeErrorResponse("LOCK_EXCEPTION"); 
		}
	}
	
	/**
	 * No property check or lock mapping here; the unitAction is passed on as given.
	 */
	public ResponseObject signDocument(SignDocumentDTO signDocumentDTO, ActionPerformer actionPerformer, UnitAction unitAction) throws ResponseObject {

		return ResponseObject.createSuccessfulResponse(documentService.signDocument(signDocumentDTO, actionPerformer, unitAction));
	}
	
	/**
	 * Results are paged by pageable, and no required properties are checked on the search DTO.
	 */
	public ResponseObject searchDocument(SearchDocumentDTO searchDocumentDTO, ActionPerformer actionPerformer, Pageable pageable) {
		return ResponseObject.createSuccessfulResponse(documentService.searchDocument(searchDocumentDTO, actionPerformer, pageable));
	}
	
	public ResponseObject test(ESSearchDTO esSearchDTO,
			ActionPerformer actionPerformer, Pageable pageable) {
		return ResponseObject.createSuccessfulResponse(documentService.test(esSearchDTO, actionPerformer, pageable));
	}
	
	/**
	 * Passes null as the first argument of getChancelleryDocumentByDoc and the id as the second.
	 */
	public ResponseObject findDocument(Long id, ActionPerformer actionPerformer){
		return ResponseObject.createSuccessfulResponse(documentService.getChancelleryDocumentByDoc(null, id, actionPerformer));
	}
	
	/**
	 * Each of the three numbering methods calls a different DocumentService insert: generateNo
	 * calls insertInDocumentNo, order numbers call insertInOrderDocumentNo and department act
	 * numbers call insertInDocumentActNo.
	 */
	public ResponseObject generateNo(GenerateDocumentNoDTO generateDocumentNoDTO, ActionPerformer actionPerformer){
		return ResponseObject.createSuccessfulResponse(documentService.insertInDocumentNo(generateDocumentNoDTO, actionPerformer));
	}
	
	public ResponseObject generateOrderDocumentNo(OrderDocumentNoDTO orderDocumentNoDTO, ActionPerformer actionPerformer){
		return ResponseObject.createSuccessfulResponse(documentService.insertInOrderDocumentNo(orderDocumentNoDTO, actionPerformer));
	}
	
	public ResponseObject generateDepartmentActNo(DepartmentActNoDTO departmentActNo, ActionPerformer actionPerformer){
		return ResponseObject.createSuccessfulResponse(documentService.insertInDocumentActNo(departmentActNo, actionPerformer));
	}
	
	public ResponseObject endDocument(CaseEndDTO caseEndDTO, ActionPerformer actionPerformer) throws ResponseObject{
		return ResponseObject.createSuccessfulResponse(documentService.endCase(caseEndDTO, actionPerformer));
	}
	
	/**
	 * Only the paging part of the request object is used; calculateRegisteredDocsStatistics gets
	 * it together with the performer.
	 */
	public ResponseObject getForExcelTest(RequestObject requestObject, ActionPerformer actionPerformer) throws ResponseObject{
		return ResponseObject.createSuccessfulResponse(documentService.calculateRegisteredDocsStatistics(requestObject.getPaging(), actionPerformer));
	}
	
	public ResponseObject getAllCaseFiles(Long docId, ActionPerformer actionPerformer) throws ResponseObject {
		return ResponseObject.createSuccessfulResponse(documentService.getAllCaseFiles(docId, actionPerformer));
	}
	/**
	 * Checks run in order. The envelope's actionPerformer is named before its clientId and userId
	 * are examined, and data is named before docId and comment are. The service then receives the
	 * data together with the separate actionPerformer parameter, not the performer carried inside
	 * the envelope.
	 */
	public ResponseObject cancelDocument(RequestObject<CancelDocumentDTO> requestObject, ActionPerformer actionPerformer) throws ResponseObject {
		GeneralTools.checkRequiredProperties(requestObject, Arrays.asList(new String[] { "actionPerformer" }));
		GeneralTools.checkRequiredProperties(requestObject.getActionPerformer(), Arrays.asList(new String[] { "clientId", "userId" }));

		GeneralTools.checkRequiredProperties(requestObject, Arrays.asList(new String[] { "data" }));
		GeneralTools.checkRequiredProperties(requestObject.getData(), Arrays.asList(new String[] { "docId", "comment"}));
		return ResponseObject.createSuccessfulResponse(documentService.cancelDocument(requestObject.getData(), actionPerformer));
	}
	/**
	 * Same staged checks as cancelDocument, but the data must also name operatorPrId and
	 * operatorStaffId besides docId and comment.
	 */
	public ResponseObject returnDocumentFromChancellery(RequestObject<ReturnDocumentDTO> requestObject, ActionPerformer actionPerformer) throws ResponseObject {
		GeneralTools.checkRequiredProperties(requestObject, Arrays.asList(new String[] { "actionPerformer" }));
		GeneralTools.checkRequiredProperties(requestObject.getActionPerformer(), Arrays.asList(new String[] { "clientId", "userId" }));

		GeneralTools.checkRequiredProperties(requestObject, Arrays.asList(new String[] { "data" }));
		GeneralTools.checkRequiredProperties(requestObject.getData(), Arrays.asList(new String[] { "docId", "comment", "operatorPrId", "operatorStaffId"}));
		return ResponseObject.createSuccessfulResponse(documentService.returnDocumentFromChancellery(requestObject.getData(), actionPerformer));
	}
	/**
	 * Same staged checks again, with taskId required in the data alongside docId and comment.
	 */
	public ResponseObject sendAgainInChancellery(RequestObject<SendInChancelleryDTO> requestObject, ActionPerformer actionPerformer) throws ResponseObject {
		GeneralTools.checkRequiredProperties(requestObject, Arrays.asList(new String[] { "actionPerformer" }));
		GeneralTools.checkRequiredProperties(requestObject.getActionPerformer(), Arrays.asList(new String[] { "clientId", "userId" }));

		GeneralTools.checkRequiredProperties(requestObject, Arrays.asList(new String[] { "data" }));
		GeneralTools.checkRequiredProperties(requestObject.getData(), Arrays.asList(new String[] { "docId", "comment", "taskId"}));
		return ResponseObject.createSuccessfulResponse(documentService.sendAgainInChancellery(requestObject.getData(), actionPerformer));
	}
	
	public ResponseObject getDocument(Long docId,ActionPerformer actionPerformer ){
		return ResponseObject.createSuccessfulResponse(documentService.getDocument(docId , actionPerformer));
	}
}
