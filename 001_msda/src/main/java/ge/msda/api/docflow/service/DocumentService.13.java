package ge.msda.api.docflow.service;

import ge.msda.api.docflow.constants.DocFlowConstants;
import ge.msda.api.docflow.dto.CaseEndDTO;
import ge.msda.api.docflow.dto.DocumentSearchDTO;
import ge.msda.api.docflow.dto.MyTaggedDocument.GetTaggedDocument;
import ge.msda.api.docflow.entity.ApplicantPerson;
import ge.msda.api.docflow.entity.Category;
import ge.msda.api.docflow.entity.CategoryGroup;
import ge.msda.api.docflow.entity.ChancelleryApplicantGovernment;
import ge.msda.api.docflow.entity.ChancelleryApplicantOrganization;
import ge.msda.api.docflow.entity.DeaDocument;
import ge.msda.api.docflow.entity.DeaForm;
import ge.msda.api.docflow.entity.DepartmentActAddressat;
import ge.msda.api.docflow.entity.DepartmentActForm;
import ge.msda.api.docflow.entity.DocumentCaseStatus;
import ge.msda.api.docflow.entity.DocumentStatusLog;
import ge.msda.api.docflow.entity.ExternalForm;
import ge.msda.api.docflow.entity.InternalForm;
import ge.msda.api.docflow.entity.OrderDocumentAddressat;
import ge.msda.api.docflow.entity.OrderForm;
import ge.msda.api.docflow.entity.Organization;
import ge.msda.api.docflow.entity.Person;
import ge.msda.api.docflow.entity.PersonalForm;
import ge.msda.api.docflow.entity.ResponseForm;
import ge.msda.api.docflow.entity.Task;
import ge.msda.api.docflow.entity.document.DocumentBase;
import ge.msda.api.docflow.entity.document.DocumentType;
import ge.msda.api.docflow.entity.views.DocumentBaseStaffRelationView;
import ge.msda.api.docflow.repository.DocumentBaseRepository;
import ge.msda.api.docflow.service.MyTaggedDocument.MyTaggedDocumentService;
import ge.msda.api.docflow.specifications.DocumentBaseSpecifications;
import ge.msda.api.docflow.wrappers.AnswerWrapper;
import ge.msda.api.docflow.wrappers.DocumentCategoryWrapper;
import ge.msda.api.docflow.wrappers.DocumentSearchWrapper;
import ge.msda.commons.apiutils.service.GeneralTools;
import ge.msda.commons.rest.request.ActionPerformer;
import ge.msda.commons.rest.response.ResponseObject;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.PageImpl;
import org.springframework.data.domain.Pageable;
import org.springframework.data.jpa.domain.Specification;
import org.springframework.data.jpa.domain.Specifications;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class DocumentService {

    @Autowired
    private DocumentBaseRepository documentBaseRepository;

    @Autowired
    private CategoryGroupService categoryGroupService;
    @Autowired
    private DocumentTypeService documentTypeService;

    @Autowired
    private ChancelleryService chancelleryService;

    @Autowired
    private CategoryService categoryService;

    @Autowired
    private PersonService personService;

    @Autowired
    private OrganizationService organizationService;

    @Autowired
    private TaskService taskService;

    @Autowired
    private DraftService draftService;

    @Autowired
    private AnswerService answerService;

    @Autowired
    private DocumentStatusLogService documentStatusLogService;

    @Autowired
    private InternalFormService internalFormService;

    @Autowired
    private ExternalFormService externalFormService;

    @Autowired
    private DocumentCaseStatusService documentCaseStatusService;

    @Autowired
    private OrderFormService orderFormService;

    @Autowired
    private DeaService deaService;

    @Autowired
    private DeaFormService deaFormService;

    @Autowired
    private OrderDocumentAddressatService orderDocumentAddressatService;

    @Autowired
    private DepartmentActAddressatService departmentActAddressatService;

    @Autowired
    private DepartmentActService departmentActService;

    @Autowired
    private PersonalFormService personalFormService;

    @Autowired
    private MyTaggedDocumentService myTaggedDocumentService;



    /**
     * Builds one page of the caller's documents, each wrapped with categories, sender, receivers,
     * theme, applicant parties, latest case status and tag folders. The total count comes from the
     * underlying query, so the page size matches the query page even though each row triggers
     * several further lookups per document.
     */
    public Page<DocumentCategoryWrapper> searchMyDocuments(DocumentSearchDTO documentSearchDTO, ActionPerformer actionPerformer, Pageable pageable) {

        DocumentSearchWrapper documentSearchWrapper = new DocumentSearchWrapper();
        // Copies matching fields from the DTO first; the explicit setters that follow overwrite
        // whatever the merge produced, so the client id always comes from the performer, never
        // from the request.
        GeneralTools.mergeObjectsFromTo(documentSearchDTO, documentSearchWrapper);
        documentSearchWrapper.setClientId(actionPerformer.getClientId());
        documentSearchWrapper.setCaseId(documentSearchDTO.getCaseId());
        documentSearchWrapper.setIncomingTypeIdList(documentSearchDTO.getIncomingTypeIdList());
        // The DTO getter is singular but feeds the status id list used by the search filter.
        documentSearchWrapper.setDocumentStatusIdList(documentSearchDTO.getDocumentStatusId());
        documentSearchWrapper.setIsNotProject(documentSearchDTO.getIsNotProject());

        Page<DocumentBaseStaffRelationView> documentBases = getMyDocumentWithSpec(documentSearchWrapper, pageable);

        List<DocumentCategoryWrapper> results = new ArrayList<>();

        // Loaded once per call rather than per row; each row later filters this list by document
        // id.
        List<GetTaggedDocument> getTaggedDocumentList = myTaggedDocumentService.getAllUserDocuments(actionPerformer);

        // When the query returns no page, the method falls through to an empty page with a total
        // of zero.
        if (documentBases != null) {

            for (DocumentBaseStaffRelationView documentBase : documentBases.getContent()) {

                String thematic = "";
                DocumentType documentType = documentTypeService.getByDocumentTypeId(documentBase.getDocumentTypeId());
                List<Category> categories = new ArrayList<>();
                DocumentBase caseDocument = null;

                // Primary documents of incoming type 1 or 2 take categories from their own
                // document type. getIncomingTypeId() is unboxed by equals, so a null incoming type
                // here would throw.
                if (documentBase.getIsSecondary() != null && documentBase.getIsSecondary() == 0 && documentType != null && documentType.getCategoryGroupId() != null &&
                        (documentBase.getIncomingTypeId().equals(1) || (documentBase.getIncomingTypeId().equals(2)))
                ) {
                    List<CategoryGroup> categoryGroups = categoryGroupService.getByCategoryGroupId(documentType.getCategoryGroupId());
                    List<Long> categoryIds = new ArrayList<>();
                    for (CategoryGroup categoryGroup : categoryGroups) {
                        categoryIds.add(categoryGroup.getCategoryId());
                    }

                    categories = categoryService.getByCategoryId(categoryIds);
                } else if (documentBase.getIsSecondary() != null && documentBase.getIsSecondary() == 1) {
                    caseDocument = getDocumentByDocId(documentBase.getCaseId(), documentBase.getClientId());

                    // Replaces the row's own document type; this assumes the case document exists,
                    // since a null caseDocument would throw here.
                    documentType = documentTypeService.getByDocumentTypeId(caseDocument.getDocumentTypeId());
                    if (documentType != null && documentType.getCategoryGroupId() != null) {
                        List<CategoryGroup> categoryGroups = categoryGroupService.getByCategoryGroupId(documentType.getCategoryGroupId());
                        List<Long> categoryIds = new ArrayList<>();
                        for (CategoryGroup categoryGroup : categoryGroups) {
                            categoryIds.add(categoryGroup.getCategoryId());
                        }

                        categories = categoryService.getByCategoryId(categoryIds);
                    }
                }

                DocumentCategoryWrapper result = new DocumentCategoryWrapper();
                List<Person> zeroTaskPersons = new ArrayList<>();
                List<Organization> zeroTaskOrganizations = new ArrayList<>();
                // Sender defaults to an empty Person, not null, so types without a sender (1, 2, 7
                // without a person) still return an object.
                Person sender = new Person();
                List<Person> receiverList = new ArrayList<>();
                List<Organization> receiverOrgList = new ArrayList<>();
                List<Long> receiverDeaIdList = new ArrayList<>();
                List<String> receiverUnidentifiedName = new ArrayList<>();

                // Switch on an Integer unboxes it, so a null incoming type throws before reaching
                // default. Types 2 and any unlisted value get no sender, receivers or theme.
                switch (documentBase.getIncomingTypeId()) {
                    case 1:
                        List<Task> taskList = taskService.getDocumentTask(documentBase.getDocId(), actionPerformer);
                        // Type 1 takes only the first task's receiver and requires at least one
                        // task; an empty list throws here, unlike type 7 which guards the same
                        // call.
                        receiverList.add(personService.getPersonById(taskList.get(0).getReceiverLocalPersonId()));
                        break;
                    case 3:
                        List<InternalForm> internalFormList = internalFormService.get(documentBase.getDocId());
                        // Sender and theme come from the first form row; every row contributes one
                        // receiver. An empty form list throws.
                        sender = personService.getPersonById(internalFormList.get(0).getSenderLocalPersonId());
                        for (InternalForm internalForm : internalFormList) {
                            Person receiver = personService.getPersonById(internalForm.getReceiverLocalPersonId());
                            receiverList.add(receiver);
                        }
                        thematic = internalFormList.get(0).getInternalDocTheme();
                        break;
                    case 4:
                        List<AnswerWrapper> answerWrapperList = answerService.getAnswerReceivers(documentBase.getDocId());
                        ResponseForm responseForm = draftService.getResponseForm(documentBase.getDocId());
                        sender = personService.getPersonById(responseForm.getSenderActionLocalPersonId());
                        for (AnswerWrapper answerWrapper : answerWrapperList) {
                            // Answer receivers may be a person, an organization, or both; each
                            // non-null side is collected separately.
                            if (answerWrapper.getPerson() != null) receiverList.add(answerWrapper.getPerson());
                            if (answerWrapper.getOrganization() != null) receiverOrgList.add(answerWrapper.getOrganization());
                        }
                        thematic = responseForm.getThematic();
                        break;
                    case 5:
                        List<ExternalForm> externalFormList = externalFormService.get(documentBase.getDocId());
                        sender = personService.getPersonById(externalFormList.get(0).getSenderActionLocalPersonId());
                        for (ExternalForm externalForm : externalFormList) {
                            // One external form row can name any mix of local person, local
                            // organization, DEA organization id and free-text name; each present
                            // value goes to its own list.
                            if (externalForm.getReceiverPersonLocalId() != null) receiverList.add(personService.getPersonById(externalForm.getReceiverPersonLocalId()));
                            if (externalForm.getReceiverOrganizationLocalId() != null) receiverOrgList.add(organizationService.getOrganizationById(externalForm.getReceiverOrganizationLocalId()));
                            if (externalForm.getReceiverOrganizationDeaId() != null) receiverDeaIdList.add(externalForm.getReceiverOrganizationDeaId());
                            if (externalForm.getReceiverUnidentifiedName() != null) receiverUnidentifiedName.add(externalForm.getReceiverUnidentifiedName());

                        }
                        thematic = externalFormList.get(0).getThematic();
                        break;

                    case 6:
                        //order
                        List<OrderDocumentAddressat> orderDocumentAddressatList = orderDocumentAddressatService.getByDocumentId(documentBase.getDocId());
                        OrderForm orderForm = orderFormService.get(documentBase.getDocId());
                        sender = personService.getPersonById(orderForm.getSenderActionLocalPersonId());

                        for (OrderDocumentAddressat orderDocumentAddressat : orderDocumentAddressatList) {
                            // Order and department-act addressees are resolved by PrId, unlike
                            // other types, which use the local person id.
                            receiverList.add(personService.getPersonByPrId(orderDocumentAddressat.getPersonId()));
                        }
                        thematic = orderForm.getThematic();
                        break;
                    case 7:
                        //DEA
                        DeaForm deaForm = deaFormService.get(documentBase.getDocId(), actionPerformer);
                        // DEA theme and sender are optional; thematic stays empty and sender stays
                        // the blank Person when either id is missing.
                        if (deaForm.getDeaDocId() != null) {
                            DeaDocument deaDocument = deaService.get(deaForm.getDeaDocId());
                            thematic = deaDocument.getSubject();
                        }
                        if (deaForm.getPersonId() != null) {
                            sender = personService.getPersonById(deaForm.getPersonId());
                        }
                        List<Task> _taskList = taskService.getDocumentTask(documentBase.getDocId(), actionPerformer);
                        if (_taskList != null && !_taskList.isEmpty()) {
                            receiverList.add(personService.getPersonById(_taskList.get(0).getReceiverLocalPersonId()));
                        }

                        break;
                    case 8:
                        DepartmentActForm departmentActForm = departmentActService.get(documentBase.getDocId());
                        sender = personService.getPersonById(departmentActForm.getSenderActionLocalPersonId());
                        List<DepartmentActAddressat> departmentActAddressatList = departmentActAddressatService.getByDocumentId(documentBase.getDocId());
                        for(DepartmentActAddressat departmentActAddressat:departmentActAddressatList){
                            receiverList.add(personService.getPersonByPrId(departmentActAddressat.getPersonId()));
                        }
                        thematic = departmentActForm.getThematic();

                        break;
                    case 9:
                        //personal
                        List<PersonalForm> personalFormList = personalFormService.get(documentBase.getDocId());
                        sender = personService.getPersonById(personalFormList.get(0).getSenderLocalPersonId());
                        for (PersonalForm personalForm : personalFormList) {
                            receiverList.add(personService.getPersonById(personalForm.getReceiverLocalPersonId()));
                        }
                        thematic = personalFormList.get(0).getThematic();
                        break;
                    default:
                        break;
                }

                // applicant persons
                List<ApplicantPerson> applicantPersons = chancelleryService.getPersonApplicant(documentBase.getCaseId());
                // Applicant persons, organizations and government bodies of the case are gathered
                // for every row, whatever its incoming type.
                for (ApplicantPerson applicantPerson : applicantPersons) {
                    Person person = personService.getPersonById(applicantPerson.getPersonId());

                    zeroTaskPersons.add(person);
                }
                // org
                List<ChancelleryApplicantOrganization> applicantOrganizations = chancelleryService.getOrganizationApplicant(documentBase.getCaseId());
                for (ChancelleryApplicantOrganization applicantOrganization : applicantOrganizations) {
                    Organization organization = organizationService.getOrganizationById(applicantOrganization.getOrganizationId());
                    zeroTaskOrganizations.add(organization);
                }
                // gov organization
                List<ChancelleryApplicantGovernment> applicantGovernments = chancelleryService.getGovernmentApplicant(documentBase.getCaseId());
                for (ChancelleryApplicantGovernment applicantGovernment : applicantGovernments) {
                    // Government applicants are merged into the same organization list as ordinary
                    // organization applicants, so callers cannot tell them apart.
                    Organization organization = organizationService.getOrganizationById(applicantGovernment.getOrganizationId());
                    zeroTaskOrganizations.add(organization);
                }

                List<DocumentCaseStatus> caseStatusList = new ArrayList<>();
                // The initial empty list is discarded; the service result is used as is, so a null
                // return would throw at isEmpty.
                caseStatusList = documentCaseStatusService.getCaseStatusByCaseId(documentBase.getCaseId(), actionPerformer);
                if (!caseStatusList.isEmpty()) {
                    // latest status first
                    Collections.sort(caseStatusList, Collections.reverseOrder(Comparator.comparing(DocumentCaseStatus::getInsertDate)));
                    result.setDocumentCaseStatus(caseStatusList.get(0));
                }

                // Keeps only tag entries for this row's document; a document may sit in several
                // folders.
                List<GetTaggedDocument> getTaggedDocumentListResult = getTaggedDocumentList.stream().filter(item -> documentBase.getDocId().equals(item.getDocumentId())).collect(Collectors.toList());


                result.setZeroTaskAuthorOrganization(zeroTaskOrganizations);
                result.setZeroTaskAuthorPerson(zeroTaskPersons);
                result.setCategories(categories);
                result.setDocumentBase(documentBase);
                result.setReceivers(receiverList);
                result.setReceiverUnidentifiedName(receiverUnidentifiedName);
                result.setReceiverDeaIdList(receiverDeaIdList);
                result.setSender(sender);
                result.setReceiversOrg(receiverOrgList);
                result.setThematic(thematic);

                if (getTaggedDocumentListResult != null && !getTaggedDocumentListResult.isEmpty()) {
                    String folders = "";
                    for (GetTaggedDocument getTaggedDocument : getTaggedDocumentListResult) {
                        // Folder names are joined with a trailing separator, e.g. folders "A" and
                        // "B" give "A;B;".
                        folders += getTaggedDocument.getFolderName() + ";";
                    }
                    result.setIsTagged(1);
                    result.setInFolder(folders);
                } else {
                    // Untagged rows get isTagged 0 and leave inFolder unset.
                    result.setIsTagged(0);
                }

                results.add(result);
            }

            // The total is the query's total element count, not the size of this page's results.
            Page<DocumentCategoryWrapper> resultPage = new PageImpl<>(results, pageable, documentBases.getTotalElements());

            return resultPage;
        }

        Page<DocumentCategoryWrapper> resultPage = new PageImpl<>(results, pageable, 0);

        return resultPage;
    }

    /**
     * Closes every open document of a case, logs each change, records a case status and ends
     * unfinished tasks, all in one transaction so a failure in any step rolls back the whole.
     */
    @Transactional(rollbackFor = {Exception.class, ResponseObject.class})
    public String endCase(CaseEndDTO caseEndDTO, ActionPerformer actionPerformer) throws ResponseObject {

        // One timestamp shared by all log rows of this call.
        Date nowDate = new Date();

        // Scoped to the performer's client, so documents of the same case id under another client
        // stay untouched.
        List<DocumentBase> documentBases = this.documentBaseRepository.findByCaseIdAndClientId(caseEndDTO.getCaseId(), actionPerformer.getClientId());
        List<DocumentBase> endDocumentBaseList = new ArrayList<>();
        List<DocumentStatusLog> documentStatusLogList = new ArrayList<>();

        for (DocumentBase documentBase : documentBases) {
            // Compares with == on the status id; if getDocumentStatusId() returns a boxed Integer,
            // this is a reference comparison that holds only for small cached values.
            if (documentBase.getDocumentStatusId() == DocFlowConstants.DOCUMENT_STATUS_ID_NEW || documentBase.getDocumentStatusId() == DocFlowConstants.DOCUMENT_STATUS_ID_IN_PROGRESS) {
                documentBase.setDocumentStatusId(DocFlowConstants.DOCUMENT_STATUS_ID_DONE);
                endDocumentBaseList.add(documentBase);

                DocumentStatusLog documentStatusLog = new DocumentStatusLog();
                documentStatusLog.setDocId(documentBase.getId());
                documentStatusLog.setCaseDocId(caseEndDTO.getCaseId());
                documentStatusLog.setNote(caseEndDTO.getComment());
                documentStatusLog.setDocumentNo(documentBase.getDocumentNo());
                // Status has already been set to DONE above, so the log records the new status,
                // not the previous one.
                documentStatusLog.setDocumentStatusId(documentBase.getDocumentStatusId().intValue());
                documentStatusLog.setInsertDate(nowDate);
                documentStatusLog.setFileId(caseEndDTO.getFileId());
                documentStatusLog.setResultTypeId(caseEndDTO.getDocumentResultTypeId());
                documentStatusLogList.add(documentStatusLog);

            }
        }

        // Documents are saved before their logs are written; an empty list still goes through both
        // calls and the case status and task steps below.
        save(endDocumentBaseList);
        documentStatusLogService.addLogs(documentStatusLogList);

        // Case status 0 is added even when no document changed state.
        documentCaseStatusService.addCaseStatus(caseEndDTO.getCaseId(), 0, actionPerformer);

        taskService.endAllUnfinishedTasks(caseEndDTO.getCaseId(), actionPerformer.getClientId());

        // Returns the string "true" rather than a boolean; on failure the exception propagates
        // instead.
        return "true";
    }

    @Deprecated
    @Transactional(rollbackFor = {Exception.class, ResponseObject.class})
    public DocumentBase setStatus(Long docId, Long clientId, Integer status) throws ResponseObject {

        // A document missing for this client gives null and the next line throws.
        DocumentBase documentToEdit = getDocumentByDocId(docId, clientId);

        documentToEdit.setDocumentStatusId(status);

        return save(documentToEdit);
    }

    public DocumentBase getDocumentByDocumentNo(String documentNo, Long clientId) {

        DocumentBase documentBase = documentBaseRepository.findOneByDocumentNoAndClientId(documentNo, clientId);

        return documentBase;
    }

    public DocumentBase getDocumentByDocId(Long docId, Long clientId) {

        DocumentBase documentBase = documentBaseRepository.findOneByIdAndClientId(docId, clientId);

        return documentBase;
    }

    /**
     * Looks up by id alone with no client check, as getById does.
     */
    public DocumentBase getDocumentById(Long docId) {

        DocumentBase documentBase = documentBaseRepository.findOne(docId);

        return documentBase;
    }

    public DocumentBase getById(Long docId) {

        DocumentBase documentBase = documentBaseRepository.findOne(docId);

        return documentBase;
    }

    /**
     * Builds an AND of filters, always scoped to the client; each other filter applies only when
     * its value is present.
     */
    public Page<DocumentBase> getDocumentWithSpec(DocumentSearchWrapper documentSearchWrapper, Pageable pageable) {
        Specifications<DocumentBase> spec = Specifications.where(DocumentBaseSpecifications.hasClientId(documentSearchWrapper.getClientId()));

        if (documentSearchWrapper.getDocumentTypeId() != null) {
            spec = spec.and(DocumentBaseSpecifications.hasDocumentTypeId(documentSearchWrapper.getDocumentTypeId()));
        }

        if (documentSearchWrapper.getDocumentId() != null) {
            spec = spec.and(DocumentBaseSpecifications.hasDocumentId(documentSearchWrapper.getDocumentId()));
        }

        // The registration-date range applies only when both ends are given; a single bound is
        // ignored.
        if (documentSearchWrapper.getStartDate() != null && documentSearchWrapper.getEndDate() != null) {
            spec = spec.and(DocumentBaseSpecifications.hasRegistrationDate(documentSearchWrapper.getStartDate(), documentSearchWrapper.getEndDate()));
        }

        if (documentSearchWrapper.getDocumentNo() != null) {
            spec = spec.and(DocumentBaseSpecifications.hasDocumentNo(documentSearchWrapper.getDocumentNo()));
        }

        // Empty lists are treated like null so an empty IN clause is never built.
        if (documentSearchWrapper.getIncomingTypeIdList() != null && !documentSearchWrapper.getIncomingTypeIdList().isEmpty()) {
            spec = spec.and(DocumentBaseSpecifications.hasIncomingTypeIdList(documentSearchWrapper.getIncomingTypeIdList()));
        }

        if (documentSearchWrapper.getCaseId() != null) {
            spec = spec.and(DocumentBaseSpecifications.hasCaseId(documentSearchWrapper.getCaseId()));
        }

        if (documentSearchWrapper.getDocumentStatusIdList() != null && documentSearchWrapper.getDocumentStatusIdList().size() > 0) {
            spec = spec.and(DocumentBaseSpecifications.hasDocumentStatusId(documentSearchWrapper.getDocumentStatusIdList()));
        }

        // Any non-null value, including false, turns on the not-project filter; the flag's value
        // itself is not read.
        if (documentSearchWrapper.getIsNotProject() != null) {
            spec = spec.and(DocumentBaseSpecifications.isNotProject());
        }

        if (documentSearchWrapper.getStaffUnitId() != null) {
        }

        Page<DocumentBase> documentBases = documentBaseRepository.findAll(spec, pageable);

        return documentBases;
    }
}
