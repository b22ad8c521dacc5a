/*
 * Queries the user-management service: users by id or by person id through user/search, and the
 * DOCFLOW application through application/search. Each method wraps a search DTO and the acting
 * user in a RequestObject and returns the first hit, or null when the service returns null or an
 * empty list.
 */
package ge.msda.api.docflow.providers;

import ge.msda.api.docflow.dto.UMApplicationDTO;
import ge.msda.api.docflow.dto.UMApplicationSearchDTO;
import ge.msda.api.docflow.dto.UMUserDTO;
import ge.msda.api.docflow.dto.UMUserSearchDTO;
import ge.msda.commons.rest.request.ActionPerformer;
import ge.msda.commons.rest.request.RequestHelper;
import ge.msda.commons.rest.request.RequestObject;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class UMProvider {

	@Autowired
	private RequestHelper umRequestHelper;

	/**
	 * Filters only on the user id; if several users come back, only the first is returned.
	 */
	public UMUserDTO getUser(Long id, ActionPerformer actionPerformer) {
		UMUserSearchDTO umUserSearchDTO = new UMUserSearchDTO();
		umUserSearchDTO.setId(id);
		RequestObject requestObject = new RequestObject();
		requestObject.setActionPerformer(actionPerformer);
		
		requestObject.setData(umUserSearchDTO);
		List<UMUserDTO> umUserDTOList = umRequestHelper.postForResultList("user/search", requestObject, UMUserDTO.class);
		if(umUserDTOList != null && !umUserDTOList.isEmpty()) {
			return umUserDTOList.get(0);
		}
		return null;
	}

	/**
	 * Same search endpoint as getUser, but filtered by person id instead of user id.
	 */
	public UMUserDTO getByPrId(Long prId, ActionPerformer actionPerformer) {
		UMUserSearchDTO umUserSearchDTO = new UMUserSearchDTO();
		umUserSearchDTO.setPersonId(prId);
		RequestObject requestObject = new RequestObject();
		requestObject.setData(umUserSearchDTO);
		requestObject.setActionPerformer(actionPerformer);
		List<UMUserDTO> umUserDTOList = umRequestHelper.postForResultList("user/search", requestObject, UMUserDTO.class);
		if(umUserDTOList != null && !umUserDTOList.isEmpty()) {
			return umUserDTOList.get(0);
		}
		return null;
	}

	/**
	 * Looks the application up by its abbreviation DOCFLOW, so the result depends on the service
	 * holding an entry with exactly that abbreviation.
	 */
	public UMApplicationDTO getDocFlowApplication(ActionPerformer actionPerformer) {
		UMApplicationSearchDTO umApplicationSearchDTO = new UMApplicationSearchDTO();
		umApplicationSearchDTO.setAbbreviation("DOCFLOW");
		RequestObject requestObject = new RequestObject();
		requestObject.setData(umApplicationSearchDTO);
		requestObject.setActionPerformer(actionPerformer);
		List<UMApplicationDTO> umApplicationDTOList = umRequestHelper.postForResultList("application/search", requestObject, UMApplicationDTO.class);
		if(umApplicationDTOList != null && !umApplicationDTOList.isEmpty()) {
			return umApplicationDTOList.get(0);
		}
		return null;
	}
}
