/*
 * Validates requests that manage case-document review groups and their participants, then
 * delegates to CaseDocReviewGroupService. Each method first requires the request's actionPerformer
 * with a clientId and a data payload, then the payload's own fields. It wraps the service result
 * in a success response. Group creation adds a duplicate-participant check before the service is
 * reached.
 */
package ge.msda.api.docflow.filter;

import ge.msda.api.docflow.dto.caseDocReviewGroup.AddParticipantsToGroupDTO;
import ge.msda.api.docflow.dto.caseDocReviewGroup.CreateGroupDTO;
import ge.msda.api.docflow.dto.caseDocReviewGroup.GetGroupDTO;
import ge.msda.api.docflow.dto.caseDocReviewGroup.GetGroupsDTO;
import ge.msda.api.docflow.entity.CaseDocReviewGroup;
import ge.msda.api.docflow.entity.CaseDocReviewParticipant;
import ge.msda.api.docflow.service.CaseDocReviewGroupService;
import ge.msda.commons.apiutils.service.GeneralTools;
import ge.msda.commons.rest.request.RequestObject;
import ge.msda.commons.rest.response.ResponseObject;

import java.util.Arrays;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class CaseDocReviewGroupFL {

    @Autowired
    private CaseDocReviewGroupService caseDocReviewGroupService;

    /**
     * Lists review groups for a case document; the payload must name both caseDocId and
     * documentId.
     */
    public ResponseObject getGroups(RequestObject<GetGroupsDTO> ro) throws ResponseObject {
        GeneralTools.checkRequiredProperties(ro, Arrays.asList("actionPerformer"));
        GeneralTools.checkRequiredProperties(ro.getActionPerformer(), Arrays.asList("clientId"));
        GeneralTools.checkRequiredProperties(ro, Arrays.asList("data"));
        GeneralTools.checkRequiredProperties(ro.getData(), Arrays.asList("caseDocId", "documentId"));
        List<CaseDocReviewGroup> result = caseDocReviewGroupService.getGroups(ro.getData(), ro.getActionPerformer());
        return ResponseObject.createSuccessfulResponse(result);
    }

    /**
     * Loads a single review group identified by groupId.
     */
    public ResponseObject getGroup(RequestObject<GetGroupDTO> ro) throws ResponseObject {
        GeneralTools.checkRequiredProperties(ro, Arrays.asList("actionPerformer"));
        GeneralTools.checkRequiredProperties(ro.getActionPerformer(), Arrays.asList("clientId"));
        GeneralTools.checkRequiredProperties(ro, Arrays.asList("data"));
        GeneralTools.checkRequiredProperties(ro.getData(), Arrays.asList("groupId"));
        CaseDocReviewGroup result = caseDocReviewGroupService.getGroup(ro.getData(), ro.getActionPerformer());
        return ResponseObject.createSuccessfulResponse(result);
    }

    /**
     * Creates a group together with its initial participants; name, documentId, caseDocId and the
     * participants list are all required.
     */
    public ResponseObject createGroup(RequestObject<CreateGroupDTO> ro) throws ResponseObject {
        GeneralTools.checkRequiredProperties(ro, Arrays.asList("actionPerformer"));
        GeneralTools.checkRequiredProperties(ro.getActionPerformer(), Arrays.asList("clientId"));
        GeneralTools.checkRequiredProperties(ro, Arrays.asList("data"));
        GeneralTools.checkRequiredProperties(ro.getData(), Arrays.asList("name", "documentId", "caseDocId", "participants"));
        // checkDuplicate inspects the participants on personId and staffId; when it reports a
        // duplicate the request fails with DUPLICATES_IN_PARTICIPANTS and createGroup never
        // reaches the service.
        if (GeneralTools.checkDuplicate(ro.getData().getParticipants(), Arrays.asList("personId", "staffId"))) {
            throw ResponseObject.createFailedResponse("DUPLICATES_IN_PARTICIPANTS", "DUPLICATES_IN_PARTICIPANTS", "DUPLICATES_IN_PARTICIPANTS");
        }
        CaseDocReviewGroup result = caseDocReviewGroupService.createGroup(ro.getData(), ro.getActionPerformer());
        return ResponseObject.createSuccessfulResponse(result);
    }

    /**
     * Adds participants to an existing group and returns the added participant records; only
     * groupId and participants are required, and no duplicate check runs here as it does in
     * createGroup.
     */
    public ResponseObject addParticipants(RequestObject<AddParticipantsToGroupDTO> ro) throws ResponseObject {
        GeneralTools.checkRequiredProperties(ro, Arrays.asList("actionPerformer"));
        GeneralTools.checkRequiredProperties(ro.getActionPerformer(), Arrays.asList("clientId"));
        GeneralTools.checkRequiredProperties(ro, Arrays.asList("data"));
        GeneralTools.checkRequiredProperties(ro.getData(), Arrays.asList("groupId", "participants"));
        List<CaseDocReviewParticipant> result = caseDocReviewGroupService.addParticipants(ro.getData(), ro.getActionPerformer());
        return ResponseObject.createSuccessfulResponse(result);
    }

}
