/*
 * Registers documents submitted online and serves them back to the applicant. A document can be
 * saved as a draft, updated while still a draft, and later registered, or it can be registered in
 * one step. Registration gives it a document number, deadlines, active land-register objects and
 * initial workflow tasks. An intermediate document continues an existing case, and its deadline is
 * recomputed from working days supplied by the HR provider. Citizen searches, full content
 * retrieval and applicant age and region checks share the same repositories and services, which
 * are injected as Spring beans.
 */
package ge.msda.api.docflow.service;

import ge.msda.api.docflow.constants.DocFlowConstants;
import ge.msda.api.docflow.dto.DestinationDTO;
import ge.msda.api.docflow.dto.DocRegistrationCallbackDTO;
import ge.msda.api.docflow.dto.DocumentBaseDTO;
import ge.msda.api.docflow.dto.DocumentDeadLineDTO;
import ge.msda.api.docflow.dto.DocumentFormDTO;
import ge.msda.api.docflow.dto.DocumentTypeContentDTO;
import ge.msda.api.docflow.dto.HRWorkingDatesSearchDTO;
import ge.msda.api.docflow.dto.MotionReceiverSearchDTO;
import ge.msda.api.docflow.dto.MotionTypeDTO;
import ge.msda.api.docflow.dto.NomenclatureDTO;
import ge.msda.api.docflow.dto.PersonAgeDTO;
import ge.msda.api.docflow.dto.PersonRegionDTO;
import ge.msda.api.docflow.dto.UMUserDTO;
import ge.msda.api.docflow.entity.ApplicantPerson;
import ge.msda.api.docflow.entity.ChancelleryForm;
import ge.msda.api.docflow.entity.DocumentValue;
import ge.msda.api.docflow.entity.PublicDocumentStatus;
import ge.msda.api.docflow.entity.Task;
import ge.msda.api.docflow.entity.document.DocClassCalculatorValue;
import ge.msda.api.docflow.entity.document.DocumentBase;
import ge.msda.api.docflow.entity.document.DocumentBaseMeta;
import ge.msda.api.docflow.entity.document.DocumentType;
import ge.msda.api.docflow.entity.document.DocumentValueStatus;
import ge.msda.api.docflow.entity.document.MapInfo;
import ge.msda.api.docflow.entity.views.ApplicantDocumentView;
import ge.msda.api.docflow.providers.HRProvider;
import ge.msda.api.docflow.providers.UMProvider;
import ge.msda.api.docflow.repository.ApplicantPersonRepository;
import ge.msda.api.docflow.repository.DocClassCalculatorValueRepository;
import ge.msda.api.docflow.repository.DocumentApplicantViewRepository;
import ge.msda.api.docflow.repository.DocumentBaseRepository;
import ge.msda.api.docflow.repository.DocumentTypeRepository;
import ge.msda.api.docflow.repository.PublicDocumentStatusRepository;
import ge.msda.api.docflow.specifications.ApplicantDocumentViewSpecifications;
import ge.msda.api.docflow.wrappers.DocumentSearchWrapper;
import ge.msda.api.docflow.wrappers.FieldsetPojo;
import ge.msda.api.docflow.wrappers.OnlineRegistrationDocContentWrapper;
import ge.msda.api.docflow.wrappers.OnlineRegistrationDocWrapper;
import ge.msda.clients.naprservice.Person;
import ge.msda.commons.rest.request.ActionPerformer;
import ge.msda.commons.rest.response.ResponseObject;

import java.time.Instant;
import java.time.LocalDate;
import java.time.Period;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.data.jpa.domain.Specifications;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import static ge.msda.api.docflow.constants.DocFlowConstants.CASE_ID_BUILDING_PERMISSION;
import static ge.msda.api.docflow.constants.DocFlowConstants.CAN_NOT_CHANGE_DOC_TYPE;
import static ge.msda.api.docflow.constants.DocFlowConstants.DESTINATION_ID_DOCFLOW;
import static ge.msda.api.docflow.constants.DocFlowConstants.DOCUMENT_STATUS_ID_DRAFT;
import static ge.msda.api.docflow.constants.DocFlowConstants.DOCUMENT_STATUS_ID_IN_PROGRESS;
import static ge.msda.api.docflow.constants.DocFlowConstants.INCOMING_TYPE_ID_ONLINE_REGISTRATION;
import static ge.msda.api.docflow.constants.DocFlowConstants.IS_ACTIVE_ACTIVE;
import static ge.msda.api.docflow.constants.DocFlowConstants.LR_OBJECT_STATUS_ACTIVE;
import static ge.msda.api.docflow.constants.DocFlowConstants.MOTION_STATUS_RESOLUTION;
import static ge.msda.api.docflow.specifications.ApplicantDocumentViewSpecifications.isActive;
import static ge.msda.api.docflow.util.Util.convertCaseIdToCustomMotionCaseId;
import static ge.msda.api.docflow.util.Util.throwOnNUll;
import static ge.msda.clients.errorservice.ErrorService.initializeErrorResponse;
import static ge.msda.commons.apiutils.service.GeneralTools.mergeObjectsFromTo;

