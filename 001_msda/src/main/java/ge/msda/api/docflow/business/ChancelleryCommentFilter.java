/*
 * Handles chancellery comments on a document: paged listing, adding and marking as deleted, each
 * delegated to ChancelleryCommentService and wrapped as a successful response.
 */
package ge.msda.api.docflow.business;

import ge.msda.api.docflow.dto.ChancelleryCommentDTO;
import ge.msda.api.docflow.dto.DeleteChancelleryCommentDTO;
import ge.msda.api.docflow.service.ChancelleryCommentService;
import ge.msda.commons.apiutils.service.GeneralTools;
import ge.msda.commons.rest.request.ActionPerformer;
import ge.msda.commons.rest.request.RequestObject;
import ge.msda.commons.rest.response.ResponseObject;

import java.util.Arrays;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Pageable;
import org.springframework.stereotype.Component;

@Component
public class ChancelleryCommentFilter {
    @Autowired
    private ChancelleryCommentService chancelleryCommentService;

    /**
     * The Pageable is passed straight through, so the caller controls page size and sorting.
     */
    public ResponseObject getAllChancelleryComments(Long doc_id, ActionPerformer actionPerformer, Pageable pageable) {
        return ResponseObject.createSuccessfulResponse(chancelleryCommentService.getAllComments(doc_id, actionPerformer, pageable));
    }

    /**
     * No properties are checked here; the comment DTO goes to the service as received.
     */
    public ResponseObject addComment(ChancelleryCommentDTO chancelleryCommentDTO, ActionPerformer actionPerformer) {
        return ResponseObject.createSuccessfulResponse(chancelleryCommentService.addComment(chancelleryCommentDTO, actionPerformer));
    }

    public ResponseObject markAsDeleted(RequestObject<DeleteChancelleryCommentDTO> requestObject) {
        // The envelope's data is checked first, so the nested check on commentId and prId never
        // receives a missing payload; both ids must be present for the deletion request.
        GeneralTools.checkRequiredProperties(requestObject, Arrays.asList("data"));
        GeneralTools.checkRequiredProperties(requestObject.getData(), Arrays.asList("commentId", "prId"));
        return ResponseObject.createSuccessfulResponse(chancelleryCommentService.markAsDeleted(requestObject.getData()));
    }
}
