package ge.msda.api.docflow.service;

import ge.msda.api.docflow.constants.DocFlowConstants;
import ge.msda.api.docflow.dto.ActionCategoryDTO;
import ge.msda.api.docflow.dto.AddPersonalDocumentDTO;
import ge.msda.api.docflow.dto.DestinationDTO;
import ge.msda.api.docflow.dto.DocumentContentDTO;
import ge.msda.api.docflow.dto.PersonalFormDTO;
import ge.msda.api.docflow.dto.SignPersonalDocumentDTO;
import ge.msda.api.docflow.entity.AttachmentPDF;
import ge.msda.api.docflow.entity.Category;
import ge.msda.api.docflow.entity.CategoryGroup;
import ge.msda.api.docflow.entity.DocumentRelationship;
import ge.msda.api.docflow.entity.DocumentValue;
import ge.msda.api.docflow.entity.Person;
import ge.msda.api.docflow.entity.PersonalForm;
import ge.msda.api.docflow.entity.Task;
import ge.msda.api.docflow.entity.document.DocumentBase;
import ge.msda.api.docflow.entity.document.DocumentType;
import ge.msda.api.docflow.helper.UnitAction;
import ge.msda.api.docflow.repository.DocumentBaseRepository;
import ge.msda.api.docflow.repository.DocumentRelationshipRepository;
import ge.msda.api.docflow.wrappers.FieldsetPojo;
import ge.msda.api.docflow.wrappers.PersonalFormDraftWrapper;
import ge.msda.api.docflow.wrappers.PersonalFormWrapper;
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
    private PriceService priceService;

    @Autowired
    private HrService hrService;

    @Autowired
    private PersonalFormService personalFormService;

    @Autowired
    private PDFService pdfService;

    @Deprecated
    @Transactional(rollbackFor = {Exception.class, ResponseObject.class})
    public DocumentBase addPersonalDocument(AddPersonalDocumentDTO addPersonalDocumentDTO, ActionPerformer actionPerformer , UnitAction unitAction) throws ResponseObject {

        Long unitId = unitAction.getMyUnitId();

        // An action type of null or 0 means the user acts for their own unit. Any other value
        // switches to the unit the action is taken for, and that unit decides below whether the
        // document is signed immediately.
        if (unitAction.getActionTypeId() != null && !unitAction.getActionTypeId().equals(0))
            unitId = unitAction.getActionUnitId();

        DocumentContentDTO documentContent = addPersonalDocumentDTO.getDocumentContent() ;
        List<ActionCategoryDTO> categoryActionIds = documentContent.getCategoryActionIds();
        Integer caseId = documentContent.getCaseId();

        // The category group and the document type are looked up from the chosen categories, the
        // case and the related category group.
        Long categoryGroupId = categoryGroupService.getCategoryGroupId(categoryActionIds);

        DocumentType documentType = new DocumentType();
        documentType.setCategoryGroupId(categoryGroupId);
        documentType.setCaseId(caseId);

        // documentContent was already dereferenced above, so this null check cannot change the
        // outcome.
        if(addPersonalDocumentDTO.getDocumentContent() != null){
            documentType.setRelatedCategoryGroupId(
                    addPersonalDocumentDTO.getDocumentContent().getRelatedCategoryGroupId()
            );
        }

        Long documentTypId = documentTypeService.getDocumentTypeId(documentType);

        DocumentBase documentBase = new DocumentBase();
        Date currentDate = new Date();
        documentBase.setDocumentFormTypeId(addPersonalDocumentDTO.getDocumentFormTypeId());
        documentBase.setUnitId(addPersonalDocumentDTO.getSenderOrgId());

        // Common header fields are filled here with the personal incoming type. The document is
        // saved before its values, relations and forms, because they all need its generated id.
        addDocumentBaseHelper(documentBase, addPersonalDocumentDTO.getCaseDocId(), actionPerformer, documentTypId, DocFlowConstants.INCOMING_TYPE_ID_PERSONAL, addPersonalDocumentDTO.getProjectGroupId());

        documentBase = saveDocumentBase(documentBase);

        List<DocumentValue> documentValues = addPersonalDocumentDTO.getDocumentContent().getDocumentValues();
        documentValueService.insertDocumentValues(documentValues, documentBase.getId());

        List<DocumentRelationship> documentRelationships = new ArrayList<>();

        // Relations are built only for non-null ids. Duplicate ids each produce their own
        // relation.
        if (addPersonalDocumentDTO.getDocumentRelations() != null && !addPersonalDocumentDTO.getDocumentRelations().isEmpty()) {

            for ( Long relatedId : addPersonalDocumentDTO.getDocumentRelations()) {
                if(relatedId!=null) {
                    DocumentRelationship docRelationShip = new DocumentRelationship();
                    docRelationShip.setDocId(documentBase.getId());
                    docRelationShip.setRelatedDocId(relatedId);
                    documentRelationships.add(docRelationShip);
                }
            }
            documentRelationshipRepository.save(documentRelationships);
        }

        List<PersonalFormWrapper> personalFormWrappers = new ArrayList<>();
        for (PersonalFormDTO personalFormDTO : addPersonalDocumentDTO
                .getPersonalForm()) {

            // A sender cannot address a personal form to their own staff unit. One such receiver
            // rejects the whole request, and the transaction rolls back what was saved before.
            if (addPersonalDocumentDTO.getSenderStaffUnitId().equals(personalFormDTO.getReceiverStaffId())) {
                throw ErrorService.initializeErrorResponse("BAD_RECIPIENT");
            }

            PersonalFormWrapper personalFormWrapper = new PersonalFormWrapper();
            personalFormWrapper.setAuthorPersonId(addPersonalDocumentDTO.getAuthorPersonId());
            personalFormWrapper.setDocId(documentBase.getId());
            personalFormWrapper.setFileId(addPersonalDocumentDTO.getFileId());
            personalFormWrapper.setSenderPersonId(addPersonalDocumentDTO.getSenderPersonId());
            personalFormWrapper.setSenderStaffId(addPersonalDocumentDTO.getSenderStaffUnitId());
            personalFormWrapper.setReceiverOrgId(personalFormDTO.getReceiverOrgId());
            personalFormWrapper.setReceiverPersonId(personalFormDTO.getReceiverPersonId());
            personalFormWrapper.setReceiverStaffId(personalFormDTO.getReceiverStaffId());
            personalFormWrapper.setPersonalFormTypeId(addPersonalDocumentDTO.getPersonalFormTypeId());
            personalFormWrapper.setThematic(personalFormDTO.getThematic());

            if (addPersonalDocumentDTO.getVisaIssuers().size() == 0 && addPersonalDocumentDTO.getSenderStaffUnitId().equals(unitId))
                personalFormWrapper.setActionTypeId(unitAction.getActionTypeId());


            personalFormWrappers.add(personalFormWrapper);

        }
        personalFormService.addPersonalForms(personalFormWrappers, actionPerformer);
        List<Task> tasks = new ArrayList<>();
        // When no visa type is given, 2 is written back into the request DTO before the tasks are
        // created.
        if(addPersonalDocumentDTO.getVisaTypeId() == null)
            addPersonalDocumentDTO.setVisaTypeId(2);
        tasks = taskService.createInternalExternalInitialTasks(documentBase.getId(), addPersonalDocumentDTO.getAuthorStaffId(), addPersonalDocumentDTO.getAuthorPersonId(), addPersonalDocumentDTO.getVisaIssuers(), null,
                addPersonalDocumentDTO.getSenderStaffUnitId(), addPersonalDocumentDTO.getSenderPersonId(), DocFlowConstants.INCOMING_TYPE_ID_PERSONAL,
                actionPerformer, unitAction, addPersonalDocumentDTO.getVisaTypeId() , addPersonalDocumentDTO.getSenderOrgId() ,
                addPersonalDocumentDTO.getParentTaskId(), documentBase.getDeadLineDate() );

        // A supplied attachment is linked to the new document before the optional immediate
        // signing, so signing copies it to the signed document too.
        if(addPersonalDocumentDTO.getAttachmentId()!= null){
            pdfService.addAttachmentToDocument(documentBase.getId(),addPersonalDocumentDTO.getAttachmentId());
        }
        // This test must stay the same as the one that set the action type on each personal form
        // above: no visa issuers, and the sender staff unit equal to the acting unit. When it
        // holds, the draft is signed at once and the signed copy is returned instead of the draft.
        if (addPersonalDocumentDTO.getVisaIssuers().size() == 0 && addPersonalDocumentDTO.getSenderStaffUnitId().equals(unitId)) {

            SignPersonalDocumentDTO signPersonalDocumentDTO = new SignPersonalDocumentDTO();
            // The sign step uses the second-to-last task returned by
            // createInternalExternalInitialTasks as its parent task, so this relies on that list
            // holding at least two tasks and on the order they come back in.
            Long parentTask = tasks.get(tasks.size()-2).getId();
            signPersonalDocumentDTO.setParentTaskId(parentTask);
            signPersonalDocumentDTO.setDocId(documentBase.getId());
            signPersonalDocumentDTO.setReceiverOrganizationIndex(addPersonalDocumentDTO.getReceiverOrganizationIndex());
            signPersonalDocumentDTO.setSenderOrganizationIndex(addPersonalDocumentDTO.getSenderOrganizationIndex());
            return signPersonalDocument(signPersonalDocumentDTO, actionPerformer, unitAction);
        }
        return documentBase;
    }


    @Deprecated
    public PersonalFormDraftWrapper getPersonalDocumentByDocId(Long docId, ActionPerformer actionPerformer) {
        // The document is loaded within the caller's client id.
        DocumentBase documentBase = getDocumentByDocId(docId, actionPerformer.getClientId());
        List<PersonalForm> personalFormList = personalFormService.get(documentBase.getId());

        // Author, sender and action sender come from the first personal form. A document with no
        // personal forms fails here.
        Person author = personService.getPersonById(personalFormList.get(0).getAuthorLocalPersonId());
        Person sender = personService.getPersonById(personalFormList.get(0).getSenderLocalPersonId());

        Person actionSender = personService.getPersonById(personalFormList.get(0).getSenderActionLocalPersonId());
        String fileId = "" ;
        // The signature file id stays an empty string when the forms carry no action sender.
        if (actionSender != null)
            fileId = hrService.getEmployeeByPrId(actionSender.getPrId(), actionPerformer).getSignatureFileId();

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
        // Fieldsets are taken for the inner destination of this document type.
        destinationDTO.setIsInner(1);
        List<FieldsetPojo> fieldsetPojos = documentFormService.getFieldsetsByDocTypeIdAndDestination(documentBase.getDocumentTypeId(), destinationDTO);

        List<Person> receiverPersons = new ArrayList<>();

        for (PersonalForm personalForm : personalFormList) {
            Person person = personService.getPersonById(personalForm.getReceiverLocalPersonId());
            receiverPersons.add(person);
        }

        List<AttachmentPDF> resultAttachments = pdfService.getAttachmentByDocId(docId, actionPerformer);

        PersonalFormDraftWrapper personalFormDraftWrapper = new PersonalFormDraftWrapper();
        personalFormDraftWrapper.setDocumentBase(documentBase);
        personalFormDraftWrapper.setAuthor(author);
        personalFormDraftWrapper.setSender(sender);
        personalFormDraftWrapper.setPersonalForms(personalFormList);
        personalFormDraftWrapper.setTasksWithReceivers(taskReceiverWrappers);
        personalFormDraftWrapper.setDocumentValues(documentValues);
        personalFormDraftWrapper.setFieldSets(fieldsetPojos);
        personalFormDraftWrapper.setActionSender(actionSender);
        personalFormDraftWrapper.setActionTypeId(personalFormList.get(0).getActionTypeId());
        personalFormDraftWrapper.setActionSenderFileId(fileId);
        personalFormDraftWrapper.setReceiverPersons(receiverPersons);
        personalFormDraftWrapper.setAttachmentPDFList(resultAttachments);

        DocumentType documentType = documentTypeService.getByDocumentTypeId(documentBase.getDocumentTypeId());

        // Categories are set only when the document type exists and has a category group.
        // Otherwise the wrapper keeps its default value for them.
        if(documentType != null && documentType.getCategoryGroupId() != null) {
            List<CategoryGroup> categoryGroups = categoryGroupService.getByCategoryGroupId(documentType.getCategoryGroupId());
            List<Long> categoryIds = new ArrayList<>();
            for(CategoryGroup categoryGroup: categoryGroups){
                categoryIds.add(categoryGroup.getCategoryId());
            }
            List<Category> categories= categoryService.getByCategoryId(categoryIds);
            personalFormDraftWrapper.setCategories(categories);
        }

        // Relations are read in both directions: documents this one points to, and documents that
        // point to it. Both kinds go into one list, and only active relations count.
        List<DocumentRelationship> relatedDocumentList = documentRelationshipRepository.findAllByDocIdAndIsActive(personalFormList.get(0).getDocId(), 1);
        List<DocumentRelationship> baseRelateDocumentList = documentRelationshipRepository.findAllByRelatedDocIdAndIsActive(personalFormList.get(0).getDocId(), 1);

        List<DocumentBase> relatedDocumentBaseList = new ArrayList<>();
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
        personalFormDraftWrapper.setDocumentRelations(relatedDocumentBaseList);

        return personalFormDraftWrapper;

    }


    @Deprecated
    @Transactional(rollbackFor = {Exception.class, ResponseObject.class})
    public DocumentBase signPersonalDocument(SignPersonalDocumentDTO signPersonalDocumentDTO, ActionPerformer actionPerformer, UnitAction unitAction) throws ResponseObject {

        DocumentBase draftDocument = getDocumentByDocId(signPersonalDocumentDTO.getDocId(), actionPerformer.getClientId());
        // Signing never changes the draft itself. It builds a new document from a clone of the
        // draft, and clearing the id below makes the save insert a new row.
        DocumentBase documentBase = GeneralTools.getCloneOf(draftDocument, new String[0]);
        List<DocumentValue> documentValues = documentValueService.findByDocumentId(documentBase.getId());

        documentBase.setId(null);
        documentBase.setIsProject(null);
        documentBase.setProjectGroupId(null);


        Date deadlineDate;
        // Signed documents get a deadline 30 days from now, not the draft's deadline. The tasks
        // created below use this deadline.
        deadlineDate = priceService.addDaysToNow(30);
        documentBase.setDeadLineDate(deadlineDate);

        Date nowDate = new Date();

        // A single space is passed when the receiver index is missing, so the generated document
        // number always has a value in that position.
        if (signPersonalDocumentDTO.getReceiverOrganizationIndex() == null)
            signPersonalDocumentDTO.setReceiverOrganizationIndex(" ");

        String documentNo = generatePersonalDocId(DocFlowConstants.INCOMING_TYPE_ID_PERSONAL,
                signPersonalDocumentDTO.getSenderOrganizationIndex(), signPersonalDocumentDTO.getReceiverOrganizationIndex(),
                actionPerformer.getClientId());

        // The signature is derived from the new number, the acting user and the signing time, so
        // two signings of the same draft give different signatures.
        String signature = uniqueHash(documentNo, actionPerformer.getUserId(), nowDate, null);
        documentBase.setDocumentNo(documentNo);
        documentBase.setSignature(signature);

        documentBase.setDocumentStatusId(DocFlowConstants.DOCUMENT_STATUS_ID_NEW);

        documentBase.setIncomingTypeId(DocFlowConstants.INCOMING_TYPE_ID_PERSONAL);

        documentBase.setDocumentTypeId(DocFlowConstants.DOCUMENT_TYPE_ID_INTERNAL);

        documentBase.setRegistrationDate(nowDate);

        // A signed document starts its own case when the draft was its own case (case id equal to
        // its id) or when the draft's case number begins with this character. In that case the new
        // document number also becomes the case number. Otherwise the case id and number are kept
        // from the draft. A null case id or an empty case number on the draft would throw here.
        if (draftDocument.getCaseId().equals(draftDocument.getId()) || draftDocument.getCaseNo().charAt(0) == 'პ') {
            documentBase.setCaseId(null);
            documentBase.setCaseNo(documentNo);
        }

        // The new document has to be saved before the values, tasks and forms are copied, because
        // they all need its id.
        documentBase = saveDocumentBase(documentBase);

        List<DocumentValue> newDocumentValues = new ArrayList<>();

        // Document values are cloned and their ids cleared, so new rows are attached to the signed
        // document and the draft keeps its own.
        for (DocumentValue documentValue : documentValues) {
            DocumentValue newDocumentValue = GeneralTools.getCloneOf(documentValue, new String[0]);
            newDocumentValue.setId(null);
            newDocumentValues.add(newDocumentValue);
        }

        documentValueService.insertDocumentValues(newDocumentValues, documentBase.getId());


        List<PersonalForm> personalDraftFormList = personalFormService.get(draftDocument.getId());

        List<PersonalForm> personalFormList = new ArrayList<>();

        Task task = taskService.signTask(signPersonalDocumentDTO.getParentTaskId(), documentNo, unitAction);
        // The draft's project group is closed once its sign task has been handled, and before the
        // personal forms are copied.
        endProject(draftDocument.getProjectGroupId());

        // Each draft personal form is copied onto the signed document and stamped with the acting
        // unit's action type and the signing employee's local person. Each copy also gets an
        // internal task that goes from the signed task's receiver to that form's receiver, under
        // the signed task.
        for (PersonalForm personalDraftForm : personalDraftFormList) {
            PersonalForm personalForm = GeneralTools.getCloneOf(personalDraftForm, new String[0]);
            personalForm.setId(null);
            personalFormList.add(personalForm);
            personalForm.setDocId(documentBase.getId());
            personalForm.setActionTypeId(unitAction.getActionTypeId());
            // This fails if no local person exists for the acting employee's personal record id.
            personalForm.setSenderActionLocalPersonId(personService.getPersonByPrId(unitAction.getEmployee().getPrId()).getId());

            taskService.createInternalInitialTask(task.getReceiverPersonId(), task.getReceiverStaffUnitId(), documentBase.getId(),
                    documentBase.getCaseId(), task.getId(), personalForm.getReceiverPersonId(), personalForm.getReceiverStaffId(),
                    documentBase.getDeadLineDate(), actionPerformer);

        }


        // Every attachment on the draft is linked to the signed document as well.
        List<AttachmentPDF> attachmentPDFList = pdfService.getAttachmentByDocId(draftDocument.getId(), actionPerformer);
        for (AttachmentPDF attachmentPDF : attachmentPDFList) {
            pdfService.addAttachmentToDocument(documentBase.getId(), attachmentPDF.getId());
        }


        personalFormService.save(personalFormList);

        // Active relations that start at the draft are moved to the signed document. One more
        // relation links the signed document back to the draft, so the draft stays reachable from
        // it.
        List<DocumentRelationship> relatedDocumentList = documentRelationshipRepository.findAllByDocIdAndIsActive(signPersonalDocumentDTO.getDocId(), 1);
        for (DocumentRelationship documentRelationship : relatedDocumentList) {
            documentRelationship.setDocId(documentBase.getId());
        }
        DocumentRelationship documentRelationship = new DocumentRelationship();
        documentRelationship.setRelatedDocId(draftDocument.getId());
        documentRelationship.setDocId(documentBase.getId());
        relatedDocumentList.add(documentRelationship);
        documentRelationshipRepository.save(relatedDocumentList);

        return documentBase;

    }

}
