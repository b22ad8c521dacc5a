/*
 * Request guard for reading and adding case-document reviews. Each method checks that the request
 * has an actionPerformer with a clientId, then a data payload, then the payload's own required
 * fields. It then calls CaseDocReviewService with both payload and performer and wraps the service
 * result in a success response.
 */
package ge.msda.api.docflow.filter;

import ge.msda.api.docflow.dto.caseDocReview.AddReviewDTO;
import ge.msda.api.docflow.dto.caseDocReview.GetReviewsDTO;
import ge.msda.api.docflow.entity.CaseDocReview;
import ge.msda.api.docflow.service.CaseDocReviewService;
import ge.msda.commons.apiutils.service.GeneralTools;
import ge.msda.commons.rest.request.RequestObject;
import ge.msda.commons.rest.response.ResponseObject;

import java.util.Arrays;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class CaseDocReviewFL {

    @Autowired
    private CaseDocReviewService caseDocReviewService;

    /**
     * Lists the reviews of one group; groupId is the only payload field required.
     */
    public ResponseObject getReviews(RequestObject<GetReviewsDTO> ro) throws ResponseObject {
        GeneralTools.checkRequiredProperties(ro, Arrays.asList("actionPerformer"));
        GeneralTools.checkRequiredProperties(ro.getActionPerformer(), Arrays.asList("clientId"));
        GeneralTools.checkRequiredProperties(ro, Arrays.asList("data"));
        GeneralTools.checkRequiredProperties(ro.getData(), Arrays.asList("groupId"));
        // The performer is passed along with the payload, so the service sees who is asking as
        // well as which group.
        List<CaseDocReview> result = caseDocReviewService.getReviews(ro.getData(), ro.getActionPerformer());
        return ResponseObject.createSuccessfulResponse(result);
    }

    /**
     * Adds a review to a group; groupId, participantId and text must all be present before the
     * service is called.
     */
    public ResponseObject addReview(RequestObject<AddReviewDTO> ro) throws ResponseObject {
        GeneralTools.checkRequiredProperties(ro, Arrays.asList("actionPerformer"));
        GeneralTools.checkRequiredProperties(ro.getActionPerformer(), Arrays.asList("clientId"));
        GeneralTools.checkRequiredProperties(ro, Arrays.asList("data"));
        GeneralTools.checkRequiredProperties(ro.getData(), Arrays.asList("groupId", "participantId", "text"));
        CaseDocReview result = caseDocReviewService.addReview(ro.getData(), ro.getActionPerformer());
        return ResponseObject.createSuccessfulResponse(result);
    }

}