/**
 * Holds no state of its own between calls; every piece of data passes through the injected
 * repositories, services and providers, so each public method can be called independently.
 */
@Service
public class OnlineRegistrationService {

    @Autowired
    private DocumentTypeService documentTypeService;

    @Autowired
    private DocumentService documentService;

    @Autowired
    private DocumentBaseRepository documentBaseRepository;

    @Autowired
    private DocumentApplicantViewRepository documentApplicantViewRepository;

    @Autowired
    private DocumentValueService documentValueService;

    @Autowired
    private PersonService personService;

    @Autowired
    private UMProvider umProvider;

    @Autowired
    private ApplicantPersonRepository applicantPersonRepository;

    @Autowired
    private TaskService taskService;

    @Autowired
    private NomenclatureService nomenclatureService;

    @Autowired
    private DocumentFormService documentFormService;

    @Autowired
    private MapInfoService mapInfoService;

    @Autowired
    private DocumentTypeRepository documentTypeRepository;

    @Autowired
    private DocClassCalculatorValueRepository docClassCalculatorValueRepository;

    /**
     * Supplies deadline dates computed from a price id and the one-day fallback used when the HR
     * provider returns no working days.
     */
    @Autowired
    private PriceService priceService;

    @Autowired
    private MotionService motionService;

    @Autowired
    private DocumentValueStatusService documentValueStatusService;

    @Autowired
    private DocumentBaseMetaService documentBaseMetaService;

    /**
     * Answers working-day questions for a unit: the working dates inside a range, and the next N
     * working days from a start date.
     */
    @Autowired
    private HRProvider hrProvider;

    @Autowired
    private PublicDocumentStatusRepository publicDocumentStatusRepository;

    /**
     * Because ResponseObject is listed in rollbackFor, an error response thrown from addApplicant
     * or throwOnNUll undoes the saved document, values and map info together.
     */
    @Transactional(rollbackFor = {Exception.class, ResponseObject.class})
    public DocRegistrationCallbackDTO createNewDraftDocument(OnlineRegistrationDocWrapper wrapper, ActionPerformer actionPerformer) {
        // The type content is resolved to a stored document type id; if no type matches, the draft
        // is refused before anything is written.
        DocumentTypeContentDTO documentTypeContent = wrapper.getDocumentTypeContent();
        Long documentTypeId = documentTypeService.getDocumentTypeId(documentTypeContent);
        throwOnNUll(documentTypeId, "CANT_FIND_DOCUMENT_TYPE");

        DocumentBase documentBase = new DocumentBase();

        Date now = new Date();
        // The id is taken from the repository before saving, so the same id can link the document
        // values, map info, applicant row and calculator values written after the base row.
        Long docId = documentBaseRepository.findNextId();
        documentBase.setId(docId);

        // A draft gets no document number, case number, deadline or tasks; those are assigned only
        // when it is registered.
        documentBase.setDocumentStatusId(DOCUMENT_STATUS_ID_DRAFT);
        documentBase.setRegistrationDate(now);

        documentBase.setIncomingTypeId(wrapper.getIncomingTypeId());
        documentBase.setClientId(wrapper.getClientId());
        documentBase.setUnitId(wrapper.getUnitId());
        documentBase.setDocumentTypeId(documentTypeId);
        documentBase.setRegistrarId(actionPerformer.getUserId());
        documentBase.setIsActive(IS_ACTIVE_ACTIVE);
        documentBase.setAmountToPay(1);

        documentBase.setPriceId(wrapper.getPriceId());

        documentService.save(documentBase);
        //TODO don't save "null" value;
        documentValueService.addDocumentValues(docId, wrapper.getDocumentValues());
        mapInfoService.addDocumentMapInfo(wrapper.getMapInfos(), documentBase);
        // The applicant is always the calling user, not a person named in the wrapper.
        addApplicant(actionPerformer.getUserId(), documentBase.getId(), actionPerformer);

        // Calculator values are stored only for the building-permission case; for other cases they
        // are ignored even when the wrapper carries them.
        if(documentTypeContent.getCaseId() == CASE_ID_BUILDING_PERMISSION){
            saveDocClassCalculatorValues(wrapper.getDocClassCalculatorValues(), documentBase.getId());
        }

        // Only the id is returned because a draft has no document number yet.
        return (new DocRegistrationCallbackDTO()).setDocId(docId);
    }

