/*
 * Keeps dated records of the rights a staff unit holds in an organization (signing, internal and
 * outer receiving, sending public information) and reads them back for a given day. Adding a
 * record first closes the one active on the operation date, ending it on the previous day, then
 * saves a new record that runs from the operation day to a far-future end, so periods follow one
 * another. Both lookups move the date to noon before asking the repository for active records. The
 * organization lookup then calls the HR service through the request helper to get each staff's
 * parent organization and staff details, and keeps only staffs whose parent matches.
 */
package ge.msda.api.docflow.service;

import ge.msda.api.docflow.dto.signatureStaff.SignatureStaffAddDTO;
import ge.msda.api.docflow.dto.signatureStaff.SignatureStaffFullInfoDTO;
import ge.msda.api.docflow.dto.signatureStaff.SignatureStaffInfoDTO;
import ge.msda.api.docflow.dto.signatureStaff.SignatureStaffInfoGetByOrganizationDTO;
import ge.msda.api.docflow.dto.signatureStaff.SignatureStaffInfoGetDTO;
import ge.msda.api.docflow.entity.SignatureStaff;
import ge.msda.api.docflow.repository.SignatureStaffRepository;
import ge.msda.api.docflow.wrappers.SignatureStaff.Employee;
import ge.msda.commons.rest.request.ActionPerformer;
import ge.msda.commons.rest.request.RequestHelper;
import ge.msda.commons.rest.response.ResponseObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class SignatureStaffService {

    @Autowired
    private SignatureStaffRepository signatureStaffRepository;

    /**
     * Posts requests to the HR unit-graph endpoints; replies come back as plain maps that are read
     * by key.
     */
    @Autowired
    private RequestHelper hrRequestHelper;

    /**
     * Runs in one transaction that rolls back on ResponseObject or any Exception, so closing the
     * old record and saving the new one succeed or fail together.
     */
    @Transactional(rollbackFor = {ResponseObject.class, Exception.class})
    public SignatureStaff addEditSignatureStaff(SignatureStaffAddDTO signatureStaffAddDTO, ActionPerformer actionPerformer) throws ResponseObject {
        // The active record is looked up with the operation date as given, time part included, for
        // the same staff, organization and the caller's client id; null means there is nothing to
        // close.
        SignatureStaff oldSignatureStaff = signatureStaffRepository.getActiveSignatureStaff(signatureStaffAddDTO.getOperationDate(),
                signatureStaffAddDTO.getStaffId(),
                signatureStaffAddDTO.getOrganizationId(),
                actionPerformer.getClientId());

        SignatureStaff newSignatureStaff = new SignatureStaff();

        // Close old
        if (oldSignatureStaff != null) {
            // decrement operation date
            Date operationDate = signatureStaffAddDTO.getOperationDate();
            // The old period ends at midnight of the day before, whatever the time part of the input.
            Calendar forOld = Calendar.getInstance();
            // Example: an operation date of day D at 15:30 becomes D-1 at 00:00 after the step
            // back and the cleared time fields.
            forOld.setTime(operationDate);
            forOld.add(Calendar.DATE, -1);
            forOld.set(Calendar.MILLISECOND, 0);
            forOld.set(Calendar.SECOND, 0);
            forOld.set(Calendar.MINUTE, 0);
            forOld.set(Calendar.HOUR_OF_DAY, 0);

            // Only the end date and the old record's id are passed; the close runs before the
            // insert, inside the same transaction.
            signatureStaffRepository.closeOldSignatureStaff(forOld.getTime(), oldSignatureStaff.getId());
        }

        // operationDate with hour, minutes, seconds and milliseconds cleared
        Calendar calendarOperationDate = Calendar.getInstance();
        // The new period starts on the operation day itself, at midnight.
        calendarOperationDate.setTime(signatureStaffAddDTO.getOperationDate());
        // The same input of D at 15:30 gives D at 00:00, so the new period starts one day after
        // the old period's end date.
        calendarOperationDate.set(Calendar.MILLISECOND, 0);
        calendarOperationDate.set(Calendar.SECOND, 0);
        calendarOperationDate.set(Calendar.MINUTE, 0);
        calendarOperationDate.set(Calendar.HOUR_OF_DAY, 0);

        // create max date
        Calendar cal = Calendar.getInstance();
        // toDate is 1 January of year 3000, a far-future end that leaves the new record open until
        // a later call closes it.
        cal.set(Calendar.YEAR, 3000);
        cal.set(Calendar.MONTH, Calendar.JANUARY);
        cal.set(Calendar.DAY_OF_MONTH, 1);
        cal.set(Calendar.MILLISECOND, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.HOUR, 0);
        Date toDate = cal.getTime();

        // save new staff signature
        newSignatureStaff.setIsSignature(signatureStaffAddDTO.getIsSignature());
        newSignatureStaff.setIsInternalReceiver(signatureStaffAddDTO.getIsInternalReceiver());
        newSignatureStaff.setIsOuterReceiver(signatureStaffAddDTO.getIsOuterReceiver());
        newSignatureStaff.setIsPublicInformationSender(signatureStaffAddDTO.getIsPublicInformationSender());
        newSignatureStaff.setClientId(actionPerformer.getClientId());
        newSignatureStaff.setIndexString(signatureStaffAddDTO.getIndexString());
        newSignatureStaff.setStaffId(signatureStaffAddDTO.getStaffId());
        newSignatureStaff.setOrganizationId(signatureStaffAddDTO.getOrganizationId());
        newSignatureStaff.setFromDate(calendarOperationDate.getTime());
        newSignatureStaff.setToDate(toDate);
        newSignatureStaff.setStaffRecordId(signatureStaffAddDTO.getStaffRecordId());

        // No id is set on the new entity, so the old record keeps its own row and only its end
        // date changes.
        return signatureStaffRepository.save(newSignatureStaff);
    }

    /**
     * Returns the record active on the given day for the staff and organization within the
     * caller's client, copied into a DTO, or null when none is active.
     */
    public SignatureStaffInfoDTO getInfo(SignatureStaffInfoGetDTO infoData, ActionPerformer actionPerformer) throws ResponseObject {

        // operationDate with hour set to 12, minutes, seconds and milliseconds cleared
        Calendar cal = Calendar.getInstance();
        cal.setTime(infoData.getOperationDate());
        cal.set(Calendar.MILLISECOND, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MINUTE, 0);
        // HOUR_OF_DAY set to 12 means noon of the operation day, whatever the time part of the input.
        cal.set(Calendar.HOUR_OF_DAY, 12);
        // Example: inputs of D at 08:45 and D at 23:10 both become D at 12:00, so any time on the
        // same day gives the same lookup.
        Date operationDate = cal.getTime();

        SignatureStaff signatureStaff = signatureStaffRepository.getActiveSignatureStaff(operationDate,
                infoData.getStaffId(),
                infoData.getOrganizationId(),
                actionPerformer.getClientId());

        if (signatureStaff != null) {
            SignatureStaffInfoDTO signatureStaffInfoDTO = new SignatureStaffInfoDTO();
            signatureStaffInfoDTO.setId(signatureStaff.getId());
            signatureStaffInfoDTO.setStaffId(signatureStaff.getStaffId());
            signatureStaffInfoDTO.setClientId(signatureStaff.getClientId());
            signatureStaffInfoDTO.setOrganizationId(signatureStaff.getOrganizationId());
            signatureStaffInfoDTO.setIndexString(signatureStaff.getIndexString());
            signatureStaffInfoDTO.setIsSignature(signatureStaff.getIsSignature());
            signatureStaffInfoDTO.setIsInternalReceiver(signatureStaff.getIsInternalReceiver());
            signatureStaffInfoDTO.setIsOuterReceiver(signatureStaff.getIsOuterReceiver());
            signatureStaffInfoDTO.setIsPublicInformationSender(signatureStaff.getIsPublicInformationSender());
            return signatureStaffInfoDTO;
        } else {
            return null;
        }
    }

    /**
     * Lists the organization's active records for the day, each filtered and enriched through up
     * to two HR calls, so the number of remote calls grows with the staff count. A failed parent
     * lookup aborts the whole list with an error response.
     */
    public List<SignatureStaffFullInfoDTO> getInfoByOrganization(SignatureStaffInfoGetByOrganizationDTO infoData, ActionPerformer actionPerformer) throws ResponseObject {

        // operationDate with hour set to 12, minutes, seconds and milliseconds cleared
        Calendar cal = Calendar.getInstance();
        cal.setTime(infoData.getOperationDate());
        cal.set(Calendar.MILLISECOND, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MINUTE, 0);
        // As in getInfo, the repository is asked at noon of the day, but the HR calls below get
        // the operation date exactly as it was passed in.
        cal.set(Calendar.HOUR_OF_DAY, 12);
        Date operationDate = cal.getTime();

        List<SignatureStaff> staffList = signatureStaffRepository.getActiveStaffsOfOrganization(operationDate, infoData.getOrganizationId(), actionPerformer.getClientId());

        // Only the client id goes to the parent-organization call; this map is built once and
        // reused for every staff.
        HashMap actionPerformerMap = new HashMap();
        actionPerformerMap.put("clientId", actionPerformer.getClientId());

        List<SignatureStaffFullInfoDTO> result = new ArrayList<>();
        for(SignatureStaff signatureStaff : staffList) {

            // Keep only staffs whose parent organization is the requested organization
            HashMap dataMap = new HashMap();
            // The staff id is sent as unitId, so the HR service reports the organization that this
            // unit belongs to.
            dataMap.put("unitId", signatureStaff.getStaffId());
            dataMap.put("operationDate", infoData.getOperationDate());

            HashMap params = new HashMap();
            params.put("data", dataMap);
            params.put("actionPerformer", actionPerformerMap);

            // A null reply throws at once, so the caller gets no partial list.
            HashMap res = hrRequestHelper.postForSingleResult("unitGraph/getParentOrganization", params, HashMap.class);
            if(res == null) {
                throw ResponseObject.createFailedResponse("CANT_GET_STAFF_PARETN_ORGANIZATION","CANT_GET_STAFF_PARETN_ORGANIZATION","CANT_GET_STAFF_PARETN_ORGANIZATION");
            }

            // The reply's id is read through toString and parsed, so it works whether it arrives
            // as a number or a string. Example: reply id 5 and record organizationId 5 keeps the
            // record; reply id 7 drops it.
            Long unitGraphId = Long.parseLong(res.get("id").toString());
            if(unitGraphId.equals(signatureStaff.getOrganizationId())) {

                HashMap staffInfoDataMap = new HashMap();
                staffInfoDataMap.put("recordId", signatureStaff.getStaffRecordId());
                staffInfoDataMap.put("operationDate", infoData.getOperationDate());

                HashMap staffInfoReqMap = new HashMap();
                staffInfoReqMap.put("data", staffInfoDataMap);
                // Unlike the parent call, this request carries the whole ActionPerformer object
                // rather than a map holding only the client id.
                staffInfoReqMap.put("actionPerformer", actionPerformer);

                // Get staff commission and employee info
                HashMap staffInfoRes = hrRequestHelper.postForSingleResult("unitGraph/getStaffCommissionInfoByRecordId", staffInfoReqMap, HashMap.class);

                SignatureStaffFullInfoDTO signatureStaffFullInfoDTO = new SignatureStaffFullInfoDTO();
                signatureStaffFullInfoDTO.setId(signatureStaff.getId());
                signatureStaffFullInfoDTO.setIndexString(signatureStaff.getIndexString());
                signatureStaffFullInfoDTO.setStaffId(signatureStaff.getStaffId());
                signatureStaffFullInfoDTO.setOrganizationId(signatureStaff.getOrganizationId());
                signatureStaffFullInfoDTO.setClientId(signatureStaff.getClientId());
                signatureStaffFullInfoDTO.setIsSignature(signatureStaff.getIsSignature());
                signatureStaffFullInfoDTO.setIsInternalReceiver(signatureStaff.getIsInternalReceiver());
                signatureStaffFullInfoDTO.setIsOuterReceiver(signatureStaff.getIsOuterReceiver());
                signatureStaffFullInfoDTO.setIsPublicInformationSender(signatureStaff.getIsPublicInformationSender());

                // A null staff-info reply is tolerated: the DTO is still added, just without a
                // name or an employee.
                if(staffInfoRes != null) {
                    String staffName = staffInfoRes.get("name").toString();
                    signatureStaffFullInfoDTO.setName(staffName);

                    if(staffInfoRes.get("employee") != null) {
                        // The nested employee value must be a LinkedHashMap or the cast throws
                        // ClassCastException; pid and prId are parsed to Long from their string
                        // form.
                        Map employeeMap = (LinkedHashMap) staffInfoRes.get("employee");

                        Employee employee = new Employee();
                        employee.setFirstName(employeeMap.get("firstName").toString());
                        employee.setLastName(employeeMap.get("lastName").toString());
                        employee.setPid(Long.parseLong(employeeMap.get("pid").toString()));
                        employee.setPrId(Long.parseLong(employeeMap.get("prId").toString()));

                        signatureStaffFullInfoDTO.setEmployee(employee);
                    }
                }

                result.add(signatureStaffFullInfoDTO);
            }
        }

        return result;
    }

    /**
     * Convenience form for callers holding an organization id and a date; it wraps them in the
     * request DTO and runs the same filtering and enrichment.
     */
    public List<SignatureStaffFullInfoDTO> getInfoByOrganization(Long organizationId, Date date, ActionPerformer ap) throws ResponseObject {

        SignatureStaffInfoGetByOrganizationDTO infoData = new SignatureStaffInfoGetByOrganizationDTO();
        infoData.setOperationDate(date);
        infoData.setOrganizationId(organizationId);

        return getInfoByOrganization(infoData, ap);
    }
}
