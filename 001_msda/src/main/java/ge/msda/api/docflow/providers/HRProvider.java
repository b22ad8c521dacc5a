/*
 * Wraps calls to the HR service: working-calendar searches and unit-graph lookups, each packed
 * into a RequestObject that carries the search data and the acting user. checkStaffOrgUnitId
 * combines a user-management lookup with a unit search: it resolves the acting user's pid through
 * UMProvider, fetches the units for that pid, and accepts the receiver unit only if it is among
 * them under the same client.
 */
package ge.msda.api.docflow.providers;

import ge.msda.api.docflow.dto.HRUnitDTO;
import ge.msda.api.docflow.dto.HRWorkingDatesSearchDTO;
import ge.msda.api.docflow.dto.UMUserDTO;
import ge.msda.api.docflow.service.PersonService;
import ge.msda.commons.rest.request.ActionPerformer;
import ge.msda.commons.rest.request.RequestHelper;
import ge.msda.commons.rest.request.RequestObject;
import ge.msda.commons.rest.response.ResponseObject;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class HRProvider {

	@Autowired
	private RequestHelper hrRequestHelper;

    @Autowired
	private PersonService personService;

    @Autowired
    private UMProvider umProvider;

	/**
	 * searchWorkingDays and searchWorkingDates send identical requests and differ only in
	 * endpoint; both return the dates the service sends back as a list.
	 */
	public List<Date> searchWorkingDays(HRWorkingDatesSearchDTO params, ActionPerformer actionPerformer) throws ResponseObject {
		RequestObject requestObject = new RequestObject();
		requestObject.setData(params);
		requestObject.setActionPerformer(actionPerformer);
		List<Date> workingDays = hrRequestHelper.postForResultList("calendar/searchWorkingDays", requestObject, Date.class);
		return workingDays;
	}
	public List<Date> searchWorkingDates(HRWorkingDatesSearchDTO params, ActionPerformer actionPerformer) throws ResponseObject {
		RequestObject requestObject = new RequestObject();
		requestObject.setData(params);
		requestObject.setActionPerformer(actionPerformer);
		List<Date> workingDays = hrRequestHelper.postForResultList("calendar/searchWorkingDates", requestObject, Date.class);
		return workingDays;
	}

	/**
	 * Returns true at the first unit whose id equals the receiver unit id and whose client id
	 * matches the performer's; if none match, including when the unit list is empty, returns
	 * false.
	 */
	public Boolean checkStaffOrgUnitId(Long receiverStaffUnitId, ActionPerformer ac) {
		UMUserDTO umUser =  umProvider.getUser(ac.getUserId(), ac);
		umUser.getPid();
		List<HRUnitDTO> hrUnits = searchUnitWithPid(umUser.getPid(), ac);
		for(HRUnitDTO hrUnit:hrUnits) {
			if(hrUnit.getId().equals(receiverStaffUnitId)
					&& hrUnit.getClientId() == ac.getClientId()) {
				return true;
			}
		}
		return false;
	}

	/**
	 * The pid is sent as the bare request data, not wrapped in a search object.
	 */
	public List<HRUnitDTO> searchUnitWithPid(String pid, ActionPerformer ac) {
		RequestObject requestObject = new RequestObject();
		requestObject.setData(pid);
		requestObject.setActionPerformer(ac);
		List<HRUnitDTO> hrUnits = hrRequestHelper.postForResultList("unitGraph/searchUnitWithPid", requestObject, HRUnitDTO.class);
		return hrUnits;
	}

	/**
	 * Sends the employee's unit id as the bare request data and returns the units the service
	 * reports as root units.
	 */
	public List<HRUnitDTO> searchRootUnit(Long employeeUnitId, ActionPerformer ac) {
		RequestObject requestObject = new RequestObject();
		requestObject.setData(employeeUnitId);
		requestObject.setActionPerformer(ac);
		List<HRUnitDTO> hrUnits = new ArrayList<>();
		hrUnits = hrRequestHelper.postForResultList("unitGraph/searchRootUnit", requestObject, HRUnitDTO.class);
		return hrUnits;
	}
}