    /**
     * Updates an existing draft: the registration date is refreshed and the price is replaced, and
     * the submitted values are added. The type, client, unit, map info and applicant stay as they
     * were.
     */
    @Transactional(rollbackFor = {Exception.class, ResponseObject.class})
    public DocRegistrationCallbackDTO saveDraftAsDraft(OnlineRegistrationDocWrapper wrapper, ActionPerformer actionPerformer) {

        Long docId = wrapper.getDocumentId();
        // The draft is looked up by the id in the wrapper, and that id must exist for the setters
        // below to work.
        DocumentBase documentBase = documentBaseRepository.findOne(docId);
        documentBase.setRegistrationDate(new Date());
        documentBase.setAmountToPay(1);
        documentBase.setPriceId(wrapper.getPriceId());
        documentBaseRepository.save(documentBase);
        documentValueService.addDocumentValues(docId, wrapper.getDocumentValues());

        return (new DocRegistrationCallbackDTO()).setDocId(docId);
    }

    /**
     * Registers a document in one step without a draft. It saves the base row with its number and
     * deadlines, the values, the applicant and the map info, activates the linked land-register
     * objects, and then creates the first workflow tasks.
     */
    @Transactional(rollbackFor = {Exception.class, ResponseObject.class})
    public DocRegistrationCallbackDTO registerNewDocument(OnlineRegistrationDocWrapper wrapper, ActionPerformer actionPerformer) throws Exception {

        DocumentTypeContentDTO documentTypeContent = wrapper.getDocumentTypeContent();
        Long documentTypeId = documentTypeService.getDocumentTypeId(documentTypeContent);
        throwOnNUll(documentTypeId, "CANT_FIND_DOCUMENT_TYPE");

        DocumentBase documentBase = new DocumentBase();

        Date now = new Date();

        Long docId = documentBaseRepository.findNextId();
        // The generated number serves as both the document number and the case number, and the
        // case id is the document's own id, so a newly registered document opens its own case.
        String documentNo = documentService.generateDocId();

        documentBase.setDocumentNo(documentNo);
        documentBase.setId(docId);

        documentBase.setDocumentStatusId(DOCUMENT_STATUS_ID_IN_PROGRESS);
        documentBase.setRegistrationDate(now);

        documentBase.setIncomingTypeId(wrapper.getIncomingTypeId());
        documentBase.setClientId(wrapper.getClientId());
        documentBase.setUnitId(wrapper.getUnitId());

        documentBase.setDocumentTypeId(documentTypeId);
        documentBase.setRegistrarId(actionPerformer.getUserId());
        documentBase.setIsActive(IS_ACTIVE_ACTIVE);
        documentBase.setCaseNo(documentNo);
        documentBase.setCaseId(docId);
        documentBase.setAmountToPay(1);

        documentBase.setPriceId(wrapper.getPriceId());
        // Deadlines must be set before the save so they are persisted with the row. They must also
        // be set before createInitialTasks, which receives documentBase.getDeadLineDate().
        addDeadLineDates(documentBase, wrapper.getPriceId(), actionPerformer);
        documentBaseRepository.save(documentBase);

        documentValueService.addDocumentValues(docId, wrapper.getDocumentValues());
        addApplicant(actionPerformer.getUserId(), documentBase.getId(), actionPerformer);
        List<MapInfo> mapInfoList = mapInfoService.addDocumentMapInfo(wrapper.getMapInfos(), documentBase);
        // Each map info just attached to the document has its land-register object switched to the
        // active status under the document's client.
        if(mapInfoList != null){
            for(MapInfo mapInfo : mapInfoList){
                mapInfoService.changeLrObjectStatus(LR_OBJECT_STATUS_ACTIVE, mapInfo.getLrId().toString(),
                        mapInfo.getObjectId().toString(), documentBase.getClientId());
            }
        }

        DocumentTypeContentDTO documentTypeContentDTO = wrapper.getDocumentTypeContent();

        // The receivers of the first tasks are chosen from the client, the unit, the type's
        // category group and class, and the case id converted to the motion form.
        MotionReceiverSearchDTO motionReceiverSearchDTO = new MotionReceiverSearchDTO();
        motionReceiverSearchDTO.setClientId(wrapper.getClientId());
        motionReceiverSearchDTO.setUnitId(wrapper.getUnitId());
        motionReceiverSearchDTO.setDestinationId(DESTINATION_ID_DOCFLOW);
        motionReceiverSearchDTO.setRelatedCategoryGroupId(documentTypeContentDTO.getRelatedCategoryGroupId());
        motionReceiverSearchDTO.setClassId(documentTypeContentDTO.getClassId());
        motionReceiverSearchDTO.setClientCustomMotionCaseId(convertCaseIdToCustomMotionCaseId(documentTypeContentDTO.getCaseId()));
        taskService.createInitialTasks(motionReceiverSearchDTO, docId, documentBase.getDeadLineDate(), actionPerformer);

        if(documentTypeContent.getCaseId() == CASE_ID_BUILDING_PERMISSION){
            saveDocClassCalculatorValues(wrapper.getDocClassCalculatorValues(), documentBase.getId());
        }

        // Unlike a draft, the callback carries the new document number as well as the id.
        return getDocRegistrationCallbackDTO(documentBase);
    }

