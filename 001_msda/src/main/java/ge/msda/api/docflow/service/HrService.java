/*
 * Sends requests to an HR service through a shared RequestHelper, one remote path per method. Most
 * methods wrap their arguments under "data" next to an "actionPerformer" entry, while
 * getFirstExecutor and currentStatusNew do not. Lookups return the response mapped to a DTO or
 * wrapper. The contract and task methods read the response as a map and raise an error response
 * when it holds an "error" entry.
 */
package ge.msda.api.docflow.service;

import ge.msda.api.docflow.dto.ContractAddDTO;
import ge.msda.api.docflow.dto.CurrentStatusNewDTO;
import ge.msda.api.docflow.dto.EmployeeDTO;
import ge.msda.api.docflow.dto.GetHrVisaDTO;
import ge.msda.api.docflow.dto.GetHrVisaIssuersDTO;
import ge.msda.api.docflow.dto.UnitGraphDTO;
import ge.msda.api.docflow.wrappers.CurrentStatusSearchWrapper;
import ge.msda.api.docflow.wrappers.EmployeeUnitGraphWrapper;
import ge.msda.api.docflow.wrappers.TaskWrapper;
import ge.msda.clients.errorservice.ErrorService;
import ge.msda.commons.rest.request.ActionPerformer;
import ge.msda.commons.rest.request.RequestHelper;
import ge.msda.commons.rest.response.ResponseObject;

