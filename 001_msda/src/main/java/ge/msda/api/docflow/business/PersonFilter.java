/*
 * Fetches a person by prId through PersonService and wraps the result in a successful
 * ResponseObject.
 */
package ge.msda.api.docflow.business;

import ge.msda.api.docflow.service.PersonService;
import ge.msda.commons.rest.request.ActionPerformer;
import ge.msda.commons.rest.response.ResponseObject;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class PersonFilter {

	@Autowired
	private PersonService personService;

	/**
	 * Get Person Info by PrId
	 * 
	 * @param prId
	 * @param actionPerformer
	 * @return
	 */
	public ResponseObject getPerson(Long prId, ActionPerformer actionPerformer) {
		// actionPerformer is accepted but not passed on; the lookup uses prId only.
		return ResponseObject.createSuccessfulResponse(personService.getPerson(prId));
	}

}