    /**
     * Turns a saved draft into a registered document under the same id. The client, unit and
     * document type come from the stored draft rather than the wrapper. The applicant and map info
     * were attached when the draft was created, so they are not added again.
     */
    @Transactional(rollbackFor = {Exception.class, ResponseObject.class})
    public DocRegistrationCallbackDTO registerDocumentFromDraft(OnlineRegistrationDocWrapper wrapper, ActionPerformer actionPerformer) throws Exception {

        Long docId = wrapper.getDocumentId();
        DocumentBase documentBase = documentBaseRepository.findOne(docId);
        Date now = new Date();
        String documentNo = documentService.generateDocId();

        documentBase.setDocumentNo(documentNo);
        documentBase.setDocumentStatusId(DOCUMENT_STATUS_ID_IN_PROGRESS);
        documentBase.setRegistrationDate(now);
        documentBase.setCaseNo(documentNo);
        // The draft's own id becomes its case id, matching what registerNewDocument does for a new
        // document.
        documentBase.setCaseId(documentBase.getId());
        documentBase.setIsActive(IS_ACTIVE_ACTIVE);
        documentBase.setAmountToPay(1);

        documentBase.setPriceId(wrapper.getPriceId());
        addDeadLineDates(documentBase, wrapper.getPriceId(), actionPerformer);
        documentBaseRepository.save(documentBase);

        documentValueService.addDocumentValues(docId, wrapper.getDocumentValues());

        // The stored type is read again so the task receivers are based on what was saved with the
        // draft, not on type content that may have been sent with the request.
        DocumentType documentType = documentTypeRepository.findOne(documentBase.getDocumentTypeId());

        MotionReceiverSearchDTO motionReceiverSearchDTO = new MotionReceiverSearchDTO();
        motionReceiverSearchDTO.setClientId(documentBase.getClientId());
        motionReceiverSearchDTO.setUnitId(documentBase.getUnitId());
        motionReceiverSearchDTO.setDestinationId(DESTINATION_ID_DOCFLOW);
        motionReceiverSearchDTO.setRelatedCategoryGroupId(documentType.getRelatedCategoryGroupId());
        motionReceiverSearchDTO.setClassId(documentType.getClassId());
        motionReceiverSearchDTO.setClientCustomMotionCaseId(convertCaseIdToCustomMotionCaseId(documentType.getCaseId()));
        taskService.createInitialTasks(motionReceiverSearchDTO, docId, documentBase.getDeadLineDate(), actionPerformer);

        // Map info already bound to the draft is activated here. Any map info in the wrapper is
        // not attached in this path.
        List<MapInfo> mapInfoList = mapInfoService.findBoundedMapInfoOnDoc(documentBase.getId());

        if(mapInfoList != null && !mapInfoList.isEmpty()){
            for(MapInfo mapInfo : mapInfoList){
                mapInfoService.changeLrObjectStatus(LR_OBJECT_STATUS_ACTIVE, mapInfo.getLrId().toString(),
                        mapInfo.getObjectId().toString(), documentBase.getClientId());
            }
        }

        return getDocRegistrationCallbackDTO(documentBase);
    }


    /**
     * Copies the deadline for the document, the employee deadline and the price id from the price
     * service's result. The returned price id overwrites the one set from the wrapper just before
     * this call.
     */
    private void addDeadLineDates(DocumentBase documentBase, Long priceId, ActionPerformer ac){
        DocumentDeadLineDTO documentDeadLineDTO = priceService.findDocumentDeadLineDateFromNow(priceId, ac);
        documentBase.setDeadLineDate(documentDeadLineDTO.getDeadLineDate());
        documentBase.setDeadLineForEmployees(documentDeadLineDTO.getDeadLineDateForEmployee());
        documentBase.setPriceId(documentDeadLineDTO.getPriceId());
    }

    /**
     * A document that is still a draft has no number, so its documentNo is null here.
     */
    public DocRegistrationCallbackDTO getDocRegistrationCallbackDTO(DocumentBase documentBase){
        DocRegistrationCallbackDTO docRegistrationCallbackDTO = new DocRegistrationCallbackDTO();
        docRegistrationCallbackDTO.setDocId(documentBase.getId());
        docRegistrationCallbackDTO.setDocumentNo(documentBase.getDocumentNo());

        return docRegistrationCallbackDTO;

    }