import java.util.Date;
import java.util.HashMap;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class HrService {

  /**
   * All remote calls in this class go through this helper. It posts a params map to a relative
   * path and maps the single result to the given class.
   */
  @Autowired private RequestHelper hrRequestHelper;

  /**
   * Looks up the unit's first executor as of the current time. No action performer is sent with
   * this request.
   */
  public EmployeeDTO getFirstExecutor(Long staffUnitId) {

    Date nowDate = new Date();
    HashMap data = new HashMap<>();
    data.put("currentDate", nowDate);
    data.put("unitId", staffUnitId);
    HashMap params = new HashMap<>();
    params.put("data", data);

    EmployeeDTO employeeDTO =
        hrRequestHelper.postForSingleResult(
            "unitTempExecutor/get/firstExecutor", params, EmployeeDTO.class);

    return employeeDTO;
  }

  /**
   * Unlike the other lookups, the person id itself is the "data" value, with no nested map.
   */
  public EmployeeDTO getEmployeeByPrId(Long prId, ActionPerformer actionPerformer) {

    HashMap params = new HashMap<>();
    params.put("data", prId);
    params.put("actionPerformer", actionPerformer);

    EmployeeDTO employeeDTO =
        hrRequestHelper.postForSingleResult("employee/findByPrId", params, EmployeeDTO.class);

    return employeeDTO;
  }

  /**
   * Uses the same remote path as getRootUnit but adds an operation date and maps the result to a
   * different type.
   */
  public EmployeeUnitGraphWrapper getMyBranch(
      Long staffUnitId, Date operationDate, ActionPerformer actionPerformer) {

    // A null date means "as of now", so the request always carries an operation date.
    if (operationDate == null) {
      Date nowDate = new Date();
      operationDate = nowDate;
    }

    HashMap data = new HashMap<>();
    data.put("id", staffUnitId);
    data.put("operationDate", operationDate);

    HashMap params = new HashMap<>();
    params.put("data", data);
    params.put("actionPerformer", actionPerformer);

    EmployeeUnitGraphWrapper unitGraphWrapper =
        hrRequestHelper.postForSingleResult(
            "unitGraph/searchRootUnit", params, EmployeeUnitGraphWrapper.class);

    return unitGraphWrapper;
  }

  /**
   * The wrapper passed in is changed: a missing operation date is set to now on it before its
   * values are read.
   */
  public CurrentStatusNewDTO currentStatusNew(
      CurrentStatusSearchWrapper currentStatusSearchWrapper) {

    if (currentStatusSearchWrapper.getOperationDate() == null) {
      Date nowDate = new Date();
      currentStatusSearchWrapper.setOperationDate(nowDate);
    }

    // These values sit at the top level of the body, with no "data" wrapper and no action
    // performer.
    HashMap params = new HashMap<>();
    params.put("personId", currentStatusSearchWrapper.getPersonId());
    params.put("employeeId", currentStatusSearchWrapper.getEmployeeId());
    params.put("operationDate", currentStatusSearchWrapper.getOperationDate());

    CurrentStatusNewDTO currentStatus =
        hrRequestHelper.postForSingleResult(
            "employee/currentStatusNew", params, CurrentStatusNewDTO.class);

    return currentStatus;
  }

  /**
   * Searches for HR visa issuers of a given type within a unit.
   */
  public GetHrVisaIssuersDTO getHrVisaIssuers(
      Integer type, Long unitId, ActionPerformer actionPerformer) {

    HashMap data = new HashMap<>();
    data.put("unitId", unitId);
    data.put("type", type);

    HashMap params = new HashMap<>();
    params.put("data", data);
    params.put("actionPerformer", actionPerformer);

    GetHrVisaIssuersDTO getHrVisaIssuersDTO =
        hrRequestHelper.postForSingleResult(
            "contract/hr-visator/search", params, GetHrVisaIssuersDTO.class);

    return getHrVisaIssuersDTO;
  }

  /**
   * Unpacks the DTO into type and unit id and delegates to the overload above, so both forms send
   * the same request.
   */
  public GetHrVisaIssuersDTO getHrVisaIssuers(
      GetHrVisaDTO getHrVisaDTO, ActionPerformer actionPerformer) {
    return getHrVisaIssuers(getHrVisaDTO.getType(), getHrVisaDTO.getUnitId(), actionPerformer);
  }

  /**
   * The check below turns a remote "error" entry into a thrown error response, which the rollback
   * rule on this annotation covers.
   */
  @Transactional(rollbackFor = {Exception.class, ResponseObject.class})
  public void addContract(ContractAddDTO contractAddDTO, ActionPerformer actionPerformer)
      throws ResponseObject {

    // The DTO passed in is marked as linked with the document flow before it is sent. editContract
    // does not set this flag.
    contractAddDTO.setLinkedWithDocFlow(true);

    HashMap params = new HashMap<>();
    params.put("data", contractAddDTO);
    params.put("actionPerformer", actionPerformer);

    HashMap res = hrRequestHelper.postForSingleResult("contract/add", params, HashMap.class);

    // The remote service reports failure inside the body, so the "error" value, if present, is
    // used as the error key. A response with no "error" entry is treated as success.
    if (res.get("error") != null) {
      throw ErrorService.initializeErrorResponse(res.get("error").toString());
    }
  }

  /**
   * Same request and error handling as addContract, but posted to the status-edit path and without
   * setting the link flag.
   */
  @Transactional(rollbackFor = {Exception.class, ResponseObject.class})
  public void editContract(ContractAddDTO contractAddDTO, ActionPerformer actionPerformer)
      throws ResponseObject {

    HashMap params = new HashMap<>();
    params.put("data", contractAddDTO);
    params.put("actionPerformer", actionPerformer);

    HashMap res =
        hrRequestHelper.postForSingleResult("contract/status/edit", params, HashMap.class);

    if (res.get("error") != null) {
      throw ErrorService.initializeErrorResponse(res.get("error").toString());
    }
  }

  /**
   * Transfers a contract task; an "error" entry in the response is raised as an error response the
   * same way as for contracts.
   */
  @Transactional(rollbackFor = {Exception.class, ResponseObject.class})
  public void transferTask(TaskWrapper taskWrapper, ActionPerformer actionPerformer) {

    HashMap params = new HashMap<>();
    params.put("data", taskWrapper);
    params.put("actionPerformer", actionPerformer);

    HashMap res =
        hrRequestHelper.postForSingleResult("contract/task/transfer", params, HashMap.class);

    if (res.get("error") != null) {
      throw ErrorService.initializeErrorResponse(res.get("error").toString());
    }
  }

  /**
   * Finds the root unit for a staff unit. No operation date is sent here, unlike getMyBranch.
   */
  public UnitGraphDTO getRootUnit(Long staffUnitId, ActionPerformer actionPerformer) {

    HashMap params = new HashMap<>();
    HashMap data = new HashMap<>();
    data.put("id", staffUnitId);
    params.put("data", data);
    params.put("actionPerformer", actionPerformer);

    UnitGraphDTO unitGraphDTO =
        hrRequestHelper.postForSingleResult("unitGraph/searchRootUnit", params, UnitGraphDTO.class);

    return unitGraphDTO;
  }
}
