package ge.msda.api.docflow.service;

import ge.msda.api.docflow.constants.DocFlowConstants;
import ge.msda.api.docflow.dto.ActionCategoryDTO;
import ge.msda.api.docflow.dto.DepartmentAct.AddDepartmentActDTO;
import ge.msda.api.docflow.dto.DepartmentAct.SignDepartmentActDTO;
import ge.msda.api.docflow.dto.DestinationDTO;
import ge.msda.api.docflow.dto.DocumentContentDTO;
import ge.msda.api.docflow.entity.AttachmentPDF;
import ge.msda.api.docflow.entity.Category;
import ge.msda.api.docflow.entity.CategoryGroup;
import ge.msda.api.docflow.entity.DepartmentActAddressat;
import ge.msda.api.docflow.entity.DepartmentActForm;
import ge.msda.api.docflow.entity.DocumentRelationship;
import ge.msda.api.docflow.entity.DocumentValue;
import ge.msda.api.docflow.entity.Person;
import ge.msda.api.docflow.entity.ProjectGroup;
import ge.msda.api.docflow.entity.Task;
import ge.msda.api.docflow.entity.document.DocumentBase;
import ge.msda.api.docflow.entity.document.DocumentType;
import ge.msda.api.docflow.helper.UnitAction;
import ge.msda.api.docflow.repository.DocumentBaseRepository;
import ge.msda.api.docflow.repository.DocumentRelationshipRepository;
import ge.msda.api.docflow.repository.ProjectGroupRepository;
import ge.msda.api.docflow.wrappers.DepartmentAct.DepartmentActFormWrapper;
import ge.msda.api.docflow.wrappers.DepartmentAct.DepartmentActWrapper;
import ge.msda.api.docflow.wrappers.FieldsetPojo;
import ge.msda.api.docflow.wrappers.GiveTaskWrapper;
import ge.msda.api.docflow.wrappers.TaskReceiverWrapper;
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
    private DepartmentActAddressatService departmentActAddressatService;

    @Autowired
    private DepartmentActService departmentActService;

    @Autowired
    private PDFService pdfService;

    /**
     * Deprecated. Creates a department act and its form, values, addressats, relations and initial
     * tasks in one transaction, which rolls back on any Exception and on ResponseObject. The act
     * is either registered straight away or kept as a draft project.
     */
    @Deprecated
    @Transactional(rollbackFor = {Exception.class, ResponseObject.class})
    public DocumentBase addDepartmentAct(AddDepartmentActDTO addDepartmentActDTO, ActionPerformer actionPerformer, UnitAction unitAction) throws ResponseObject {

        DocumentContentDTO documentContent = addDepartmentActDTO.getDocumentContent();
        List<ActionCategoryDTO> categoryActionIds = documentContent.getCategoryActionIds();
        Integer caseId = documentContent.getCaseId();

        Long categoryGroupId = categoryGroupService.getCategoryGroupId(categoryActionIds);
        DocumentType documentType = new DocumentType();
        documentType.setCategoryGroupId(categoryGroupId);
        documentType.setCaseId(caseId);

        if (addDepartmentActDTO.getDocumentContent() != null) {
            documentType.setRelatedCategoryGroupId(addDepartmentActDTO.getDocumentContent().getRelatedCategoryGroupId());
        }

        Long documentTypId = documentTypeService.getDocumentTypeId(documentType);

        DocumentBase documentBase = new DocumentBase();

        Date nowDate = new Date();

        documentBase.setDocumentFormTypeId(DocFlowConstants.DOCUMENT_FORM_TYPE_DEPARTMENT_ACT);
        documentBase.setClientId(actionPerformer.getClientId());
        documentBase.setDocumentTypeId(documentTypId);
        documentBase.setIncomingTypeId(DocFlowConstants.INCOMING_TYPE_ID_DEPARTMENT_ACT);
        documentBase.setRegistrationDate(nowDate);
        documentBase.setUnitId(addDepartmentActDTO.getSenderOrgId());

        Long unitId = unitAction.getMyUnitId();

        // A non-null, non-zero action type replaces the caller's own unit with the action unit.
        // That unit decides, below, whether the act skips the visa stage.
        if (unitAction.getActionTypeId() != null && !unitAction.getActionTypeId().equals(0)) {
            unitId = unitAction.getActionUnitId();
        }

        // The id is taken before the save because the form wrapper, the case id and the draft
        // number all need it first. The form is stored at 142, before the document row itself is
        // saved.
        Long id = documentBaseRepository.findNextId();
        documentBase.setId(id);

        DepartmentActFormWrapper departmentActFormWrapper = new DepartmentActFormWrapper();
        departmentActFormWrapper.setSenderPersonId(addDepartmentActDTO.getSenderPersonId());
        departmentActFormWrapper.setAuthorPersonId(addDepartmentActDTO.getAuthorPersonId());
        departmentActFormWrapper.setDocId(documentBase.getId());
        departmentActFormWrapper.setSenderStaffId(addDepartmentActDTO.getSenderStaffUnitId());
        departmentActFormWrapper.setAuthorStaffId(addDepartmentActDTO.getAuthorStaffId());
        // The local person of the acting employee is resolved by prId and stored as the action
        // sender. getDepartmentAct later reads it back to find the signature file.
        departmentActFormWrapper.setSenderActionLocalPersonId(personService.getPersonByPrId(unitAction.getEmployee().getPrId()).getId());

        // This is the same condition as the branch below, so the action type is recorded on the
        // form only for acts that are registered at once.
        if (addDepartmentActDTO.getVisaIssuers().size() == 0 && addDepartmentActDTO.getSenderStaffUnitId().equals(unitId)) {
            departmentActFormWrapper.setActionTypeId(unitAction.getActionTypeId());
        }
        departmentActFormWrapper.setThematic(addDepartmentActDTO.getThematic());

        departmentActService.add(departmentActFormWrapper);

        // No visas needed and the sender acts for its own unit: register the act at once, otherwise keep it as a draft project
        if (addDepartmentActDTO.getVisaIssuers().size() == 0 && addDepartmentActDTO.getSenderStaffUnitId().equals(unitId)) {

            documentBase.setDocumentStatusId(DocFlowConstants.DOCUMENT_STATUS_ID_NEW);
            String documentNo = generateDocumentActDocId(DocFlowConstants.INCOMING_TYPE_ID_DEPARTMENT_ACT, addDepartmentActDTO.getOrganizationIndex(), "", actionPerformer.getClientId(), addDepartmentActDTO.getOrgUnitId());
            documentBase.setDocumentNo(documentNo);
            // A registered act is the root of its own case, so the case id is its own id and the
            // case number is its document number.
            documentBase.setCaseId(id);
            documentBase.setCaseNo(documentNo);

            // The signature is derived from the number, the user, the registration time and the
            // submitted values. A change to any of them yields a different signature.
            String signature = uniqueHash(documentNo, actionPerformer.getUserId(), nowDate, addDepartmentActDTO.getDocumentContent().getDocumentValues());

            documentBase.setSignature(signature);
            // A registered act gets a deadline of 30 days from now. Draft projects leave the
            // deadline unset here.
            Date deadlineDate = priceService.addDaysToNow(30);
            documentBase.setDeadLineDate(deadlineDate);

            documentBase = saveDocumentBase(documentBase);

            List<GiveTaskWrapper> giveTaskWrappers = new ArrayList<>();

            for (DepartmentActAddressat departmentActAddressat : addDepartmentActDTO.getAddressats()) {
                GiveTaskWrapper giveTaskWrapper = new GiveTaskWrapper();
                giveTaskWrapper.setReceiver(personService.getPersonByPrId(departmentActAddressat.getPersonId()));
                giveTaskWrapper.setReceiverUnitId(departmentActAddressat.getStaffUnitId());
                giveTaskWrappers.add(giveTaskWrapper);
                // Each addressat is pointed at the saved document before the list is persisted at
                // 173, after the initial tasks are created.
                departmentActAddressat.setDocId(documentBase.getId());
            }

            taskService.createDepartmentActInitialTask(addDepartmentActDTO.getSenderPersonId(), addDepartmentActDTO.getSenderStaffUnitId(), documentBase.getId(), documentBase.getCaseId(), 0, actionPerformer, giveTaskWrappers, unitAction, null);

            departmentActAddressatService.save(addDepartmentActDTO.getAddressats());

        } else {

            // A draft is numbered by prefix plus id instead of the register, e.g. id 1234 gives
            // "პ/1234".
            String caseNo = "პ/" + id.toString();
            DocumentBase caseDocument = null;

            // Without a case id the draft opens its own case under a new project group. With one,
            // it joins that case, copies its case number and reuses the given project group or
            // else starts a new one.
            if (addDepartmentActDTO.getCaseId() == null) {
                documentBase.setCaseId(id);
                documentBase.setCaseNo(caseNo);

                ProjectGroup projectGroup = new ProjectGroup();
                Long groupId = projectGroupRepository.save(projectGroup).getId();

                documentBase.setProjectGroupId(groupId);
            } else {

                documentBase.setCaseId(addDepartmentActDTO.getCaseId());

                // The case id is assumed to refer to an existing document; its case number is read
                // directly.
                caseDocument = documentBaseRepository.findOne(addDepartmentActDTO.getCaseId());
                documentBase.setCaseNo(caseDocument.getCaseNo());

                if (addDepartmentActDTO.getProjectGroupId() != null) {
                    documentBase.setProjectGroupId(addDepartmentActDTO.getProjectGroupId());
                } else {

                    ProjectGroup projectGroup = new ProjectGroup();
                    Long groupId = projectGroupRepository.save(projectGroup).getId();

                    documentBase.setProjectGroupId(groupId);
                }
            }

            documentBase.setDocumentNo(caseNo);
            documentBase.setIsProject(1);
            documentBase.setDocumentStatusId(DocFlowConstants.DOCUMENT_STATUS_ID_DRAFT);

            documentBase = saveDocumentBase(documentBase);

            List<DepartmentActAddressat> departmentActAddressats = addDepartmentActDTO.getAddressats();

            for (DepartmentActAddressat departmentActAddressat : departmentActAddressats) {
                departmentActAddressat.setDocId(documentBase.getId());
            }

            departmentActAddressatService.save(departmentActAddressats);

            // The draft's deadline is passed along but is not set in this method, so it is
            // whatever the DTO's document base carried, normally none.
            taskService.createInternalExternalInitialTasks(documentBase.getId(), addDepartmentActDTO.getAuthorStaffId(), addDepartmentActDTO.getAuthorPersonId(), addDepartmentActDTO.getVisaIssuers(), null, addDepartmentActDTO.getSenderStaffUnitId(), addDepartmentActDTO.getSenderPersonId(), DocFlowConstants.INCOMING_TYPE_ID_DEPARTMENT_ACT, actionPerformer, unitAction, addDepartmentActDTO.getVisaTypeId(), addDepartmentActDTO.getSenderOrgId(), addDepartmentActDTO.getParentTaskId(), documentBase.getDeadLineDate());
        }

        List<DocumentValue> documentValues = new ArrayList<>();

        for (DocumentValue documentValue : addDepartmentActDTO.getDocumentContent().getDocumentValues()) {
            // Ids are cleared so the submitted values are inserted as new rows for this document
            // rather than matched to existing ones.
            documentValue.setId(null);
            documentValues.add(documentValue);
        }

        documentValueService.insertDocumentValues(documentValues, documentBase.getId());

        List<DocumentRelationship> documentRelationships = new ArrayList<>();

        for (Long relatedDocId : addDepartmentActDTO.getDocumentRelations()) {
            DocumentRelationship documentRelationship = new DocumentRelationship();
            documentRelationship.setDocId(documentBase.getId());
            documentRelationship.setRelatedDocId(relatedDocId);
            documentRelationships.add(documentRelationship);
        }

        // An attachment is optional; a null id adds nothing.
        if (addDepartmentActDTO.getAttachmentId() != null) {
            pdfService.addAttachmentToDocument(documentBase.getId(), addDepartmentActDTO.getAttachmentId());
        }

        // Relations are saved last. An empty relation list saves nothing.
        documentRelationshipRepository.save(documentRelationships);

        return documentBase;
    }

    /**
     * Deprecated. Assembles the full view of an act: people, visa tasks, values, inner fieldsets,
     * addressats, attachments, categories and related documents.
     */
    @Deprecated
    public DepartmentActWrapper getDepartmentAct(Long docId, ActionPerformer actionPerformer) {

        DocumentBase documentBase = getDocumentByDocId(docId, actionPerformer.getClientId());
        DepartmentActForm departmentActForm = departmentActService.get(documentBase.getId());
        Person author = personService.getPersonById(departmentActForm.getAuthorLocalPersonId());
        Person sender = personService.getPersonById(departmentActForm.getSenderLocalPersonId());
        Person actionSender = personService.getPersonById(departmentActForm.getSenderActionLocalPersonId());

        // Stays empty when the form has no action sender, so callers get an empty file id instead
        // of null.
        String fileId = "";
        if (actionSender != null) {
            fileId = hrService.getEmployeeByPrId(actionSender.getPrId(), actionPerformer).getSignatureFileId();
        }

        List<Task> visaTasks = taskService.findVisaTask(documentBase.getId());
        List<TaskReceiverWrapper> taskReceiverWrappers = new ArrayList<>();
        // Each visa task is paired with its receiver person, looked up one by one.
        for (Task task : visaTasks) {
            Person person = personService.getPersonById(task.getReceiverLocalPersonId());
            TaskReceiverWrapper taskReceiverWrapper = new TaskReceiverWrapper();
            taskReceiverWrapper.setTask(task);
            taskReceiverWrapper.setReceiver(person);
            taskReceiverWrappers.add(taskReceiverWrapper);
        }

        List<DocumentValue> documentValues = documentValueService.findByDocumentId(documentBase.getId());
        DestinationDTO destinationDTO = new DestinationDTO();
        // Only fieldsets for the inner destination are loaded.
        destinationDTO.setIsInner(1);
        List<FieldsetPojo> fieldsetPojos = documentFormService.getFieldsetsByDocTypeIdAndDestination(documentBase.getDocumentTypeId(), destinationDTO);
        List<DepartmentActAddressat> departmentActAddressats = departmentActAddressatService.getByDocumentId(documentBase.getId());

        List<AttachmentPDF> resultAttachments = pdfService.getAttachmentByDocId(docId, actionPerformer);

        DepartmentActWrapper departmentActWrapper = new DepartmentActWrapper();
        departmentActWrapper.setDocumentBase(documentBase);
        departmentActWrapper.setAuthor(author);
        departmentActWrapper.setSender(sender);
        departmentActWrapper.setDepartmentActForm(departmentActForm);
        departmentActWrapper.setTasksWithReceivers(taskReceiverWrappers);
        departmentActWrapper.setDocumentValues(documentValues);
        departmentActWrapper.setFieldSets(fieldsetPojos);
        departmentActWrapper.setActionSender(actionSender);
        departmentActWrapper.setActionTypeId(departmentActForm.getActionTypeId());
        departmentActWrapper.setDepartmentActAddressats(departmentActAddressats);
        departmentActWrapper.setActionSenderFileId(fileId);
        departmentActWrapper.setAttachmentPDFList(resultAttachments);

        DocumentType documentType = documentTypeService.getByDocumentTypeId(documentBase.getDocumentTypeId());
        // Categories are filled only when the document type exists and has a category group;
        // otherwise they stay unset on the wrapper.
        if (documentType != null && documentType.getCategoryGroupId() != null) {
            List<CategoryGroup> categoryGroups = categoryGroupService.getByCategoryGroupId(documentType.getCategoryGroupId());
            List<Long> categoryIds = new ArrayList<>();

            for (CategoryGroup categoryGroup : categoryGroups) {
                categoryIds.add(categoryGroup.getCategoryId());
            }

            List<Category> categories = categoryService.getByCategoryId(categoryIds);
            departmentActWrapper.setCategories(categories);
        }

        // Related documents are collected in both directions, where this act is the source and
        // where it is the target, and only active links count. Entries with a null id on the far
        // side are skipped.
        List<DocumentRelationship> relatedDocumentList = documentRelationshipRepository.findAllByDocIdAndIsActive(docId, 1);
        List<DocumentRelationship> baseRelateDocumentList = documentRelationshipRepository.findAllByRelatedDocIdAndIsActive(docId, 1);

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

        departmentActWrapper.setDocumentRelations(relatedDocumentBaseList);

        return departmentActWrapper;

    }

    /**
     * Deprecated. Signs a draft by copying it into a new registered document with a fresh id and
     * number. The draft row is kept and linked from the new one, and its project group is ended.
     */
    @Deprecated
    @Transactional(rollbackFor = {Exception.class, ResponseObject.class})
    public DocumentBase signDepartmentAct(SignDepartmentActDTO signDepartmentActDTO, ActionPerformer actionPerformer, UnitAction unitAction) throws ResponseObject {

        DocumentBase draftDocument = getDocumentByDocId(signDepartmentActDTO.getDocId(), actionPerformer.getClientId());
        // A clone is edited so that the loaded draft entity keeps its own id and fields. The draft
        // is still read later for its id, project group and addressats.
        DocumentBase documentBase = (DocumentBase) GeneralTools.getCloneOf(draftDocument);

        List<DocumentValue> documentValues = documentValueService.findByDocumentId(documentBase.getId());

        documentBase.setId(documentBaseRepository.findNextId());

        // The signed copy is no longer a project and belongs to no project group.
        documentBase.setIsProject(null);
        documentBase.setProjectGroupId(null);

        Date deadlineDate = priceService.addDaysToNow(30);

        documentBase.setDeadLineDate(deadlineDate);

        DepartmentActForm departmentActDraftForm = departmentActService.get(draftDocument.getId());
        DepartmentActForm departmentActForm = (DepartmentActForm) GeneralTools.getCloneOf(departmentActDraftForm);

        // A null id makes the cloned form save as a new row for the new document instead of
        // overwriting the draft's form.
        departmentActForm.setId(null);

        Date nowDate = new Date();
        List<DocumentValue> newDocumentValues = new ArrayList<>();

        for (DocumentValue documentValue : documentValues) {
            DocumentValue newDocumentValue = (DocumentValue) GeneralTools.getCloneOf(documentValue);
            // The values are cloned with null ids so the draft keeps its own rows and the signed
            // act gets copies.
            newDocumentValue.setId(null);
            newDocumentValues.add(newDocumentValue);
        }

        String documentNo = generateDocumentActDocId(DocFlowConstants.INCOMING_TYPE_ID_DEPARTMENT_ACT, signDepartmentActDTO.getOrganizationIndex(), null, actionPerformer.getClientId(), signDepartmentActDTO.getOrgUnitId());
        // The signature is computed over the copied values, the new number and the signing time,
        // as in the immediate path of addDepartmentAct.
        String signature = uniqueHash(documentNo, actionPerformer.getUserId(), nowDate, newDocumentValues);

        documentBase.setDocumentNo(documentNo);
        documentBase.setSignature(signature);
        documentBase.setDocumentStatusId(DocFlowConstants.DOCUMENT_STATUS_ID_DONE);
        documentBase.setIncomingTypeId(DocFlowConstants.INCOMING_TYPE_ID_DEPARTMENT_ACT);
        documentBase.setRegistrationDate(nowDate);
        // The signed act becomes the root of its own case, which detaches it from the draft's
        // case.
        documentBase.setCaseId(documentBase.getId());
        documentBase.setCaseNo(documentNo);

        documentBase = saveDocumentBase(documentBase);

        documentValueService.insertDocumentValues(newDocumentValues, documentBase.getId());

        departmentActForm.setDocId(documentBase.getId());
        // The action type and action sender reflect the signer's current unit action, not the
        // values stored on the draft form.
        departmentActForm.setActionTypeId(unitAction.getActionTypeId());
        departmentActForm.setSenderActionLocalPersonId(personService.getPersonByPrId(unitAction.getEmployee().getPrId()).getId());
        departmentActService.save(departmentActForm);

        // The parent task is signed with the new number. Its receiver and staff unit become the
        // sender of the initial tasks at 411, linked to it through its id.
        Task task = taskService.signTask(signDepartmentActDTO.getParentTaskId(), documentNo, unitAction);

        // The project group is taken from the draft, since it was cleared on the copy.
        endProject(draftDocument.getProjectGroupId());

        List<GiveTaskWrapper> giveTaskWrappers = new ArrayList<>();

        List<DepartmentActAddressat> departmentActAddressats = departmentActAddressatService.getByDocumentId(draftDocument.getId());
        List<DepartmentActAddressat> departmentActAddressatsNew = new ArrayList<>();

        for (DepartmentActAddressat departmentActAddressat : departmentActAddressats) {

            GiveTaskWrapper giveTaskWrapper = new GiveTaskWrapper();
            giveTaskWrapper.setReceiver(personService.getPersonByPrId(departmentActAddressat.getPersonId()));
            giveTaskWrapper.setReceiverUnitId(departmentActAddressat.getStaffUnitId());

            giveTaskWrappers.add(giveTaskWrapper);

            DepartmentActAddressat newDepartmentActAddressat = (DepartmentActAddressat) GeneralTools.getCloneOf(departmentActAddressat);
            // Addressats are duplicated for the new document with null ids, and a task is given to
            // each of them.
            newDepartmentActAddressat.setId(null);
            newDepartmentActAddressat.setDocId(documentBase.getId());

            departmentActAddressatsNew.add(newDepartmentActAddressat);

        }

        departmentActAddressatService.save(departmentActAddressatsNew);

        taskService.createDepartmentActInitialTask(task.getReceiverPersonId(), task.getReceiverStaffUnitId(), documentBase.getId(), documentBase.getCaseId(), null, actionPerformer, giveTaskWrappers, unitAction, task.getId());

        List<AttachmentPDF> attachmentPDFList = pdfService.getAttachmentByDocId(draftDocument.getId(), actionPerformer);

        // Attachments are added to the signed act by their existing ids, so the same attachment
        // records are linked to both documents.
        for (AttachmentPDF attachmentPDF : attachmentPDFList) {
            pdfService.addAttachmentToDocument(documentBase.getId(), attachmentPDF.getId());
        }

        // The draft's active outgoing relations are moved to the signed act instead of being
        // copied, so they no longer start from the draft.
        List<DocumentRelationship> relatedDocumentList = documentRelationshipRepository.findAllByDocIdAndIsActive(signDepartmentActDTO.getDocId(), 1);

        for (DocumentRelationship documentRelationship : relatedDocumentList) {
            documentRelationship.setDocId(documentBase.getId());
        }

        // The signed act also gets a relation pointing back to the draft it came from.
        DocumentRelationship documentRelationship = new DocumentRelationship();
        documentRelationship.setRelatedDocId(draftDocument.getId());
        documentRelationship.setDocId(documentBase.getId());
        relatedDocumentList.add(documentRelationship);

        documentRelationshipRepository.save(relatedDocumentList);

        return documentBase;
    }

}