    /**
     * Looks up the user's personal id through the user-management provider and fails with
     * PID_IS_REQUIRED when the user is absent or has no id or an empty one. It then stores a local
     * person built from the client Person and links that person to the document as applicant. It
     * returns the local person id.
     */
    @Transactional(rollbackFor = {Exception.class, ResponseObject.class})
    public Long addApplicant(Long userId, Long documentId, ActionPerformer actionPerformer) throws ResponseObject {
        UMUserDTO umUserDTO = umProvider.getUser(userId, actionPerformer);

        String userPid = umUserDTO != null ? umUserDTO.getPid() : null;

        if ((userPid == null) || (userPid.isEmpty())) {
            throw initializeErrorResponse("PID_IS_REQUIRED");
        }

        Person naprPerson = new Person(userPid);

        ge.msda.api.docflow.entity.Person localPerson = new ge.msda.api.docflow.entity.Person();
        // The client Person's fields are copied onto the local entity with mergeObjectsFromTo, and
        // then the client's own id is kept separately as prId.
        mergeObjectsFromTo(naprPerson, localPerson);

        localPerson.setPrId(naprPerson.getId());

        // The result of checkAndSave is used from here on, so the id linked below is the one the
        // person service returns.
        localPerson = personService.checkAndSave(localPerson);

        // Save applicant
        ApplicantPerson applicantPerson = new ApplicantPerson();
        applicantPerson.setPersonId(localPerson.getId());
        applicantPerson.setDocumentId(documentId);
        applicantPersonRepository.save(applicantPerson);

        ChancelleryForm chancelleryForm = new ChancelleryForm();
        chancelleryForm.setDocumentId(documentId);

        return localPerson.getId();
    }

    /**
     * Pages through the applicant document view for one client. Filters are added only for the
     * parameters that are present, and each row on the page gets the nomenclature list of its
     * document type.
     */
    public Page<ApplicantDocumentView> searchCitizenDocs(DocumentSearchWrapper searchParams, Pageable pageable) {

        List<Integer> docStatusIds = new ArrayList<>();

        // Each selected public status stores a comma-separated list of internal status ids, and
        // these lists are flattened into one list. For example, statuses holding "3,5" and "7"
        // give [3, 5, 7]. Integer.parseInt throws on any non-numeric piece, including one with
        // spaces.
        if(searchParams.getPublicDocumentStatuses() != null && !searchParams.getPublicDocumentStatuses().isEmpty()) {

            List<PublicDocumentStatus> publicDocumentStatuses = publicDocumentStatusRepository.findByIdIn(searchParams.getPublicDocumentStatuses());

            for(PublicDocumentStatus publicDocumentStatus : publicDocumentStatuses){
                List<String> docStatusIdsStr = Arrays.asList(publicDocumentStatus.getDocumentStatusIds().split(","));
                for(String docStatusIdStr : docStatusIdsStr){
                    docStatusIds.add(Integer.parseInt(docStatusIdStr));
                }
            }
        }

        // The expanded list replaces whatever status id list the caller sent, so with no public
        // statuses the list is empty and no status filter is applied below.
        searchParams.setDocumentStatusIdList(docStatusIds);

        Specifications spec;

        spec = Specifications.where(ApplicantDocumentViewSpecifications.hasClientId(searchParams.getClientId()));
        spec = spec.and(isActive());

        // When a person is given, that person's drafts are included in the results; without a
        // person, drafts are always excluded.
        if(searchParams.getPersonId() != null) {
            spec = spec.and(ApplicantDocumentViewSpecifications.hasPersonId(searchParams.getPersonId()));
        } else {
            spec = spec.and(ApplicantDocumentViewSpecifications.documentStatusNotEqual(DOCUMENT_STATUS_ID_DRAFT));
        }
        if (searchParams.getUnitId() != null) {
            spec = spec.and(ApplicantDocumentViewSpecifications.hasUnitId(searchParams.getUnitId()));
        }

        if (searchParams.getDocumentId() != null) {
            spec = spec.and(ApplicantDocumentViewSpecifications.hasDocumentId(searchParams.getDocumentId()));
        }

        if (searchParams.getDocumentNo() != null) {
            spec = spec.and(ApplicantDocumentViewSpecifications.hasDocumentNo(searchParams.getDocumentNo()));
        }

        // A range with only one end is completed: a missing start becomes the epoch (Date(0)) and
        // a missing end becomes now. These defaults are also written back into searchParams.
        if (searchParams.getStartDate() != null || searchParams.getEndDate() != null) {

            if (searchParams.getStartDate() == null) {
                searchParams.setStartDate(new Date(0));
            }

            if (searchParams.getEndDate() == null) {
                searchParams.setEndDate(new Date());
            }
            spec = spec.and(ApplicantDocumentViewSpecifications.hasRegistrationDate(searchParams.getStartDate(), searchParams.getEndDate()));
        }

        if(searchParams.getDocumentStatusIdList() != null && !searchParams.getDocumentStatusIdList().isEmpty()) {
            spec = spec.and(ApplicantDocumentViewSpecifications.hasDocumentStatusIdList(searchParams.getDocumentStatusIdList()));
        }

        Page<ApplicantDocumentView> documentBases = documentApplicantViewRepository.findAll(spec, pageable);

        // This runs one nomenclature lookup for each row on the returned page.
        for (ApplicantDocumentView docBase : documentBases) {
            docBase.setNomenclatures(nomenclatureService.getNomenclatureByDocumentTypeId(docBase.getDocumentTypeId()));
        }

        return documentBases;
    }

