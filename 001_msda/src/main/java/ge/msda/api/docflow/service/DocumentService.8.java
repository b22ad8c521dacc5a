package ge.msda.api.docflow.service;

import ge.msda.api.docflow.constants.DocFlowConstants;
import ge.msda.api.docflow.dto.AcceptSecondaryDocumentDTO;
import ge.msda.api.docflow.dto.AddSecondaryDocumentDTO;
import ge.msda.api.docflow.dto.ContractAddDTO;
import ge.msda.api.docflow.dto.ContractDocumentDTO;
import ge.msda.api.docflow.dto.DocumentTypeDTO;
import ge.msda.api.docflow.dto.FormFieldSearchDTO;
import ge.msda.api.docflow.dto.order.AddOrderDTO;
import ge.msda.api.docflow.entity.DocumentRelationship;
import ge.msda.api.docflow.entity.DocumentStatusLog;
import ge.msda.api.docflow.entity.DocumentValue;
import ge.msda.api.docflow.entity.OrderDocumentAddressat;
import ge.msda.api.docflow.entity.Person;
import ge.msda.api.docflow.entity.ProjectGroup;
import ge.msda.api.docflow.entity.SecondaryDocumentForm;
import ge.msda.api.docflow.entity.Task;
import ge.msda.api.docflow.entity.document.DocumentBase;
import ge.msda.api.docflow.helper.UnitAction;
import ge.msda.api.docflow.repository.DocumentBaseRepository;
import ge.msda.api.docflow.repository.DocumentRelationshipRepository;
import ge.msda.api.docflow.repository.ProjectGroupRepository;
import ge.msda.api.docflow.repository.SecondaryDocumentFormRepository;
import ge.msda.api.docflow.wrappers.ChancellerySecondaryDocumentWrapper;
import ge.msda.api.docflow.wrappers.DocumentRegisterWrapper;
import ge.msda.api.docflow.wrappers.EmployeeUnitGraphWrapper;
import ge.msda.api.docflow.wrappers.FieldsetPojo;
import ge.msda.api.docflow.wrappers.GiveTaskWrapper;
import ge.msda.api.docflow.wrappers.StaffWrapper;
import ge.msda.api.docflow.wrappers.TaskVisaWrapper;
import ge.msda.api.docflow.wrappers.order.OrderFormWrapper;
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
    private SecondaryDocumentFormRepository secondaryDocumentFormRepository;

    @Autowired
    private DocumentRelationshipRepository documentRelationshipRepository;

    @Autowired
    private ProjectGroupRepository projectGroupRepository;

    @Autowired
    private ChancelleryService chancelleryService;

    @Autowired
    private PersonService personService;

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
    private OrderFormService orderFormService;

    @Autowired
    private OrderDocumentAddressatService orderDocumentAddressatService;

    @Autowired
    private HrService hrService;

    @Autowired
    private PDFService pdfService;


    /**
     * Registers a secondary document in an existing case as a draft; it takes its unit and case
     * number from the case document, and any failure rolls back the document, its form and its
     * values together.
     */
    @Transactional(rollbackFor = {Exception.class, ResponseObject.class})
    public DocumentBase addSecondaryDocument(AddSecondaryDocumentDTO addSecondaryDocumentDTO, ActionPerformer actionPerformer) throws ResponseObject {
        Long documentTypeId = DocFlowConstants.DOCUMENT_TYPE_ID_SECONDARY;

        DocumentBase caseDoc = getDocumentByDocId(addSecondaryDocumentDTO.getCaseDocId(), actionPerformer.getClientId());

        Date nowDate = new Date();
        // The number is generated before the signature because the signature hash is built from it
        // together with the user, the time and the values.
        String documentNo = generateDocId(DocFlowConstants.INCOMING_TYPE_ID_CHANCELLERY, addSecondaryDocumentDTO.getApplicantIndex(), addSecondaryDocumentDTO.getDepartmentIndex(), actionPerformer.getClientId());
        String generatedId = uniqueHash(documentNo, actionPerformer.getUserId(), nowDate, addSecondaryDocumentDTO.getDocumentValues());

        DocumentRegisterWrapper documentRegisterWrapper = new DocumentRegisterWrapper();
        documentRegisterWrapper.setDocumentTypeId(documentTypeId);
        documentRegisterWrapper.setIsSecondary(1);
        documentRegisterWrapper.setIncomingTypeId(DocFlowConstants.INCOMING_TYPE_ID_CHANCELLERY);
        documentRegisterWrapper.setNowDate(nowDate);
        documentRegisterWrapper.setDocumentNo(documentNo);
        documentRegisterWrapper.setSignature(generatedId);
        documentRegisterWrapper.setCaseId(addSecondaryDocumentDTO.getCaseDocId());
        documentRegisterWrapper.setDocumentFormTypeId(DocFlowConstants.DOCUMENT_FORM_TYPE_ADDITIONAL_ANNOUNCEMENT);

        DocumentBase documentBase = new DocumentBase();
        documentBase.setDocumentTypeId(documentTypeId);
        documentBase.setIsSecondary(1);
        documentBase.setIncomingTypeId(DocFlowConstants.INCOMING_TYPE_ID_CHANCELLERY);
        documentBase.setRegistrationDate(nowDate);
        documentBase.setDocumentNo(documentNo);
        documentBase.setUnitId(caseDoc.getUnitId());
        documentBase.setSignature(generatedId);
        documentBase.setCaseId(addSecondaryDocumentDTO.getCaseDocId());
        documentBase.setDocumentFormTypeId(DocFlowConstants.DOCUMENT_FORM_TYPE_ADDITIONAL_ANNOUNCEMENT);
        documentBase.setDocumentStatusId(DocFlowConstants.DOCUMENT_STATUS_ID_DRAFT);
        documentBase.setClientId(actionPerformer.getClientId());
        documentBase.setRegistrarId(actionPerformer.getUserId());
        documentBase.setCaseNo(caseDoc.getCaseNo());

        // The document is saved first because the form and the values below need its generated id.
        documentBase = saveDocumentBase(documentBase);

        chancelleryService.addSecondaryDocumentForm(addSecondaryDocumentDTO, documentBase.getId(), actionPerformer);
        documentValueService.insertDocumentValues(addSecondaryDocumentDTO.getDocumentValues(), documentBase.getId());

        return documentBase;
    }

    /**
     * Accepting moves the secondary document to new, creates its task, records the signer file and
     * moves the parent case to in progress, logging both status changes in one transaction.
     */
    @Transactional(rollbackFor = {Exception.class, ResponseObject.class})
    public String acceptSecondaryChancelleryDocument(AcceptSecondaryDocumentDTO acceptSecondaryDocumentDTO, ActionPerformer actionPerformer) throws ResponseObject {

        DocumentBase documentBase = setStatus(acceptSecondaryDocumentDTO.getDocId(), actionPerformer.getClientId(), DocFlowConstants.DOCUMENT_STATUS_ID_NEW);

        taskService.createSecondaryDocumentTask(acceptSecondaryDocumentDTO.getCaseDocId(), acceptSecondaryDocumentDTO.getDocId(), documentBase.getDeadLineDate(), actionPerformer);
        // One timestamp is shared by both status log entries so they carry the same time.
        Date nowDate = new Date();

        DocumentStatusLog documentStatusLog = new DocumentStatusLog();
        documentStatusLog.setDocumentStatusId(DocFlowConstants.DOCUMENT_STATUS_ID_NEW);
        documentStatusLog.setInsertDate(nowDate);
        documentStatusLog.setDocId(documentBase.getId());
        documentStatusLog.setDocumentNo(documentBase.getDocumentNo());
        documentStatusLog.setCaseDocId(documentBase.getCaseId());
        documentStatusLogService.addLog(documentStatusLog);

        // The form is expected to exist for this document, since it is created when the secondary
        // document is added.
        SecondaryDocumentForm secondaryDocumentForm = secondaryDocumentFormRepository.findByDocId(documentBase.getId());
        secondaryDocumentForm.setSignerFileId(acceptSecondaryDocumentDTO.getSignerFileId());
        secondaryDocumentFormRepository.save(secondaryDocumentForm);

        DocumentBase caseDoc = getDocumentByDocId(documentBase.getCaseId(), actionPerformer.getClientId());
        caseDoc.setDocumentStatusId(DocFlowConstants.DOCUMENT_STATUS_ID_IN_PROGRESS);
        save(caseDoc);
        DocumentStatusLog documentStatusLog1 = new DocumentStatusLog();
        documentStatusLog1.setDocumentStatusId(DocFlowConstants.DOCUMENT_STATUS_ID_IN_PROGRESS);
        documentStatusLog1.setInsertDate(nowDate);
        documentStatusLog1.setDocId(caseDoc.getId());
        documentStatusLog1.setDocumentNo(caseDoc.getDocumentNo());
        documentStatusLog1.setCaseDocId(caseDoc.getCaseId());
        documentStatusLogService.addLog(documentStatusLog1);


        return "true";

    }

    /**
     * Builds the read view of a secondary document: the document, its values, its form, the
     * couriers when set, and the chancellery fieldsets for its document type.
     */
    public ChancellerySecondaryDocumentWrapper getChancellerySecondaryDocument(Long docId, ActionPerformer actionPerformer) {

        DocumentBase documentBase = getDocumentByDocId(docId, actionPerformer.getClientId());
        List<DocumentValue> documentValues = documentValueService.findByDocumentId(documentBase.getId());
        SecondaryDocumentForm secondaryDocumentForm = chancelleryService.getChancellerySecondaryForm(docId);
        ChancellerySecondaryDocumentWrapper secondaryDocumentWrapper = new ChancellerySecondaryDocumentWrapper();

        // Courier and government courier are both optional, and the wrapper leaves each unset when
        // its id is null.
        if (secondaryDocumentForm.getCourierId() != null) {
            Person courier = personService.getPersonById(secondaryDocumentForm.getCourierId());
            secondaryDocumentWrapper.setCourier(courier);
        }

        if (secondaryDocumentForm.getGovernmentCourierId() != null) {
            Person governmentCourier = personService.getPersonById(secondaryDocumentForm.getGovernmentCourierId());
            secondaryDocumentWrapper.setGovernmentCourier(governmentCourier);
        }

        DocumentTypeDTO documentTypeDTO = new DocumentTypeDTO();
        documentTypeDTO.setId(documentBase.getDocumentTypeId());

        FormFieldSearchDTO formFieldSearchDTO = new FormFieldSearchDTO();
        formFieldSearchDTO.setIsChancellery(1);
        formFieldSearchDTO.setDocumentType(documentTypeDTO);

        List<FieldsetPojo> fieldsetPojos = documentFormService.searchFieldsets(formFieldSearchDTO);

        secondaryDocumentWrapper.setDocumentBase(documentBase);
        secondaryDocumentWrapper.setDocumentValues(documentValues);
        secondaryDocumentWrapper.setFieldSets(fieldsetPojos);
        secondaryDocumentWrapper.setSecondaryDocumentForm(secondaryDocumentForm);

        return secondaryDocumentWrapper;
    }

    /**
     * Creates an order either as a registered document that goes straight to its addressees or as
     * a draft project that needs visas, then stores attachments, values and relations for both.
     */
    @Deprecated
    @Transactional(rollbackFor = {Exception.class, ResponseObject.class})
    public DocumentBase addOrderDocument(AddOrderDTO addOrderDto, ActionPerformer actionPerformer, UnitAction unitAction) throws ResponseObject {

        DocumentBase documentBase = new DocumentBase();

        Date nowDate = new Date();

        documentBase.setDocumentFormTypeId(DocFlowConstants.DOCUMENT_FORM_TYPE_ORDER);
        documentBase.setClientId(actionPerformer.getClientId());
        documentBase.setDocumentTypeId(DocFlowConstants.DOCUMENT_TYPE_ID_ORDER);
        documentBase.setIncomingTypeId(DocFlowConstants.INCOMING_TYPE_ID_ORDER);
        documentBase.setRegistrationDate(nowDate);
        documentBase.setUnitId(addOrderDto.getSenderOrgId());
        Long unitId = unitAction.getMyUnitId();
        // An action type of null or 0 means the performer acts for their own unit; any other value
        // switches to the unit they act on behalf of.
        if (unitAction.getActionTypeId() != null && !unitAction.getActionTypeId().equals(0)) {
            unitId = unitAction.getActionUnitId();

        }
        // The id is reserved from the repository before saving so the order form, the project
        // number and the case id can all refer to this document before it exists.
        Long id = documentBaseRepository.findNextId();
        documentBase.setId(id);
        OrderFormWrapper orderFormWrapper = new OrderFormWrapper();
        orderFormWrapper.setSenderPersonId(addOrderDto.getSenderPersonId());
        orderFormWrapper.setAuthorPersonId(addOrderDto.getAuthorPersonId());
        orderFormWrapper.setDocId(documentBase.getId());
        orderFormWrapper.setSenderStaffId(addOrderDto.getSenderStaffUnitId());
        orderFormWrapper.setAuthorStaffId(addOrderDto.getAuthorStaffId());
        orderFormWrapper.setSenderActionLocalPersonId(personService.getPersonByPrId(unitAction.getEmployee().getPrId()).getId());
        // The action type is copied to the order form only on the direct registration path, using
        // the same condition as the branch below.
        if ((addOrderDto.getVisaIssuers() == null || addOrderDto.getVisaIssuers().size() == 0) && addOrderDto.getSenderStaffUnitId().equals(unitId)) {
            orderFormWrapper.setActionTypeId(unitAction.getActionTypeId());
        }
        orderFormWrapper.setThematic(addOrderDto.getThematic());
        orderFormService.add(orderFormWrapper);
        String documentNo;

        // Null visa issuers are replaced with an empty list so the size check below and the task
        // creation call never receive null.
        if (addOrderDto.getVisaIssuers() == null) {
            List<StaffWrapper> visaIssuers = new ArrayList<>();
            addOrderDto.setVisaIssuers(visaIssuers);
        }
        // Direct registration happens only when there are no visa issuers and the sender staff
        // unit is the unit the performer acts for; every other case becomes a draft project that
        // has to pass through visa tasks first.
        if (addOrderDto.getVisaIssuers().size() == 0 && addOrderDto.getSenderStaffUnitId().equals(unitId)) {
            documentBase.setDocumentStatusId(DocFlowConstants.DOCUMENT_STATUS_ID_NEW);
            documentNo = generateOrderDocId(DocFlowConstants.INCOMING_TYPE_ID_ORDER, addOrderDto.getOrganizationIndex(), "", actionPerformer.getClientId(), addOrderDto.getOrgUnitId());
            documentBase.setDocumentNo(documentNo);
            // A directly registered order opens its own case, so the case id is its own id and the
            // case number is its own document number.
            documentBase.setCaseId(id);
            documentBase.setCaseNo(documentNo);
            // Directly registered orders get a fixed deadline of 30 days from now.
            Date deadlineDate = priceService.addDaysToNow(30);
            documentBase.setDeadLineDate(deadlineDate);
            String signature = uniqueHash(documentNo, actionPerformer.getUserId(), nowDate, addOrderDto.getDocumentValues());
            documentBase.setSignature(signature);
            documentBase = this.saveDocumentBase(documentBase);
            List<GiveTaskWrapper> giveTaskWrapperList = new ArrayList<>();
            // Each addressee becomes a task receiver and is linked to the saved document before
            // all of them are stored in one call.
            for (OrderDocumentAddressat d : addOrderDto.getAddressats()) {
                GiveTaskWrapper giveTaskWrapper = new GiveTaskWrapper();
                giveTaskWrapper.setReceiver(personService.getPersonByPrId(d.getPersonId()));
                giveTaskWrapper.setReceiverUnitId(d.getStaffUnitId());
                giveTaskWrapperList.add(giveTaskWrapper);
                d.setDocId(documentBase.getId());
            }
            orderDocumentAddressatService.save(addOrderDto.getAddressats());
            taskService.createOrderDocumentInitialTask(addOrderDto.getSenderPersonId(), addOrderDto.getSenderStaffUnitId(), documentBase.getId(), documentBase.getCaseId(), 0, actionPerformer, giveTaskWrapperList, unitAction, null);
        } else {
            // A project gets a provisional number made of a fixed prefix and the reserved id, for
            // example id 4512 gives the prefix, a slash and 4512; the registered number is only
            // generated on the direct path above.
            documentNo = "\u10de/" + id.toString();
            DocumentBase caseDocument = null;
            // Without a case id the project starts its own case and a new project group; with one
            // it inherits the case number and reuses the given project group or creates a new one.
            if (addOrderDto.getCaseId() == null) {
                documentBase.setCaseId(id);
                documentBase.setCaseNo(documentNo);
                ProjectGroup projectGroup = new ProjectGroup();
                Long groupId = projectGroupRepository.save(projectGroup).getId();
                documentBase.setProjectGroupId(groupId);
            } else {
                documentBase.setCaseId(addOrderDto.getCaseId());
                caseDocument = documentBaseRepository.findOne(addOrderDto.getCaseId());
                documentBase.setCaseNo(caseDocument.getCaseNo());
                if (addOrderDto.getProjectGroupId() != null) {
                    documentBase.setProjectGroupId(addOrderDto.getProjectGroupId());
                } else {
                    ProjectGroup projectGroup = new ProjectGroup();
                    Long groupId = projectGroupRepository.save(projectGroup).getId();
                    documentBase.setProjectGroupId(groupId);
                }
            }
            documentBase.setDocumentNo(documentNo);
            documentBase.setIsProject(1);
            documentBase.setDocumentStatusId(DocFlowConstants.DOCUMENT_STATUS_ID_DRAFT);
            documentBase = this.saveDocumentBase(documentBase);
            List<OrderDocumentAddressat> orderDocumentAddressatList = addOrderDto.getAddressats();
            for (OrderDocumentAddressat o : orderDocumentAddressatList) {
                o.setDocId(documentBase.getId());
            }
            orderDocumentAddressatService.save(orderDocumentAddressatList);
            List<Task> taskList = taskService.createInternalExternalInitialTasks(documentBase.getId(), addOrderDto.getAuthorStaffId(), addOrderDto.getAuthorPersonId(), addOrderDto.getVisaIssuers(), null, addOrderDto.getSenderStaffUnitId(), addOrderDto.getSenderPersonId(), DocFlowConstants.INCOMING_TYPE_ID_ORDER, actionPerformer, unitAction, addOrderDto.getVisaTypeId(), addOrderDto.getSenderOrgId(), addOrderDto.getParentTaskId(), documentBase.getDeadLineDate());
            // The HR contract is updated only when the first created task is flagged as an HR
            // task; its visa list takes every task except document and sign tasks.
            if (taskList.get(0).getIsHrTask() != null && taskList.get(0).getIsHrTask().equals(1)) {
                ContractAddDTO contractAddDTO = new ContractAddDTO();
                contractAddDTO.setStatus(DocFlowConstants.DOCUMENT_HR_STATUS_ORDER_VISA_PENDING);
                contractAddDTO.setEmployeePersonId(unitAction.getEmployee().getPrId());
                contractAddDTO.setUnitId(unitId);
                ContractDocumentDTO documentOrderDTO = new ContractDocumentDTO();
                documentOrderDTO.setId(documentBase.getId());
                documentOrderDTO.setNumber(documentBase.getDocumentNo());
                documentOrderDTO.setRegistrationDate(documentBase.getRegistrationDate());
                List<TaskVisaWrapper> taskVisaWrapperList = new ArrayList<>();
                taskList.forEach(o -> {
                    if (o.getTypeId() != DocFlowConstants.TASK_TYPE_ID_DOCUMENT && o.getTypeId() != DocFlowConstants.TASK_TYPE_ID_SIGN) {
                        TaskVisaWrapper taskVisaWrapper = new TaskVisaWrapper();
                        taskVisaWrapper.setTaskId(o.getId());
                        taskVisaWrapper.setTaskStatus(o.getStatusId());
                        Person person = personService.getPersonById(o.getReceiverLocalPersonId());
                        taskVisaWrapper.setVisaIssuerFirstName(person.getFirstName());
                        taskVisaWrapper.setVisaIssuerLastName(person.getLastName());
                        taskVisaWrapper.setStaffUnitId(o.getReceiverStaffUnitId());
                        taskVisaWrapperList.add(taskVisaWrapper);
                    }
                });
                EmployeeUnitGraphWrapper signatory = new EmployeeUnitGraphWrapper();
                signatory.setPrId(addOrderDto.getSenderPersonId());
                signatory.setId(addOrderDto.getSenderStaffUnitId());
                documentOrderDTO.setSignatory(signatory);
                documentOrderDTO.setVisaIssuers(taskVisaWrapperList);
                contractAddDTO.setOrder(documentOrderDTO);
                ContractDocumentDTO documentStatementDTO = new ContractDocumentDTO();
                // The statement refers to the case document from the request, so on the own-case
                // path above it holds a null id.
                documentStatementDTO.setId(addOrderDto.getCaseId());
                contractAddDTO.setStatement(documentStatementDTO);
                hrService.editContract(contractAddDTO, actionPerformer);
            }
        }

        if (addOrderDto.getAttachmentId() != null) {
            pdfService.addAttachmentToDocument(documentBase.getId(), addOrderDto.getAttachmentId());
        }

        // Ids are cleared so each value is inserted as a new row tied to this document, not merged
        // into the rows it was copied from.
        List<DocumentValue> documentValues = new ArrayList<>();

        for (DocumentValue document : addOrderDto.getDocumentValues()) {
            document.setId(null);
            documentValues.add(document);
        }
        documentValueService.insertDocumentValues(documentValues, documentBase.getId());

        List<DocumentRelationship> documentRelationships = new ArrayList<>();

        // One relationship row is made per related document id; duplicate ids in the request give
        // duplicate rows.
        for (Long relatedDocId : addOrderDto.getDocumentRelations()) {
            DocumentRelationship documentRelationship = new DocumentRelationship();
            documentRelationship.setRelatedDocId(relatedDocId);
            documentRelationship.setDocId(documentBase.getId());

            documentRelationships.add(documentRelationship);
        }

        documentRelationshipRepository.save(documentRelationships);

        return documentBase;
    }

}
