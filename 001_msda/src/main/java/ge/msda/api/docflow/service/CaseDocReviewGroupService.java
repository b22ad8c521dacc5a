/*
 * Manages review groups attached to a case document or document, together with the participants
 * inside them, always scoped by the caller's client id. Creating a group or adding members first
 * runs each requested person through __checkGroupParticipants. That method asks the HR service
 * through hrRequestHelper for the person's current status and requires an active unit entry
 * matching the requested staff id. Each accepted person becomes an unsaved
 * CaseDocReviewParticipant carrying the full name from HR. Rows are saved only after every person
 * has passed, so one failing person aborts the whole request.
 */
package ge.msda.api.docflow.service;

import ge.msda.api.docflow.dto.caseDocReviewGroup.AddParticipantsToGroupDTO;
import ge.msda.api.docflow.dto.caseDocReviewGroup.CreateGroupDTO;
import ge.msda.api.docflow.dto.caseDocReviewGroup.GetGroupDTO;
import ge.msda.api.docflow.dto.caseDocReviewGroup.GetGroupsDTO;
import ge.msda.api.docflow.dto.caseDocReviewGroup.ParticipantDTO;
import ge.msda.api.docflow.entity.CaseDocReviewGroup;
import ge.msda.api.docflow.entity.CaseDocReviewParticipant;
import ge.msda.api.docflow.repository.CaseDocReviewGroupRepository;
import ge.msda.api.docflow.repository.CaseDocReviewParticipantRepository;
import ge.msda.commons.apiutils.service.GeneralTools;
import ge.msda.commons.rest.request.ActionPerformer;
import ge.msda.commons.rest.request.RequestHelper;
import ge.msda.commons.rest.response.ResponseObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class CaseDocReviewGroupService {

    @Autowired
    private CaseDocReviewGroupRepository caseDocReviewGroupRepository;

    @Autowired
    private CaseDocReviewParticipantRepository caseDocReviewParticipantRepository;

    @Autowired
    private TaskService taskService;

    @Autowired
    private RequestHelper hrRequestHelper;

    /**
     * Lists groups matching the case document id and document id from the DTO, limited to the
     * caller's client through ap.getClientId().
     */
    public List<CaseDocReviewGroup> getGroups(GetGroupsDTO getGroupsDTO, ActionPerformer ap) {
        return caseDocReviewGroupRepository.getGroups(getGroupsDTO.getCaseDocId(), getGroupsDTO.getDocumentId(), ap.getClientId());
    }

    public CaseDocReviewGroup getGroup(GetGroupDTO getGroupDTO, ActionPerformer ap) {
        return caseDocReviewGroupRepository.getGroup(getGroupDTO.getGroupId(), ap.getClientId());
    }

    /**
     * Rollback is declared for ResponseObject as well as Exception, so an exception raised while
     * saving participants also undoes the group row saved before them.
     */
    @Transactional(rollbackFor = {ResponseObject.class, Exception.class})
    public CaseDocReviewGroup createGroup(CreateGroupDTO createGroupDTO, ActionPerformer ap) throws ResponseObject {

        // Collects each participant's HR full name followed by a space. With first names A and C
        // and last names B and D it ends as "A B C D ", trailing space included.
        StringBuffer groupAlternativeName = new StringBuffer();
        List<CaseDocReviewParticipant> participantList = new ArrayList<>();
        // Fills participantList and groupAlternativeName as side effects, and throws before
        // anything is saved if any person fails the HR check.
        __checkGroupParticipants(createGroupDTO.getParticipants(), ap, participantList, groupAlternativeName);

        CaseDocReviewGroup caseDocReviewGroup = new CaseDocReviewGroup();
        // Only a null name triggers the fallback; an empty string is kept as given.
        if (createGroupDTO.getName() == null) {
            caseDocReviewGroup.setName(groupAlternativeName.toString());
        } else {
            caseDocReviewGroup.setName(createGroupDTO.getName());
        }

        caseDocReviewGroup.setCaseDocId(createGroupDTO.getCaseDocId());
        caseDocReviewGroup.setDocumentId(createGroupDTO.getDocumentId());
        caseDocReviewGroup.setRecordState(1);
        caseDocReviewGroup.setCreatedAt(new Date());
        caseDocReviewGroup.setClientId(ap.getClientId());
        // With no participants the group is never passed to save and is returned as it was built
        // in memory.
        if (participantList.size() > 0) {

            // The group is saved first because each participant takes the saved group's id as its
            // groupId.
            caseDocReviewGroup = (CaseDocReviewGroup) caseDocReviewGroupRepository.save(caseDocReviewGroup);
            for (CaseDocReviewParticipant p : participantList) {

                p.setGroupId(caseDocReviewGroup.getId());
                p.setClientId(ap.getClientId());
                p.setRecordState(1);
                p.setCreatedAt(new Date());
                caseDocReviewParticipantRepository.save(p);

            }

        }

        return caseDocReviewGroup;
    }

    @Transactional(rollbackFor = {ResponseObject.class, Exception.class})
    public List<CaseDocReviewParticipant> addParticipants(AddParticipantsToGroupDTO addParticipantsToGroupDTO, ActionPerformer ap) throws ResponseObject {

        // Looked up within the caller's client; its getId() is used just below to load the
        // existing members.
        CaseDocReviewGroup caseDocReviewGroup = caseDocReviewGroupRepository.getGroup(addParticipantsToGroupDTO.getGroupId(), ap.getClientId());

        // Existing participants are loaded into the same list that the check appends to, so the
        // duplicate test and the save below cover old and new members together.
        List<CaseDocReviewParticipant> participantList = caseDocReviewParticipantRepository.getParticipants(caseDocReviewGroup.getId(), ap.getClientId());

        __checkGroupParticipants(addParticipantsToGroupDTO.getParticipants(), ap, participantList, null);

        // GeneralTools.checkDuplicate receives the personId and staffId property names, and a true
        // result rejects the whole request with DUPLICATES_IN_PARTICIPANTS, for example when the
        // added person and staff pair is already in the group.
        if (GeneralTools.checkDuplicate(participantList, Arrays.asList("personId", "staffId"))) {
            throw ResponseObject.createFailedResponse("DUPLICATES_IN_PARTICIPANTS", "DUPLICATES_IN_PARTICIPANTS", "DUPLICATES_IN_PARTICIPANTS");
        }

        // Saves every entry in the list, existing members included.
        __saveParticipants(caseDocReviewGroup, participantList);

        // The returned list holds both the earlier members and the newly added ones.
        return participantList;
    }

    @Transactional(rollbackFor = {Exception.class, ResponseObject.class})
    private void __saveParticipants(CaseDocReviewGroup caseDocReviewGroup, List<CaseDocReviewParticipant> participantList) {
        // Each participant, whether just created or loaded earlier, gets the group's id and client
        // id, recordState 1 and a fresh createdAt before it is saved.
        for (CaseDocReviewParticipant p : participantList) {
            p.setGroupId(caseDocReviewGroup.getId());
            p.setClientId(caseDocReviewGroup.getClientId());
            p.setRecordState(1);
            p.setCreatedAt(new Date());
            p = (CaseDocReviewParticipant) caseDocReviewParticipantRepository.save(p);
        }
    }

    /**
     * Builds the request body for the HR call. It holds a data map with personId and operationDate
     * set to the current time in epoch milliseconds, and an actionPerformer map copying the
     * caller's client id, user id, session id and session token.
     */
    private HashMap __generateEmployeeCurrentStatusParams(ParticipantDTO participantDTO, ActionPerformer actionPerformer) {
        HashMap dataMap = new HashMap();
        dataMap.put("personId", participantDTO.getPersonId());
        dataMap.put("operationDate", new Date().getTime());

        HashMap actionPerformerMap = new HashMap();
        actionPerformerMap.put("clientId", actionPerformer.getClientId());
        actionPerformerMap.put("userId", actionPerformer.getUserId());
        actionPerformerMap.put("sessionId", actionPerformer.getSessionId());
        actionPerformerMap.put("sessionToken", actionPerformer.getSessionToken());

        HashMap params = new HashMap();
        params.put("data", dataMap);
        params.put("actionPerformer", actionPerformerMap);
        return params;
    }

    // asks the HR service whether each person currently holds the given staff position
    private void __checkGroupParticipants(List<ParticipantDTO> participantDTOList, ActionPerformer ap, List<CaseDocReviewParticipant> participantList, StringBuffer groupAlternativeName) throws ResponseObject {
        // Processes persons in order and stops at the first failure by throwing ResponseObject, so
        // later persons are not checked and nothing is added for them.
        for (ParticipantDTO participantDTO : participantDTOList) {

            HashMap params = __generateEmployeeCurrentStatusParams(participantDTO, ap);

            HashMap res = hrRequestHelper.postForSingleResult("employee/currentStatus", params, HashMap.class);
            System.out.println(res);
            // A null HR response becomes CANT_GET_EMPLOYEE_CURRENT_STATUS rather than a
            // NullPointerException further down.
            if (res == null) {
                throw ResponseObject.createFailedResponse("CANT_GET_EMPLOYEE_CURRENT_STATUS", "CANT_GET_EMPLOYEE_CURRENT_STATUS", "CANT_GET_EMPLOYEE_CURRENT_STATUS");
            }

            HashMap employeeMap = (HashMap) res.get("employee");
            List<HashMap> unitGraphs = (List<HashMap>) res.get("unitGraphs");

            Boolean found = false;
            // A unit matches when its id equals the requested staff id and its activeToDate, read
            // as epoch milliseconds, lies after now. For staff id 42, an entry with id 42 whose
            // activeToDate has passed does not count. The loop checks all entries without stopping
            // at the first match.
            for (HashMap unit : unitGraphs) {
                Long id = Long.parseLong(unit.get("id").toString());
                Date activeToDate = new Date(Long.parseLong(unit.get("activeToDate").toString()));

                if (id.equals(participantDTO.getStaffId()) && activeToDate.after(new Date())) {
                    found = true;
                }
            }

            if (!found) {
                throw ResponseObject.createFailedResponse("PERSON_ID_NOT_MATCHES_STAFF_ID", "PERSON_ID_NOT_MATCHES_STAFF_ID", "PERSON_ID_NOT_MATCHES_STAFF_ID");
            }

            // String concatenation turns a missing first or last name into the text null.
            String fullName = employeeMap.get("firstName") + " " + employeeMap.get("lastName");
            CaseDocReviewParticipant p = new CaseDocReviewParticipant();
            p.setFullName(fullName);
            p.setPersonId(participantDTO.getPersonId());
            p.setStaffId(participantDTO.getStaffId());
            p.setCreatedAt(new Date());

            participantList.add(p);

            // addParticipants passes null here, so names are collected only when a group is being
            // created.
            if (groupAlternativeName != null) {
                groupAlternativeName.append(fullName + " ");
            }

        }

    }


}