    /**
     * Assembles everything a screen needs to show one document: the base data copied into a DTO,
     * its nomenclatures, its form values and fieldsets for the docflow destination, and its map
     * info. It adds the motion rights of the given staff unit, value statuses, calculator values,
     * meta data, type content, and the answer documents of its case.
     */
    public OnlineRegistrationDocContentWrapper getDocumentContentById(Long documentId, Long staffUnitId, ActionPerformer ac) {

        OnlineRegistrationDocContentWrapper wrapper = new OnlineRegistrationDocContentWrapper();
        DocumentBase documentBase = documentBaseRepository.findOne(documentId);

        DocumentBaseDTO documentBaseDTO = new DocumentBaseDTO();

        mergeObjectsFromTo(documentBase, documentBaseDTO);

        List<NomenclatureDTO> nomenclatureDTOList = nomenclatureService.getNomenclatureByDocumentTypeId(documentBase.getDocumentTypeId());
        List<DocumentValue> documentValueList = documentValueService.findByDocumentId(documentBase.getId());
        wrapper.setDocumentBase(documentBaseDTO);
        wrapper.setNomenclatureList(nomenclatureDTOList);

        DestinationDTO destinationDTO = new DestinationDTO();
        destinationDTO.setDestinationId(DESTINATION_ID_DOCFLOW);
        destinationDTO.setIsDocflow(1);

        List<FieldsetPojo> fieldsetPojos = documentFormService.getFieldsetsByDocTypeIdAndDestination(documentBase.getDocumentTypeId(),
                destinationDTO);

        DocumentFormDTO documentFormData = new DocumentFormDTO();
        documentFormData.setDocumentValueList(documentValueList);
        documentFormData.setFieldsetList(fieldsetPojos);

        wrapper.setDocumentForm(documentFormData);

        wrapper.setMapInfo(mapInfoService.findBoundedMapInfoOnDoc(documentId));

        // Motion rights are added only when a staff unit is given and that unit has a task on the
        // document. Otherwise motionType stays unset on the wrapper.
        if(staffUnitId != null) {

            Task docReceiverTask = taskService.getReceiverStaffOrgUnitLastTask(documentId, staffUnitId);

            if(docReceiverTask != null) {
                MotionTypeDTO motionTypeDTO = new MotionTypeDTO();
                motionTypeDTO.setMotionTypeId(docReceiverTask.getMotionTypeId());

                // When the last task is already in resolution status, a decision is allowed
                // without asking the motion service, and canSendNextLayer is left unset.
                if(docReceiverTask.getMotionStatus() != null && docReceiverTask.getMotionStatus().equals(MOTION_STATUS_RESOLUTION)){
                    motionTypeDTO.setCanMakeDecision(Boolean.TRUE);
                } else {
                    motionTypeDTO.setCanSendNextLayer(motionService.canSendNextLayer(docReceiverTask, ac));
                    motionTypeDTO.setCanMakeDecision(motionService.canMakeDecision(docReceiverTask, ac));
                }
                wrapper.setMotionType(motionTypeDTO);
            }

        }

        // document value statuses
        List<DocumentValueStatus> documentValueStatuses = documentValueStatusService.findByDocId(documentId);
        wrapper.setDocumentValueStatuses(documentValueStatuses);

        //document class calculator values
        wrapper.setDocClassCalculatorValues(docClassCalculatorValueRepository.findByDocumentId(documentId));

        // document meta data
        wrapper.setDocumentBaseMeta(documentBaseMetaService.getByDocId(documentId));

        wrapper.setDocumentTypeContent(documentTypeService.getDocumentTypeContentById(documentBase.getDocumentTypeId()));

        // Answer documents are looked up by case id, so the answers for the whole case are
        // returned, not only those for this document.
        List<DocumentBase> answerDocuments = documentService.getAnswerDocumentsByCaseDocId(documentBase.getCaseId());
        wrapper.setAnswerDocuments(answerDocuments);

        return wrapper;
    }

    /**
     * Stamps each calculator value with the document id, active status and one shared insert time,
     * then saves the list in one repository call. The ids already on the values are kept.
     */
    public void saveDocClassCalculatorValues(List<DocClassCalculatorValue> docClassCalculatorValues, Long docId){

        Date now = new Date();
        docClassCalculatorValues.forEach(docClassCalculatorValue -> {
            docClassCalculatorValue.setDocumentId(docId);
            docClassCalculatorValue.setIsActive(IS_ACTIVE_ACTIVE);
            docClassCalculatorValue.setInsertDate(now);
        });

        docClassCalculatorValueRepository.save(docClassCalculatorValues);

    }

