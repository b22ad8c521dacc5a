package ge.msda.api.docflow.service;

import ge.msda.api.docflow.constants.DocFlowConstants;
import ge.msda.api.docflow.dto.CaseEndDTO;
import ge.msda.api.docflow.dto.MotionReceiverSearchDTO;
import ge.msda.api.docflow.dto.ResponseDraftDTO;
import ge.msda.api.docflow.dto.SignDraftDTO;
import ge.msda.api.docflow.entity.AttachmentPDF;
import ge.msda.api.docflow.entity.DocumentStatusLog;
import ge.msda.api.docflow.entity.DocumentValue;
import ge.msda.api.docflow.entity.Person;
import ge.msda.api.docflow.entity.ResponseForm;
import ge.msda.api.docflow.entity.Task;
import ge.msda.api.docflow.entity.document.DocumentBase;
import ge.msda.api.docflow.entity.selectors.DocumentBaseMetaSelector;
import ge.msda.api.docflow.entity.views.DocumentSendInfoView;
import ge.msda.api.docflow.helper.UnitAction;
import ge.msda.api.docflow.repository.DocumentBaseRepository;
import ge.msda.api.docflow.wrappers.AnswerWrapper;
import ge.msda.api.docflow.wrappers.DocumentReceiver;
import ge.msda.api.docflow.wrappers.DraftFormWrapper;
import ge.msda.api.docflow.wrappers.EmployeeUnitGraphWrapper;
import ge.msda.api.docflow.wrappers.FieldsetPojo;
import ge.msda.api.docflow.wrappers.GiveTaskWrapper;
import ge.msda.api.docflow.wrappers.LetterDocumentWrapper;
import ge.msda.api.docflow.wrappers.ResponseDraftWrapper;
import ge.msda.api.docflow.wrappers.TaskReceiverWrapper;
import ge.msda.clients.errorservice.ErrorService;
import ge.msda.commons.apiutils.service.GeneralTools;
import ge.msda.commons.rest.request.ActionPerformer;
import ge.msda.commons.rest.response.ResponseObject;
import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class DocumentService {
    @Autowired
    private DocumentBaseRepository documentBaseRepository;
    @Autowired
    private ChancelleryService chancelleryService;
    @Autowired
    private PersonService personService;
    @Autowired
    private OrganizationService organizationService;
    @Autowired
    private TaskService taskService;
    @Autowired
    private DocumentFormService documentFormService;
    @Autowired
    private DraftService draftService;
    @Autowired
    private DocumentValueService documentValueService;
    @Autowired
    private AnswerService answerService;
    @Autowired
    private DocumentStatusLogService documentStatusLogService;
    @Autowired
    private PostService postService;
    @Autowired
    private DeaService deaService;
    @Autowired
    private DocumentBaseMetaService documentBaseMetaService;
    @Autowired
    private HrService hrService;
    @Autowired
    private PDFService pdfService;
    @Autowired
    private DocumentExternalService documentExternalService;

    /**
     * ResponseObject is listed for rollback because it is thrown as a checked error. Listing it
     * makes business errors undo the task and record changes as well.
     */
    @Transactional(rollbackFor = {Exception.class, ResponseObject.class})
    public void documentExternalHelper(Long staffUnitId, Long relatedCategoryGroupId, ge.msda.clients.naprservice.Person person, String signerFileId, DocumentBase documentBase, Long deaId, ActionPerformer actionPerformer) {
        Long receiverLocalPersonId = null;
        Long receiverStaffId = null;
        // The switch unboxes the incoming type id, so a null id throws a NullPointerException
        // before anything is saved. Types other than 1, 7 and 11 create no tasks, but the document
        // is still saved and the receiver update still runs with null ids.
        switch (documentBase.getIncomingTypeId()) {
            case 1:
                documentExternalService.updateSignerId(documentBase.getId(), signerFileId);
                // falls through: type 1 also gets the initial tasks below
            case 7:
                if (staffUnitId == null) {
                    MotionReceiverSearchDTO motionReceiverSearchDTO = new MotionReceiverSearchDTO();
                    motionReceiverSearchDTO.setClientId(actionPerformer.getClientId());
                    motionReceiverSearchDTO.setUnitId(documentBase.getUnitId());
                    motionReceiverSearchDTO.setDestinationId(DocFlowConstants.DESTINATION_ID_CHANCELLERY);
                    motionReceiverSearchDTO.setRelatedCategoryGroupId(relatedCategoryGroupId);
                    List<Task> tasks = taskService.createInitialTasks(motionReceiverSearchDTO, documentBase.getId(), documentBase.getDeadLineDate(), actionPerformer);
                    // Only the first of the created initial tasks supplies the receiver stored on
                    // the external record. Any further tasks are created but do not affect that
                    // receiver.
                    receiverLocalPersonId = tasks.get(0).getReceiverLocalPersonId();
                    receiverStaffId = tasks.get(0).getReceiverStaffUnitId();
                } else {
                    Task task = taskService.createInitialFreeTasks(person, staffUnitId, documentBase.getUnitId(), documentBase.getId(), documentBase.getDeadLineDate(), actionPerformer);
                    receiverLocalPersonId = task.getReceiverLocalPersonId();
                    receiverStaffId = task.getReceiverStaffUnitId();
                }
                // Status change and closing the DEA record apply only when the type equals the DEA
                // incoming type. The deaId is used only on this branch, so it may be null for
                // other types.
                if (documentBase.getIncomingTypeId().equals(DocFlowConstants.INCOMING_TYPE_ID_DEA)) {
                    documentBase.setDocumentStatusId(DocFlowConstants.DOCUMENT_STATUS_ID_NEW);
                    deaService.changeStatus(deaId, DocFlowConstants.DEA_CHANCELLERY_STATUS_CLOSED);
                }
                break;
            case 11:
                documentExternalService.updateSignerId(documentBase.getId(), signerFileId);
                Task task = taskService.createSecondaryDocumentTask(documentBase.getCaseId(), documentBase.getId(), documentBase.getDeadLineDate(), actionPerformer);
                receiverLocalPersonId = task.getReceiverLocalPersonId();
                receiverStaffId = task.getReceiverStaffUnitId();
                break;
            default:
                break;
        }
        // The save comes after the switch so the status set in the DEA branch is persisted. It
        // also runs for every type, including ones that matched no case.
        this.save(documentBase);
        // The receiver update runs after the save so it refers to the stored document. For the
        // default branch both ids are still null here.
        documentExternalService.updateReceiver(documentBase.getId(), receiverStaffId, receiverLocalPersonId);
    }

    @Deprecated
    @Transactional(rollbackFor = {Exception.class, ResponseObject.class})
    public DocumentBase addResponseDraftDocument(ResponseDraftDTO responseDraftDTO, ActionPerformer actionPerformer, UnitAction unitAction)
            throws ResponseObject {
        if (responseDraftDTO.getDocumentReceivers() == null || responseDraftDTO.getDocumentReceivers().isEmpty()) {
            throw ErrorService.initializeErrorResponse("RECEIVERS_NOT_FOUND");
        }
        if (responseDraftDTO.getDocumentFormTypeId() == null) {
            throw ErrorService.initializeErrorResponse("");
        }
        Long unitId = unitAction.getMyUnitId();
        // A non-null, non-zero action type means the caller acts for another unit, so that unit
        // replaces the caller's own unit. Zero and null both keep the caller's unit.
        if (unitAction.getActionTypeId() != null && !unitAction.getActionTypeId().equals(0)) {
            unitId = unitAction.getActionUnitId();
        }
        DocumentBase documentBase = new DocumentBase();
        documentBase.setDocumentFormTypeId(responseDraftDTO.getDocumentFormTypeId());
        Long documentTypeId = responseDraftDTO.getDocumentTypeId();
        // Only the two answer document types are accepted. The helper is called before the id is
        // read further down, so it must leave the document with an id.
        if (documentTypeId != null && (documentTypeId.equals(DocFlowConstants.DOCUMENT_TYPE_ID_ANSWER) || documentTypeId
                .equals(DocFlowConstants.DOCUMENT_TYPE_ID_ANSWER_GUARANTEE))) {
            this.addDocumentBaseHelper(documentBase, responseDraftDTO.getCaseDocId(), actionPerformer, documentTypeId, DocFlowConstants.INCOMING_TYPE_ID_ANSWER, responseDraftDTO.getProjectGroupId());
        } else {
            throw ErrorService.initializeErrorResponse("WRONG_DOCUMENT_TYPE_ID");
        }
        DraftFormWrapper draftFormWrapper = new DraftFormWrapper();
        draftFormWrapper.setAuthor(responseDraftDTO.getAuthor());
        draftFormWrapper.setSender(personService.getPersonByPrId(responseDraftDTO.getSenderPersonId()));
        draftFormWrapper.setSenderStaffId(responseDraftDTO.getSenderStaffUnitId());
        draftFormWrapper.setDocId(documentBase.getId());
        draftFormWrapper.setAnswerDocumentTypeId(responseDraftDTO.getDocumentFormTypeId());
        draftFormWrapper.setResultTypeId(responseDraftDTO.getDocumentResultTypeId());
        draftFormWrapper.setIncomingTypeId(DocFlowConstants.INCOMING_TYPE_ID_ANSWER);
        draftFormWrapper.setLetterInformationType(responseDraftDTO.getLetterInformationType());
        draftFormWrapper.setThematic(responseDraftDTO.getThematic());
        // The same condition decides at line 160 whether the draft is signed right away. The
        // action type is recorded only when the draft will be auto-signed: no visa issuers and the
        // sender's staff unit equals the acting unit.
        if (responseDraftDTO.getVisaIssuers().size() == 0 && responseDraftDTO.getSenderStaffUnitId().equals(unitId)) {
            draftFormWrapper.setActionTypeId(unitAction.getActionTypeId());
        }
        draftService.addDraftForm(draftFormWrapper);
        answerService.addAnswerReceivers(responseDraftDTO.getDocumentReceivers(), documentBase.getId(), responseDraftDTO
                .getCaseDocId());
        // The answers are read after adding the receivers, so the list includes the ones just
        // inserted. It is used only for sending on the auto-sign path.
        List<AnswerWrapper> answers = answerService.getAnswerReceivers(documentBase.getId());
        if (responseDraftDTO.getAttachmentId() != null) {
            pdfService.addAttachmentToDocument(documentBase.getId(), responseDraftDTO.getAttachmentId());
        }
        documentValueService.insertDocumentValues(responseDraftDTO.getDocumentValues(), documentBase.getId());
        if (responseDraftDTO.getVisaIssuers().size() == 0 && responseDraftDTO.getSenderStaffUnitId().equals(unitId)) {
            signDocumentBaseHelper(documentBase, responseDraftDTO.getDepartmentIndex(), "", actionPerformer, responseDraftDTO
                    .getDocumentValues(), responseDraftDTO.getDocumentResultTypeId());
            // The document is saved after signing so the number and status set by the helper are
            // stored before tasks are created against it.
            saveDocumentBase(documentBase);
            List<GiveTaskWrapper> giveTaskWrappers = new ArrayList<>();
            // A single wrapper with only the deadline set is passed, so one auto-sign task is
            // created with the document's deadline.
            GiveTaskWrapper emptyFreeTaskWrap = new GiveTaskWrapper();
            emptyFreeTaskWrap.setDeadlineDate(documentBase.getDeadLineDate());
            giveTaskWrappers.add(emptyFreeTaskWrap);
            taskService.createInitialAutoSignTasks(unitAction, giveTaskWrappers, documentBase.getId(), documentBase
                    .getCaseId(), 0, actionPerformer, responseDraftDTO.getParentTaskId(), documentBase.getIncomingTypeId());
            sendAnswerHelper(answers, documentBase, actionPerformer);
        } else {
            saveDocumentBase(documentBase);
            if (responseDraftDTO.getVisaIssuers() == null || responseDraftDTO.getVisaIssuers().isEmpty()) {
                // When there are no visa issuers, visa type 2 is forced before the tasks are
                // created.
                responseDraftDTO.setVisaTypeId(2);
            }
            taskService.createInternalExternalInitialTasks(documentBase.getId(), unitAction.getMyUnitId(), responseDraftDTO
                            .getAuthor().getPrId(), responseDraftDTO.getVisaIssuers(), null, responseDraftDTO.getSenderStaffUnitId(),
                    responseDraftDTO.getSenderPersonId(), DocFlowConstants.INCOMING_TYPE_ID_ANSWER, actionPerformer, unitAction,
                    responseDraftDTO.getVisaTypeId(), documentBase.getUnitId(), responseDraftDTO.getParentTaskId(),
                    documentBase.getDeadLineDate());
        }
        return documentBase;
    }

    @Deprecated
    @Transactional(rollbackFor = {Exception.class, ResponseObject.class})
    public DocumentBase signDraftDocument(SignDraftDTO signDraftDTO, ActionPerformer actionPerformer, UnitAction unitAction)
            throws ResponseObject {
        DocumentBase draftDocument = getDocumentByDocId(signDraftDTO.getDraftDocId(), actionPerformer.getClientId());
        // The draft is cloned and given a fresh id from the repository sequence. The new document
        // is inserted as a separate row, and the draft row stays as it was.
        DocumentBase documentBase = (DocumentBase) GeneralTools.getCloneOf(draftDocument, new String[0]);
        // The values are read while the clone still carries the draft's id. Moving this line below
        // the id change would load the new, empty document's values instead.
        List<DocumentValue> documentValues = documentValueService.findByDocumentId(documentBase.getId());
        documentBase.setId(documentBaseRepository.findNextId());
        List<DocumentValue> newDocumentValues = new ArrayList<>();
        for (DocumentValue documentValue : documentValues) {
            DocumentValue newDocumentValue = (DocumentValue) GeneralTools.getCloneOf(documentValue, new String[0]);
            // Clearing the id makes each copied value insert as a new row bound to the new
            // document id, rather than overwrite the draft's value.
            newDocumentValue.setId(null);
            newDocumentValues.add(newDocumentValue);
        }
        documentValueService.insertDocumentValues(newDocumentValues, documentBase.getId());
        EmployeeUnitGraphWrapper branchDTO = hrService.getMyBranch(signDraftDTO.getSenderStaffId(), null, actionPerformer);
        documentBase.setUnitId(branchDTO.getId());
        ResponseForm draftResponseForm = draftService.getResponseForm(draftDocument.getId());
        ResponseForm responseForm = (ResponseForm) GeneralTools.getCloneOf(draftResponseForm, new String[0]);
        // The id is cleared for the same reason. The cloned response form is saved as a new row
        // pointing at the new document, while the draft's form stays unchanged.
        responseForm.setId(null);
        responseForm.setDocId(documentBase.getId());
        responseForm.setSenderActionLocalPersonId(personService.getPersonByPrId(unitAction.getEmployee().getPrId()).getId());
        responseForm.setActionTypeId(unitAction.getActionTypeId());
        draftService.save(responseForm);
        List<AnswerWrapper> answers = answerService.getAnswerReceivers(signDraftDTO.getDraftDocId());
        List<DocumentReceiver> documentReceivers = new ArrayList<>();
        for (AnswerWrapper answerWrapper : answers) {
            DocumentReceiver documentReceiver = new DocumentReceiver();
            documentReceiver.setOrganization(answerWrapper.getOrganization());
            documentReceiver.setCopy(answerWrapper.getIsCopy());
            documentReceiver.setPerson(answerWrapper.getPerson());
            documentReceiver.setTargetAddress(answerWrapper.getTargetAddress());
            documentReceiver.setSendingTypeId(answerWrapper.getSendingTypeId());
            documentReceivers.add(documentReceiver);
            // The receiver is added to the list before this check. The thrown error still aborts
            // the call, and the transactional rollback also covers the rows already inserted
            // above.
            if (documentReceiver.getSendingTypeId() == null) {
                throw ErrorService.initializeErrorResponse("SENDING_TYPE_IS_NULL");
            }
        }
        answerService.addAnswerReceivers(documentReceivers, documentBase.getId(), documentBase.getCaseId());
        signDocumentBaseHelper(documentBase, signDraftDTO.getDepartmentIndex(), "", actionPerformer, newDocumentValues, responseForm
                .getResultTypeId());
        // The saved instance replaces the local one, so later steps read the document number and
        // registration date as stored.
        documentBase = saveDocumentBase(documentBase);
        DocumentStatusLog documentStatusLog = new DocumentStatusLog();
        documentStatusLog.setDocId(documentBase.getId());
        documentStatusLog.setCaseDocId(documentBase.getCaseId());
        documentStatusLog.setDocumentNo(documentBase.getDocumentNo());
        if (documentBase.getDocumentStatusId() != null) {
            documentStatusLog.setDocumentStatusId(documentBase.getDocumentStatusId());
        }
        documentStatusLog.setInsertDate(documentBase.getRegistrationDate());
        documentStatusLog.setResultTypeId(responseForm.getResultTypeId());
        documentStatusLogService.addLog(documentStatusLog);
        DocumentBase caseDoc = getDocumentByDocId(documentBase.getCaseId(), actionPerformer.getClientId());
        chancelleryService.getChancelleryForm(caseDoc.getId());
        sendAnswerHelper(answers, documentBase, actionPerformer);
        taskService.signTask(signDraftDTO.getTaskId(), documentBase.getDocumentNo(), unitAction);
        endProject(draftDocument.getProjectGroupId());
        String name = "";
        // This assumes the draft has at least one answer receiver. The name is taken from the
        // first receiver's person if there is one, otherwise from its organization.
        DocumentReceiver documentReceiver = documentReceivers.get(0);
        if (documentReceiver.getPerson() != null) {
            name = documentReceiver.getPerson().getFirstName() + " " + documentReceiver.getPerson().getLastName();
        } else {
            name = documentReceiver.getOrganization().getOrganizationName();
        }
        // The draft's PDF attachments are linked to the signed document as well. The draft keeps
        // its own links.
        List<AttachmentPDF> attachmentPDFList = pdfService.getAttachmentByDocId(draftDocument.getId(), actionPerformer);
        for (AttachmentPDF attachmentPDF : attachmentPDFList) {
            pdfService.addAttachmentToDocument(documentBase.getId(), attachmentPDF.getId());
        }
        if (signDraftDTO.getEndCase() != null && signDraftDTO.getEndCase() == 1) {
            CaseEndDTO caseEndDTO = new CaseEndDTO();
            caseEndDTO.setCaseId(documentBase.getCaseId());
            // The case is closed with the result type from the draft's response form, not the
            // cloned copy. Both carry the same value, because only id, docId, sender and action
            // type are changed on the clone.
            caseEndDTO.setDocumentResultTypeId(draftResponseForm.getResultTypeId());
            caseEndDTO.setResponsiblePersonPrId(signDraftDTO.getSenderPersonId());
            caseEndDTO.setResponsiblePersonStaffId(signDraftDTO.getSenderStaffId());
            endCase(caseEndDTO, actionPerformer);
        }
        if (signDraftDTO.getActiveDocId() != null) {
            DocumentBase oldDocumentBase = getById(signDraftDTO.getActiveDocId());
            // The earlier document is cancelled only when its status is "returned from
            // chancellery". Any other status leaves it active next to the new one.
            if (oldDocumentBase.getDocumentStatusId().equals(DocFlowConstants.DOCUMENT_RETURNED_FROM_CHANCELLERY)) {
                cancelOldDocumentWhenSignNew(signDraftDTO.getActiveDocId(), actionPerformer);
            }
        }
        return documentBase;
    }

    @Deprecated
    public ResponseDraftWrapper getAnswerDraftDocumentByDoc(Long docId, ActionPerformer actionPerformer) {
        DocumentBase documentBase = getDocumentByDocId(docId, actionPerformer.getClientId());
        List<DocumentValue> documentValues = documentValueService.findByDocumentId(documentBase.getId());
        ResponseForm responseForm = draftService.getResponseForm(documentBase.getId());
        Person author = personService.getPersonById(responseForm.getAuthorId());
        Person actionSender = personService.getPersonById(responseForm.getSenderActionLocalPersonId());
        Person sender = personService.getPersonById(responseForm.getSenderId());
        String fileId = "";
        // The signature file id stays an empty string when the response form has no action sender.
        if (actionSender != null) {
            fileId = hrService.getEmployeeByPrId(actionSender.getPrId(), actionPerformer).getSignatureFileId();
        }
        List<Task> visaTasks = taskService.findVisaTask(documentBase.getId());
        List<TaskReceiverWrapper> taskReceiverWrappers = new ArrayList<>();
        // One wrapper is built per visa task, pairing the task with the local person who receives
        // it.
        for (Task task : visaTasks) {
            Person person = personService.getPersonById(task.getReceiverLocalPersonId());
            TaskReceiverWrapper taskReceiverWrapper = new TaskReceiverWrapper();
            taskReceiverWrapper.setReceiver(person);
            taskReceiverWrapper.setTask(task);
            taskReceiverWrappers.add(taskReceiverWrapper);
        }
        List<FieldsetPojo> fieldsetPojos = documentFormService.getDocumentFormDataByDocTypeId(documentBase.getDocumentTypeId()).getFieldsetList();
        List<AttachmentPDF> resultAttachments = pdfService.getAttachmentByDocId(docId, actionPerformer);
        ResponseDraftWrapper responseDraftWrapper = new ResponseDraftWrapper();
        responseDraftWrapper.setDocumentBase(documentBase);
        responseDraftWrapper.setAuthor(author);
        responseDraftWrapper.setSender(sender);
        responseDraftWrapper.setResponseForm(responseForm);
        responseDraftWrapper.setTasksWithReceivers(taskReceiverWrappers);
        responseDraftWrapper.setDocumentValues(documentValues);
        responseDraftWrapper.setFieldSets(fieldsetPojos);
        responseDraftWrapper.setActionTypeId(responseForm.getActionTypeId());
        responseDraftWrapper.setActionSender(actionSender);
        responseDraftWrapper.setActionSenderFileId(fileId);
        responseDraftWrapper.setAttachmentPDFList(resultAttachments);
        List<AnswerWrapper> answerWrappers = answerService.getAnswerReceivers(docId);
        responseDraftWrapper.setReceivers(answerWrappers);
        DocumentBaseMetaSelector docBaseMetaSelector = documentBaseMetaService.getSelectorByDocId(docId);
        responseDraftWrapper.setDocumentBaseMeta(docBaseMetaSelector);
        List<DocumentSendInfoView> documentSendInfoList = postService.findByDocIdView(documentBase.getId(), actionPerformer);
        List<LetterDocumentWrapper> resultWrapper = new ArrayList<>();
        for (DocumentSendInfoView letter : documentSendInfoList) {
            LetterDocumentWrapper singleResult = new LetterDocumentWrapper();
            // A send record may carry a target person, a target organization, both, or neither.
            // Only the ids that are present are resolved.
            if (letter.getTargetPersonId() != null) {
                singleResult.setReceiver(personService.getPersonById(letter.getTargetPersonId()));
            }
            if (letter.getTargetOrgId() != null) {
                singleResult.setReceiverOrg(organizationService.getOrganizationById(letter.getTargetOrgId()));
            }
            singleResult.setDocumentSendInfo(letter);
            singleResult.setSender(personService.getPersonById(letter.getRegistrarLocalPersonId()));
            resultWrapper.add(singleResult);
        }
        responseDraftWrapper.setLetterDocumentWrapper(resultWrapper);
        return responseDraftWrapper;
    }

    @Deprecated
    public List<DocumentBase> getAnswerDocumentsByCaseDocId(Long caseDocId) {
        // All answer-type documents of the case are returned except those still in draft status.
        return documentBaseRepository.findByCaseIdAndDocumentTypeIdAndDocumentStatusIdIsNot(caseDocId, DocFlowConstants.DOCUMENT_TYPE_ID_ANSWER, DocFlowConstants.DOCUMENT_STATUS_ID_DRAFT);
    }

}
