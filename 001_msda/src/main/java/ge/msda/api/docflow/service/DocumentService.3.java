package ge.msda.api.docflow.service;

import ge.msda.api.docflow.constants.DocFlowConstants;
import ge.msda.api.docflow.dto.AcceptDocumentDTO;
import ge.msda.api.docflow.dto.AddDocumentExternalDTO;
import ge.msda.api.docflow.dto.ChancelleryCommentDTO;
import ge.msda.api.docflow.dto.CorrectMistakenDTO;
import ge.msda.api.docflow.dto.DestinationDTO;
import ge.msda.api.docflow.dto.DocumentDeadLineDTO;
import ge.msda.api.docflow.dto.NomenclatureDTO;
import ge.msda.api.docflow.entity.ApplicantPerson;
import ge.msda.api.docflow.entity.Category;
import ge.msda.api.docflow.entity.CategoryGroup;
import ge.msda.api.docflow.entity.ChancelleryApplicantGovernment;
import ge.msda.api.docflow.entity.ChancelleryApplicantOrganization;
import ge.msda.api.docflow.entity.ChancelleryForm;
import ge.msda.api.docflow.entity.DocumentRelationship;
import ge.msda.api.docflow.entity.DocumentStatusLog;
import ge.msda.api.docflow.entity.DocumentValue;
import ge.msda.api.docflow.entity.Organization;
import ge.msda.api.docflow.entity.Person;
import ge.msda.api.docflow.entity.Task;
import ge.msda.api.docflow.entity.document.DocumentBase;
import ge.msda.api.docflow.entity.document.DocumentType;
import ge.msda.api.docflow.helper.UnitAction;
import ge.msda.api.docflow.repository.DocumentBaseRepository;
import ge.msda.api.docflow.repository.DocumentRelationshipRepository;
import ge.msda.api.docflow.util.Util;
import ge.msda.api.docflow.wrappers.ChancelleryFormWrapper;
import ge.msda.api.docflow.wrappers.ChancelleryGovernmentWrapper;
import ge.msda.api.docflow.wrappers.ChancelleryOrganizationWrapper;
import ge.msda.api.docflow.wrappers.ChancelleryPersonWrapper;
import ge.msda.api.docflow.wrappers.ChancelleryWrapper;
import ge.msda.api.docflow.wrappers.FieldsetPojo;
import ge.msda.clients.errorservice.ErrorService;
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
	private CategoryService categoryService;

	@Autowired
	private PersonService personService;

	@Autowired
	private OrganizationService organizationService;

	@Autowired
	private TaskService taskService;

	@Autowired
	private DocumentFormService documentFormService;

	@Autowired
	private NomenclatureService nomenclatureService;

	@Autowired
	private DocumentValueService documentValueService;

	@Autowired
	private DocumentStatusLogService documentStatusLogService;

	@Autowired
	private PriceService priceService;

	@Autowired
	private ChancelleryCommentService chancelleryCommentService;

	@Autowired
	private DocumentRelationshipService documentRelationshipService;

	@Autowired
	private DocumentExternalService documentExternalService;

	@Autowired
	private DocumentUnitMotionService documentUnitMotionService;

	/**
	 * Builds the chancellery view of one document: values, chancellery fieldsets, categories,
	 * applicants, the chancellery form, nomenclature and active related documents. The document is
	 * looked up by number or id within the caller's client.
	 */
	public ChancelleryWrapper getChancelleryDocumentByDoc(String documentNo, Long docId, ActionPerformer actionPerformer)
    {
        ChancelleryWrapper chancelleryWrapper = new ChancelleryWrapper();
        DocumentBase documentBase = new DocumentBase();
        if(documentNo!=null)
        {
            documentBase = getDocumentByDocumentNo(documentNo, actionPerformer.getClientId());
        }
        // docId is checked after documentNo, so when both are given the lookup by docId wins.
        if (docId!= null)
        {
            documentBase = getDocumentByDocId(docId, actionPerformer.getClientId());
        }
        // Stops with DOCUMENT_NOT_FOUND when the lookup returns null.
        Util.throwOnNUll(documentBase, "DOCUMENT_NOT_FOUND");
        Long documentTypeId = documentBase.getDocumentTypeId();
        List<DocumentValue> documentValues = documentValueService.findByDocumentId(documentBase.getId());
        DestinationDTO destinationDTO = new DestinationDTO();
        // Only fieldsets for the chancellery destination are returned, not every fieldset of the
        // type.
        destinationDTO.setIsChancellery(1);
        List<FieldsetPojo> fieldsetPojos = documentFormService.getFieldsetsByDocTypeIdAndDestination(documentTypeId, destinationDTO);
        DocumentType documentType = documentTypeService.getByDocumentTypeId(documentTypeId);
        List<CategoryGroup> categoryGroups = categoryGroupService.getByCategoryGroupId(documentType.getCategoryGroupId());
        List<Long> categoryIds = new ArrayList<>();
        for (CategoryGroup categoryGroup : categoryGroups) {
            categoryIds.add(categoryGroup.getCategoryId());
        }
        List<Category> categories = categoryService.getByCategoryId(categoryIds);
        chancelleryWrapper.setDocumentBase(documentBase);
        chancelleryWrapper.setFieldSets(fieldsetPojos);
        chancelleryWrapper.setDocumentValues(documentValues);
        chancelleryWrapper.setCategories(categories);

        List<ChancelleryPersonWrapper> chancelleryPersonWrappers = new ArrayList<>();
        List<ApplicantPerson> applicantPersons = chancelleryService.getPersonApplicant(documentBase.getId());
        // The person list is set on the wrapper only when there is at least one applicant. With
        // none, the wrapper keeps whatever default it has.
        if(applicantPersons.size() > 0){
            for(ApplicantPerson applicantPerson : applicantPersons){
                Person person = personService.getPersonById(applicantPerson.getPersonId());
                ChancelleryPersonWrapper chancelleryPersonWrapper = new ChancelleryPersonWrapper();
                chancelleryPersonWrapper.setApplicantPerson(applicantPerson);
                chancelleryPersonWrapper.setPerson(person);
                chancelleryPersonWrappers.add(chancelleryPersonWrapper);
            }
            chancelleryWrapper.setChancelleryPersonWrappers(chancelleryPersonWrappers);
        }

        List<ChancelleryOrganizationWrapper> chancelleryOrganizationWrappers = new ArrayList<>();
        List<ChancelleryApplicantOrganization> applicantOrganizations = chancelleryService.getOrganizationApplicant(documentBase.getId());
        if(applicantOrganizations.size() > 0){
            for(ChancelleryApplicantOrganization applicantOrganization : applicantOrganizations) {
                Organization organization = organizationService.getOrganizationById(applicantOrganization.getOrganizationId());
                ChancelleryOrganizationWrapper chancelleryOrganizationWrapper = new ChancelleryOrganizationWrapper();
                // The responsible person and signer are optional. A person lookup runs only when
                // its id is present.
                if (applicantOrganization.getResponsiblePerson() != null) {
                    chancelleryOrganizationWrapper.setResponsiblePerson(personService.getPersonById(applicantOrganization.getResponsiblePerson()));
                }
                if (applicantOrganization.getSignerId() != null) {
                    chancelleryOrganizationWrapper.setSigner(personService.getPersonById(applicantOrganization.getSignerId()));
                }
                chancelleryOrganizationWrapper.setOrganization(organization);
                chancelleryOrganizationWrapper.setChancelleryApplicantOrganization(applicantOrganization);
                chancelleryOrganizationWrappers.add(chancelleryOrganizationWrapper);
            }
            chancelleryWrapper.setChancelleryOrganizationWrappers(chancelleryOrganizationWrappers);

        }


        List<ChancelleryGovernmentWrapper> chancelleryGovernmentWrappers = new ArrayList<>();
        List<ChancelleryApplicantGovernment> applicantGovernments = chancelleryService.getGovernmentApplicant(documentBase.getId());
        if(applicantGovernments.size() > 0){
            for(ChancelleryApplicantGovernment applicantGovernment : applicantGovernments) {
                Organization organization = organizationService.getOrganizationById(applicantGovernment.getOrganizationId());
                ChancelleryGovernmentWrapper chancelleryGovernmentWrapper = new ChancelleryGovernmentWrapper();
                // A government applicant has a signer but no responsible person, so only the
                // signer is resolved here.
                if (applicantGovernment.getSignerId() != null) {
                    chancelleryGovernmentWrapper.setSigner(personService.getPersonById(applicantGovernment.getSignerId()));
                }
                chancelleryGovernmentWrapper.setOrganization(organization);
                chancelleryGovernmentWrapper.setChancelleryApplicantGovernment(applicantGovernment);
                chancelleryGovernmentWrappers.add(chancelleryGovernmentWrapper);
            }
            chancelleryWrapper.setChancelleryGovernmentWrappers(chancelleryGovernmentWrappers);

        }

        ChancelleryForm chancelleryForm = chancelleryService.getChancelleryForm(documentBase.getId());
        if(chancelleryForm != null)
        {
            ChancelleryFormWrapper chancelleryFormWrapper = new ChancelleryFormWrapper();
            chancelleryFormWrapper.setChancelleryForm(chancelleryForm);
            // Each linked party on the form is optional and is resolved only when its id is set.
            // The courier mail is copied as is.
            if(chancelleryForm.getSenderOrgId() != null)
            {
                chancelleryFormWrapper.setSenderOrg(organizationService.getOrganizationById(chancelleryForm.getSenderOrgId()));
            }
            if(chancelleryForm.getGovernmentCourierId() != null)
            {
                chancelleryFormWrapper.setGovernmentCourier(personService.getPersonById(chancelleryForm.getGovernmentCourierId()));
            }
            if (chancelleryForm.getRepresentativeId() != null)
            {
                chancelleryFormWrapper.setRepresentative(personService.getPersonById(chancelleryForm.getRepresentativeId()));
            }
            if (chancelleryForm.getCourierId() != null)
            {
                chancelleryFormWrapper.setCourier(personService.getPersonById(chancelleryForm.getCourierId()));
            }
            if (chancelleryForm.getOtherRecipientId() != null)
            {
                chancelleryFormWrapper.setOtherRecipient(personService.getPersonById(chancelleryForm.getOtherRecipientId()));
            }
            chancelleryFormWrapper.setCourierMail(chancelleryForm.getCourierMail());
            chancelleryWrapper.setChancelleryFormWrapper(chancelleryFormWrapper);
        }
        List<NomenclatureDTO> nomenclatureDTOList = nomenclatureService.getNomenclatureByDocumentTypeId(documentTypeId);
        chancelleryWrapper.setNomenclature(nomenclatureDTOList);
        // Relations are read in both directions and only where isActive is 1. The document may be
        // the source (docId) or the target (relatedDocId) of a link.
        List<DocumentRelationship> relatedDocumentList = documentRelationshipRepository.findAllByDocIdAndIsActive(documentBase.getId(), 1);
        List<DocumentRelationship> baseRelateDocumentList = documentRelationshipRepository.findAllByRelatedDocIdAndIsActive(documentBase.getId(), 1);
        List<DocumentBase> relatedDocumentBaseList = new ArrayList<DocumentBase>();
        // Outgoing links are added first, then incoming ones. A document linked both ways appears
        // twice in the result.
        for (DocumentRelationship documentRelationship: relatedDocumentList
        ) {
            if(documentRelationship.getRelatedDocId()!= null) {
                DocumentBase relatedDocContent = documentBaseRepository.findOne(documentRelationship.getRelatedDocId());
                relatedDocumentBaseList.add(relatedDocContent);
            }
        }
        for (DocumentRelationship documentRelationship: baseRelateDocumentList
        ) {
        	if(documentRelationship.getDocId()!= null) {
        		DocumentBase relatedDocContent = documentBaseRepository.findOne(documentRelationship.getDocId());
                relatedDocumentBaseList.add(relatedDocContent);
        	}
        }
        chancelleryWrapper.setRelatedDocuments(relatedDocumentBaseList);
        return chancelleryWrapper;

    }

	/**
	 * Marks the document as mistaken, stores the comment and logs the status change
	 */
	@Transactional(rollbackFor = {Exception.class, ResponseObject.class})
	public void mistaken(Long docId, String comment, ActionPerformer actionPerformer, UnitAction unitAction)
    {
        // The lookup is scoped by client id, so a document of another client is not found here.
        DocumentBase documentBase = documentBaseRepository.findOneByIdAndClientId(docId, actionPerformer.getClientId());
        documentBase.setDocumentStatusId(DocFlowConstants.DOCUMENT_STATUS_ID_MISTAKEN);
        save(documentBase);
        ChancelleryCommentDTO chancelleryCommentDTO = new ChancelleryCommentDTO();
        chancelleryCommentDTO.setDocId(documentBase.getId());
        chancelleryCommentDTO.setComment(comment);
        // The comment is attributed to the acting employee's prId, not to the request's user id.
        chancelleryCommentDTO.setPrId(unitAction.getEmployee().getPrId());
        chancelleryCommentService.addComment(chancelleryCommentDTO, actionPerformer);
        Date nowDate = new Date();
        DocumentStatusLog documentStatusLog = new DocumentStatusLog();
        // The log stores the int form of the status constant, while the document keeps the
        // constant itself.
        documentStatusLog.setDocumentStatusId(DocFlowConstants.DOCUMENT_STATUS_ID_MISTAKEN.intValue());
        documentStatusLog.setInsertDate(nowDate);
        documentStatusLog.setDocId(documentBase.getId());
        documentStatusLog.setDocumentNo(documentBase.getDocumentNo());
        documentStatusLog.setCaseDocId(documentBase.getCaseId());
        documentStatusLogService.addLog(documentStatusLog);
    }

	/**
	 * To correct Mistaken document
	 */
	@Transactional(rollbackFor = {Exception.class, ResponseObject.class})
	public String correctMistaken (CorrectMistakenDTO correctMistakenDTO, ActionPerformer actionPerformer) throws ResponseObject {
		DocumentBase documentBase = documentBaseRepository.findOneByIdAndClientId(correctMistakenDTO.getDocId(), actionPerformer.getClientId());
		// Only a document currently in MISTAKEN status can be corrected. Any other status throws
		// before anything is changed.
		if(!documentBase.getDocumentStatusId().equals(DocFlowConstants.DOCUMENT_STATUS_ID_MISTAKEN)){
			throw ErrorService.initializeErrorResponse("");
		}
		documentBase.setDocumentStatusId(DocFlowConstants.DOCUMENT_STATUS_ID_NEW);
		// The unit is taken from the request, so a correction can move the document to a different
		// unit.
		documentBase.setUnitId(correctMistakenDTO.getUnitId());
		Date nowDate = new Date();
		// Values are replaced only when a non-empty list is sent. If the list is null or empty,
		// the current values stay active.
		if(correctMistakenDTO.getDocumentValues() != null && !correctMistakenDTO.getDocumentValues().isEmpty()){
			// Old values are deactivated before the new ones are inserted, so only the new set is
			// active afterwards.
			documentValueService.deactivateOldValues(documentBase.getId());
			documentValueService.insertDocumentValues(correctMistakenDTO.getDocumentValues(), documentBase.getId());
		}
		Task task = null;
		// Secondary documents get a task bound to their case. All other types get free initial
		// tasks for the given person and staff unit.
		if(documentBase.getDocumentTypeId().equals(DocFlowConstants.DOCUMENT_TYPE_ID_SECONDARY)) {
			task = taskService.createSecondaryDocumentTask(documentBase.getCaseId(), documentBase.getId(), documentBase.getDeadLineDate(), actionPerformer);
		}else {
			task = taskService.createInitialFreeTasks(correctMistakenDTO.getPerson(), correctMistakenDTO.getStaffUnitId(), correctMistakenDTO.getUnitId(), correctMistakenDTO.getDocId(), documentBase.getDeadLineDate(), actionPerformer);
		}

		DocumentStatusLog documentStatusLog = new DocumentStatusLog();
		documentStatusLog.setDocumentStatusId(DocFlowConstants.DOCUMENT_STATUS_ID_NEW.intValue());
		documentStatusLog.setInsertDate(nowDate);
		documentStatusLog.setDocId(documentBase.getId());
		documentStatusLog.setDocumentNo(documentBase.getDocumentNo());
		documentStatusLog.setCaseDocId(documentBase.getCaseId());
		documentStatusLogService.addLog(documentStatusLog);

		// The receiver person comes from the task created above, so the task must be created
		// before this call.
		documentExternalService.updateReceiver(documentBase.getId(), correctMistakenDTO.getStaffUnitId(), task.getReceiverLocalPersonId());

		// Relations follow the same rule as values: they are removed and re-saved only when a
		// non-empty list is supplied.
		if(correctMistakenDTO.getDocumentRelations() != null && !correctMistakenDTO.getDocumentRelations().isEmpty()){
			documentRelationshipService.removeRelations(documentBase.getId());
			documentRelationshipService.save(correctMistakenDTO.getDocumentRelations(), documentBase.getId());
		}

		// Returns the literal string "true" on success. Failures surface as exceptions.
		return "true";
	}

	/**
	 * To add Document External
	 */
	@Transactional(rollbackFor = {Exception.class, ResponseObject.class})
	public DocumentBase addDocumentExternal (AddDocumentExternalDTO addDocumentExternalDTO, ActionPerformer actionPerformer, UnitAction unitAction) throws  ResponseObject {
		Long documentTypeId;
		// An explicit type id on the content takes precedence. Otherwise the type is derived from
		// the content.
		if (addDocumentExternalDTO.getDocumentContent().getDocumentTypeId() != null){
			documentTypeId = addDocumentExternalDTO.getDocumentContent().getDocumentTypeId();
		}else {
			documentTypeId = documentTypeService.getDocumentTypeIdByDocumentContent(addDocumentExternalDTO.getDocumentContent());
		}

		// The number is generated before the hash because it is one of the hash inputs. It is also
		// reused as the case number.
		String documentNo = generateDocId(addDocumentExternalDTO.getIncomingTypeId(), addDocumentExternalDTO.getPrefix(), addDocumentExternalDTO.getSuffix(), actionPerformer.getClientId());

		Date nowDate = new Date();
		// The signature is derived from the number, the registering user, the registration time
		// and the submitted values. The same nowDate is also stored as the registration date and
		// the log time.
		String generatedId = uniqueHash(documentNo, actionPerformer.getUserId(),nowDate, addDocumentExternalDTO.getDocumentContent().getDocumentValues());

		DocumentBase documentBase = new DocumentBase();
		// Deadline and price are looked up only for chancellery intake, from the related category
		// group and the chancellery destination.
		if (addDocumentExternalDTO.getIncomingTypeId().equals(DocFlowConstants.INCOMING_TYPE_ID_CHANCELLERY)) {
			DocumentDeadLineDTO documentDeadLineDTO = priceService.getDocumentFreeDeadLineDate(addDocumentExternalDTO.getDocumentContent().getRelatedCategoryGroupId(), DocFlowConstants.DESTINATION_ID_CHANCELLERY, actionPerformer);
			documentBase.setDeadLineDate(documentDeadLineDTO.getDeadLineDate());
			documentBase.setDeadLineForEmployees(documentDeadLineDTO.getDeadLineDateForEmployee());
			documentBase.setPriceId(documentDeadLineDTO.getPriceId());
		}
		documentBase.setDocumentTypeId(documentTypeId);
		documentBase.setDocumentStatusId(DocFlowConstants.DOCUMENT_STATUS_ID_DRAFT);
		documentBase.setAmountToPay(null);
		documentBase.setDeadLineForEmployees(null);
		documentBase.setDocumentFormTypeId(addDocumentExternalDTO.getDocumentFormTypeId());
		documentBase.setDocumentNo(documentNo);
		documentBase.setIncomingTypeId(addDocumentExternalDTO.getIncomingTypeId());
		documentBase.setIsActive(1);
		documentBase.setIsSecondary(0);
		documentBase.setRegistrationDate(nowDate);
		documentBase.setSignature(generatedId);
		documentBase.setUnitId(addDocumentExternalDTO.getUnitId());
		documentBase.setRegistrarId(actionPerformer.getUserId());
		documentBase.setClientId(actionPerformer.getClientId());
		documentBase.setCaseNo(documentNo);
		documentBase.setCaseId(addDocumentExternalDTO.getDocCaseId());
		// Saved first so the generated id is available to the values, externals, log, relations
		// and motion that follow.
		documentBase = saveDocumentBase(documentBase);
		documentValueService.insertDocumentValues(addDocumentExternalDTO.getDocumentContent().getDocumentValues(), documentBase.getId());
		documentExternalService.addDocumentExternals(addDocumentExternalDTO.getDocumentExternal(), documentBase.getIncomingTypeId(), documentBase.getId(), actionPerformer, unitAction);
		DocumentStatusLog documentStatusLog = new DocumentStatusLog();
		documentStatusLog.setCaseDocId(documentBase.getCaseId());
		documentStatusLog.setDocId(documentBase.getId());
		documentStatusLog.setDocumentNo(documentBase.getDocumentNo());
		documentStatusLog.setInsertDate(nowDate);
		documentStatusLog.setDocumentStatusId(DocFlowConstants.DOCUMENT_STATUS_ID_DRAFT.intValue());

		// DEA intake hands the document to the helper using the deaDocId of the first external
		// entry, so that list must not be empty for DEA.
		if (documentBase.getIncomingTypeId().equals(DocFlowConstants.INCOMING_TYPE_ID_DEA)) {
			documentExternalHelper(addDocumentExternalDTO.getStaffUnitId(), addDocumentExternalDTO.getDocumentContent().getRelatedCategoryGroupId(), addDocumentExternalDTO.getPerson(), null, documentBase, addDocumentExternalDTO.getDocumentExternal().get(0).getDeaDocId(), actionPerformer);
		}

		// The log entry is written after the DEA helper has run, but it still records DRAFT.
		documentStatusLogService.addLog(documentStatusLog);
		documentRelationshipService.save(addDocumentExternalDTO.getDocumentRelations(), documentBase.getId());
		List<Long> receiverUnitId = new ArrayList<>();
		receiverUnitId.add(addDocumentExternalDTO.getUnitId());
		// The first motion has no sending unit and goes only to the registering unit.
		documentUnitMotionService.addDocumentMotion(documentBase.getId(), null, receiverUnitId);
		return documentBase;
	}

	/**
	 * To accept document
	 */
	@Transactional(rollbackFor = {Exception.class, ResponseObject.class})
	public DocumentBase acceptDocument(AcceptDocumentDTO acceptDocumentDTO, ActionPerformer actionPerformer)
	{
		// The lookup is scoped to the caller's client.
		DocumentBase documentBase = getDocumentByDocId(acceptDocumentDTO.getDocId(),actionPerformer.getClientId());
		documentBase.setDocumentStatusId(DocFlowConstants.DOCUMENT_STATUS_ID_NEW);

		if(documentBase.getIncomingTypeId().equals(DocFlowConstants.INCOMING_TYPE_ID_CHANCELLERY))
		{

		}

		// No DEA document id is passed on acceptance. The signer file id is passed here instead.
		documentExternalHelper(acceptDocumentDTO.getStaffUnitId(), acceptDocumentDTO.getRelatedCategoryGroupId(), acceptDocumentDTO.getPerson(), acceptDocumentDTO.getSignerFileId(), documentBase, null, actionPerformer);
		Date nowDate = new Date();
		DocumentStatusLog documentStatusLog = new DocumentStatusLog();
		documentStatusLog.setDocumentStatusId(DocFlowConstants.DOCUMENT_STATUS_ID_NEW.intValue());
		documentStatusLog.setInsertDate(nowDate);
		documentStatusLog.setDocId(documentBase.getId());
		documentStatusLog.setDocumentNo(documentBase.getDocumentNo());
		documentStatusLog.setCaseDocId(documentBase.getCaseId());
		documentStatusLogService.addLog(documentStatusLog);
		return documentBase;

	}

}
