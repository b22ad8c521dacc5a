/*
 * Guards the participant listing for a review group. The request needs an actionPerformer with a
 * clientId and a data payload with a groupId. CaseDocReviewParticipantService then returns the
 * group's participants, wrapped in a success response.
 */
package ge.msda.api.docflow.filter;

import ge.msda.api.docflow.dto.caseDocReviewParticipant.GetParticipantsDTO;
import ge.msda.api.docflow.entity.CaseDocReviewParticipant;
import ge.msda.api.docflow.service.CaseDocReviewParticipantService;
import ge.msda.commons.apiutils.service.GeneralTools;
import ge.msda.commons.rest.request.RequestObject;
import ge.msda.commons.rest.response.ResponseObject;

import java.util.Arrays;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class CaseDocReviewParticipantFL {

    @Autowired
    private CaseDocReviewParticipantService caseDocReviewParticipantService;

    public ResponseObject getParticipants(RequestObject<GetParticipantsDTO> ro) throws ResponseObject {
        GeneralTools.checkRequiredProperties(ro, Arrays.asList("actionPerformer"));
        GeneralTools.checkRequiredProperties(ro.getActionPerformer(), Arrays.asList("clientId"));
        GeneralTools.checkRequiredProperties(ro, Arrays.asList("data"));
        GeneralTools.checkRequiredProperties(ro.getData(), Arrays.asList("groupId"));
        // Both the payload and the performer go to the service, not just the groupId.
        List<CaseDocReviewParticipant> result = caseDocReviewParticipantService.getParticipants(ro.getData(), ro.getActionPerformer());
        return ResponseObject.createSuccessfulResponse(result);
    }

}
