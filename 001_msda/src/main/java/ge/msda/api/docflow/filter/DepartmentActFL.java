/*
 * Validates requests to create, read and sign department acts, all handled by DocumentService.
 * Each method requires an actionPerformer with a clientId and a data payload, then the payload's
 * own fields. Create and sign also pass the request's unit action and turn an optimistic-locking
 * failure into a LOCK_EXCEPTION error response. Reading has no such handling.
 */
package ge.msda.api.docflow.filter;

import ge.msda.api.docflow.dto.DepartmentAct.AddDepartmentActDTO;
import ge.msda.api.docflow.dto.DepartmentAct.GetDepartmentActDTO;
import ge.msda.api.docflow.dto.DepartmentAct.SignDepartmentActDTO;
import ge.msda.api.docflow.entity.document.DocumentBase;
import ge.msda.api.docflow.helper.RequestObjectHelper;
import ge.msda.api.docflow.service.DocumentService;
import ge.msda.api.docflow.wrappers.DepartmentAct.DepartmentActWrapper;
import ge.msda.clients.errorservice.ErrorService;
import ge.msda.commons.apiutils.service.GeneralTools;
import ge.msda.commons.rest.request.RequestObject;
import ge.msda.commons.rest.response.ResponseObject;

import java.util.Arrays;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.orm.ObjectOptimisticLockingFailureException;
import org.springframework.stereotype.Component;

@Component
public class DepartmentActFL {

	@Autowired
	private DocumentService documentService;
	
	/**
	 * Takes RequestObjectHelper because addDepartmentAct needs the unit action along with the
	 * payload and performer.
	 */
	public ResponseObject addDocument(RequestObjectHelper<AddDepartmentActDTO> requestObject) throws Exception {
		
		GeneralTools.checkRequiredProperties(requestObject, Arrays.asList("actionPerformer"));
		GeneralTools.checkRequiredProperties(requestObject.getActionPerformer(), Arrays.asList("clientId"));
		GeneralTools.checkRequiredProperties(requestObject, Arrays.asList("data"));
		// The sender's person, staff unit and organisation and the author's person must be set
		// before the act is built.
		GeneralTools.checkRequiredProperties(requestObject.getData(), Arrays.asList("senderPersonId", "senderStaffUnitId", "authorPersonId", "authorPersonId", "senderOrgId"));
		
		try {
			DocumentBase result = documentService.addDepartmentAct(requestObject.getData(), requestObject.getActionPerformer(),requestObject.getUnitAction());
			return ResponseObject.createSuccessfulResponse(result);
		} catch (ObjectOptimisticLockingFailureException e) {
			throw ErrorService.initializeErrorResponse("LOCK_EXCEPTION");
		}

	}
	
	/**
	 * Reads an act by docId only; the performer goes along to the service with it.
	 */
	public ResponseObject getDocument(RequestObject<GetDepartmentActDTO> requestObject) throws Exception {
		
		GeneralTools.checkRequiredProperties(requestObject, Arrays.asList("actionPerformer"));
		GeneralTools.checkRequiredProperties(requestObject.getActionPerformer(), Arrays.asList("clientId"));
		GeneralTools.checkRequiredProperties(requestObject, Arrays.asList("data"));
		GeneralTools.checkRequiredProperties(requestObject.getData(), Arrays.asList("docId"));
		
		DepartmentActWrapper result = documentService.getDepartmentAct(requestObject.getData().getDocId(), requestObject.getActionPerformer());
		
		return ResponseObject.createSuccessfulResponse(result);

	}
	
	public ResponseObject signDocument(RequestObjectHelper<SignDepartmentActDTO> requestObject) throws Exception {
		
		GeneralTools.checkRequiredProperties(requestObject, Arrays.asList("actionPerformer"));
		GeneralTools.checkRequiredProperties(requestObject.getActionPerformer(), Arrays.asList("clientId"));
		GeneralTools.checkRequiredProperties(requestObject, Arrays.asList("data"));
		// Signing needs both the act's docId and a parentTaskId in the payload.
		GeneralTools.checkRequiredProperties(requestObject.getData(), Arrays.asList("parentTaskId", "docId"));
		
		try {
			DocumentBase result = documentService.signDepartmentAct(requestObject.getData(), requestObject.getActionPerformer(),requestObject.getUnitAction());
			return ResponseObject.createSuccessfulResponse(result);
		} catch (ObjectOptimisticLockingFailureException e) {
			throw ErrorService.initializeErrorResponse("LOCK_EXCEPTION");
		}

	}
	
}
