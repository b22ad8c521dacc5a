/*
 * Reads and writes the comments posted inside a review group. Reading a group's reviews also
 * records the reader's full name in each review's seenBy and saves it back, so every read is also
 * a write. Adding a review checks that the group is active for the caller's client and that the
 * posting participant is active and belongs to that group. It then saves the review and raises a
 * document-review notification through NotificationService.
 */
package ge.msda.api.docflow.service;

import ge.msda.api.docflow.constants.DocFlowConstants;
import ge.msda.api.docflow.dto.caseDocReview.AddReviewDTO;
import ge.msda.api.docflow.dto.caseDocReview.GetReviewsDTO;
import ge.msda.api.docflow.entity.CaseDocReview;
import ge.msda.api.docflow.entity.CaseDocReviewGroup;
import ge.msda.api.docflow.entity.CaseDocReviewParticipant;
import ge.msda.api.docflow.repository.CaseDocReviewGroupRepository;
import ge.msda.api.docflow.repository.CaseDocReviewParticipantRepository;
import ge.msda.api.docflow.repository.CaseDocReviewRepository;
import ge.msda.commons.rest.request.ActionPerformer;
import ge.msda.commons.rest.response.ResponseObject;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class CaseDocReviewService {

    @Autowired
    private CaseDocReviewRepository caseDocReviewRepository;

    @Autowired
    private CaseDocReviewGroupRepository caseDocReviewGroupRepository;

    @Autowired
    private CaseDocReviewParticipantRepository caseDocReviewParticipantRepository;

    @Autowired
    private NotificationService notificationService;

    /**
     * Transactional because it saves while reading. The reader's name comes from fullName in the
     * request DTO, not from the ActionPerformer.
     */
    @Transactional(rollbackFor = {Exception.class, ResponseObject.class})
    public List<CaseDocReview> getReviews(GetReviewsDTO params, ActionPerformer ap) {
        List<CaseDocReview> reviewList = caseDocReviewRepository.getReviews(params.getGroupId(), ap.getClientId());
        if (reviewList != null) {

            for (CaseDocReview item : reviewList) {
                // The contains check keeps a name from being added twice when the same reader
                // opens the group again.
                if (!item.getSeenBy().contains(params.getFullName())) {
                    item.addSeenBy(params.getFullName());
                }
                // Each review is saved even when seenBy did not change.
                caseDocReviewRepository.save(item);
            }
        }
        return reviewList;
    }

    @Transactional(rollbackFor = {Exception.class, ResponseObject.class})
    public CaseDocReview addReview(AddReviewDTO params, ActionPerformer ap) throws ResponseObject {
        CaseDocReviewGroup caseDocReviewGroup = caseDocReviewGroupRepository.getGroup(params.getGroupId(), ap.getClientId());
        // recordState 1 marks an active record throughout these services, and any other value is
        // treated like a missing group.
        if (caseDocReviewGroup == null || caseDocReviewGroup.getRecordState() != 1) {
            throw ResponseObject.createFailedResponse("CASE_GROUP_NOT_FOUND", "CASE_GROUP_NOT_FOUND", "CASE_GROUP_NOT_FOUND");
        }

        // The participant is fetched by id alone, so the group comparison below is what ties it to
        // this request's group.
        CaseDocReviewParticipant caseDocReviewParticipant = caseDocReviewParticipantRepository.findOne(params.getParticipantId());
        if (caseDocReviewParticipant == null || caseDocReviewParticipant.getRecordState() != 1) {
            throw ResponseObject.createFailedResponse("PARTICIPANT_NOT_FOUND", "PARTICIPANT_NOT_FOUND", "PARTICIPANT_NOT_FOUND");
        }

        // For example, a participant stored with groupId 7 who posts to group 9 is refused.
        if (!caseDocReviewParticipant.getGroupId().equals(params.getGroupId())) {
            throw ResponseObject.createFailedResponse("YOU_ARE_NOT_IN_THIS_GROUP", "YOU_ARE_NOT_IN_THIS_GROUP", "YOU_ARE_NOT_IN_THIS_GROUP");
        }

        CaseDocReview caseDocReview = new CaseDocReview();
        caseDocReview.setText(params.getText());
        caseDocReview.setGroupId(caseDocReviewGroup.getId());
        caseDocReview.setParticipantId(params.getParticipantId());
        caseDocReview.setRecordState(1);
        caseDocReview.setClientId(ap.getClientId());
        caseDocReview.setCreatedAt(new Date());

        caseDocReviewRepository.save(caseDocReview);

        // Runs after the save inside the same transaction, so if addNotification throws, the
        // declared rollback also discards the review.
        notificationService.addNotification(caseDocReview, DocFlowConstants.NOTIFICATION_TYPE_DOC_REVIEW, ap);

        return caseDocReview;
    }

}
