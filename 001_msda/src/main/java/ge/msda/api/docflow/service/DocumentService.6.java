package ge.msda.api.docflow.service;

import ge.msda.api.docflow.constants.DocFlowConstants;
import ge.msda.api.docflow.dto.AddExternalDocumentDTO;
import ge.msda.api.docflow.dto.ExternalFormDTO;
import ge.msda.api.docflow.dto.SignExternalDocumentDTO;
import ge.msda.api.docflow.entity.AttachmentPDF;
import ge.msda.api.docflow.entity.DocumentRelationship;
import ge.msda.api.docflow.entity.DocumentValue;
import ge.msda.api.docflow.entity.ExternalForm;
import ge.msda.api.docflow.entity.Organization;
import ge.msda.api.docflow.entity.Person;
import ge.msda.api.docflow.entity.Task;
import ge.msda.api.docflow.entity.document.DocumentBase;
import ge.msda.api.docflow.entity.views.DocumentSendInfoView;
import ge.msda.api.docflow.helper.UnitAction;
import ge.msda.api.docflow.repository.DocumentBaseRepository;
import ge.msda.api.docflow.repository.DocumentRelationshipRepository;
import ge.msda.api.docflow.wrappers.DeaOrganisationWrapper;
import ge.msda.api.docflow.wrappers.EmployeeUnitGraphWrapper;
import ge.msda.api.docflow.wrappers.ExternalDraftWrapper;
import ge.msda.api.docflow.wrappers.ExternalFormWrapper;
import ge.msda.api.docflow.wrappers.FieldsetPojo;
import ge.msda.api.docflow.wrappers.GiveTaskWrapper;
import ge.msda.api.docflow.wrappers.LetterDocumentWrapper;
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
    private DocumentRelationshipRepository documentRelationshipRepository;

    @Autowired
    private PersonService personService;

    @Autowired
    private OrganizationService organizationService;

    @Autowired
    private TaskService taskService;

    @Autowired
    private DocumentFormService documentFormService;

    @Autowired
    private DocumentValueService documentValueService;

    @Autowired
    private ExternalFormService externalFormService;

    @Autowired
    private PostService postService;

    @Autowired
    private DeaService deaService;

    @Autowired
    private HrService hrService;

    @Autowired
    private PDFService pdfService;

    @Autowired
    private DocumentRelationshipService documentRelationshipService;

    @Deprecated
    @Transactional(rollbackFor = {Exception.class, ResponseObject.class})
    public ExternalDraftWrapper addExternalDraftDocument(AddExternalDocumentDTO addExternalDocumentDTO, ActionPerformer actionPerformer, UnitAction unitAction) throws ResponseObject {
        Long unitId = unitAction.getMyUnitId();
        // A null or zero action type means the user acts for their own unit; any other value means
        // acting on behalf of the action unit, whose id then becomes the unit compared with the
        // sender staff unit below.
        if (unitAction.getActionTypeId() != null && !unitAction.getActionTypeId().equals(0)) {
            unitId = unitAction.getActionUnitId();
        }
        // At least one receiver is required; the check runs before anything is created, so an
        // empty request leaves no partial document.
        if (addExternalDocumentDTO.getExternalForms() == null || addExternalDocumentDTO.getExternalForms().isEmpty()) {
            throw ErrorService.initializeErrorResponse("RECEIVERS_NOT_FOUND");
        }
        DocumentBase documentBase = new DocumentBase();
        documentBase.setDocumentFormTypeId(addExternalDocumentDTO.getDocumentFormTypeId());
        documentBase.setUnitId(addExternalDocumentDTO.getSenderOrgId());
        addDocumentBaseHelper(documentBase, addExternalDocumentDTO.getCaseDocId(),
                actionPerformer, DocFlowConstants.DOCUMENT_TYPE_ID_EXTERNAL, DocFlowConstants.INCOMING_TYPE_ID_EXTERNAL,
                addExternalDocumentDTO.getProjectGroupId());
        List<ExternalFormWrapper> externalFormWrapperList = new ArrayList<>();
        for (ExternalFormDTO externalFormDTO : addExternalDocumentDTO.getExternalForms()) {
            if (externalFormDTO.getSendingType() == null) {
                throw ErrorService.initializeErrorResponse("SENDING_TYPE_IS_NULL");
            }
            ExternalFormWrapper externalFormWrapper = new ExternalFormWrapper();
            externalFormWrapper.setSenderPersonId(addExternalDocumentDTO.getSenderPersonId());
            externalFormWrapper.setAuthorPersonId(addExternalDocumentDTO.getAuthorPersonId());
            externalFormWrapper.setSenderStaffId(addExternalDocumentDTO.getSenderStaffUnitId());

            externalFormWrapper.setSenderOrganizationDeaId(addExternalDocumentDTO.getSenderOrganizationDeaId());
            externalFormWrapper.setReceiverOrganizationDeaId(externalFormDTO.getReceiverOrganizationDeaId());
            externalFormWrapper.setSendingType(externalFormDTO.getSendingType());
            externalFormWrapper.setReceiverPerson(externalFormDTO.getReceiverPerson());
            externalFormWrapper.setOrganization(externalFormDTO.getOrganization());
            // A receiver given only by its DEA id gets an organization built from the DEA lookup;
            // an organization sent by the client is kept and no lookup is made.
            if (externalFormDTO.getReceiverOrganizationDeaId() != null && externalFormDTO.getOrganization() == null) {
                DeaOrganisationWrapper deaOrganisation = deaService.getOrganisation(externalFormDTO.getReceiverOrganizationDeaId());
                Organization organization = new Organization();
                organization.setAddress(deaOrganisation.getAddress());
                organization.setOrganizationName(deaOrganisation.getName());
                externalFormWrapper.setOrganization(organization);
            }
            externalFormWrapper.setUnidentifiedName(externalFormDTO.getUnidentifiedName());
            externalFormWrapper.setUnidentifiedReceiverTypeId(externalFormDTO.getUnidentifiedReceiverTypeId());
            externalFormWrapper.setUnidentifiedAddress(externalFormDTO.getUnidentifiedAddress());
            externalFormWrapper.setThematic(externalFormDTO.getThematic());
            externalFormWrapper.setLetterInformationType(addExternalDocumentDTO.getLetterInformationType());
            if (addExternalDocumentDTO.getVisaIssuers().size() == 0 && addExternalDocumentDTO.getSenderStaffUnitId().equals(unitId)) {
                externalFormWrapper.setActionTypeId(unitAction.getActionTypeId());
            }
            // An unidentified receiver must come with its receiver type. The check runs per
            // receiver, and any failure rolls back the whole transaction, including the document
            // base saved earlier.
            if (externalFormWrapper.getUnidentifiedName() != null && externalFormWrapper.getUnidentifiedReceiverTypeId() == null) {
                throw ErrorService.initializeErrorResponse("UNIDENTIFIED_TYPE_ID_REQUIRED");
            }
            externalFormWrapperList.add(externalFormWrapper);
        }

        List<ExternalForm> externalFormList = externalFormService.add(externalFormWrapperList, documentBase.getId());
        if (addExternalDocumentDTO.getAttachmentId() != null) {
            pdfService.addAttachmentToDocument(documentBase.getId(), addExternalDocumentDTO.getAttachmentId());
        }
        List<DocumentValue> documentValues = addExternalDocumentDTO.getDocumentValues();
        documentValueService.insertDocumentValues(documentValues, documentBase.getId());

        if (addExternalDocumentDTO.getDocumentRelations() != null && !addExternalDocumentDTO.getDocumentRelations().isEmpty()) {
            documentRelationshipService.save(addExternalDocumentDTO.getDocumentRelations(), documentBase.getId());
        }
        // This must test the same condition as the check inside the loop: only when it holds do
        // the wrappers carry the action type and the document get signed and sent at once.
        // Otherwise the document stays a draft with visa tasks. A null visa issuer list or sender
        // staff unit id fails here.
        if (addExternalDocumentDTO.getVisaIssuers().size() == 0 && addExternalDocumentDTO.getSenderStaffUnitId().equals(unitId)) {
            signDocumentBaseHelper(documentBase, addExternalDocumentDTO.getSenderOrganizationIndex(),
                    addExternalDocumentDTO.getReceiverOrganizationIndex(), actionPerformer, addExternalDocumentDTO.getDocumentValues(), null);
            // The document is signed before it is saved, so the saved row already holds the
            // signing data when the auto-sign tasks and the sending read it.
            saveDocumentBase(documentBase);
            List<GiveTaskWrapper> giveTaskWrappers = new ArrayList<>();
            // A single task wrapper with only the deadline set is passed, so the auto-sign step
            // gets the document's deadline without any named receivers.
            GiveTaskWrapper empty = new GiveTaskWrapper();
            empty.setDeadlineDate(documentBase.getDeadLineDate());
            giveTaskWrappers.add(empty);
            taskService.createInitialAutoSignTasks(unitAction, giveTaskWrappers, documentBase.getId(), documentBase.getCaseId(), 0, actionPerformer, addExternalDocumentDTO.getParentTaskId(), documentBase.getIncomingTypeId());
            sendExternalHelper(externalFormList, documentBase, addExternalDocumentDTO.getSenderOrgId(), unitId, actionPerformer);
        } else {
            saveDocumentBase(documentBase);
            taskService.createInternalExternalInitialTasks(documentBase.getId(), addExternalDocumentDTO.getAuthorStaffId(), addExternalDocumentDTO.getAuthorPersonId(), addExternalDocumentDTO.getVisaIssuers(), null
                    , addExternalDocumentDTO.getSenderStaffUnitId(), addExternalDocumentDTO.getSenderPersonId(), DocFlowConstants.INCOMING_TYPE_ID_EXTERNAL, actionPerformer, unitAction,
                    addExternalDocumentDTO.getVisaTypeId(), addExternalDocumentDTO.getSenderOrgId(), addExternalDocumentDTO.getParentTaskId(), documentBase.getDeadLineDate());
        }
        // The draft is read back from the repository so the caller gets the same view that later
        // reads return.
        return getExternalDraftDocumentByDoc(documentBase.getId(), actionPerformer);
    }

    @Deprecated
    public ExternalDraftWrapper getExternalDraftDocumentByDoc(Long docId, ActionPerformer actionPerformer) {
        DocumentBase documentBase = getDocumentByDocId(docId, actionPerformer.getClientId());
        List<ExternalForm> externalFormList = externalFormService.get(documentBase.getId());
        // Author, sender and action sender are read only from the first external form, so every
        // form of one document is expected to carry the same values. An empty form list fails here
        // with an index error.
        Person author = personService.getPersonById(externalFormList.get(0).getAuthorLocalPersonId());
        Person sender = personService.getPersonById(externalFormList.get(0).getSenderLocalPersonId());
        Person actionSender = personService.getPersonById(externalFormList.get(0).getSenderActionLocalPersonId());
        String fileId = "";
        // No action sender means the draft has not been signed yet; the signature file id then
        // stays an empty string.
        if (actionSender != null) {
            fileId = hrService.getEmployeeByPrId(actionSender.getPrId(), actionPerformer).getSignatureFileId();
        }
        List<Person> receiverPersons = new ArrayList<>();
        List<Organization> receiverOrganizations = new ArrayList<>();
        for (ExternalForm externalForm : externalFormList) {
            if (externalForm.getReceiverPersonLocalId() != null) {
                Person person = personService.getPersonById(externalForm.getReceiverPersonLocalId());
                receiverPersons.add(person);
            }
            if (externalForm.getReceiverOrganizationLocalId() != null) {
                Organization organization = organizationService.getOrganizationById(externalForm.getReceiverOrganizationLocalId());
                receiverOrganizations.add(organization);
            }
        }
        List<Task> visaTasks = taskService.findVisaTask(documentBase.getId());
        List<TaskReceiverWrapper> taskReceiverWrappers = new ArrayList<>();
        for (Task task : visaTasks) {
            Person person = personService.getPersonById(task.getReceiverLocalPersonId());
            TaskReceiverWrapper taskReceiverWrapper = new TaskReceiverWrapper();
            taskReceiverWrapper.setReceiver(person);
            taskReceiverWrapper.setTask(task);
            taskReceiverWrappers.add(taskReceiverWrapper);
        }
        List<DocumentValue> documentValues = documentValueService.findByDocumentId(documentBase.getId());
        List<FieldsetPojo> fieldsetPojos = documentFormService.getDocumentFormDataByDocTypeId(documentBase.getDocumentTypeId()).getFieldsetList();
        List<AttachmentPDF> resultAttachments = pdfService.getAttachmentByDocId(docId, actionPerformer);

        ExternalDraftWrapper externalDraftWrapper = new ExternalDraftWrapper();
        externalDraftWrapper.setDocumentBase(documentBase);
        externalDraftWrapper.setAuthor(author);
        externalDraftWrapper.setSender(sender);
        externalDraftWrapper.setExternalFormList(externalFormList);
        externalDraftWrapper.setTasksWithReceivers(taskReceiverWrappers);
        externalDraftWrapper.setDocumentValues(documentValues);
        externalDraftWrapper.setFieldSets(fieldsetPojos);
        externalDraftWrapper.setReceiverOrganizations(receiverOrganizations);
        externalDraftWrapper.setReceiverPersons(receiverPersons);
        externalDraftWrapper.setActionTypeId(externalFormList.get(0).getActionTypeId());
        externalDraftWrapper.setActionSender(actionSender);
        externalDraftWrapper.setActionSenderFileId(fileId);
        externalDraftWrapper.setAttachmentPDFList(resultAttachments);
        // Relations are collected both ways: documents this one points to, and documents that
        // point to it. Only active links (flag 1) count.
        List<DocumentRelationship> relatedDocumentList = documentRelationshipRepository.findAllByDocIdAndIsActive(externalFormList.get(0).getDocId(), 1);
        List<DocumentRelationship> baseRelateDocumentList = documentRelationshipRepository.findAllByRelatedDocIdAndIsActive(externalFormList.get(0).getDocId(), 1);
        List<DocumentBase> relatedDocumentBaseList = new ArrayList<>();
        if (relatedDocumentList != null && !relatedDocumentList.isEmpty()) {
            for (DocumentRelationship documentRelationship : relatedDocumentList) {
                if (documentRelationship.getRelatedDocId() != null) {
                    DocumentBase relatedDocContent = documentBaseRepository.findOne(documentRelationship.getRelatedDocId());
                    relatedDocumentBaseList.add(relatedDocContent);
                }
            }
        }
        if (baseRelateDocumentList != null && !baseRelateDocumentList.isEmpty()) {
            for (DocumentRelationship documentRelationship : baseRelateDocumentList) {
                if (documentRelationship.getDocId() != null) {
                    DocumentBase relatedDocContent = documentBaseRepository.findOne(documentRelationship.getDocId());
                    relatedDocumentBaseList.add(relatedDocContent);
                }
            }
        }

        externalDraftWrapper.setDocumentRelations(relatedDocumentBaseList);

        List<DocumentSendInfoView> documentSendInfoList = postService.findByDocIdView(documentBase.getId(), actionPerformer);
        List<LetterDocumentWrapper> resultWrapper = new ArrayList<>();
        for (DocumentSendInfoView letter : documentSendInfoList) {
            LetterDocumentWrapper singleResult = new LetterDocumentWrapper();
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
        externalDraftWrapper.setLetterDocumentWrapper(resultWrapper);
        return externalDraftWrapper;
    }

    @Deprecated
    @Transactional(rollbackFor = {Exception.class, ResponseObject.class})
    public ExternalDraftWrapper signExternalDraftDocumentFirstStep(SignExternalDocumentDTO signExternalDocumentDTO, ActionPerformer actionPerformer, UnitAction unitAction) throws ResponseObject {
        DocumentBase draftDocument = getDocumentByDocId(signExternalDocumentDTO.getDocId(), actionPerformer.getClientId());
        // The signed document is a clone of the draft with a new id from findNextId, so the draft
        // row stays in place and both documents exist after signing.
        DocumentBase documentBase = (DocumentBase) GeneralTools.getCloneOf(draftDocument);
        List<DocumentValue> documentValues = documentValueService.findByDocumentId(documentBase.getId());
        documentBase.setId(documentBaseRepository.findNextId());
        List<DocumentValue> newDocumentValues = new ArrayList<>();
        for (DocumentValue documentValue : documentValues) {
            DocumentValue newDocumentValue = (DocumentValue) GeneralTools.getCloneOf(documentValue);
            // The id is cleared so each cloned value is inserted as a new row under the signed
            // document instead of overwriting the draft's value.
            newDocumentValue.setId(null);
            newDocumentValues.add(newDocumentValue);
        }
        documentValueService.insertDocumentValues(newDocumentValues, documentBase.getId());
        Long senderStaffUnitId;
        // Unlike the draft step, a null action type is not allowed here; zero means the user's own
        // unit, any other value the action unit.
        if (unitAction.getActionTypeId().equals(0)) {
            senderStaffUnitId = unitAction.getMyUnitId();
        } else {
            senderStaffUnitId = unitAction.getActionUnitId();
        }
        EmployeeUnitGraphWrapper branchDTO = hrService.getMyBranch(senderStaffUnitId, null, actionPerformer);
        // The signed document belongs to the branch of the signing staff unit, not to the sender
        // organization of the draft.
        documentBase.setUnitId(branchDTO.getId());
        List<ExternalForm> externalDraftFormList = externalFormService.get(draftDocument.getId());
        List<ExternalForm> externalFormList = new ArrayList<>();
        // The receiver index is passed as an empty string, so only the sender department index is
        // set at this step.
        signDocumentBaseHelper(documentBase, signExternalDocumentDTO.getSenderDepartmentIndex(), "", actionPerformer, newDocumentValues, null);

        saveDocumentBase(documentBase);
        // Attachments are linked to the signed document by their existing ids, so both documents
        // share the same attachments.
        List<AttachmentPDF> attachmentPDFList = pdfService.getAttachmentByDocId(draftDocument.getId(), actionPerformer);
        for (AttachmentPDF attachmentPDF : attachmentPDFList) {
            pdfService.addAttachmentToDocument(documentBase.getId(), attachmentPDF.getId());
        }
        for (ExternalForm externalDraftForm : externalDraftFormList) {
            ExternalForm externalForm = (ExternalForm) GeneralTools.getCloneOf(externalDraftForm);
            if (externalForm.getSendingType() == null) {
                throw ErrorService.initializeErrorResponse("SENDING_TYPE_IS_NULL");
            }
            // The id is cleared so the cloned form is saved as a new row for the signed document;
            // the draft's forms are left as they are.
            externalForm.setId(null);
            // The form is added to the list before its doc id and action fields are set; the list
            // holds the same object, so the later setters still reach the saved copy.
            externalFormList.add(externalForm);
            externalForm.setDocId(documentBase.getId());
            externalForm.setActionTypeId(unitAction.getActionTypeId());
            externalForm.setSenderActionLocalPersonId(personService.getPersonByPrId(unitAction.getEmployee().getPrId()).getId());
        }
        externalFormService.save(externalFormList);
        ExternalDraftWrapper externalDraftWrapper = getExternalDraftDocumentByDoc(documentBase.getId(), actionPerformer);
        if (signExternalDocumentDTO.getParentTaskId() != null) {
            externalDraftWrapper.setParentTaskId(signExternalDocumentDTO.getParentTaskId());
        }

        // Move the draft's relations to the signed document and link the signed document back to the draft
        List<DocumentRelationship> relatedDocumentList = documentRelationshipRepository.findAllByDocIdAndIsActive(signExternalDocumentDTO.getDocId(), 1);
        // The draft's active relations are moved to the signed document, and a new relation from
        // the signed document to the draft is added. This keeps the trail back to the draft.
        for (DocumentRelationship documentRelationship : relatedDocumentList) {
            documentRelationship.setDocId(documentBase.getId());
        }
        DocumentRelationship documentRelationship = new DocumentRelationship();
        documentRelationship.setRelatedDocId(draftDocument.getId());
        documentRelationship.setDocId(documentBase.getId());
        relatedDocumentList.add(documentRelationship);
        documentRelationshipRepository.save(relatedDocumentList);
        if (signExternalDocumentDTO.getActiveDocId() != null) {
            DocumentBase oldDocumentBase = getById(signExternalDocumentDTO.getActiveDocId());
            // The old active document is cancelled only when it came back from the chancellery; in
            // any other status it is left as it is.
            if (oldDocumentBase.getDocumentStatusId().equals(DocFlowConstants.DOCUMENT_RETURNED_FROM_CHANCELLERY)) {
                cancelOldDocumentWhenSignNew(signExternalDocumentDTO.getActiveDocId(), actionPerformer);
            }
        }

        // The parent task is signed with the new document number, and the external task takes its
        // receiver from that signed task, so a parent task id is needed here.
        Task task = taskService.signTask(signExternalDocumentDTO.getParentTaskId(), documentBase.getDocumentNo(), unitAction);
        taskService.createExternalInitialTask(task.getReceiverPersonId(), task.getReceiverStaffUnitId(), documentBase.getId(),
                documentBase.getCaseId(), task.getId(), actionPerformer, signExternalDocumentDTO.getDeaName(), documentBase.getDeadLineDate());
        endProject(draftDocument.getProjectGroupId());

        Long unitId = signExternalDocumentDTO.getSenderOrgUnitId();
        // When no sender organization unit is given, the branch set on the document above is used.
        if (unitId == null) {
            unitId = documentBase.getUnitId();
        }
        sendExternalHelper(externalFormList, documentBase, unitId, senderStaffUnitId, actionPerformer);
        return externalDraftWrapper;
    }
}
