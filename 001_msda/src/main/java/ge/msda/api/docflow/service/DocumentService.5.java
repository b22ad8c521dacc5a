package ge.msda.api.docflow.service;

import ge.msda.api.docflow.constants.DocFlowConstants;
import ge.msda.api.docflow.dto.ActionCategoryDTO;
import ge.msda.api.docflow.dto.AddInternalDocumentDTO;
import ge.msda.api.docflow.dto.DestinationDTO;
import ge.msda.api.docflow.dto.DocumentContentDTO;
import ge.msda.api.docflow.dto.InternalFormDTO;
import ge.msda.api.docflow.dto.SignInternalDocumentDTO;
import ge.msda.api.docflow.dto.signatureStaff.SignatureStaffInfoGetByOrganizationDTO;
import ge.msda.api.docflow.entity.AttachmentPDF;
import ge.msda.api.docflow.entity.Category;
import ge.msda.api.docflow.entity.CategoryGroup;
import ge.msda.api.docflow.entity.DocumentRelationship;
import ge.msda.api.docflow.entity.DocumentValue;
import ge.msda.api.docflow.entity.InternalForm;
import ge.msda.api.docflow.entity.Person;
import ge.msda.api.docflow.entity.Task;
import ge.msda.api.docflow.entity.document.DocumentBase;
import ge.msda.api.docflow.entity.document.DocumentType;
import ge.msda.api.docflow.helper.UnitAction;
import ge.msda.api.docflow.repository.DocumentBaseRepository;
import ge.msda.api.docflow.repository.DocumentRelationshipRepository;
import ge.msda.api.docflow.wrappers.FieldsetPojo;
import ge.msda.api.docflow.wrappers.GiveTaskWrapper;
import ge.msda.api.docflow.wrappers.InternalDraftWrapper;
import ge.msda.api.docflow.wrappers.InternalFormWrapper;
import ge.msda.api.docflow.wrappers.TaskReceiverWrapper;
import ge.msda.clients.errorservice.ErrorService;
import ge.msda.commons.apiutils.service.GeneralTools;
import ge.msda.commons.rest.request.ActionPerformer;
import ge.msda.commons.rest.response.ResponseObject;
import java.util.ArrayList;
import java.util.Date;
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
    private CategoryGroupService categoryGroupService;

    @Autowired
    private DocumentTypeService documentTypeService;

    @Autowired
    private CategoryService categoryService;

    @Autowired
    private PersonService personService;

    @Autowired
    private TaskService taskService;

    @Autowired
    private DocumentFormService documentFormService;

    @Autowired
    private DocumentValueService documentValueService;

    @Autowired
    private InternalFormService internalFormService;

    @Autowired
    private HrService hrService;

    @Autowired
    private PDFService pdfService;

    @Autowired
    private DocumentRelationshipService documentRelationshipService;

    @Deprecated
    public InternalDraftWrapper getInternalDraftDocumentByDoc(Long docId, ActionPerformer actionPerformer) {
        // Reads everything needed to show an internal draft: form rows, people, visa tasks, field
        // values, fieldsets, attachments, categories and related documents.
        DocumentBase documentBase = getDocumentByDocId(docId, actionPerformer.getClientId());
        List<InternalForm> internalFormList = internalFormService.get(documentBase.getId());
        // Author, sender and action sender all come from the first form row; an empty form list
        // throws here.
        Person author = personService.getPersonById(internalFormList.get(0).getAuthorLocalPersonId());
        Person sender = personService.getPersonById(internalFormList.get(0).getSenderLocalPersonId());
        Person actionSender = personService.getPersonById(internalFormList.get(0).getSenderActionLocalPersonId());

        // Stays empty when no action sender is recorded, so callers get "" rather than null for
        // the signature file.
        String fileId = "";
        if (actionSender != null){
            fileId = hrService.getEmployeeByPrId(actionSender.getPrId(), actionPerformer).getSignatureFileId();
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

        DestinationDTO destinationDTO = new DestinationDTO();
        // Fieldsets are looked up for the inner destination only.
        destinationDTO.setIsInner(1);
        List<FieldsetPojo> fieldsetPojos = documentFormService.getFieldsetsByDocTypeIdAndDestination(documentBase.getDocumentTypeId(), destinationDTO);

        List<AttachmentPDF> resultAttachments = pdfService.getAttachmentByDocId(docId, actionPerformer);
        InternalDraftWrapper internalDraftWrapper = new InternalDraftWrapper();
        internalDraftWrapper.setDocumentBase(documentBase);
        internalDraftWrapper.setAuthor(author);
        internalDraftWrapper.setSender(sender);
        internalDraftWrapper.setInternalFormList(internalFormList);
        internalDraftWrapper.setTasksWithReceivers(taskReceiverWrappers);
        internalDraftWrapper.setDocumentValues(documentValues);
        internalDraftWrapper.setFieldSets(fieldsetPojos);
        internalDraftWrapper.setActionSender(actionSender);
        internalDraftWrapper.setActionTypeId(internalFormList.get(0).getActionTypeId());
        internalDraftWrapper.setActionSenderFileId(fileId);
        internalDraftWrapper.setAttachmentPDFList(resultAttachments);

        DocumentType documentType = documentTypeService.getByDocumentTypeId(documentBase.getDocumentTypeId());
        // Categories stay unset when the type or its category group is missing.
        if (documentType != null && documentType.getCategoryGroupId() != null) {
            List<CategoryGroup> categoryGroups = categoryGroupService.getByCategoryGroupId(documentType.getCategoryGroupId());
            List<Long> categoryIds = new ArrayList<>();
            for (CategoryGroup categoryGroup : categoryGroups) {
                categoryIds.add(categoryGroup.getCategoryId());
            }
            List<Category> categories = categoryService.getByCategoryId(categoryIds);
            internalDraftWrapper.setCategories(categories);
        }

        List<DocumentRelationship> relatedDocumentList = documentRelationshipRepository.findAllByDocIdAndIsActive(documentBase.getId(), 1);
        List<DocumentRelationship> baseRelateDocumentList = documentRelationshipRepository.findAllByRelatedDocIdAndIsActive(documentBase.getId(), 1);
        List<DocumentBase> relatedDocumentBaseList = new ArrayList<>();
        // Related documents are collected in both directions: documents this one points to, then
        // documents pointing to it. A relation in both directions adds the same document twice.
        for (DocumentRelationship documentRelationship : relatedDocumentList) {
            if (documentRelationship.getRelatedDocId() != null) {
                DocumentBase relatedDocContent = documentBaseRepository.findOne(documentRelationship.getRelatedDocId());
                relatedDocumentBaseList.add(relatedDocContent);
            }
        }
        for (DocumentRelationship documentRelationship : baseRelateDocumentList) {
            if (documentRelationship.getDocId() != null) {
                DocumentBase relatedDocContent = documentBaseRepository.findOne(documentRelationship.getDocId());
                relatedDocumentBaseList.add(relatedDocContent);
            }
        }
        internalDraftWrapper.setDocumentRelations(relatedDocumentBaseList);
        return internalDraftWrapper;
    }

    @Deprecated
    @Transactional(rollbackFor = {Exception.class, ResponseObject.class})
    public DocumentBase addInternalDraftDocument(AddInternalDocumentDTO addInternalDocumentDTO, ActionPerformer actionPerformer, UnitAction unitAction) throws ResponseObject {
        DocumentContentDTO documentContent = addInternalDocumentDTO.getDocumentContent();
        List<ActionCategoryDTO> categoryActionIds = documentContent.getCategoryActionIds();
        Integer caseId = documentContent.getCaseId();
        Long categoryGroupId = categoryGroupService.getCategoryGroupId(categoryActionIds);
        DocumentType documentType = new DocumentType();
        documentType.setCategoryGroupId(categoryGroupId);
        documentType.setCaseId(caseId);
        // This null check comes after documentContent was already used above, so a null content
        // fails before reaching it.
        if (addInternalDocumentDTO.getDocumentContent() != null) {
            documentType.setRelatedCategoryGroupId(addInternalDocumentDTO.getDocumentContent().getRelatedCategoryGroupId());
        }
        Long documentTypId = documentTypeService.getDocumentTypeId(documentType);
        Long unitId = unitAction.getMyUnitId();
        // An action type of null or 0 means the user acts in their own unit; any other value
        // switches to the unit they act on behalf of.
        if (unitAction.getActionTypeId() !=null && !unitAction.getActionTypeId().equals(0)){
           unitId = unitAction.getActionUnitId();
        }

        DocumentBase documentBase = new DocumentBase();
        Date nowDate = new Date();
        documentBase.setDocumentFormTypeId(addInternalDocumentDTO.getDocumentFormTypeId());
        documentBase.setUnitId(addInternalDocumentDTO.getSenderOrgId());

        // The helper is expected to give the document its id, which every form, value and relation
        // below refers to.
        this.addDocumentBaseHelper(documentBase, addInternalDocumentDTO.getCaseDocId(), actionPerformer, documentTypId, DocFlowConstants.INCOMING_TYPE_ID_INNER, addInternalDocumentDTO.getProjectGroupId());

        List<InternalFormWrapper> internalFormWrappers = new ArrayList<>();
        for (InternalFormDTO internalFormDTO : addInternalDocumentDTO.getInternalForm()) {
            SignatureStaffInfoGetByOrganizationDTO dto = new SignatureStaffInfoGetByOrganizationDTO();
            dto.setOperationDate(nowDate);
            dto.setOrganizationId(internalFormDTO.getReceiverOrgId());

            // A receiver equal to the sender's staff unit is rejected; this check runs before the
            // null check, so a null receiver only reaches RECEIVERS_NOT_FOUND when the sender
            // staff unit is not null.
            if (addInternalDocumentDTO.getSenderStaffUnitId().equals(internalFormDTO.getReceiverStaffId())) {
                throw ErrorService.initializeErrorResponse("BAD_RECIPIENT");
            }
            if(internalFormDTO.getReceiverStaffId() == null) {
                throw ErrorService.initializeErrorResponse("RECEIVERS_NOT_FOUND");
            }
            InternalFormWrapper internalFormWrapper = new InternalFormWrapper();
            internalFormWrapper.setAuthorPersonId(addInternalDocumentDTO.getAuthorPersonId());
            internalFormWrapper.setDocId(documentBase.getId());
            internalFormWrapper.setFileId(addInternalDocumentDTO.getFileId());
            internalFormWrapper.setSenderPersonId(addInternalDocumentDTO.getSenderPersonId());
            internalFormWrapper.setSenderStaffId(addInternalDocumentDTO.getSenderStaffUnitId());
            internalFormWrapper.setReceiverOrgId(internalFormDTO.getReceiverOrgId());
            internalFormWrapper.setReceiverPersonId(internalFormDTO.getReceiverPersonId());
            internalFormWrapper.setReceiverStaffId(internalFormDTO.getReceiverStaffId());
            internalFormWrapper.setInternalDocTheme(addInternalDocumentDTO.getInternalDocTheme());
            // Auto-sign applies only when there are no visa issuers and the sender staff unit is
            // the acting unit; the same test decides the branch after the forms are saved, so both
            // places must change together.
            if (addInternalDocumentDTO.getVisaIssuers().size() == 0 && addInternalDocumentDTO.getSenderStaffUnitId().equals(unitId)){
                internalFormWrapper.setActionTypeId(unitAction.getActionTypeId());
            }

            internalFormWrappers.add(internalFormWrapper);
        }
        internalFormService.add(internalFormWrappers);

        if (addInternalDocumentDTO.getAttachmentId() != null) {
            pdfService.addAttachmentToDocument(documentBase.getId(), addInternalDocumentDTO.getAttachmentId());
        }

        List<DocumentValue> documentValues = addInternalDocumentDTO.getDocumentContent().getDocumentValues();
        documentValueService.insertDocumentValues(documentValues, documentBase.getId());

        documentRelationshipService.save(addInternalDocumentDTO.getDocumentRelations(), documentBase.getId());

        // In the auto-sign branch the document is signed and saved at once and tasks go straight
        // to the receivers; otherwise it is saved unsigned and visa tasks are created first.
        if (addInternalDocumentDTO.getVisaIssuers().size() == 0 && addInternalDocumentDTO.getSenderStaffUnitId().equals(unitId)) {
            this.signDocumentBaseHelper(documentBase, addInternalDocumentDTO.getSenderOrganizationIndex(), addInternalDocumentDTO.getReceiverOrganizationIndex(), actionPerformer, addInternalDocumentDTO.getDocumentContent().getDocumentValues(), null);
            saveDocumentBase(documentBase);

            List<GiveTaskWrapper> giveTaskWrappers = new ArrayList<>();
            for (InternalFormDTO internalFormDTO : addInternalDocumentDTO.getInternalForm()) {

                GiveTaskWrapper giveTaskWrapper = new GiveTaskWrapper();
                giveTaskWrapper.setReceiver(personService.getPersonByPrId(internalFormDTO.getReceiverPersonId()));
                giveTaskWrapper.setReceiverUnitId(internalFormDTO.getReceiverStaffId());
                giveTaskWrapper.setDeadlineDate(documentBase.getDeadLineDate());

                giveTaskWrappers.add(giveTaskWrapper);
            }
            taskService.createInitialAutoSignTasks(unitAction, giveTaskWrappers, documentBase.getId(), documentBase.getCaseId(), 0, actionPerformer, addInternalDocumentDTO.getParentTaskId(), documentBase.getIncomingTypeId());
        } else {
            saveDocumentBase(documentBase);
            taskService.createInternalExternalInitialTasks(documentBase.getId(), addInternalDocumentDTO.getAuthorStaffId(), addInternalDocumentDTO.getAuthorPersonId(), addInternalDocumentDTO.getVisaIssuers(), addInternalDocumentDTO.getExternalVisaIssuers(), addInternalDocumentDTO.getSenderStaffUnitId(), addInternalDocumentDTO.getSenderPersonId(), DocFlowConstants.INCOMING_TYPE_ID_INNER, actionPerformer, unitAction, addInternalDocumentDTO.getVisaTypeId(), addInternalDocumentDTO.getSenderOrgId(), addInternalDocumentDTO.getParentTaskId(), documentBase.getDeadLineDate());
        }
        return documentBase;
    }

    /**
     * Turns a draft into a signed document by cloning it, its values, forms, attachments and
     * relations onto a new id, then signing the parent task and ending the draft's project.
     */
    @Deprecated
    @Transactional(rollbackFor = {Exception.class, ResponseObject.class})
    public DocumentBase signInternalDraftDocument(SignInternalDocumentDTO signInternalDocumentDTO, ActionPerformer actionPerformer, UnitAction unitAction) throws ResponseObject {

        // The draft is loaded with the caller's client id; the signed document is a separate
        // clone, so the draft row itself is left in place.
        DocumentBase draftDocument = getDocumentByDocId(signInternalDocumentDTO.getDocId(), actionPerformer.getClientId());
        DocumentBase documentBase = (DocumentBase) GeneralTools.getCloneOf(draftDocument, new String[0]);

        List<DocumentValue> documentValues = documentValueService.findByDocumentId(documentBase.getId());
        // The clone gets a fresh id from the repository sequence before anything is saved, so the
        // copied values, forms, attachments and relations below all hang off the new document
        // rather than the draft.
        documentBase.setId(documentBaseRepository.findNextId());

        List<DocumentValue> newDocumentValues = new ArrayList<>();
        for (DocumentValue documentValue : documentValues) {
            DocumentValue newDocumentValue = (DocumentValue) GeneralTools.getCloneOf(documentValue, new String[0]);
            // Clearing the id makes each copied value insert as a new row instead of overwriting
            // the draft's value.
            newDocumentValue.setId(null);
            newDocumentValues.add(newDocumentValue);
        }
        documentValueService.insertDocumentValues(newDocumentValues, documentBase.getId());

        // Signing works on the copied values, not the draft's, so any change made while signing
        // touches only the new document.
        this.signDocumentBaseHelper(documentBase, signInternalDocumentDTO.getSenderOrganizationIndex(), signInternalDocumentDTO.getReceiverOrganizationIndex(), actionPerformer, newDocumentValues, null);
        documentBase = saveDocumentBase(documentBase);

        // The task is signed with the document number assigned during signing, so this must run
        // after the save above.
        Task task = taskService.signTask(signInternalDocumentDTO.getParentTaskId(), documentBase.getDocumentNo(), unitAction);

        endProject(draftDocument.getProjectGroupId());

        // Forms are read from the draft id and re-pointed at the new document; one initial task is
        // created per receiver form, all parented to the signed task.
        List<InternalForm> internalDraftFormList = internalFormService.get(draftDocument.getId());
        for (InternalForm oldInternalForm : internalDraftFormList) {
            InternalForm internalForm = (InternalForm) GeneralTools.getCloneOf(oldInternalForm, new String[0]);
            internalForm.setId(null);
            internalForm.setDocId(documentBase.getId());
            // The person running the action is resolved from the employee's prId; a missing local
            // person fails here and rolls the whole transaction back.
            internalForm.setSenderActionLocalPersonId(personService.getPersonByPrId(unitAction.getEmployee().getPrId()).getId());
            internalForm.setActionTypeId(unitAction.getActionTypeId());
            internalFormService.save(internalForm);

            taskService.createInternalInitialTask(task.getReceiverPersonId(), task.getReceiverStaffUnitId(), documentBase.getId(), documentBase.getCaseId(), task.getId(), internalForm.getReceiverPersonId(), internalForm.getReceiverStaffId(), documentBase.getDeadLineDate(), actionPerformer);
        }

        List<AttachmentPDF> attachmentPDFList = pdfService.getAttachmentByDocId(draftDocument.getId(), actionPerformer);
        for (AttachmentPDF attachmentPDF : attachmentPDFList) {
            pdfService.addAttachmentToDocument(documentBase.getId(), attachmentPDF.getId());
        }

        // Only active relations where the draft is the source are moved; relations where the draft
        // is the target keep pointing at the draft.
        List<DocumentRelationship> relatedDocumentList = documentRelationshipRepository.findAllByDocIdAndIsActive(signInternalDocumentDTO.getDocId(), 1);
        for (DocumentRelationship documentRelationship : relatedDocumentList) {
            documentRelationship.setDocId(documentBase.getId());
        }
        // A new relation links the signed document back to its draft so the draft stays reachable
        // from it.
        DocumentRelationship documentRelationship = new DocumentRelationship();
        documentRelationship.setRelatedDocId(draftDocument.getId());
        documentRelationship.setDocId(documentBase.getId());
        relatedDocumentList.add(documentRelationship);
        documentRelationshipRepository.save(relatedDocumentList);
        return documentBase;
    }

}
