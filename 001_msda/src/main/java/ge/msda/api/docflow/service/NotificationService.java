/*
 * Builds notification requests for document-flow events and sends them to the notification
 * provider as one batch per call. There are two entry paths. The task path sends one request to
 * each task's receiver, carrying the first task's document data. The review path sends one request
 * to each member of a review group except the participant who wrote the review. Both paths first
 * resolve the notification type and return null when it is missing, then fetch the docflow
 * application from UM once and use it as both source and destination app. Recipients that UM does
 * not resolve get no request.
 */
package ge.msda.api.docflow.service;

import ge.msda.api.docflow.dto.UMApplicationDTO;
import ge.msda.api.docflow.dto.UMUserDTO;
import ge.msda.api.docflow.dto.notification.NotificationDestinationDTO;
import ge.msda.api.docflow.dto.notification.NotificationMetaDTO;
import ge.msda.api.docflow.dto.notification.NotificationRequestDTO;
import ge.msda.api.docflow.dto.notification.NotificationResponseDTO;
import ge.msda.api.docflow.dto.notification.NotificationSourceDTO;
import ge.msda.api.docflow.entity.CaseDocReview;
import ge.msda.api.docflow.entity.CaseDocReviewGroup;
import ge.msda.api.docflow.entity.CaseDocReviewParticipant;
import ge.msda.api.docflow.entity.NotificationType;
import ge.msda.api.docflow.entity.Person;
import ge.msda.api.docflow.entity.Task;
import ge.msda.api.docflow.entity.document.DocumentBase;
import ge.msda.api.docflow.providers.NotificationProvider;
import ge.msda.api.docflow.providers.UMProvider;
import ge.msda.api.docflow.repository.CaseDocReviewGroupRepository;
import ge.msda.api.docflow.repository.CaseDocReviewParticipantRepository;
import ge.msda.api.docflow.repository.DocumentBaseRepository;
import ge.msda.api.docflow.repository.NotificationTypeRepository;
import ge.msda.commons.rest.request.ActionPerformer;
import ge.msda.commons.rest.response.ResponseObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class NotificationService {
    @Autowired
    private NotificationProvider notificationProvider;

    @Autowired
    private UMProvider umProvider;

    @Autowired
    private DocumentBaseRepository documentBaseRepository;

    @Autowired
    private CaseDocReviewGroupRepository caseDocReviewGroupRepository;

    @Autowired
    private NotificationTypeRepository notificationTypeRepository;

    @Autowired
    private CaseDocReviewParticipantRepository caseDocReviewParticipantRepository;

    @Autowired
    private PersonService personService;

    /**
     * Each request's message is the notification type's title and its type is the given id, so
     * callers choose the wording only through notificationTypeId.
     */
    public List<NotificationResponseDTO> addNotification(List<Task> tasks, Integer notificationTypeId, ActionPerformer actionPerformer) throws ResponseObject {

        NotificationType notificationType = getNotificationTypeById(notificationTypeId);
        if (notificationType == null) {
            return null;
        }

        // The document is read from the first task only, so every request carries that document's
        // number, status and flags even if other tasks point elsewhere. An empty list throws
        // IndexOutOfBoundsException here.
        DocumentBase documentBase = documentBaseRepository.findOne(tasks.get(0).getDocId());

        UMApplicationDTO application = umProvider.getDocFlowApplication(actionPerformer);

        List<NotificationRequestDTO> requests = new ArrayList<>();
        for (Task task : tasks) {
            // When UM has no user for a receiver, that task is skipped, so the list sent can be
            // shorter than tasks and can even be empty.
            UMUserDTO umUserDTO = umProvider.getByPrId(task.getReceiverPersonId(), actionPerformer);
            if (umUserDTO == null) {
                continue;
            }

            NotificationRequestDTO request = new NotificationRequestDTO();
            NotificationMetaDTO meta = new NotificationMetaDTO();

            meta.setCaseDocId(task.getCaseDocId());
            meta.setTaskId(task.getId());
            meta.setDocumentNo(documentBase.getDocumentNo());
            meta.setDocumentId(documentBase.getId());
            meta.setIsSecondary(documentBase.getIsSecondary());
            meta.setDocumentStatusId(documentBase.getDocumentStatusId());
            meta.setIncomingTypeId(documentBase.getIncomingTypeId());

            NotificationSourceDTO source = new NotificationSourceDTO();
            source.setName(application.getTitleKeyword());
            source.setAppId(application.getId());

            NotificationDestinationDTO destination = new NotificationDestinationDTO();
            destination.setAppId(application.getId());
            destination.setUserId(umUserDTO.getId());
            // The destination client id comes from the task itself. The review path below takes it
            // from the document instead.
            destination.setClientId(task.getClientId());

            request.setType(notificationTypeId);
            request.setMessage(notificationType.getTitle());
            request.setDestination(destination);
            request.setSource(source);
            request.setMeta(meta);
            requests.add(request);
        }

        return notificationProvider.addNotification(requests);

    }

    /**
     * Wraps the task in a one-element list and returns the first response. It returns null when
     * the type is unknown or the provider returned a null or empty list.
     */
    public NotificationResponseDTO addNotification(Task task, Integer notificationTypeId, ActionPerformer actionPerformer) throws ResponseObject {
        List<NotificationResponseDTO> responseList = this.addNotification(Arrays.asList(task), notificationTypeId, actionPerformer);
        if (responseList != null && !responseList.isEmpty()) {
            return responseList.get(0);
        }
        return null;
    }

    public List<NotificationResponseDTO> addNotification(CaseDocReview caseDocReview, Integer notificationTypeId, ActionPerformer actionPerformer) throws ResponseObject {

        NotificationType notificationType = getNotificationTypeById(notificationTypeId);
        if (notificationType == null) {
            return null;
        }
        UMApplicationDTO application = umProvider.getDocFlowApplication(actionPerformer);
        // The group record supplies the client id for the participant query, plus the document id
        // and case-doc id that go into the meta.
        CaseDocReviewGroup caseDocReviewGroup = caseDocReviewGroupRepository.findOne(caseDocReview.getGroupId());
        List<CaseDocReviewParticipant> participantList = caseDocReviewParticipantRepository.getParticipants(caseDocReview.getGroupId(), caseDocReviewGroup.getClientId());
        // The review's author participant is resolved to a local Person through PersonService.
        // That person goes into every recipient's meta as the sender.
        CaseDocReviewParticipant sender = caseDocReviewParticipantRepository.findOne(caseDocReview.getParticipantId());
        Person senderPerson = personService.getPersonByPrId(sender.getPersonId());
        DocumentBase documentBase = documentBaseRepository.findOne(caseDocReviewGroup.getDocumentId());

        List<NotificationRequestDTO> requests = new ArrayList<>();
        for (CaseDocReviewParticipant participant : participantList) {
            // The author is dropped by comparing participant ids with equals, so the writer is not
            // notified of their own review.
            if (participant.getId().equals(caseDocReview.getParticipantId())) {
                continue;
            }

            UMUserDTO umUserDTO = umProvider.getByPrId(participant.getPersonId(), actionPerformer);
            if (umUserDTO == null) {
                continue;
            }

            NotificationMetaDTO meta = new NotificationMetaDTO();
            meta.setCaseDocId(caseDocReviewGroup.getCaseDocId());
            meta.setDocumentId(caseDocReviewGroup.getDocumentId());
            meta.setCaseDocReviewGroupName(caseDocReviewGroup.getName());
            meta.setCaseDocReviewGroupId(caseDocReview.getGroupId());
            meta.setCaseDocReviewId(caseDocReview.getId());
            meta.setCaseDocReviewParticipantId(caseDocReview.getParticipantId());
            meta.setCaseDocReviewText(caseDocReview.getText());
            meta.setPerson(senderPerson);
            meta.setIncomingTypeId(documentBase.getIncomingTypeId());
            meta.setIsSecondary(documentBase.getIsSecondary());
            meta.setDocumentStatusId(documentBase.getDocumentStatusId());

            NotificationDestinationDTO destination = new NotificationDestinationDTO();
            destination.setAppId(application.getId());
            destination.setUserId(umUserDTO.getId());
            destination.setClientId(documentBase.getClientId());

            NotificationSourceDTO source = new NotificationSourceDTO();
            source.setName(application.getTitleKeyword());
            source.setAppId(application.getId());

            NotificationRequestDTO request = new NotificationRequestDTO();
            request.setMessage(notificationType.getTitle());
            request.setType(notificationTypeId);
            request.setMeta(meta);
            request.setSource(source);
            request.setDestination(destination);

            requests.add(request);
        }

        return notificationProvider.addNotification(requests);
    }

    /**
     * The call id.longValue() throws NullPointerException for a null id, so both list-building
     * methods need a non-null notificationTypeId.
     */
    public NotificationType getNotificationTypeById(Integer id) {
        return notificationTypeRepository.getById(id.longValue());
    }
}
