/*
 * Wraps each courier service call in a successful ResponseObject and passes the caller's
 * ActionPerformer through unchanged. No validation or error mapping happens in this layer, so any
 * exception from CourierService reaches the caller as is.
 */
package ge.msda.api.docflow.business;

import ge.msda.api.docflow.dto.AddCourierDTO;
import ge.msda.api.docflow.service.CourierService;
import ge.msda.commons.rest.request.ActionPerformer;
import ge.msda.commons.rest.response.ResponseObject;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class CourierFilter {
	
	@Autowired
	private CourierService courierService;
	
	public ResponseObject add (AddCourierDTO addCourierDTO, ActionPerformer actionPerformer) {
		return ResponseObject.createSuccessfulResponse(courierService.add(addCourierDTO, actionPerformer));
	}
	
	public ResponseObject remove (Long id, ActionPerformer actionPerformer) {
		return ResponseObject.createSuccessfulResponse(courierService.remove(id, actionPerformer));
	}
	
	/**
	 * Delegates to getAllCouriers, and nothing here narrows the result to active couriers, so
	 * whatever the service returns is sent back.
	 */
	public ResponseObject getAllActiveCouriers (ActionPerformer actionPerformer) {
		return ResponseObject.createSuccessfulResponse(courierService.getAllCouriers(actionPerformer));
	}
}
