package ge.msda.api.docflow.service;

import static ge.msda.api.docflow.constants.DocFlowConstants.*;

import ge.msda.api.docflow.dto.AcceptDocumentDTO;
import ge.msda.api.docflow.dto.ActionCategoryDTO;
import ge.msda.api.docflow.dto.AddDeaDocumentDTO;
import ge.msda.api.docflow.dto.DocumentDeadLineDTO;
import ge.msda.api.docflow.dto.EditChancelleryDTO;
import ge.msda.api.docflow.dto.MotionReceiverSearchDTO;
import ge.msda.api.docflow.dto.docRegister.ChancelleryApplicantDTO;
import ge.msda.api.docflow.dto.docRegister.ChancelleryDTO;
import ge.msda.api.docflow.dto.docRegister.ChancelleryDocumentContentDTO;
import ge.msda.api.docflow.entity.DeaDocument;
import ge.msda.api.docflow.entity.DeaForm;
import ge.msda.api.docflow.entity.DocumentRelationship;
import ge.msda.api.docflow.entity.DocumentStatusLog;
import ge.msda.api.docflow.entity.DocumentValue;
import ge.msda.api.docflow.entity.Organization;
import ge.msda.api.docflow.entity.Person;
import ge.msda.api.docflow.entity.document.DocumentBase;
import ge.msda.api.docflow.entity.document.DocumentType;
import ge.msda.api.docflow.repository.DocumentBaseRepository;
import ge.msda.api.docflow.repository.DocumentRelationshipRepository;
import ge.msda.api.docflow.wrappers.DeaDocumentBaseWrapper;
import ge.msda.api.docflow.wrappers.DeaFormWrapper;
import ge.msda.api.docflow.wrappers.FieldsetPojo;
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
    private DocumentValueService documentValueService;

    @Autowired
    private DocumentStatusLogService documentStatusLogService;

    @Autowired
    private PriceService priceService;

    @Autowired
    private DeaService deaService;
    @Autowired
    private DeaFormService deaFormService;

    @Transactional(rollbackFor = {Exception.class, ResponseObject.class})
    public DocumentBase addDeaDocument(AddDeaDocumentDTO addDeaDocumentDTO, ActionPerformer actionPerformer) throws ResponseObject {

        DeaDocument deaDocument = deaService.get(addDeaDocumentDTO.getDeaId());

        DocumentBase documentBase = new DocumentBase();
        Date nowDate = new Date();

        documentBase.setDocumentFormTypeId(addDeaDocumentDTO.getDocumentFormType());
        documentBase.setCaseId(null);
        documentBase.setUnitId(addDeaDocumentDTO.getUnitId());
        documentBase.setClientId(actionPerformer.getClientId());
        documentBase.setDocumentTypeId(DOCUMENT_TYPE_ID_DEA);
        documentBase.setIncomingTypeId(INCOMING_TYPE_ID_DEA);
        documentBase.setDocumentStatusId(DOCUMENT_STATUS_ID_NEW);
        documentBase.setRegistrationDate(nowDate);
        // The same generated number is used as both the document number and the case number. The
        // number is built from the incoming type, the prefix, the suffix and the client.
        String documentNo = generateDocId(INCOMING_TYPE_ID_DEA, addDeaDocumentDTO.getPrefix(),
                addDeaDocumentDTO.getSuffix(), actionPerformer.getClientId());
        documentBase.setDocumentNo(documentNo);
        documentBase.setCaseNo(documentNo);
        documentBase.setRegistrarId(actionPerformer.getUserId());

        // The deadline is counted from the source record's registration date when it has one.
        // Otherwise it is counted from its document date. If both are null, the helper receives
        // null.
        Date regDate = null;
        if (deaDocument.getRegistrationDate() != null) {
            regDate = deaDocument.getRegistrationDate();
        } else {
            regDate = deaDocument.getDocDate();
        }

        // The deadline is a fixed 30 days after the chosen date. For example, a registration date
        // of the 1st gives the 31st in a 30-day month. The helper in the price service does the
        // counting.
        Date deadlineDate = priceService.addDaysToRegistrationDate(30, regDate);
        documentBase.setDeadLineDate(deadlineDate);
        // The saved instance replaces the local one, so the generated id is available to every
        // step below. All child rows are keyed by that id, so this save must come first.
        documentBase = saveDocumentBase(documentBase);
//        insert from docForms

        List<DocumentValue> documentValues = addDeaDocumentDTO.getDocumentValues();
        documentValueService.insertDocumentValues(documentValues, documentBase.getId());
        List<DocumentRelationship> documentRelationships = new ArrayList<>();
        DeaFormWrapper deaFormWrapper = new DeaFormWrapper();
        deaFormWrapper.setDocId(documentBase.getId());
        deaFormWrapper.setPersonLocalId(addDeaDocumentDTO.getSenderLocalPersonId());
        deaFormWrapper.setOrganization(addDeaDocumentDTO.getSenderOrganization());
        deaFormWrapper.setDeaDocId(addDeaDocumentDTO.getDeaId());
        deaFormService.add(deaFormWrapper, actionPerformer);
        // Every id in the relation list becomes one link row that points from the new document to
        // that id. If the list is null, the loop throws and the transaction rolls back.
        for (Long relatedId : addDeaDocumentDTO.getDocumentRelations()) {
            DocumentRelationship documentRelationship = new DocumentRelationship();
            documentRelationship.setDocId(documentBase.getId());
            documentRelationship.setRelatedDocId(relatedId);
            documentRelationships.add(documentRelationship);
        }
        documentRelationshipRepository.save(documentRelationships);

        taskService.createInitialFreeTasks(addDeaDocumentDTO.getReceiverPerson(), addDeaDocumentDTO.getReceiverStaffId(),
                addDeaDocumentDTO.getUnitId(),
                documentBase.getId(), documentBase.getDeadLineDate(), actionPerformer);

        // The source record is closed last, inside the same transaction. If any earlier step
        // throws, the rollback leaves it open.
        deaService.changeStatus(addDeaDocumentDTO.getDeaId(), DEA_CHANCELLERY_STATUS_CLOSED);

        return documentBase;
    }

    /**
     * This builds the read view of a document created from the source record. The lookup is scoped
     * to the caller's client. If no document matches, the next dereference fails.
     */
    public DeaDocumentBaseWrapper getDeaDocumentByDocId(Long docId, ActionPerformer actionPerformer) {

        DocumentBase documentBase = documentBaseRepository.findOneByIdAndClientId(docId, actionPerformer.getClientId());
        List<DocumentValue> documentValues = documentValueService.findByDocumentId(docId);
        DeaForm deaForm = deaFormService.get(documentBase.getId(), actionPerformer);
        Person sender = personService.getPersonById(deaForm.getPersonId());
        Organization organization = organizationService.getOrganizationById(deaForm.getOrganizationId());
        // Links are read in both directions, and only active ones (flag 1) count. One list holds
        // documents this one points to, and the other holds documents that point to it.
        List<DocumentRelationship> relatedDocumentList = documentRelationshipRepository.findAllByDocIdAndIsActive(documentBase.getId(), 1);
        List<DocumentRelationship> baseRelateDocumentList = documentRelationshipRepository.findAllByRelatedDocIdAndIsActive(documentBase.getId(), 1);
        List<DocumentBase> relatedDocumentBaseList = new ArrayList<>();
        // Both directions feed one combined list, so the caller cannot tell which side a document
        // came from. A document linked both ways appears twice.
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

        // The field layout comes from the document type, not from the stored values. The stored
        // values are filled into that layout by the caller.
        List<FieldsetPojo> fieldsetPojos = documentFormService.getDocumentFormDataByDocTypeId(documentBase.getDocumentTypeId()).getFieldsetList();

        DeaDocumentBaseWrapper deaDocumentBaseWrapper = new DeaDocumentBaseWrapper();

        deaDocumentBaseWrapper.setDocumentBase(documentBase);
        deaDocumentBaseWrapper.setDocumentValues(documentValues);
        deaDocumentBaseWrapper.setRelatedDocumentBaseList(relatedDocumentBaseList);
        deaDocumentBaseWrapper.setSender(sender);
        deaDocumentBaseWrapper.setSenderOrg(organization);
        deaDocumentBaseWrapper.setFieldSets(fieldsetPojos);

        return deaDocumentBaseWrapper;
    }

    /**
     * This registers a chancellery submission as a draft. It fixes the document type, number,
     * signature hash and deadlines, then stores values, applicants, the status log and links. Any
     * exception rolls all of them back.
     */
    @Transactional(rollbackFor = {Exception.class, ResponseObject.class})
    public DocumentBase addChancelleryDocument(ChancelleryDTO chancelleryDTO, ActionPerformer actionPerformer) throws ResponseObject {

        ChancelleryDocumentContentDTO chancelleryDocumentContentDTO = chancelleryDTO.getDocumentContent();
        List<ActionCategoryDTO> categoryActionIds = chancelleryDocumentContentDTO.getCategoryActionIds();

        Integer caseId = chancelleryDocumentContentDTO.getCaseId();

        // The selected category actions resolve to a group, and the group together with the case
        // determines the document type.
        Long categoryGroupId = categoryGroupService.getCategoryGroupId(categoryActionIds);
        DocumentType documentType = new DocumentType();
        documentType.setCategoryGroupId(categoryGroupId);
        documentType.setCaseId(caseId);
        // This null check comes after the content has already been dereferenced above. It
        // therefore only matters if the getter can return a different value on a second call.
        if (chancelleryDTO.getDocumentContent() != null) {
            documentType.setRelatedCategoryGroupId(chancelleryDTO.getDocumentContent().getRelatedCategoryGroupId());
        }

        Long documentTypId = documentTypeService.getDocumentTypeId(documentType);

        String documentNo = generateDocId(INCOMING_TYPE_ID_CHANCELLERY, chancelleryDTO.getApplicantIndex(),
                chancelleryDTO.getDepartmentIndex(), actionPerformer.getClientId());

        // The same timestamp feeds the hash, the registration date and the draft log entry, so all
        // three match exactly.
        Date nowDate = new Date();
        // hash used as the document signature
        String generatedId = this.uniqueHash(documentNo, actionPerformer.getUserId(), nowDate,
                chancelleryDocumentContentDTO.getDocumentValues());

        // The price service supplies the public deadline, the employee deadline and the price id.
        // These depend on the related category group and the chancellery destination.
        DocumentDeadLineDTO documentDeadLineDTO = priceService.getDocumentFreeDeadLineDate(
                chancelleryDTO.getDocumentContent().getRelatedCategoryGroupId(),
                DESTINATION_ID_CHANCELLERY, actionPerformer);

        DocumentBase documentBase = new DocumentBase();
        documentBase.setDeadLineDate(documentDeadLineDTO.getDeadLineDate());
        documentBase.setDeadLineForEmployees(documentDeadLineDTO.getDeadLineDateForEmployee());
        documentBase.setPriceId(documentDeadLineDTO.getPriceId());
        documentBase.setDocumentTypeId(documentTypId);
        documentBase.setDocumentStatusId(DOCUMENT_STATUS_ID_DRAFT);
        documentBase.setAmountToPay(null);
        documentBase.setDeadLineForEmployees(null);
        List<ChancelleryApplicantDTO> applicants = chancelleryDTO.getChancelleryApplicants();
        Boolean isOrganization = false;
        for (ChancelleryApplicantDTO applicant : applicants) {
            // An applicant of type 2 or 3 marks the whole submission as coming from an
            // organization. One such applicant among many is enough, and the flag is never reset
            // once it is set.
            if (applicant.getApplicantType() == 2 || applicant.getApplicantType() == 3) {
                isOrganization = true;
            }
        }
        // The form type depends only on that flag. Any organization applicant makes the document a
        // letter. A list of only other types makes it an announcement, and so does an empty list.
        if (isOrganization) {
            documentBase.setDocumentFormTypeId(DOCUMENT_FORM_TYPE_LETTER);
        } else {
            documentBase.setDocumentFormTypeId(DOCUMENT_FORM_TYPE_ANNOUNCEMENT);
        }

        documentBase.setDocumentNo(documentNo);
        documentBase.setIncomingTypeId(INCOMING_TYPE_ID_CHANCELLERY);
        documentBase.setIsActive(1);
        documentBase.setIsSecondary(0);
        documentBase.setRegistrationDate(nowDate);
        documentBase.setSignature(generatedId);
        documentBase.setUnitId(chancelleryDTO.getDocumentContent().getUnitId());
        documentBase.setRegistrarId(actionPerformer.getUserId());
        documentBase.setClientId(actionPerformer.getClientId());
        documentBase.setCaseNo(documentNo);
        documentBase = saveDocumentBase(documentBase);


        //        insert from docForms
        documentValueService.insertDocumentValues(chancelleryDocumentContentDTO.getDocumentValues(), documentBase.getId());

        //      insert to chancellery
        chancelleryService.addApplicants(chancelleryDTO.getChancelleryApplicants(),
                chancelleryDTO.getChancelleryForm(), documentBase.getId());

        //        documentBase status log
        DocumentStatusLog documentStatusLog = new DocumentStatusLog();
        // The status log copies the case id and document number from the saved document, so it
        // must be written after the save.
        documentStatusLog.setCaseDocId(documentBase.getCaseId());
        documentStatusLog.setDocId(documentBase.getId());
        documentStatusLog.setDocumentNo(documentBase.getDocumentNo());
        documentStatusLog.setInsertDate(nowDate);
        // The log status id is an int, so the constant is converted with intValue.
        documentStatusLog.setDocumentStatusId(DOCUMENT_STATUS_ID_DRAFT.intValue());
        documentStatusLogService.addLog(documentStatusLog);


        List<DocumentRelationship> documentRelationships = new ArrayList<>();
        for (Long relatedId : chancelleryDTO.getRelationDocs()) {
            DocumentRelationship documentRelationship = new DocumentRelationship();
            documentRelationship.setDocId(documentBase.getId());
            documentRelationship.setRelatedDocId(relatedId);
            documentRelationships.add(documentRelationship);
        }
        documentRelationshipRepository.save(documentRelationships);

        return documentBase;
    }

    /**
     * This promotes a draft to new, records the signer file and settles the initial task. It then
     * creates the first tasks and logs the change.
     */
    @Deprecated
    @Transactional(rollbackFor = {Exception.class, ResponseObject.class})
    public String acceptChancelleryDocument(AcceptDocumentDTO acceptDocumentDTO, ActionPerformer actionPerformer) throws ResponseObject {

        // document status update (from draft to new)
        setStatus(acceptDocumentDTO.getDocId(), actionPerformer.getClientId(), DOCUMENT_STATUS_ID_NEW);
        // The status is set before the document is re-read, so the re-read copy already carries
        // the new status.
        chancelleryService.updateChancellerySigner(acceptDocumentDTO.getDocId(), acceptDocumentDTO.getSignerFileId());

        DocumentBase documentBase =
                documentBaseRepository.findOneByIdAndClientId(acceptDocumentDTO.getDocId(), actionPerformer.getClientId());

        // task update (for free accept)
        taskService.checkInitialTask(documentBase.getId(), documentBase.getCaseId(), actionPerformer);

        // Without a chosen staff unit, receivers are searched by client, unit, chancellery
        // destination and related category group. With a staff unit, tasks go straight to the
        // given person and unit.
        if (acceptDocumentDTO.getStaffUnitId() == null) {
            // create motions
            MotionReceiverSearchDTO motionReceiverSearchDTO = new MotionReceiverSearchDTO();
            motionReceiverSearchDTO.setClientId(actionPerformer.getClientId());
            motionReceiverSearchDTO.setUnitId(acceptDocumentDTO.getUnitId());
            motionReceiverSearchDTO.setDestinationId(DESTINATION_ID_CHANCELLERY);
            motionReceiverSearchDTO.setRelatedCategoryGroupId(acceptDocumentDTO.getRelatedCategoryGroupId());

            taskService.createInitialTasks(motionReceiverSearchDTO, acceptDocumentDTO.getDocId(),
                    documentBase.getDeadLineDate(), actionPerformer);
        } else {
            taskService.createInitialFreeTasks(acceptDocumentDTO.getPerson(), acceptDocumentDTO.getStaffUnitId(),
                    acceptDocumentDTO.getUnitId(), acceptDocumentDTO.getDocId(),
                    documentBase.getDeadLineDate(), actionPerformer);
        }

        // documentBase status log
        Date nowDate = new Date();
        DocumentStatusLog documentStatusLog = new DocumentStatusLog();
        documentStatusLog.setDocumentStatusId(DOCUMENT_STATUS_ID_NEW.intValue());
        documentStatusLog.setInsertDate(nowDate);
        documentStatusLog.setDocId(documentBase.getId());
        documentStatusLog.setDocumentNo(documentBase.getDocumentNo());
        documentStatusLog.setCaseDocId(documentBase.getCaseId());
        documentStatusLogService.addLog(documentStatusLog);

        return "true";
    }

    /**
     * This marks the document as edited and writes a matching log entry. The fixed note below is
     * stored as it stands.
     */
    @Transactional(rollbackFor = {Exception.class, ResponseObject.class})
    public String editChancelleryDocument(EditChancelleryDTO chancelleryDTO, ActionPerformer actionPerformer)
            throws ResponseObject {
        DocumentBase documentBase = setStatus(chancelleryDTO.getDocId(),
                actionPerformer.getClientId(), DOCUMENT_STATUS_ID_EDITED);

        Date nowDate = new Date();
        DocumentStatusLog documentStatusLog = new DocumentStatusLog();
        documentStatusLog.setDocumentStatusId(DOCUMENT_STATUS_ID_EDITED.intValue());
        documentStatusLog.setInsertDate(nowDate);
        documentStatusLog.setDocId(documentBase.getId());
        documentStatusLog.setDocumentNo(documentBase.getDocumentNo());
        documentStatusLog.setCaseDocId(documentBase.getCaseId());
        documentStatusLog.setNote("amas dacer mere roca chaamateb chancelleryDTO-shi notes");
        documentStatusLogService.addLog(documentStatusLog);

        return "true";
    }

    /**
     * This marks the document as denied by the citizen and logs it the same way as an edit.
     */
    @Transactional(rollbackFor = {Exception.class, ResponseObject.class})
    public String denyChancelleryDocument(EditChancelleryDTO chancelleryDTO, ActionPerformer actionPerformer)
            throws ResponseObject {
        DocumentBase documentBase = setStatus(chancelleryDTO.getDocId(),
                actionPerformer.getClientId(), DOCUMENT_STATUS_ID_DENIED_BY_CITIZEN);

        Date nowDate = new Date();
        DocumentStatusLog documentStatusLog = new DocumentStatusLog();
        documentStatusLog.setDocumentStatusId(DOCUMENT_STATUS_ID_DENIED_BY_CITIZEN.intValue());
        documentStatusLog.setInsertDate(nowDate);
        documentStatusLog.setDocId(documentBase.getId());
        documentStatusLog.setDocumentNo(documentBase.getDocumentNo());
        documentStatusLog.setCaseDocId(documentBase.getCaseId());
        documentStatusLog.setNote("amas dacer mere roca chaamateb chancelleryDTO-shi notes");
        documentStatusLogService.addLog(documentStatusLog);

        return "true";
    }

}