    /**
     * Counts the working dates between from and to for the unit, and then asks for that many
     * working days starting today; the last of these is the new deadline. For example, if 4
     * working dates fall between from and to, the result is the 4th working day from today. If the
     * second lookup returns nothing, the result is one day added to from by the price service.
     */
    public Date getDeadLineDateByFromTo(Long unitId, Date from, Date to, ActionPerformer actionPerformer) {

        HRWorkingDatesSearchDTO params = new HRWorkingDatesSearchDTO();

        params.setStartDate(from.getTime());
        params.setEndDate(to.getTime());
        params.setUnitId(unitId);

        // Only the size of the working-date list is used, not the dates themselves.
        Integer dayCnt = this.hrProvider.searchWorkingDates(params, actionPerformer).size();

        HRWorkingDatesSearchDTO params1 = new HRWorkingDatesSearchDTO();

        params1.setUnitId(unitId);
        params1.setDayCount(dayCnt);
        // The second search starts from the current time, not from from or to, so the remaining
        // days are counted again from today.
        params1.setStartDate(new Date().getTime());

        List<Date> dates = this.hrProvider.searchWorkingDays(params1, actionPerformer);

        if (dates != null && !dates.isEmpty()) {
            return dates.get(dates.size()-1);
        }

        return priceService.addDaysToRegistrationDate(1, from);

    }

    /**
     * Registers a follow-up document in the case of an existing document. It inherits the old
     * document's client, unit and case number, and it gets its own number and a deadline carried
     * over as remaining working days. Whether it may switch document type is controlled by the old
     * document's meta data.
     */
    @Transactional(rollbackFor = {Exception.class, ResponseObject.class})
    public DocRegistrationCallbackDTO addIntermediateDocument(OnlineRegistrationDocWrapper wrapper, ActionPerformer actionPerformer) throws Exception {

        Long oldDocId = wrapper.getDocumentId();

        // The old document must have a meta row, because canChangeDocType is read from it without
        // a null check.
        DocumentBaseMeta documentBaseMeta = documentBaseMetaService.getByDocId(oldDocId);

        DocumentBase oldDocBase = documentService.getById(oldDocId);

        Integer canChangeDocType = documentBaseMeta.getCanChangeDocType();

        Long documentTypeId = null;

        // When type changes are allowed, the requested type must differ from the old one, or
        // YOU_HAVE_TO_CHANGE_DOC_TYPE is thrown. When the flag is null or set to
        // CAN_NOT_CHANGE_DOC_TYPE, the old type is reused and any type sent in the wrapper is
        // ignored.
        if (canChangeDocType != null && !canChangeDocType.equals(CAN_NOT_CHANGE_DOC_TYPE)) {

            DocumentTypeContentDTO documentTypeContent = wrapper.getDocumentTypeContent();
            documentTypeId = documentTypeService.getDocumentTypeId(documentTypeContent);

            if(documentTypeId.equals(oldDocBase.getDocumentTypeId())) { throw initializeErrorResponse("YOU_HAVE_TO_CHANGE_DOC_TYPE");}

        } else {
            documentTypeId = oldDocBase.getDocumentTypeId();
        }

        throwOnNUll(documentTypeId, "CANT_FIND_DOCUMENT_TYPE");

        DocumentBase documentBase = new DocumentBase();

        Date now = new Date();
        Long docId = documentBaseRepository.findNextId();
        String documentNo = documentService.generateDocId();

        documentBase.setDocumentNo(documentNo);
        documentBase.setId(docId);

        documentBase.setDocumentStatusId(DOCUMENT_STATUS_ID_IN_PROGRESS);
        documentBase.setRegistrationDate(now);

        documentBase.setClientId(oldDocBase.getClientId());
        documentBase.setUnitId(oldDocBase.getUnitId());

        documentBase.setDocumentTypeId(documentTypeId);

        documentBase.setRegistrarId(actionPerformer.getUserId());
        documentBase.setIsActive(IS_ACTIVE_ACTIVE);

        documentBase.setIncomingTypeId(INCOMING_TYPE_ID_ONLINE_REGISTRATION);

        // The case number is the old document's number and the case id is the old document's id,
        // which links the new document to it.
        documentBase.setCaseNo(oldDocBase.getDocumentNo());
        documentBase.setCaseId(oldDocId);
        documentBase.setAmountToPay(1);

        // The old case must already have at least one answer document; the first in the returned
        // list supplies the date from which the remaining days are counted, and an empty list
        // makes get(0) throw.
        DocumentBase answerDocument = (documentService.getAnswerDocumentsByCaseDocId(oldDocBase.getCaseId())).get(0);

        Date answerSendDate = answerDocument.getRegistrationDate(); // answer letter registration date
        Date oldDeadLineDate = oldDocBase.getDeadLineDate();

        // Unlike registration, no price-based deadline or employee deadline is computed here; the
        // price id is stored as sent.
        documentBase.setPriceId(wrapper.getPriceId());
        // remaining working days of the old document, counted again from today
        documentBase.setDeadLineDate(getDeadLineDateByFromTo(oldDocBase.getUnitId(), answerSendDate, oldDeadLineDate, actionPerformer));
        documentBaseRepository.save(documentBase);
        documentValueService.addDocumentValues(docId, wrapper.getDocumentValues());

        addApplicant(actionPerformer.getUserId(), documentBase.getId(), actionPerformer);
        mapInfoService.addDocumentMapInfo(wrapper.getMapInfos(), documentBase);

        DocumentType documentType = documentTypeService.getByDocumentTypeId(documentTypeId);

        MotionReceiverSearchDTO motionReceiverSearchDTO = new MotionReceiverSearchDTO();
        // The task receivers use the client and unit from the wrapper, while the document row
        // itself took them from the old document.
        motionReceiverSearchDTO.setClientId(wrapper.getClientId());
        motionReceiverSearchDTO.setUnitId(wrapper.getUnitId());
        motionReceiverSearchDTO.setDestinationId(DESTINATION_ID_DOCFLOW);
        motionReceiverSearchDTO.setRelatedCategoryGroupId(documentType.getRelatedCategoryGroupId());
        motionReceiverSearchDTO.setClassId(documentType.getClassId());
        motionReceiverSearchDTO.setClientCustomMotionCaseId(convertCaseIdToCustomMotionCaseId(documentType.getCaseId()));
        // This overload also receives the old document's case id along with the new document id.
        taskService.createInitialTasks(motionReceiverSearchDTO, docId, oldDocBase.getCaseId(),
                documentBase.getDeadLineDate(), actionPerformer);

        // Here the calculator values go through addDocClassCalculatorValues, which clears their
        // ids so that copies of existing rows are inserted for the new document instead of
        // updating the old rows.
        if(documentType.getCaseId() == CASE_ID_BUILDING_PERMISSION){
            addDocClassCalculatorValues(wrapper.getDocClassCalculatorValues(), documentBase.getId());
        }

        return getDocRegistrationCallbackDTO(documentBase);
    }

