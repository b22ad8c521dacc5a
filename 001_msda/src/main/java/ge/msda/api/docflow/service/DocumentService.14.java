package ge.msda.api.docflow.service;

import ge.msda.api.docflow.constants.DocFlowConstants;
import ge.msda.api.docflow.dto.CancelDocument.CancelDocumentDTO;
import ge.msda.api.docflow.dto.CaseEndDTO;
import ge.msda.api.docflow.dto.MakeDecisionDTO;
import ge.msda.api.docflow.dto.SendDecisionDTO;
import ge.msda.api.docflow.entity.ApplicantPerson;
import ge.msda.api.docflow.entity.ChancelleryForm;
import ge.msda.api.docflow.entity.DeliveryByHand;
import ge.msda.api.docflow.entity.DocumentInternal;
import ge.msda.api.docflow.entity.DocumentSendInfo;
import ge.msda.api.docflow.entity.DocumentStatusLog;
import ge.msda.api.docflow.entity.DocumentValue;
import ge.msda.api.docflow.entity.DocumentValueList;
import ge.msda.api.docflow.entity.ExternalForm;
import ge.msda.api.docflow.entity.Person;
import ge.msda.api.docflow.entity.Task;
import ge.msda.api.docflow.entity.document.DocumentBase;
import ge.msda.api.docflow.entity.document.DocumentBaseMeta;
import ge.msda.api.docflow.entity.views.DocumentBaseStaffRelationView;
import ge.msda.api.docflow.helper.UnitAction;
import ge.msda.api.docflow.repository.DocumentBaseRepository;
import ge.msda.api.docflow.repository.DocumentBaseStaffRelationRepository;
import ge.msda.api.docflow.specifications.DocumentBaseRelationSpecifications;
import ge.msda.api.docflow.wrappers.CaseFileWrapper;
import ge.msda.api.docflow.wrappers.DocumentReceiver;
import ge.msda.api.docflow.wrappers.DocumentSearchWrapper;
import ge.msda.api.docflow.wrappers.DraftFormWrapper;
import ge.msda.api.docflow.wrappers.FileInfoWrapper;
import ge.msda.clients.errorservice.ErrorService;
import ge.msda.commons.apiutils.service.GeneralTools;
import ge.msda.commons.rest.request.ActionPerformer;
import ge.msda.commons.rest.response.ResponseObject;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.data.jpa.domain.Specifications;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class DocumentService {

    @Autowired
    private DocumentBaseRepository documentBaseRepository;

    @Autowired
    private DocumentBaseStaffRelationRepository documentBaseStaffRelationRepository;

    @Autowired
    private ChancelleryService chancelleryService;

    @Autowired
    private PersonService personService;

    @Autowired
    private TaskService taskService;

    @Autowired
    private DraftService draftService;

    @Autowired
    private DocumentValueService documentValueService;

    @Autowired
    private DocumentStatusLogService documentStatusLogService;

    @Autowired
    private ExternalFormService externalFormService;

    @Autowired
    private DocumentCaseStatusService documentCaseStatusService;

    @Autowired
    private PostService postService;

    @Autowired
    private DocumentBaseMetaService documentBaseMetaService;

    @Autowired
    private DeliveryByHandService deliveryByHandService;



    @Autowired
    private DocumentInternalService documentInternalService;

    public Page<DocumentBaseStaffRelationView> getMyDocumentWithSpec(DocumentSearchWrapper documentSearchWrapper, Pageable pageable) {
        Specifications<DocumentBaseStaffRelationView> spec = Specifications.where(DocumentBaseRelationSpecifications.hasClientId(documentSearchWrapper.getClientId()));

        if (documentSearchWrapper.getDocumentTypeId() != null) {
            spec = spec.and(DocumentBaseRelationSpecifications.hasDocumentTypeId(documentSearchWrapper.getDocumentTypeId()));
        }
        if (documentSearchWrapper.getDocumentId() != null) {
            spec = spec.and(DocumentBaseRelationSpecifications.hasDocumentId(documentSearchWrapper.getDocumentId()));
        }
        if (documentSearchWrapper.getStartDate() != null && documentSearchWrapper.getEndDate() != null) {
            spec = spec.and(DocumentBaseRelationSpecifications.hasRegistrationDate(documentSearchWrapper.getStartDate(), documentSearchWrapper.getEndDate()));
        }
        if (documentSearchWrapper.getDocumentNo() != null) {
            spec = spec.and(DocumentBaseRelationSpecifications.hasDocumentNo(documentSearchWrapper.getDocumentNo()));
        }
        if (documentSearchWrapper.getIncomingTypeIdList() != null && !documentSearchWrapper.getIncomingTypeIdList().isEmpty()) {
            spec = spec.and(DocumentBaseRelationSpecifications.hasIncomingTypeIdList(documentSearchWrapper.getIncomingTypeIdList()));
        }
        if (documentSearchWrapper.getCaseId() != null) {
            spec = spec.and(DocumentBaseRelationSpecifications.hasCaseId(documentSearchWrapper.getCaseId()));
        }
        if (documentSearchWrapper.getDocumentStatusIdList() != null && documentSearchWrapper.getDocumentStatusIdList().size() > 0) {
            spec = spec.and(DocumentBaseRelationSpecifications.hasDocumentStatusId(documentSearchWrapper.getDocumentStatusIdList()));
        }
        if (documentSearchWrapper.getIsNotProject() != null) {
            spec = spec.and(DocumentBaseRelationSpecifications.isNotProject());
        }
        if (documentSearchWrapper.getStaffUnitId() != null) {
            spec = spec.and(DocumentBaseRelationSpecifications.hasStaffUnitId(documentSearchWrapper.getStaffUnitId()));
        }
        Page<DocumentBaseStaffRelationView> documents = documentBaseStaffRelationRepository.findAll(spec, pageable);

        return documents;
    }

    @Transactional(rollbackFor = {Exception.class, ResponseObject.class})
    public DocumentBase saveDocumentBase(DocumentBase documentBase) {
        if (documentBase.getId() == null) {
            Long id = documentBaseRepository.findNextId();
            documentBase.setId(id);
            if (documentBase.getCaseId() == null) {
                // a document without a case opens its own case
                documentBase.setCaseId(id);
                ActionPerformer actionPerformer = new ActionPerformer();
                actionPerformer.setClientId(documentBase.getClientId());
                documentCaseStatusService.addCaseStatus(id, 1, actionPerformer);
            }

        }
        documentBase.setIsActive(DocFlowConstants.IS_ACTIVE_ACTIVE);
        documentBase.setCaseStatus(DocFlowConstants.CASE_STATUS_ACTIVE);
        return save(documentBase);
    }

    /**
     * set document in the progress
     */
    @Transactional(rollbackFor = {Exception.class, ResponseObject.class})
    public DocumentBase makeDocumentInProgress(Long documentId, ActionPerformer actionPerformer) throws ResponseObject {
        DocumentBase documentBase = this.getDocumentByDocId(documentId, actionPerformer.getClientId());
        if (!documentBase.getDocumentStatusId().equals(DocFlowConstants.DOCUMENT_STATUS_ID_IN_PROGRESS)) {
            documentBase.setDocumentStatusId(DocFlowConstants.DOCUMENT_STATUS_ID_IN_PROGRESS);
            this.save(documentBase);

            DocumentStatusLog documentStatusLog = new DocumentStatusLog();
            documentStatusLog.setDocumentStatusId(DocFlowConstants.DOCUMENT_STATUS_ID_IN_PROGRESS.intValue());
            documentStatusLog.setInsertDate(new Date());
            documentStatusLog.setDocId(documentBase.getId());
            documentStatusLog.setDocumentNo(documentBase.getDocumentNo());
            documentStatusLog.setCaseDocId(documentBase.getCaseId());
            documentStatusLogService.addLog(documentStatusLog);
            return documentBase;
        }
        return (documentBase);
    }

    public DocumentBase createDecisionDocument(MakeDecisionDTO makeDecisionDTO, ActionPerformer actionPerformer, UnitAction unitAction) {
        Date nowDate = new Date();
        DocumentBase caseDoc = this.getDocumentByDocId(makeDecisionDTO.getCaseDocId(), actionPerformer.getClientId());
        DocumentBase documentBase = new DocumentBase();
        documentBase.setDocumentTypeId(DocFlowConstants.DOCUMENT_TYPE_ID_ANSWER);
        documentBase.setDocumentStatusId(DocFlowConstants.DOCUMENT_STATUS_ID_DRAFT);
        documentBase.setDeadLineDate(null);
        documentBase.setAmountToPay(null);
        documentBase.setDeadLineForEmployees(null);
        documentBase.setIncomingTypeId(DocFlowConstants.INCOMING_TYPE_ID_ANSWER);
        documentBase.setIsActive(null);
        documentBase.setIsSecondary(0);
        documentBase.setPriceId(null);
        documentBase.setRegistrationDate(nowDate);
        documentBase.setUnitId(null);
        documentBase.setRegistrarId(actionPerformer.getUserId());
        documentBase.setCaseId(makeDecisionDTO.getCaseDocId());
        documentBase.setClientId(actionPerformer.getClientId());
        documentBase.setCaseNo(caseDoc.getCaseNo());

        documentBase = saveDocumentBase(documentBase);

        //sender
        DraftFormWrapper draftFormWrapper = new DraftFormWrapper();

        draftFormWrapper.setSender(personService.getPersonByPrId(makeDecisionDTO.getSenderPersonId()));
        draftFormWrapper.setSenderStaffId(makeDecisionDTO.getSenderStaffUnitId());
        draftFormWrapper.setDocId(documentBase.getId());
        draftFormWrapper.setResultTypeId(makeDecisionDTO.getDocumentResultTypeId());
        draftFormWrapper.setIncomingTypeId(DocFlowConstants.INCOMING_TYPE_ID_ANSWER);

        draftService.addDraftForm(draftFormWrapper);

        taskService.createExecutorDecisionTask(documentBase.getId(), makeDecisionDTO.getParentTaskId(), makeDecisionDTO.getFileId(), makeDecisionDTO.getParentNote(), documentBase.getResultTypeId(), actionPerformer, unitAction);

        return documentBase;
    }

    @Transactional(rollbackFor = {Exception.class, ResponseObject.class})
    public DocumentBase sendDecision(SendDecisionDTO sendDecisionDTO, ActionPerformer actionPerformer, UnitAction unitAction) throws ResponseObject {
        DocumentBase draftDocument = this.getDocumentByDocId(sendDecisionDTO.getDraftDocId(), actionPerformer.getClientId());
        DocumentBase documentBase = (DocumentBase) GeneralTools.getCloneOf(draftDocument);
        documentBase.setId(null);
        List<DocumentInternal> documentInternalList = documentInternalService.getDocumentInternal(draftDocument.getId());
        DocumentInternal documentInternal = documentInternalList.get(0);
        Date nowDate = new Date();
        String documentNo = this.generateDocId();
        String signature = this.uniqueHash(documentNo, actionPerformer.getUserId(), nowDate, null);
        DocumentBase caseDocument = (DocumentBase) documentBaseRepository.findOne(documentBase.getCaseId());
        caseDocument.setDocumentStatusId(DocFlowConstants.DOCUMENT_STATUS_ID_DONE);
        caseDocument.setResultTypeId(documentBase.getResultTypeId());
        this.save(caseDocument);
        documentBase.setDocumentNo(documentNo);
        documentBase.setSignature(signature);
        documentBase.setRegistrationDate(nowDate);
        documentBase.setDocumentStatusId(DocFlowConstants.DOCUMENT_STATUS_ID_DONE);
        documentBase = this.saveDocumentBase(documentBase);

        documentValueService.insertDocumentValues(sendDecisionDTO.getDocumentValues(), documentBase.getId());

        // add log
        DocumentStatusLog documentStatusLog = new DocumentStatusLog();
        documentStatusLog.setDocId(documentBase.getId());
        documentStatusLog.setCaseDocId(documentBase.getCaseId());
        documentStatusLog.setDocumentNo(documentBase.getDocumentNo());
        documentStatusLog.setDocumentStatusId(documentBase.getDocumentStatusId());
        documentStatusLog.setInsertDate(nowDate);
        documentStatusLog.setResultTypeId(documentBase.getResultTypeId());
        documentStatusLogService.addLog(documentStatusLog);

        List<DocumentInternal> newDocumentInternalList = documentInternalService.signDocumentInternals(draftDocument.getId(), documentBase.getId(), actionPerformer, unitAction);

        DocumentReceiver documentReceiver = (DocumentReceiver) sendDecisionDTO.getDocumentReceivers().get(0);
        String name = "";
        if (documentReceiver.getPerson() != null) {
            name = documentReceiver.getPerson().getFirstName() + " " + documentReceiver.getPerson().getLastName();
        } else {
            name = documentReceiver.getOrganization().getOrganizationName();
        }

        Task task = taskService.findTaskById(sendDecisionDTO.getTaskId());
        task.setStatusId(DocFlowConstants.TASK_STATUS_ID_DONE);
        task.setNote(documentBase.getDocumentNo());
        task.setFinishDate(nowDate);
        taskService.save(task);

        if (sendDecisionDTO.getEndCase() != null && sendDecisionDTO.getEndCase().intValue() == 1) {
            CaseEndDTO caseEndDTO = new CaseEndDTO();
            caseEndDTO.setCaseId(documentBase.getCaseId());
            caseEndDTO.setDocumentResultTypeId(documentBase.getResultTypeId());
            caseEndDTO.setResponsiblePersonPrId(newDocumentInternalList.get(0).getSignerPersonId());
            caseEndDTO.setResponsiblePersonStaffId(newDocumentInternalList.get(0).getSignerStaffId());

            this.endCase(caseEndDTO, actionPerformer);
        }

        if(sendDecisionDTO.getAnswerTemplateWrapper() != null) {
            sendDecisionDTO.getAnswerTemplateWrapper();
            DocumentBaseMeta documentBaseMeta = documentBaseMetaService.getByDocId(documentBase.getId());
            documentBaseMetaService.save(documentBaseMeta);
        }

        return documentBase;
    }

    public List<CaseFileWrapper> getAllCaseFiles(Long caseId, ActionPerformer actionPerformer) {
        List<CaseFileWrapper> caseFileWrappers = new ArrayList<>();
        List<DocumentBase> allCaseDocs = documentBaseRepository.findByCaseIdAndClientId(caseId, actionPerformer.getClientId());
        for (DocumentBase documentBase : allCaseDocs) {
            if (documentBase.getDocumentNo() != null) {
                List<FileInfoWrapper> fileInfoWrappers = new ArrayList<>();
                List<DocumentValue> documentValues = documentValueService.findByDocumentId(documentBase.getId());
                for (DocumentValue documentValue : documentValues) {
                    if (documentValue.getFileId() != null) {
                        FileInfoWrapper fileInfoWrapper = new FileInfoWrapper(documentValue.getStringValue(), documentValue.getFileId());
                        fileInfoWrappers.add(fileInfoWrapper);
                    }
                    if (documentValue.getDocValueList() != null && !documentValue.getDocValueList().isEmpty()) {
                        for (DocumentValueList documentValueList : documentValue.getDocValueList()) {
                            if (documentValueList.getFileId() != null) {
                                FileInfoWrapper fileInfoWrapper = new FileInfoWrapper(documentValueList.getStringValue(), documentValueList.getFileId());
                                fileInfoWrappers.add(fileInfoWrapper);
                            }
                        }
                    }
                }

                List<ApplicantPerson> applicantPersons = chancelleryService.getPersonApplicant(documentBase.getId());
                if (applicantPersons.size() > 0) {
                    for (ApplicantPerson applicantPerson : applicantPersons) {
                        Person person = personService.getPersonById(applicantPerson.getPersonId());
                        if (person.getPassportFileId() != null) {
                            String fileName = person.getFirstName() + " " + person.getLastName();
                            FileInfoWrapper fileInfoWrapper = new FileInfoWrapper(fileName, person.getPassportFileId());
                            fileInfoWrappers.add(fileInfoWrapper);
                        }
                    }
                }

                ChancelleryForm chancelleryForm = chancelleryService.getChancelleryForm(documentBase.getId());
                if (chancelleryForm != null) {
                    if (chancelleryForm.getRepresentativeFileId() != null) {
                        String fileName = "წარმომადგენლის დამადასტურებელი დოკუმენტი";
                        FileInfoWrapper fileInfoWrapper = new FileInfoWrapper(fileName, chancelleryForm.getRepresentativeFileId());
                        fileInfoWrappers.add(fileInfoWrapper);
                    }
                    if (chancelleryForm.getSignerFileId() != null) {
                        String fileName = "სამახსოვრო ბარათი";
                        FileInfoWrapper fileInfoWrapper = new FileInfoWrapper(fileName, chancelleryForm.getSignerFileId());
                        fileInfoWrappers.add(fileInfoWrapper);
                    }
                }

                List<Task> docTasks = taskService.getAllDocumentTasks(documentBase.getId());
                for (Task task : docTasks) {
                    if (task.getFileId() != null) {
                        FileInfoWrapper fileInfoWrapper = new FileInfoWrapper(task.getId().toString(), task.getFileId());
                        fileInfoWrappers.add(fileInfoWrapper);
                    }
                }

                if (fileInfoWrappers.size() > 0) {
                    CaseFileWrapper caseFileWrapper = new CaseFileWrapper(documentBase, fileInfoWrappers);
                    caseFileWrappers.add(caseFileWrapper);
                }
            }
        }
        return caseFileWrappers;
    }

    @Transactional(rollbackFor = {Exception.class, ResponseObject.class})
    public DocumentBase cancelDocument(CancelDocumentDTO cancelDocumentDTO, ActionPerformer actionPerformer) throws ResponseObject {
            List<DocumentSendInfo> allDocVariantsFromDocumentSendInfo = postService.getAllDocsWhichAreNotNews(cancelDocumentDTO.getDocId());
            List<ExternalForm> allFromDeaDocs = externalFormService.getAllSendDocs(cancelDocumentDTO.getDocId());
            DeliveryByHand deliveryByHands = deliveryByHandService.getOneByDocId(cancelDocumentDTO.getDocId());

        // only a document that has not been sent in any way can be cancelled
        if (allDocVariantsFromDocumentSendInfo.isEmpty() && allFromDeaDocs.isEmpty() && deliveryByHands == null) {

                Date nowDate = new Date();
                DocumentBase documentBase = this.getDocumentByDocId(cancelDocumentDTO.getDocId(), actionPerformer.getClientId());
                documentBase.setDocumentStatusId(DocFlowConstants.DOCUMENT_STATUS_ID_CANCELLED);
                if (documentBase.getIsProject() != null) {
                    documentBase.setEndProject(1);
                    List<Task> tasks = taskService.getAllDocumentTasks(documentBase.getId());
                    for (Task task : tasks) {
                        task.setStatusId(DocFlowConstants.TASK_STATUS_ID_CANCELED);
                    }
                    taskService.save(tasks);
                }
                this.save(documentBase);

                DocumentStatusLog documentStatusLog = new DocumentStatusLog();
                documentStatusLog.setDocId(documentBase.getId());
                documentStatusLog.setCaseDocId(documentBase.getCaseId());
                documentStatusLog.setNote(cancelDocumentDTO.getComment());
                documentStatusLog.setDocumentNo(documentBase.getDocumentNo());
                documentStatusLog.setDocumentStatusId(documentBase.getDocumentStatusId().intValue());
                documentStatusLog.setInsertDate(nowDate);
                documentStatusLog.setFileId(cancelDocumentDTO.getFileId());
                documentStatusLog.setUserId(actionPerformer.getUserId());
                documentStatusLogService.addLog(documentStatusLog);

                List<DocumentSendInfo> documentSendInfos = postService.findByDocIdAndStatusId(documentBase.getId(), 1);
                if (documentSendInfos != null && !documentSendInfos.isEmpty()) {
                    List<DocumentSendInfo> saveInfos = new ArrayList<>();
                    for (DocumentSendInfo documentSendInfo : documentSendInfos) {
                        documentSendInfo.setStatusId(0);
                        saveInfos.add(documentSendInfo);
                    }
                    if (!saveInfos.isEmpty()) {
                        postService.save(saveInfos);
                    }
                }

                return documentBase;


        } else {
            throw ErrorService.initializeErrorResponse("DOCUMENT_IS_ALREADY_SENT");
        }
    }


}
