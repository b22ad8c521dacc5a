/*
 * Gathers every row of twelve lookup tables into one CacheInfoWrapper that callers can hold as
 * reference data. The single method reads each repository with findAll, copies the returned
 * Iterable into a fresh ArrayList and passes it to the matching wrapper setter. The twelve blocks
 * share no state and none depends on another, so their order is free. The service keeps no data
 * between calls; each call queries all twelve repositories again and returns a new wrapper.
 */
package ge.msda.api.docflow.service;

import ge.msda.api.docflow.entity.DocumentFormType;
import ge.msda.api.docflow.entity.DocumentNoPrefix;
import ge.msda.api.docflow.entity.DocumentResultType;
import ge.msda.api.docflow.entity.DocumentStatus;
import ge.msda.api.docflow.entity.LetterInformationType;
import ge.msda.api.docflow.entity.NotificationType;
import ge.msda.api.docflow.entity.OrderTextTemplate;
import ge.msda.api.docflow.entity.PersonalFormType;
import ge.msda.api.docflow.entity.PostOffice;
import ge.msda.api.docflow.entity.PublicDocumentStatus;
import ge.msda.api.docflow.entity.TaskStatus;
import ge.msda.api.docflow.entity.TaskType;
import ge.msda.api.docflow.repository.DocumentFormTypeRepository;
import ge.msda.api.docflow.repository.DocumentNoPrefixRepository;
import ge.msda.api.docflow.repository.DocumentResultTypeRepository;
import ge.msda.api.docflow.repository.DocumentStatusRepository;
import ge.msda.api.docflow.repository.LetterInformationTypeRepository;
import ge.msda.api.docflow.repository.NotificationTypeRepository;
import ge.msda.api.docflow.repository.OrderTextTemplateRepository;
import ge.msda.api.docflow.repository.PersonalFormTypeRepository;
import ge.msda.api.docflow.repository.PostOfficeRepository;
import ge.msda.api.docflow.repository.PublicDocumentStatusRepository;
import ge.msda.api.docflow.repository.TaskStatusRepository;
import ge.msda.api.docflow.repository.TaskTypeRepository;
import ge.msda.api.docflow.wrappers.CacheInfoWrapper;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Its only fields are the injected repositories, and getCacheInfo only reads them, so concurrent
 * calls on this Spring singleton do not interfere with each other.
 */
@Service
public class CacheInfoService {

    /**
     * Each repository below is used only by getCacheInfo, through a single findAll call.
     */
    @Autowired
    private TaskStatusRepository taskStatusRepository;

    @Autowired
    private TaskTypeRepository taskTypeRepository;

    @Autowired
    private DocumentFormTypeRepository documentFormTypeRepository;

    @Autowired
    private DocumentResultTypeRepository documentResultTypeRepository;

    @Autowired
    private DocumentStatusRepository documentStatusRepository;

    @Autowired
    private NotificationTypeRepository notificationTypeRepository;

    @Autowired
    private DocumentNoPrefixRepository documentNoPrefixRepository;

    @Autowired
    private OrderTextTemplateRepository orderTextTemplateRepository;

    @Autowired
    private PostOfficeRepository postOfficeRepository;

    @Autowired
    private PublicDocumentStatusRepository publicDocumentStatusRepository;

    @Autowired
    private PersonalFormTypeRepository personalFormTypeRepository;

    @Autowired
    private LetterInformationTypeRepository letterInformationTypeRepository;