    /**
     * Saves each calculator value one at a time after clearing its id, so each is persisted as a
     * new row tied to docId, even if it was loaded from another document.
     */
    @Transactional
    public void addDocClassCalculatorValues(List<DocClassCalculatorValue> docClassCalculatorValues, Long docId){
        Date now = new Date();
        for(DocClassCalculatorValue docClassCalculatorValue : docClassCalculatorValues){
            docClassCalculatorValue.setId(null);
            docClassCalculatorValue.setDocumentId(docId);
            docClassCalculatorValue.setIsActive(IS_ACTIVE_ACTIVE);
            docClassCalculatorValue.setInsertDate(now);

            docClassCalculatorValueRepository.save(docClassCalculatorValue);
        }
    }

    /**
     * Computes the person's age in whole years from the birth date returned for the personal id,
     * using the system time zone. The person passes when the age is within ageFrom and ageTo
     * inclusive. For example, someone one day short of their 18th birthday is 17, so they fail a
     * range of 18 to 65.
     */
    public ResponseObject checkPersonAge(PersonAgeDTO personAgeDTO) {

        Person person = new Person(personAgeDTO.getPid());
        throwOnNUll(person, "CANT_FIND_PERSON");

        Date birthDate = person.getBirthDate();
        throwOnNUll(birthDate, "CANT_FIND_BIRTH_DATE");

        LocalDate bLocalDate = Instant.ofEpochMilli(birthDate.getTime()).atZone(ZoneId.systemDefault()).toLocalDate();

        LocalDate now = Instant.ofEpochMilli(new Date().getTime()).atZone(ZoneId.systemDefault()).toLocalDate();

        // Period.between counts only completed years, so the birthday itself has to be reached
        // before the count goes up.
        Period period = Period.between(bLocalDate, now);
        Integer years = period.getYears();

        // On success the computed age is written into the DTO that is returned; on failure the DTO
        // is left unchanged and an error response is returned instead.
        if (years <= personAgeDTO.getAgeTo() && years >= personAgeDTO.getAgeFrom()) {
            personAgeDTO.setAge(years);

            return ResponseObject.createSuccessfulResponse(personAgeDTO);
        }

        return initializeErrorResponse("PERSON_AGE_IS_NOT_IN_RANGE");
    }

    /**
     * Accepts the person only when the client is one of the two known clients and the person's
     * region starts with that client's prefix. Any other client always gets INCORRECT_REGION.
     */
    public ResponseObject checkRegion(PersonRegionDTO personRegionDTO, Long clientId) {
        Person person = new Person(personRegionDTO.getPid());

        String tbilisiPrefix = "თბილისი";
        String kutaisiPrefix = "ქუთაისი";

        throwOnNUll(person, "CANT_FIND_PERSON");
        String region = person.getRegion();
        throwOnNUll(region, "REGION_IS_NOT_DEFINED");

        boolean check = false;

        // The check is a prefix match, so a region that begins with the prefix and has further
        // text after it still passes.
        if (DocFlowConstants.CLIENT_ID_TBILISI.equals(clientId) && region.startsWith(tbilisiPrefix)) {
            check = true;
        } else if (DocFlowConstants.CLIENT_ID_KUTAISI.equals(clientId) && region.startsWith(kutaisiPrefix)) {
            check = true;
        }

        // On success the region that was found is copied into the returned DTO.
        if (check) {
            personRegionDTO.setRegion(region);

            return ResponseObject.createSuccessfulResponse(personRegionDTO);
        }

        return initializeErrorResponse("INCORRECT_REGION");
    }
}
