/*
 * Shared exception handling for subclass controllers: Spring routes each exception to the most
 * specific matching handler here, and both answer with HTTP 500 and a ResponseObject body.
 */
package ge.msda.api.docflow.controller;

import ge.msda.clients.errorservice.ErrorService;
import ge.msda.commons.rest.response.ResponseError;
import ge.msda.commons.rest.response.ResponseObject;

import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class BaseController {

	@ResponseBody
	@ExceptionHandler(ResponseObject.class)
	public ResponseEntity<ResponseObject> getErrorResponse(Exception e) {
		// A thrown ResponseObject is already a full response body, so it is returned as is; the
		// cast holds because only ResponseObject exceptions reach this handler.
		return ResponseEntity.status(HttpStatus.INTERNAL_SERVER_ERROR).body((ResponseObject) e);
	}

	@ResponseBody
	@ExceptionHandler(Exception.class)
	public ResponseEntity<ResponseObject> handleUnexpectedException(Exception e) {
		try {
			e.printStackTrace();
			// Looks up the prepared error for the key RUNTIME_EXCEPTION; if that lookup throws,
			// the catch builds one with code "0" and the original message.
			ResponseError re = ErrorService.getError("RUNTIME_EXCEPTION", e);
			return ResponseEntity.status(HttpStatus.INTERNAL_SERVER_ERROR)
					.body(ResponseObject.createFailedResponse(re));
		} catch (Exception ex) {
			return ResponseEntity.status(HttpStatus.INTERNAL_SERVER_ERROR)
					.body(ResponseObject.createFailedResponse("0", "RUNTIME_EXCEPTION", e.getMessage()));
		}

	}
}