    public CacheInfoWrapper getCacheInfo() {

        // Created empty up front and filled one list at a time; it is returned only after all
        // twelve lists are set.
        CacheInfoWrapper cacheInfoWrapper = new CacheInfoWrapper();

        //set task statuses
        Iterable<TaskStatus> taskStatusIterable = taskStatusRepository.findAll();
        // findAll yields an Iterable while the wrapper setters take a List, so each block copies
        // the rows into a new ArrayList. An empty table gives an empty list, never null, because
        // the list is always created before the loop runs.
        List<TaskStatus> taskStatusList = new ArrayList<>();
        for (TaskStatus taskStatus : taskStatusIterable) {
            taskStatusList.add(taskStatus);
        }
        // If the task status table holds 3 rows, the loop adds 3 elements in the order findAll
        // returns them and the wrapper receives a list of size 3.
        cacheInfoWrapper.setTaskStatuses(taskStatusList);

        //set task types
        Iterable<TaskType> taskTypeIterable = taskTypeRepository.findAll();
        List<TaskType> taskTypeList = new ArrayList<>();
        for (TaskType taskType : taskTypeIterable) {
            taskTypeList.add(taskType);
        }
        cacheInfoWrapper.setTaskTypes(taskTypeList);

        //set document form types
        Iterable<DocumentFormType> documentFormTypeIterable = documentFormTypeRepository.findAll();
        List<DocumentFormType> documentFormTypeList = new ArrayList<>();
        for (DocumentFormType documentFormType : documentFormTypeIterable) {
            documentFormTypeList.add(documentFormType);
        }
        cacheInfoWrapper.setDocumentFormTypes(documentFormTypeList);

        //set document result types
        Iterable<DocumentResultType> documentResultTypeIterable = documentResultTypeRepository.findAll();
        List<DocumentResultType> documentResultTypeList = new ArrayList<>();
        for (DocumentResultType documentResultType : documentResultTypeIterable) {
            documentResultTypeList.add(documentResultType);
        }
        cacheInfoWrapper.setDocumentResultTypes(documentResultTypeList);


        //set document statuses
        Iterable<DocumentStatus> documentStatusIterable = documentStatusRepository.findAll();
        List<DocumentStatus> documentStatusList = new ArrayList<>();
        for (DocumentStatus documentStatus : documentStatusIterable) {
            documentStatusList.add(documentStatus);
        }
        cacheInfoWrapper.setDocumentStatuses(documentStatusList);

        //set notification types
        Iterable<NotificationType> notificationTypeIterable = notificationTypeRepository.findAll();
        List<NotificationType> notificationTypeList = new ArrayList<>();
        for (NotificationType notificationType : notificationTypeIterable) {
            notificationTypeList.add(notificationType);
        }
        cacheInfoWrapper.setNotificationTypes(notificationTypeList);

        //set document no prefixes
        Iterable<DocumentNoPrefix> documentNoPrefixIterable = documentNoPrefixRepository.findAll();
        List<DocumentNoPrefix> documentNoPrefixList = new ArrayList<>();
        for (DocumentNoPrefix documentNoPrefix : documentNoPrefixIterable) {
            documentNoPrefixList.add(documentNoPrefix);
        }
        cacheInfoWrapper.setDocumentNoPrefixes(documentNoPrefixList);


        //set order text templates
        Iterable<OrderTextTemplate> orderTextTemplateIterable = orderTextTemplateRepository.findAll();
        List<OrderTextTemplate> orderTextTemplateList = new ArrayList<>();

        for (OrderTextTemplate orderTextTemplate : orderTextTemplateIterable) {
            orderTextTemplateList.add(orderTextTemplate);
        }
        // Templates reach the wrapper through setOrderTexts, whose name differs from the entity
        // name, so search for that setter when tracing where this list ends up.
        cacheInfoWrapper.setOrderTexts(orderTextTemplateList);

        //set post offices
        Iterable<PostOffice> postOfficeIterable = postOfficeRepository.findAll();
        List<PostOffice> postOfficesList = new ArrayList<>();

        for (PostOffice post : postOfficeIterable) {
            postOfficesList.add(post);
        }
        // Same copy pattern as the other blocks; only the loop variable is named post.
        cacheInfoWrapper.setPostOffices(postOfficesList);

        //set public document statuses
        Iterable<PublicDocumentStatus> publicDocumentStatusIterable = publicDocumentStatusRepository.findAll();
        List<PublicDocumentStatus> publicDocumentStatusList = new ArrayList<>();

        for (PublicDocumentStatus publicDocumentStatus : publicDocumentStatusIterable) {
            publicDocumentStatusList.add(publicDocumentStatus);
        }
        cacheInfoWrapper.setPublicDocumentStatuses(publicDocumentStatusList);

        //set personal form types
        Iterable<PersonalFormType> personalFormTypeIterable = personalFormTypeRepository.findAll();
        List<PersonalFormType> personalFormTypeList = new ArrayList<>();

        for (PersonalFormType personalFormType : personalFormTypeIterable) {
            personalFormTypeList.add(personalFormType);
        }
        cacheInfoWrapper.setPersonalFormTypes(personalFormTypeList);

        //set letter information types

        Iterable<LetterInformationType> letterInformationTypes = letterInformationTypeRepository.findAll();
        // The letter information block follows the same copy pattern and sets its list through
        // setLetterInformationTypeList.
        List<LetterInformationType> letterInformationTypeList = new ArrayList<>();
        for (LetterInformationType letterInformationType: letterInformationTypes){
            letterInformationTypeList.add(letterInformationType);
        }
        cacheInfoWrapper.setLetterInformationTypeList(letterInformationTypeList);

        // The wrapper holds the newly built lists, so adding or removing elements in them does not
        // touch the repositories.
        return cacheInfoWrapper;
    }

}
