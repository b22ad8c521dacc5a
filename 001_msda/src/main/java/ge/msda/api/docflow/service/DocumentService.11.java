package ge.msda.api.docflow.service;

import ge.msda.api.docflow.constants.DocFlowConstants;
import ge.msda.api.docflow.dto.AddDocumentDTO;
import ge.msda.api.docflow.dto.CreateResultTaskDTO;
import ge.msda.api.docflow.dto.DestinationDTO;
import ge.msda.api.docflow.dto.ESSearchDTO;
import ge.msda.api.docflow.dto.NomenclatureDTO;
import ge.msda.api.docflow.dto.SignDocumentDTO;
import ge.msda.api.docflow.entity.AttachmentPDF;
import ge.msda.api.docflow.entity.Category;
import ge.msda.api.docflow.entity.CategoryGroup;
import ge.msda.api.docflow.entity.DocumentExternal;
import ge.msda.api.docflow.entity.DocumentInternal;
import ge.msda.api.docflow.entity.DocumentValue;
import ge.msda.api.docflow.entity.Organization;
import ge.msda.api.docflow.entity.Person;
import ge.msda.api.docflow.entity.Task;
import ge.msda.api.docflow.entity.document.DocumentBase;
import ge.msda.api.docflow.entity.document.DocumentType;
import ge.msda.api.docflow.entity.views.DocumentSendInfoView;
import ge.msda.api.docflow.helper.UnitAction;
import ge.msda.api.docflow.repository.DocumentBaseRepository;
import ge.msda.api.docflow.wrappers.DocumentExternalWrapper;
import ge.msda.api.docflow.wrappers.DocumentInternalWrapper;
import ge.msda.api.docflow.wrappers.DocumentWrapper;
import ge.msda.api.docflow.wrappers.FieldsetPojo;
import ge.msda.api.docflow.wrappers.StaffWrapper;
import ge.msda.api.docflow.wrappers.TaskHelperWrapper;
import ge.msda.api.docflow.wrappers.TaskReceiverWrapper;
import ge.msda.commons.apiutils.service.GeneralTools;
import ge.msda.commons.rest.request.ActionPerformer;
import ge.msda.commons.rest.response.ResponseObject;
import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Pageable;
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
	private PostService postService;
	@Autowired
	private HrService hrService;
	@Autowired
	private PDFService pdfService;
	@Autowired
	private DocumentRelationshipService documentRelationshipService;
	@Autowired
	private DocumentInternalService documentInternalService;
	@Autowired
	private DocumentExternalService documentExternalService;
	@Autowired
	private ESService esService;
	@Autowired
	private DocumentUnitMotionService documentUnitMotionService;

	/**
	 * Runs in one transaction that rolls back on any Exception or ResponseObject, so a failure in
	 * any later step undoes the document row, its values, its internals, its tasks and its unit
	 * motion together.
	 */
	@Transactional(rollbackFor={Exception.class, ResponseObject.class})
	public DocumentBase addDocument(AddDocumentDTO addDocumentDTO, ActionPerformer actionPerformer, UnitAction unitAction) throws ResponseObject{
		// The document type id sent in the content takes priority. It is derived from the content
		// only when the client sent none.
		Long documentTypeId;
		if (addDocumentDTO.getDocumentContent().getDocumentTypeId() != null) {
			documentTypeId = addDocumentDTO.getDocumentContent().getDocumentTypeId();
		} else {
			documentTypeId = documentTypeService.getDocumentTypeIdByDocumentContent(addDocumentDTO.getDocumentContent());
		}
		DocumentBase documentBase = new DocumentBase();
		documentBase.setDocumentFormTypeId(addDocumentDTO.getDocumentFormTypeId());
		documentBase.setUnitId(addDocumentDTO.getUnitId());
		documentBase.setResultTypeId(addDocumentDTO.getDocumentResultTypeId());

		// The helper must run first. docId is read right after it, so the helper is where the new
		// document gets its id. Every later step that keys on the document id depends on this.
		addDocumentBaseHelper(documentBase, addDocumentDTO.getCaseDocId(), actionPerformer, documentTypeId, addDocumentDTO.getIncomingTypeId(), addDocumentDTO.getProjectGroupId());
		Long docId = documentBase.getId();
		// Each internal item is stamped with the new id before addDocumentInternals runs, so the
		// internals are stored against this document and not against whatever id the client sent.
		addDocumentDTO.getDocumentInternalList().forEach(item -> item.setDocId(docId));
		List<DocumentValue> documentValues = addDocumentDTO.getDocumentContent().getDocumentValues();
		// Values are linked by id before the base row is saved. saveDocumentBase returns the
		// instance that later steps use, so documentBase is reassigned.
		documentValueService.insertDocumentValues(documentValues,documentBase.getId());
		documentBase = saveDocumentBase(documentBase);
		List<DocumentInternal> documentInternalList = documentInternalService.addDocumentInternals(addDocumentDTO.getDocumentInternalList(), addDocumentDTO.getIncomingTypeId(),actionPerformer,unitAction, addDocumentDTO.getAnswerTemplateWrapper());
		TaskHelperWrapper taskHelper = new TaskHelperWrapper();
		taskHelper.setPrefix(addDocumentDTO.getPrefix());
		taskHelper.setSuffix(addDocumentDTO.getSuffix());
		taskHelper.setTempExecutors(addDocumentDTO.getTempExecutors());
		taskHelper.setParentTaskId(addDocumentDTO.getParentTaskId());
		taskHelper.setVisaIssuers(addDocumentDTO.getVisaIssuers());
		taskHelper.setActiveDocId(addDocumentDTO.getActiveDocId());
		taskHelper.setFileId(addDocumentDTO.getTaskFileId());
		taskHelper.setNote(addDocumentDTO.getTaskNote());

		// Categories stay an empty list when the type is unknown, so taskHelper always gets a
		// non-null list.
		List<Category> categories = new ArrayList<>();
		DocumentType documentType = documentTypeService.getByDocumentTypeId(documentTypeId);
		if (documentType != null) {
			List<CategoryGroup> categoryGroups = categoryGroupService.getByCategoryGroupId(documentType.getCategoryGroupId());
			List<Long> categoryIds = new ArrayList<>();
			for(CategoryGroup categoryGroup : categoryGroups) {
				categoryIds.add(categoryGroup.getCategoryId());
			}
			categories = categoryService.getByCategoryId(categoryIds);
		}
		// Relations are saved only when at least one is present. A null list and an empty list are
		// both skipped.
		if (addDocumentDTO.getDocumentRelations() != null && !addDocumentDTO.getDocumentRelations().isEmpty()) {
			documentRelationshipService.save(addDocumentDTO.getDocumentRelations(),documentBase.getId());
		}
		if (addDocumentDTO.getAttachmentId() != null) {
			pdfService.addAttachmentToDocument(documentBase.getId(), addDocumentDTO.getAttachmentId());
		}

		// Tasks are created only after the values, internals, relations and attachment exist,
		// because taskHelper receives the values, the categories and the stored internals.
		taskHelper(taskHelper, documentBase, documentValues, categories, unitAction, documentInternalList, actionPerformer);
		// Unit motion is recorded last, from the sender unit to every receiver unit in the
		// request.
		documentUnitMotionService.addDocumentMotion(documentBase.getId(), addDocumentDTO.getUnitId(), addDocumentDTO.getReceiverUnitIds());
		return documentBase;
	}

	/**
	 * Signing never changes the draft in place. It builds a new document with a new id from a copy
	 * of the draft. The draft id is then used only as the source for copying attachments,
	 * internals and relations, and for the final motion update.
	 */
	@Transactional(rollbackFor = {Exception.class, ResponseObject.class})
	public DocumentBase signDocument(SignDocumentDTO signDocumentDTO, ActionPerformer actionPerformer, UnitAction unitAction) {
		DocumentBase draftDocument = getDocumentByDocId(signDocumentDTO.getDocId(), actionPerformer.getClientId());
		// The copy keeps every field of the draft except the id, which is replaced next. Because
		// of this, the draft and the signed document can share case, unit, deadline and incoming
		// type.
		DocumentBase documentBase = (DocumentBase) GeneralTools.getCloneOf(draftDocument);

		// Values are read while documentBase still holds the draft id. The id is swapped only on
		// the following line, so the order of these two lines matters.
		List<DocumentValue> documentValues = documentValueService.findByDocumentId(documentBase.getId());
		documentBase.setId(documentBaseRepository.findNextId());
		List<DocumentValue> newDocumentValues = new ArrayList<>();
		for (DocumentValue documentValue : documentValues) {
			DocumentValue newDocumentValue = (DocumentValue) GeneralTools.getCloneOf(documentValue);
			// Clearing the id makes each copied value insert as a new row under the new document.
			// Otherwise it would point back at the draft's row.
			newDocumentValue.setId(null);
			newDocumentValues.add(newDocumentValue);
		}
		documentValueService.insertDocumentValues(newDocumentValues, documentBase.getId());
		// The helper receives the copied values and sets the document number. signTask below reads
		// getDocumentNo, so the helper must run before it.
		signDocumentBaseHelper(documentBase, signDocumentDTO.getPrefix(), signDocumentDTO.getSuffix(), actionPerformer,
				newDocumentValues, null);
		saveDocumentBase(documentBase);

		// Attachments are looked up by the draft id and linked again to the signed id, so the
		// draft keeps its own links.
		List<AttachmentPDF> attachmentPDFList = pdfService.getAttachmentByDocId(draftDocument.getId(), actionPerformer);
		for (AttachmentPDF attachmentPDF : attachmentPDFList) {
			pdfService.addAttachmentToDocument(documentBase.getId(), attachmentPDF.getId());
		}

		// The signed task becomes the parent of the result task. Its receiver person and staff
		// unit become the sender of that result task.
		Task task = taskService.signTask(signDocumentDTO.getSignTaskId(), documentBase.getDocumentNo(), unitAction);

		List<DocumentInternal> documentInternalList = documentInternalService.signDocumentInternals(
				draftDocument.getId(), documentBase.getId(), actionPerformer, unitAction);

		documentRelationshipService.signSave(draftDocument.getId(), documentBase.getId());

		CreateResultTaskDTO createResultTaskDTO = new CreateResultTaskDTO();
		createResultTaskDTO.setDocId(documentBase.getId());
		createResultTaskDTO.setCaseId(documentBase.getCaseId());
		createResultTaskDTO.setDeadLineDate(documentBase.getDeadLineDate());
		createResultTaskDTO.setParentTaskId(task.getId());
		createResultTaskDTO.setSenderOrgUnitId(documentBase.getUnitId());
		createResultTaskDTO.setSenderPersonId(task.getReceiverPersonId());
		createResultTaskDTO.setSenderStaffUnitId(task.getReceiverStaffUnitId());
		List<StaffWrapper> staffWrapperList = new ArrayList<>();
		// One receiver is built per signed internal, taking its receiver staff unit and person. If
		// there are no internals, the result task is created with an empty receiver list.
		for (DocumentInternal documentInternal : documentInternalList) {
			StaffWrapper staffWrapper = new StaffWrapper();
			staffWrapper.setStaffUnitId(documentInternal.getReceiverStaffId());
			staffWrapper.setPersonId(documentInternal.getReceiverPersonId());
			staffWrapperList.add(staffWrapper);
		}
		createResultTaskDTO.setReceivers(staffWrapperList);
		taskService.createResultTask(createResultTaskDTO, actionPerformer, unitAction);

		// Send info is recorded only for external and answer incoming types.
		if (documentBase.getIncomingTypeId().equals(DocFlowConstants.INCOMING_TYPE_ID_EXTERNAL) ||
				documentBase.getIncomingTypeId().equals(DocFlowConstants.INCOMING_TYPE_ID_ANSWER)) {
			documentSendInfoHelper(documentInternalList, documentBase, actionPerformer);
		}

		// For an answer with result type 1 or 2, the parent of the signed task is moved to its
		// finished state.
		if (documentBase.getIncomingTypeId().equals(DocFlowConstants.INCOMING_TYPE_ID_ANSWER) &&
				(documentBase.getResultTypeId().equals(1) || documentBase.getResultTypeId().equals(2) )) {
			taskService.changeParentStatusWhenDone(task);
		}

		// The project group of the draft is closed once its document is signed.
		endProject(draftDocument.getProjectGroupId());

		// An older version is cancelled only when it is in the returned-from-chancellery status.
		// Older versions in any other status are left as they are.
		if (draftDocument.getOldVersionDocId() != null) {
			DocumentBase oldDocumentBase = getById(draftDocument.getOldVersionDocId());
			if (oldDocumentBase.getDocumentStatusId().equals(DocFlowConstants.DOCUMENT_RETURNED_FROM_CHANCELLERY)) {
				cancelOldDocumentWhenSignNew(draftDocument.getOldVersionDocId(), actionPerformer);
			}
		}

		// The motion records are moved from the draft id to the signed id as the last step, after
		// all other links to the new id exist.
		documentUnitMotionService.updateDraft(draftDocument.getId(), documentBase.getId());

		return documentBase;
	}

	/**
	 * Builds the full view of one document. The lookup is limited to the caller's client id.
	 */
	public DocumentWrapper getDocument(Long docId, ActionPerformer actionPerformer){
		DocumentBase documentBase = documentBaseRepository.findOneByIdAndClientId(docId,actionPerformer.getClientId());
		List<DocumentInternalWrapper> documentInternalWrapperList = new ArrayList<>();
		List<DocumentExternalWrapper> documentExternalWrapperList = new ArrayList<>();
		// Incoming types 1, 7 and 11 load external records, and 2–6 and 8–10 load internal
		// records. For any other type, both lists stay empty.
		switch (documentBase.getIncomingTypeId()) {
			// incoming types that carry external document data
			case 1:
			case 7:
			case 11:{
				List<DocumentExternal> documentExternalList = documentExternalService.getDocumentExternal(docId);
				documentExternalList.forEach(docExternal -> {
					DocumentExternalWrapper documentExternalWrapper = new DocumentExternalWrapper();
					// Each related party is resolved only when its id is set. Unset parties stay
					// null in the wrapper.
					if (docExternal.getApplicantOrganizationId() != null) {
						Organization applicantOrganization = organizationService.getOrganizationById(docExternal.getApplicantOrganizationId());
						documentExternalWrapper.setApplicantOrganization(applicantOrganization);
					}
					if (docExternal.getSenderOrgId() != null) {
						Organization senderOrganization = organizationService.getOrganizationById(docExternal.getSenderOrgId());
						documentExternalWrapper.setSenderOrganization(senderOrganization);
					}
					if (docExternal.getApplicantPersonId() != null) {
						Person applicantPerson = personService.getPersonById(docExternal.getApplicantPersonId());
						documentExternalWrapper.setApplicantPerson(applicantPerson);
					}
					if (docExternal.getApplicantSignerId() != null) {
						Person signerPerson = personService.getPersonById(docExternal.getApplicantSignerId());
						documentExternalWrapper.setApplicantSigner(signerPerson);
					}
					if (docExternal.getAuthorLocalPersonId() != null) {
						Person author = personService.getPersonById(docExternal.getAuthorLocalPersonId());
						documentExternalWrapper.setAuthor(author);
					}
					if (docExternal.getReceiverLocalPersonId() != null) {
						Person receiverPerson = personService.getPersonById(docExternal.getReceiverLocalPersonId());
						documentExternalWrapper.setReceiver(receiverPerson);
					}
					if (docExternal.getResponsiblePerson() != null) {
						Person responsiblePerson = personService.getPersonById(docExternal.getResponsiblePerson());
						documentExternalWrapper.setResponsiblePerson(responsiblePerson);
					}
					if (docExternal.getDeaSenderPersonId() != null) {
						Person deaSenderPerson = personService.getPersonById(docExternal.getDeaSenderPersonId());
						documentExternalWrapper.setDeaSenderPerson(deaSenderPerson);
					}
					if (docExternal.getRepresentativeId() != null) {
						Person representativePerson = personService.getPersonById(docExternal.getRepresentativeId());
						documentExternalWrapper.setRepresentative(representativePerson);
					}
					if (docExternal.getCourierId() != null) {
						Person courier = personService.getPersonById(docExternal.getCourierId());
						documentExternalWrapper.setCourier(courier);
					}
					if (docExternal.getGovernmentCourierId() != null) {
						Person governmentCourier = personService.getPersonById(docExternal.getGovernmentCourierId());
						documentExternalWrapper.setGovernmentCourier(governmentCourier);
					}
					if (docExternal.getOtherRecipientId() != null) {
						Person otherRecipient = personService.getPersonById(docExternal.getOtherRecipientId());
						documentExternalWrapper.setOtherRecipient(otherRecipient);
					}
					documentExternalWrapper.setDocumentExternal(docExternal);
					documentExternalWrapperList.add(documentExternalWrapper);
				});
				break;
			}
			// types that carry internal document data
		 	case 2:
			case 3:
			case 4:
			case 5:
			case 6:
			case 8:
			case 9:
			case 10:{
				List<DocumentInternal> documentInternalList = documentInternalService.getDocumentInternal(docId);
				documentInternalList.forEach(form -> {
					DocumentInternalWrapper documentInternalWrapper = new DocumentInternalWrapper();
					documentInternalWrapper.setDocumentInternal(form);
					if (form.getAuthorLocalPersonId() != null){
						Person author = personService.getPersonById(form.getAuthorLocalPersonId());
						documentInternalWrapper.setAuthor(author);
					}
					if (form.getSignerLocalPersonId() != null){
						Person signer = personService.getPersonById(form.getSignerLocalPersonId());
						documentInternalWrapper.setSigner(signer);
					}
					if (form.getSignerActionLocalPersonId() != null){
						Person actionSigner = personService.getPersonById(form.getSignerActionLocalPersonId());
						// The signature file is fetched by the action signer's person id, which is
						// different from the local id used one line above.
						String fileId = hrService.getEmployeeByPrId(form.getSignerActionPersonId(),actionPerformer).getSignatureFileId();
						documentInternalWrapper.setActionSigner(actionSigner);
						documentInternalWrapper.setActionSignerSignature(fileId);
					}
					if (form.getReceiverLocalPersonId() != null){
						Person receiver = personService.getPersonById(form.getReceiverLocalPersonId());
						documentInternalWrapper.setReceiver(receiver);
					}
					if (form.getReceiverOrganizationLocalId() != null){
						Organization receiverOrganization = organizationService.getOrganizationById(form.getReceiverOrganizationLocalId());
						documentInternalWrapper.setReceiverOrganization(receiverOrganization);
					}
					documentInternalWrapperList.add(documentInternalWrapper);
				});
			}
		}

		// Each visa task is paired with its receiver person, resolved by local person id.
		List<Task> visaTasks = taskService.findVisaTaskNew(documentBase.getId());
		List<TaskReceiverWrapper> taskReceiverWrappers = new ArrayList<>();
		for (Task task : visaTasks) {
			Person person = personService.getPersonById(task.getReceiverLocalPersonId());
			TaskReceiverWrapper taskReceiverWrapper = new TaskReceiverWrapper();
			taskReceiverWrapper.setReceiver(person);
			taskReceiverWrapper.setTask(task);
			taskReceiverWrappers.add(taskReceiverWrapper);
		}

		DocumentWrapper documentWrapper = new DocumentWrapper();
		List<DocumentValue> documentValues = documentValueService.findByDocumentId(documentBase.getId());
		DestinationDTO destinationDTO = new DestinationDTO();
		// The destination flag follows the same type grouping as above: 1, 7 and 11 are
		// chancellery, and the others listed are inner. Any other type leaves both flags unset
		// when fieldsets are requested.
		switch (documentBase.getIncomingTypeId()) {
			case 1:
			case 7:
			case 11:
				destinationDTO.setIsChancellery(1);
				break;
			case 2:
			case 3:
			case 4:
			case 5:
			case 6:
			case 8:
			case 9:
			case 10:
				destinationDTO.setIsInner(1);
				break;
		}
		List<FieldsetPojo> fieldsetPojos = documentFormService.getFieldsetsByDocTypeIdAndDestination(documentBase.getDocumentTypeId(),destinationDTO);
		List<AttachmentPDF> pdfAttachments = pdfService.getAttachmentByDocId(docId, actionPerformer);
		DocumentType documentType = documentTypeService.getByDocumentTypeId(documentBase.getDocumentTypeId());
		// Categories are set only when the type exists and has a category group. Otherwise they
		// remain unset on the wrapper.
		if (documentType != null && documentType.getCategoryGroupId() != null) {
			List<CategoryGroup> categoryGroups = categoryGroupService.getByCategoryGroupId(documentType.getCategoryGroupId());
			List<Long> categoryIds = new ArrayList<>();
			for(CategoryGroup categoryGroup : categoryGroups) {
				categoryIds.add(categoryGroup.getCategoryId());
			}
			List<Category> categories = categoryService.getByCategoryId(categoryIds);
			documentWrapper.setCategories(categories);
		}
		List<NomenclatureDTO> nomenclatureDTOList = new ArrayList<>();
		// Nomenclature is looked up only for a positive document type id. For zero or a negative
		// id, the list stays empty.
		if (documentBase.getDocumentTypeId().compareTo(0L) > 0){
			nomenclatureDTOList = nomenclatureService.getNomenclatureByDocumentTypeId(documentBase.getDocumentTypeId());
		}
		List<DocumentBase> relatedDocuments = documentRelationshipService.getAllRelatedDocuments(documentBase.getId());
		List<DocumentSendInfoView> documentSendInfoList = postService.findByDocIdView(documentBase.getId(),actionPerformer);
		documentWrapper.setRelatedDocuments(relatedDocuments);
		documentWrapper.setDocumentBase(documentBase);
		documentWrapper.setDocumentValues(documentValues);
		documentWrapper.setFieldsetPojoList(fieldsetPojos);
		documentWrapper.setDocumentInternalList(documentInternalWrapperList);
		documentWrapper.setDocumentExternalList(documentExternalWrapperList);
		documentWrapper.setTaskReceivers(taskReceiverWrappers);
		documentWrapper.setAttachmentPDFList(pdfAttachments);
		documentWrapper.setNomenclatureList(nomenclatureDTOList);
		documentWrapper.setDocumentSendInfoList(documentSendInfoList);
		return documentWrapper;
	}

	public String test(ESSearchDTO esSearchDTO, ActionPerformer actionPerformer, Pageable pageable){
		esService.search(esSearchDTO, actionPerformer, pageable);
		return "sasd";
	}

}
