package ge.msda.api.docflow.service;

import ge.msda.api.docflow.constants.DocFlowConstants;
import ge.msda.api.docflow.dto.CancelDocument.CancelDocumentDTO;
import ge.msda.api.docflow.dto.CancelDocument.ReturnDocumentDTO;
import ge.msda.api.docflow.dto.CancelDocument.SendInChancelleryDTO;
import ge.msda.api.docflow.entity.Category;
import ge.msda.api.docflow.entity.CategoryGroup;
import ge.msda.api.docflow.entity.DeliveryByHand;
import ge.msda.api.docflow.entity.DocumentSendInfo;
import ge.msda.api.docflow.entity.DocumentStatusLog;
import ge.msda.api.docflow.entity.DocumentValue;
import ge.msda.api.docflow.entity.ExternalForm;
import ge.msda.api.docflow.entity.Organization;
import ge.msda.api.docflow.entity.Person;
import ge.msda.api.docflow.entity.ProjectGroup;
import ge.msda.api.docflow.entity.Task;
import ge.msda.api.docflow.entity.document.DocumentBase;
import ge.msda.api.docflow.entity.document.DocumentType;
import ge.msda.api.docflow.entity.views.TaskDocumentView;
import ge.msda.api.docflow.repository.DocumentBaseRepository;
import ge.msda.api.docflow.repository.ProjectGroupRepository;
import ge.msda.api.docflow.repository.TaskDocumentRepository;
import ge.msda.api.docflow.wrappers.AddLetterWrapper;
import ge.msda.clients.errorservice.ErrorService;
import ge.msda.commons.rest.request.ActionPerformer;
import ge.msda.commons.rest.request.RequestHelper;
import ge.msda.commons.rest.response.ResponseObject;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class DocumentService {
    @Autowired
    private DocumentBaseRepository documentBaseRepository;
    @Autowired
    private ProjectGroupRepository projectGroupRepository;
    @Autowired
    private CategoryGroupService categoryGroupService;
    @Autowired
    private DocumentTypeService documentTypeService;
    @Autowired
    private CategoryService categoryService;
    @Autowired
    private PersonService personService;
    @Autowired
    private OrganizationService organizationService;
    @Autowired
    private TaskService taskService;
    @Autowired
    private DocumentStatusLogService documentStatusLogService;
    @Autowired
    private PriceService priceService;
    @Autowired
    private ExternalFormService externalFormService;
    @Autowired
    private PostService postService;
    @Autowired
    private TaskDocumentRepository taskDocumentRepository;
    @Autowired
    private RequestHelper languageRequestHelper;
    @Autowired
    private DeliveryByHandService deliveryByHandService;

    /**
     * ResponseObject is listed so that errors built by ErrorService also roll the transaction
     * back.
     */
    @Transactional(rollbackFor = {Exception.class, ResponseObject.class})
    public DocumentBase returnDocumentFromChancellery(ReturnDocumentDTO returnDocumentDTO, ActionPerformer actionPerformer) {

        List<DocumentSendInfo> allDocVariantsFromDocumentSendInfo = postService.getAllDocsWhichAreNotNews(returnDocumentDTO.getDocId());
        List<ExternalForm> allFromDeaDocs = externalFormService.getAllSendDocs(returnDocumentDTO.getDocId());
        DeliveryByHand deliveryByHands = deliveryByHandService.getOneByDocId(returnDocumentDTO.getDocId());

        // Returning is allowed only while nothing has gone out by post, external form or hand
        // delivery. Otherwise the error is thrown and the transaction rolls back.
        if (allDocVariantsFromDocumentSendInfo.isEmpty() && allFromDeaDocs.isEmpty() && deliveryByHands == null) {

            Date nowDate = new Date();
            DocumentBase documentBase = getDocumentByDocId(returnDocumentDTO.getDocId(), actionPerformer.getClientId());

            documentBase.setDocumentStatusId(DocFlowConstants.DOCUMENT_RETURNED_FROM_CHANCELLERY);

            save(documentBase);

            DocumentStatusLog documentStatusLog = new DocumentStatusLog();

            documentStatusLog.setDocId(documentBase.getId());
            documentStatusLog.setCaseDocId(documentBase.getCaseId());
            documentStatusLog.setNote(returnDocumentDTO.getComment());
            documentStatusLog.setDocumentNo(documentBase.getDocumentNo());
            documentStatusLog.setDocumentStatusId(documentBase.getDocumentStatusId().intValue());
            documentStatusLog.setInsertDate(nowDate);
            documentStatusLog.setFileId(returnDocumentDTO.getFileId());
            documentStatusLog.setUserId(actionPerformer.getUserId());

            documentStatusLogService.addLog(documentStatusLog);

            // Records with status 1 are reset to 0 here. sendAgainInChancellery flips status 0
            // back to 1, so the two methods must keep using the same pair of values.
            List<DocumentSendInfo> documentSendInfos = postService.findByDocIdAndStatusId(documentBase.getId(), 1);
            // The task is created before the send records are reset. All of it sits in one
            // transaction, so a failure in either step undoes the status change and the log entry.
            taskService.createTaskWhenReturnFromChancellery(returnDocumentDTO.getDocId(), returnDocumentDTO.getComment(), returnDocumentDTO.getFileId(), returnDocumentDTO.getOperatorPrId(), returnDocumentDTO.getOperatorUnitId(), returnDocumentDTO.getOperatorStaffId(), actionPerformer);

            if (documentSendInfos != null && !documentSendInfos.isEmpty()) {
                List<DocumentSendInfo> saveInfoData = new ArrayList<>();
                for (DocumentSendInfo documentSendInfo : documentSendInfos) {
                    documentSendInfo.setStatusId(0);
                    saveInfoData.add(documentSendInfo);
                }

                if (!saveInfoData.isEmpty()) {
                    postService.save(saveInfoData);
                }
            }

            return documentBase;
        } else {
            throw ErrorService.initializeErrorResponse("DOCUMENT_IS_ALREADY_SENT");
        }

    }


    @Transactional(rollbackFor = {Exception.class, ResponseObject.class})
    public DocumentBase sendAgainInChancellery(SendInChancelleryDTO sendInChancelleryDTO, ActionPerformer actionPerformer) {
        // The task is closed first. A missing task or document stops the method before any status
        // or log is written.
        Task task = taskService.findTaskById(sendInChancelleryDTO.getTaskId());
        task.setStatusId(DocFlowConstants.TASK_STATUS_ID_DONE);
        taskService.save(task);
        Date nowDate = new Date();
        DocumentBase documentBase = getDocumentByDocId(sendInChancelleryDTO.getDocId(), actionPerformer.getClientId());
        documentBase.setDocumentStatusId(DocFlowConstants.DOCUMENT_RETURNED_FROM_CHANCELLERY);

        List<DocumentStatusLog> documentStatusLogs = documentStatusLogService.getDocumentStatusLogs(sendInChancelleryDTO.getDocId(), actionPerformer);
        // With more than one log entry, the status is restored from the last entry. With one
        // entry, none, or a null list, the document is marked done. Either way the restored status
        // is what gets logged below.
        if (documentStatusLogs != null && documentStatusLogs.size() > 1) {
            documentBase.setDocumentStatusId(documentStatusLogs.get(documentStatusLogs.size() - 1).getDocumentStatusId());
        } else {
            documentBase.setDocumentStatusId(DocFlowConstants.DOCUMENT_STATUS_ID_DONE);
        }

        DocumentStatusLog documentStatusLog = new DocumentStatusLog();

        documentStatusLog.setDocId(documentBase.getId());
        documentStatusLog.setCaseDocId(documentBase.getCaseId());
        documentStatusLog.setNote(sendInChancelleryDTO.getComment());
        documentStatusLog.setDocumentNo(documentBase.getDocumentNo());
        documentStatusLog.setDocumentStatusId(documentBase.getDocumentStatusId().intValue());
        documentStatusLog.setInsertDate(nowDate);
        documentStatusLog.setFileId(sendInChancelleryDTO.getFileId());
        documentStatusLog.setUserId(actionPerformer.getUserId());

        documentStatusLogService.addLog(documentStatusLog);

        // This reverses the reset made in returnDocumentFromChancellery by setting records with
        // status 0 back to 1.
        List<DocumentSendInfo> documentSendInfos = postService.findByDocIdAndStatusId(documentBase.getId(), 0);

        if (documentSendInfos != null && !documentSendInfos.isEmpty()) {
            List<DocumentSendInfo> saveInfoData = new ArrayList<>();
            for (DocumentSendInfo documentSendInfo : documentSendInfos) {
                documentSendInfo.setStatusId(1);
                saveInfoData.add(documentSendInfo);
            }

            if (!saveInfoData.isEmpty()) {
                postService.save(saveInfoData);
            }

        }

        // The document is saved last, after its log entry and the send records.
        return save(documentBase);
    }

    @Transactional(rollbackFor = {Exception.class, ResponseObject.class})
    public DocumentBase cancelOldDocumentWhenSignNew(Long oldDocumentId, ActionPerformer actionPerformer) {

        List<DocumentStatusLog> documentStatusLogs = documentStatusLogService.getDocumentStatusLogs(oldDocumentId, actionPerformer);
        // The old document is cancelled only when its latest log entry is a return from the
        // chancellery. In every other case, including no logs, the method returns null and changes
        // nothing.
        if (documentStatusLogs != null && documentStatusLogs.size() > 0 && documentStatusLogs.get(documentStatusLogs.size() - 1).getDocumentStatusId().equals(DocFlowConstants.DOCUMENT_RETURNED_FROM_CHANCELLERY)) {


            DocumentStatusLog lastLog = documentStatusLogs.get(documentStatusLogs.size() - 1);

            CancelDocumentDTO cancelDocumentDTO = new CancelDocumentDTO();
            cancelDocumentDTO.setDocId(oldDocumentId);
            // The note and file of the return are carried over as the reason for the cancellation.
            cancelDocumentDTO.setComment(lastLog.getNote());
            cancelDocumentDTO.setFileId(lastLog.getFileId());

            // The cancellation is attributed to the user who made the last log entry, within the
            // caller's client.
            ActionPerformer logPerformer = new ActionPerformer();
            logPerformer.setClientId(actionPerformer.getClientId());
            logPerformer.setUserId(lastLog.getUserId());

            return cancelDocument(cancelDocumentDTO, logPerformer);

        }

        return null;
    }


    @Transactional
    public DocumentBase save(DocumentBase documentBase) {
        documentBase = documentBaseRepository.save(documentBase);
        return documentBase;
    }

    @Transactional
    public List<DocumentBase> save(List<DocumentBase> documentBaseList) {
        // This returns the list it was given, not the repository's result.
        documentBaseRepository.save(documentBaseList);
        return documentBaseList;
    }

    public List<DocumentBase> findByCaseIdAndClientId(Long caseId, Long clientId) {
        return documentBaseRepository.findByCaseIdAndClientId(caseId, clientId);
    }

    public String calculateRegisteredDocsStatistics(Pageable page, ActionPerformer actionPerformer){
        Page<DocumentBase> allDocs = documentBaseRepository.findByClientId(page, actionPerformer.getClientId());
        System.out.println(allDocs.getSize());
        int cnt = 0;
        for(DocumentBase doc : allDocs){
            // Only documents with a real number count toward the total, which excludes an empty
            // string or the text "null". Incoming type 4 is skipped entirely.
            if(!"".equals(doc.getDocumentNo()) && !"null".equals(doc.getDocumentNo()) && doc.getDocumentNo() != null && doc.getIncomingTypeId() != 4){
                cnt++;
                DocumentType documentType = documentTypeService.getByDocumentTypeId(doc.getDocumentTypeId());
                List<TaskDocumentView> allTasks = taskDocumentRepository.findAllByDocId(doc.getId());
                // Tasks are listed in ascending task id order.
                Collections.sort(allTasks, (first, second) -> first.getTaskId().compareTo(second.getTaskId()));
                // Documents without tasks are counted but produce no output line.
                if(allTasks.size() > 0){
                    String s = doc.getDocumentNo() + "," + doc.getRegistrationDate().toString() + "," + doc.getCaseNo() + ",";
                    // Category names are added only for primary documents (isSecondary 0) whose
                    // type has a category group. Otherwise the column is a single space.
                    if(doc.getIsSecondary() != null && doc.getIsSecondary() == 0 && documentType != null && documentType.getCategoryGroupId() != null){
                        List<CategoryGroup> categoryGroups = categoryGroupService.getByCategoryGroupId(documentType.getCategoryGroupId());
                        List<Long> categoryIds = new ArrayList<>();
                        for(CategoryGroup categoryGroup: categoryGroups){
                            categoryIds.add(categoryGroup.getCategoryId());
                        }
                        List<Category> categories = categoryService.getByCategoryId(categoryIds);
                        if(categories.size() > 0){
                            for(Category category : categories) {
                                HashMap map = new HashMap();
                                map.put("keyword", category.getTranslationKeyword());
                                HashMap dataMap = new HashMap();
                                dataMap.put("data", map);
                                // One translation request is made per category. A null response
                                // leaves that category out of the line.
                                HashMap res = (HashMap) languageRequestHelper.postForSingleResult("translateEntry/search/by/keyword", dataMap, HashMap.class);
                                if(res != null){
                                    HashMap result = (HashMap) res.get("translations");
                                    s += result.get("ge").toString() + ",";
                                }
                            }
                        }else{
                            s += " ,";
                        }
                    }else {
                        s += " ,";
                    }
                    // Incoming types other than 1, 3 and 5 get no type column, so their lines have
                    // one field fewer.
                    if(doc.getIncomingTypeId() == 1){
                        s += "კანცელარიის დოკუმენტი,";
                    }else if(doc.getIncomingTypeId() == 3){
                        s += "შიდა,";
                    }else if(doc.getIncomingTypeId() == 5){
                        s += "გარე,";
                    }


                    for(TaskDocumentView task : allTasks){
                        s += "N: " + task.getTaskId() + " " + DocFlowConstants.taskTypeWords.get(task.getTypeId()) + " " + task.getCreatedAt().toString();
                        if(task.getSenderPersonId() != null){
                            Person sender = personService.getPersonByPrId(task.getSenderPersonId());
                            s += " ავტორი: " + sender.getFirstName() + " " + sender.getLastName();
                        }
                        if(task.getReceiverPersonId() != null){
                            Person receiver = personService.getPersonByPrId(task.getReceiverPersonId());
                            s += " მიმღები: " + receiver.getFirstName() + " " + receiver.getLastName();
                        }
                        s += "," + task.getNote() + ",";
                    }
                    // This drops the trailing comma left by the last task. For example, "A,B,"
                    // becomes "A,B".
                    s = s.substring(0,s.length() - 1);
                    System.out.println(s);
                }
            }
        }
        System.out.println(cnt);
        // The result is always "true". The statistics only go to standard output.
        return "true";
    }

    @Transactional(rollbackFor = {Exception.class, ResponseObject.class})
    public void endProject(Long groupId) {
        List<DocumentBase> documentBaseList = documentBaseRepository.findByProjectGroupId(groupId);
        // Every document in the group is saved, but only those with isProject 1 are marked as
        // ended.
        documentBaseList.forEach(documentBase -> {
            if (documentBase.getIsProject().equals(1))
                documentBase.setEndProject(1);
            save(documentBase);
        });
    }

    @Transactional(rollbackFor = {Exception.class, ResponseObject.class})
    public void addDocumentBaseHelper(DocumentBase documentBase, Long caseId, ActionPerformer actionPerformer, Long documentTypeId, Integer incomingTypeId, Long projectGroupId) {
        documentBase.setClientId(actionPerformer.getClientId());
        documentBase.setDocumentTypeId(documentTypeId);
        documentBase.setIncomingTypeId(incomingTypeId);
        documentBase.setDocumentStatusId(DocFlowConstants.DOCUMENT_STATUS_ID_DRAFT);
        documentBase.setRegistrationDate(new Date());
        documentBase.setRegistrarId(actionPerformer.getUserId());
        // The id is reserved before saving so that the provisional number, and for a standalone
        // document the case id, can be built from it.
        Long id = documentBaseRepository.findNextId();
        documentBase.setId(id);
        // provisional number of a project document, replaced on signing
        String documentNo = "პ/" + id.toString();
        documentBase.setIsProject(1);

        if (caseId != null) {
            DocumentBase caseDoc = getDocumentByDocId(caseId, actionPerformer.getClientId());
            documentBase.setCaseId(caseId);
            documentBase.setUnitId(caseDoc.getUnitId());
            documentBase.setCaseNo(caseDoc.getCaseNo());
            documentBase.setDocumentNo(documentNo);
            if (projectGroupId != null) {
                documentBase.setProjectGroupId(projectGroupId);
            } else {
                // With no group given, each new project under a case opens its own project group.
                ProjectGroup projectGroup = new ProjectGroup();
                Long groupId = projectGroupRepository.save(projectGroup).getId();
                documentBase.setProjectGroupId(groupId);
            }
            // The unit is only filled from the case document when it is still empty after that
            // copy.
            if (documentBase.getUnitId() == null) {
                documentBase.setUnitId(caseDoc.getUnitId());
            }
        } else {
            // A document without a case becomes its own case. signDocumentBaseHelper relies on
            // this equality to treat it as primary.
            documentBase.setCaseId(id);
            documentBase.setId(id);
            documentBase.setCaseNo(documentNo);
            documentBase.setDocumentNo(documentNo);
            ProjectGroup projectGroup = new ProjectGroup();
            Long groupId = projectGroupRepository.save(projectGroup).getId();
            documentBase.setProjectGroupId(groupId);
        }
    }

    @Transactional(rollbackFor = {Exception.class, ResponseObject.class})
    public void signDocumentBaseHelper(DocumentBase documentBase, String prefix, String suffix, ActionPerformer actionPerformer, List<DocumentValue> documentValues, Integer resultTypeId) {
        // Incoming types 4 and 5 are finished as soon as they are signed. Every other type starts
        // as new.
        documentBase.setDocumentStatusId(DocFlowConstants.DOCUMENT_STATUS_ID_NEW);
        switch (documentBase.getIncomingTypeId()) {
            case 4:
                documentBase.setDocumentStatusId(DocFlowConstants.DOCUMENT_STATUS_ID_DONE);
                break;
            case 5:
                documentBase.setDocumentStatusId(DocFlowConstants.DOCUMENT_STATUS_ID_DONE);
                break;
        }
        // Clearing these flags takes the document out of project state, so endProject no longer
        // reaches it.
        documentBase.setIsProject(null);
        documentBase.setProjectGroupId(null);
        Date nowDate = new Date();
        documentBase.setRegistrationDate(nowDate);
        // Only the listed incoming types get a deadline 30 days ahead. Types 5, 12 and any others
        // keep the deadline they had.
        Date deadlineDate = priceService.addDaysToNow(30);
        switch (documentBase.getIncomingTypeId()) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
                documentBase.setDeadLineDate(deadlineDate);
                break;
            default:
                break;
        }
        // A null suffix is passed to the generators as a single space.
        if (suffix == null) {
            suffix = " ";
        }
        if (resultTypeId != null) {
            documentBase.setResultTypeId(resultTypeId);
        }
        String documentNo = "";
        // The number generator depends on the incoming type. Types 9 and 10 share the personal
        // sequence, and 6 and 8 also use the unit. Type 12 takes no arguments, and any unlisted
        // type keeps an empty number.
        switch (documentBase.getIncomingTypeId()) {
            case 1:
            case 3:
            case 4:
            case 5:
            case 7:
                documentNo = generateDocId(documentBase.getIncomingTypeId(), prefix, suffix, actionPerformer.getClientId());
                break;
            case 6:
                documentNo = generateOrderDocId(documentBase.getIncomingTypeId(), prefix, suffix, actionPerformer.getClientId(), documentBase.getUnitId());
                break;
            case 8:
                documentNo = generateDocumentActDocId(documentBase.getIncomingTypeId(), prefix, suffix, actionPerformer.getClientId(), documentBase.getUnitId());
                break;
            case 9:
                documentNo = generatePersonalDocId(documentBase.getIncomingTypeId(), prefix, suffix, actionPerformer.getClientId());
                break;
            case 10:
                documentNo = generatePersonalDocId(documentBase.getIncomingTypeId(), prefix, suffix, actionPerformer.getClientId());
                break;
            case 12:
                documentNo = generateDocId();
                break;
            default:
                break;
        }
        documentBase.setDocumentNo(documentNo);
        //check if is primary or copy
        if (documentBase.getCaseId().equals(documentBase.getId()) || documentBase.getCaseNo().charAt(0) == 'პ') {
            documentBase.setCaseNo(documentNo);
            documentBase.setCaseId(documentBase.getId());
        }
        // This must come after the document number is set, because the signature is built from the
        // final number, the signing user, the signing time and the values.
        String signature = uniqueHash(documentNo, actionPerformer.getUserId(), nowDate, documentValues);
        documentBase.setSignature(signature);
    }

    @Transactional(rollbackFor = {Exception.class, ResponseObject.class})
    public void sendExternalHelper(List<ExternalForm> externalFormList, DocumentBase documentBase, Long senderOrgUnitId, Long senderStaffId, ActionPerformer actionPerformer) {
        for (ExternalForm externalForm : externalFormList) {
            // Forms with sending type 1 produce no letter.
            if (!externalForm.getSendingType().equals(1)) {
                AddLetterWrapper letter = new AddLetterWrapper();
                letter.setCaseId(documentBase.getCaseId());
                letter.setDocId(documentBase.getId());
                letter.setRegistrarLocalId(externalForm.getSenderLocalPersonId());
                letter.setRegistrarStaffId(senderStaffId);
                letter.setSendingTypeId(externalForm.getSendingType());
                // If no sender unit is given, the document's own unit is used.
                Long unitId = senderOrgUnitId;
                if (unitId == null) {
                    unitId = documentBase.getUnitId();
                }
                letter.setOrgUnitId(unitId);
                // Organization, person and unidentified receiver are applied in this order. Later
                // ones overwrite the cached receiver name and address, so an unidentified name
                // takes precedence and a person overrides an organization.
                if (externalForm.getReceiverOrganizationLocalId() != null) {
                    Organization organization = organizationService.getOrganizationById(externalForm.getReceiverOrganizationLocalId());
                    letter.setTargetOrgId(organization.getId());
                    letter.setCachedReceiverName(organization.getOrganizationName());
                    letter.setTargetAddress(organization.getAddress());
                    letter.setContactId(organization.getContactId());
                }
                if (externalForm.getReceiverPersonLocalId() != null) {
                    Person receiver = personService.getPersonById(externalForm.getReceiverPersonLocalId());
                    StringBuilder sb = new StringBuilder();
                    sb.append(receiver.getFirstName());
                    sb.append(" ");
                    sb.append(receiver.getLastName());
                    letter.setCachedReceiverName(sb.toString());
                    letter.setTargetPersonId(receiver.getId());
                    letter.setContactId(receiver.getContactId());
                    letter.setTargetAddress(receiver.getLivingPlace());
                }
                if (externalForm.getReceiverUnidentifiedName() != null) {
                    // An unidentified receiver name requires its type id. The throw rolls back
                    // letters already added for earlier forms in this call.
                    if (externalForm.getReceiverUnidentifiedTypeId() == null) {
                        throw ErrorService.initializeErrorResponse("UNIDENTIFIED_TYPE_ID_REQUIRED");
                    }
                    letter.setUnidentifiedReceiverName(externalForm.getReceiverUnidentifiedName());
                    letter.setCachedReceiverName(externalForm.getReceiverUnidentifiedName());
                    letter.setTargetAddress(externalForm.getReceiverUnidentifiedAddress());
                    letter.setUnidentifiedReceiverTypeId(externalForm.getReceiverUnidentifiedTypeId());
                }

                postService.addLetter(letter, actionPerformer);
            }
        }
    }
}
