package ge.msda.api.docflow.service;

import ge.msda.api.docflow.constants.DocFlowConstants;
import ge.msda.api.docflow.dto.ContractAddDTO;
import ge.msda.api.docflow.dto.ContractDocumentDTO;
import ge.msda.api.docflow.dto.order.SignOrderDocumentDTO;
import ge.msda.api.docflow.entity.AttachmentPDF;
import ge.msda.api.docflow.entity.DocumentRelationship;
import ge.msda.api.docflow.entity.DocumentValue;
import ge.msda.api.docflow.entity.OrderDocumentAddressat;
import ge.msda.api.docflow.entity.OrderForm;
import ge.msda.api.docflow.entity.Person;
import ge.msda.api.docflow.entity.Task;
import ge.msda.api.docflow.entity.document.DocumentBase;
import ge.msda.api.docflow.helper.UnitAction;
import ge.msda.api.docflow.repository.DocumentBaseRepository;
import ge.msda.api.docflow.repository.DocumentRelationshipRepository;
import ge.msda.api.docflow.wrappers.EmployeeUnitGraphWrapper;
import ge.msda.api.docflow.wrappers.FieldsetPojo;
import ge.msda.api.docflow.wrappers.GiveTaskWrapper;
import ge.msda.api.docflow.wrappers.TaskReceiverWrapper;
import ge.msda.api.docflow.wrappers.order.OrderDocumentWrapper;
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
	private OrderFormService orderFormService;

	@Autowired
	private OrderDocumentAddressatService orderDocumentAddressatService;

	@Autowired
	private HrService hrService;

	@Autowired
	private PDFService pdfService;

	@Deprecated
	public OrderDocumentWrapper getOrderDocument(Long docId, ActionPerformer actionPerformer) {
		DocumentBase documentBase = getDocumentByDocId(docId, actionPerformer.getClientId());
		OrderForm orderForm = orderFormService.get(documentBase.getId());
		Person author = personService.getPersonById(orderForm.getAuthorLocalPersonId());
		Person sender = personService.getPersonById(orderForm.getSenderLocalPersonId());
		Person actionSender = personService.getPersonById(orderForm.getSenderActionLocalPersonId());
		// Stays empty when there is no action sender.
		String fileId = "";
		if (actionSender != null) {
			fileId = hrService.getEmployeeByPrId(actionSender.getPrId(), actionPerformer).getSignatureFileId();

		}

		List<Task> visaTasks = taskService.findVisaTask(documentBase.getId());
		List<TaskReceiverWrapper> taskReceiverWrappers = new ArrayList<>();
		for (Task task : visaTasks) {
			Person person = personService.getPersonById(task.getReceiverLocalPersonId());
			TaskReceiverWrapper taskReceiverWrapper = new TaskReceiverWrapper();
			taskReceiverWrapper.setTask(task);
			taskReceiverWrapper.setReceiver(person);
			taskReceiverWrappers.add(taskReceiverWrapper);
		}
		List<DocumentValue> documentValues = documentValueService.findByDocumentId(documentBase.getId());
		List<FieldsetPojo> fieldsetPojos = documentFormService
				.getDocumentFormDataByDocTypeId(documentBase.getDocumentTypeId()).getFieldsetList();

		List<OrderDocumentAddressat> orderDocumentAddressats = orderDocumentAddressatService
				.getByDocumentId(documentBase.getId());

		List<AttachmentPDF> resultAttachments = pdfService.getAttachmentByDocId(docId, actionPerformer);

		OrderDocumentWrapper orderDocumentWrapper = new OrderDocumentWrapper();
		orderDocumentWrapper.setDocumentBase(documentBase);
		orderDocumentWrapper.setAuthor(author);
		orderDocumentWrapper.setSender(sender);
		orderDocumentWrapper.setOrderForm(orderForm);
		orderDocumentWrapper.setTasksWithReceivers(taskReceiverWrappers);
		orderDocumentWrapper.setDocumentValues(documentValues);
		orderDocumentWrapper.setFieldSets(fieldsetPojos);
		orderDocumentWrapper.setActionSender(actionSender);
		orderDocumentWrapper.setActionTypeId(orderForm.getActionTypeId());
		orderDocumentWrapper.setOrderDocumentAddressats(orderDocumentAddressats);
		orderDocumentWrapper.setActionSenderFileId(fileId);
		orderDocumentWrapper.setAttachmentPDFList(resultAttachments);
		List<DocumentRelationship> relatedDocumentList = documentRelationshipRepository
				.findAllByDocIdAndIsActive(orderForm.getDocId(), 1);

		List<DocumentRelationship> baseRelateDocumentList = documentRelationshipRepository
				.findAllByRelatedDocIdAndIsActive(orderForm.getDocId(), 1);

		// Holds documents this order points to, followed by documents that point to it; only
		// active relationships count.
		List<DocumentBase> relatedDocumentBaseList = new ArrayList<DocumentBase>();
		for (DocumentRelationship documentRelationship : relatedDocumentList) {
			if (documentRelationship.getRelatedDocId() != null) {
				DocumentBase relatedDocContent = documentBaseRepository
						.findOne(documentRelationship.getRelatedDocId());
				relatedDocumentBaseList.add(relatedDocContent);
			}
		}
		for (DocumentRelationship documentRelationship : baseRelateDocumentList) {
			if (documentRelationship.getDocId() != null) {
				DocumentBase relatedDocContent = documentBaseRepository.findOne(documentRelationship.getDocId());
				relatedDocumentBaseList.add(relatedDocContent);
			}
		}
		orderDocumentWrapper.setDocumentRelations(relatedDocumentBaseList);

		return orderDocumentWrapper;
	}

	/**
	 * Runs in one transaction that rolls back on any Exception or ResponseObject, so a failing HR
	 * or task call undoes the new document and all copied rows.
	 */
	@Deprecated
	@Transactional(rollbackFor = { Exception.class, ResponseObject.class })
	public DocumentBase signOrderDocument(SignOrderDocumentDTO signOrderDocumentDTO, ActionPerformer actionPerformer,
			UnitAction unitAction) throws ResponseObject {

		DocumentBase draftDocument = getDocumentByDocId(signOrderDocumentDTO.getDocId(), actionPerformer.getClientId());

		// Signing never edits the draft: the document, its form, values and addressees are cloned
		// and saved as new rows, and the draft stays as the source the new document is linked back
		// to.
		DocumentBase documentBase = (DocumentBase) GeneralTools.getCloneOf(draftDocument);
		List<DocumentValue> documentValues = documentValueService.findByDocumentId(documentBase.getId());
		// The clone gets its id before saving because the case check below and the values, form,
		// addressees and relationships all key on this new id.
		documentBase.setId(documentBaseRepository.findNextId());
		// Clearing the project flags marks the signed copy as a registered document rather than a
		// draft in a project group.
		documentBase.setIsProject(null);
		documentBase.setProjectGroupId(null);

		// The signed order gets a deadline thirty days from now.
		Date deadlineDate = priceService.addDaysToNow(30);

		documentBase.setDeadLineDate(deadlineDate);

		OrderForm orderDraftForm = orderFormService.get(draftDocument.getId());
		OrderForm orderForm = (OrderForm) GeneralTools.getCloneOf(orderDraftForm);
		orderForm.setId(null);

		Date nowDate = new Date();
		List<DocumentValue> newDocumentValues = new ArrayList<>();

		for (DocumentValue documentValue : documentValues) {

			DocumentValue newDocumentValue = (DocumentValue) GeneralTools.getCloneOf(documentValue);
			// Nulling the id makes each cloned value insert as a new row instead of overwriting
			// the draft's value.
			newDocumentValue.setId(null);
			newDocumentValues.add(newDocumentValue);

		}

		String documentNo = generateOrderDocId(DocFlowConstants.INCOMING_TYPE_ID_ORDER,
				signOrderDocumentDTO.getOrganizationIndex(), null, actionPerformer.getClientId(),
				signOrderDocumentDTO.getOrgUnitId());

		// The signature is derived from the new number, the signing user, the registration time
		// and the copied values, so it must run after newDocumentValues is filled and documentNo
		// is generated.
		String signature = uniqueHash(documentNo, actionPerformer.getUserId(), nowDate, newDocumentValues);

		documentBase.setDocumentNo(documentNo);
		documentBase.setSignature(signature);
		documentBase.setDocumentStatusId(DocFlowConstants.DOCUMENT_STATUS_ID_DONE);
		documentBase.setIncomingTypeId(DocFlowConstants.INCOMING_TYPE_ID_ORDER);
		documentBase.setDocumentTypeId(DocFlowConstants.DOCUMENT_TYPE_ID_ORDER);
		documentBase.setRegistrationDate(nowDate);

		// The draft's case is replaced when it was its own case (caseId equal to the new id) or
		// its case number starts with 'პ'; the new number and id then become the case. Both
		// getCaseId and getCaseNo must be non-null and the case number non-empty, or this line
		// throws.
		if (documentBase.getCaseId().equals(documentBase.getId()) || documentBase.getCaseNo().charAt(0) == 'პ') {
			documentBase.setCaseNo(documentNo);
			documentBase.setCaseId(documentBase.getId());
		}

		documentBase = saveDocumentBase(documentBase);

		documentValueService.insertDocumentValues(newDocumentValues, documentBase.getId());

		orderForm.setDocId(documentBase.getId());
		orderForm.setActionTypeId(unitAction.getActionTypeId());
		// Throws if the unit action's employee has no matching person.
		orderForm.setSenderActionLocalPersonId(personService.getPersonByPrId(unitAction.getEmployee().getPrId()).getId());
		orderFormService.save(orderForm);

		Task signTask = taskService.signTask(signOrderDocumentDTO.getParentTaskId(), documentNo, unitAction);

		// The project group is read from the draft, because the clone's group was cleared above.
		endProject(draftDocument.getProjectGroupId());

		List<GiveTaskWrapper> giveTaskWrappers = new ArrayList<>();

		List<OrderDocumentAddressat> orderDocumentAddressats = orderDocumentAddressatService
				.getByDocumentId(draftDocument.getId());

		List<OrderDocumentAddressat> newOrderDocumentAddressats = new ArrayList<>();

		// Each addressee yields both a task receiver and a copy of the addressee row pointing at
		// the new document.
		for (OrderDocumentAddressat orderDocumentAddressat : orderDocumentAddressats) {

			GiveTaskWrapper giveTaskWrapper = new GiveTaskWrapper();
			giveTaskWrapper.setReceiver(personService.getPersonByPrId(orderDocumentAddressat.getPersonId()));
			giveTaskWrapper.setReceiverUnitId(orderDocumentAddressat.getStaffUnitId());

			giveTaskWrappers.add(giveTaskWrapper);

			OrderDocumentAddressat orderDocumentAddressatNew = (OrderDocumentAddressat) GeneralTools
					.getCloneOf(orderDocumentAddressat);

			orderDocumentAddressatNew.setId(null);
			orderDocumentAddressatNew.setDocId(documentBase.getId());
			newOrderDocumentAddressats.add(orderDocumentAddressatNew);

		}

		orderDocumentAddressatService.save(newOrderDocumentAddressats);

		List<Task> taskList = taskService.createOrderDocumentInitialTask(signTask.getReceiverPersonId(),
				signTask.getReceiverStaffUnitId(), documentBase.getId(), documentBase.getCaseId(), null,
				actionPerformer, giveTaskWrappers, unitAction, signTask.getId());

		// Only the first created task decides the HR branch; an empty task list makes this throw
		// and, with the transaction, rolls everything back.
		if (taskList.get(0).getIsHrTask() != null && taskList.get(0).getIsHrTask().equals(1)) {

			Long unitId = unitAction.getMyUnitId();
			// An action type other than null or 0 means the signer acts for another unit, so the
			// contract goes to that unit instead of the signer's own.
			if (unitAction.getActionTypeId() != null && !unitAction.getActionTypeId().equals(0)) {

				unitId = unitAction.getActionUnitId();
			}

			ContractAddDTO contractAddDTO = new ContractAddDTO();
			contractAddDTO.setStatus(DocFlowConstants.DOCUMENT_HR_STATUS_VALID);
			contractAddDTO.setEmployeePersonId(unitAction.getEmployee().getPrId());
			contractAddDTO.setUnitId(unitId);

			ContractDocumentDTO documentOrderDTO = new ContractDocumentDTO();

			documentOrderDTO.setId(documentBase.getId());
			documentOrderDTO.setNumber(documentBase.getDocumentNo());
			documentOrderDTO.setRegistrationDate(documentBase.getRegistrationDate());

			EmployeeUnitGraphWrapper signatory = new EmployeeUnitGraphWrapper();
			signatory.setPrId(signTask.getReceiverPersonId());
			signatory.setId(signTask.getReceiverStaffUnitId());

			documentOrderDTO.setSignatory(signatory);
			contractAddDTO.setOrder(documentOrderDTO);

			ContractDocumentDTO documentStatementDTO = new ContractDocumentDTO();
			// The statement is the draft's case id, i.e. the case before any replacement above.
			documentStatementDTO.setId(draftDocument.getCaseId());
			contractAddDTO.setStatement(documentStatementDTO);

			hrService.editContract(contractAddDTO, actionPerformer);

		}

		// table documentRelationShip new row
		List<DocumentRelationship> relatedDocumentList = documentRelationshipRepository
				.findAllByDocIdAndIsActive(signOrderDocumentDTO.getDocId(), 1);

		// Active relationships of the draft are moved onto the new document by changing their
		// docId in place.
		for (DocumentRelationship documentRelationship : relatedDocumentList) {
			documentRelationship.setDocId(documentBase.getId());
		}

		// An extra row links the new document back to the draft it was signed from.
		DocumentRelationship documentRelationship = new DocumentRelationship();
		documentRelationship.setRelatedDocId(draftDocument.getId());
		documentRelationship.setDocId(documentBase.getId());
		relatedDocumentList.add(documentRelationship);

		documentRelationshipRepository.save(relatedDocumentList);

		// Attachments are linked to the new document by id rather than copied.
		List<AttachmentPDF> attachmentPDFList = pdfService.getAttachmentByDocId(draftDocument.getId(), actionPerformer);

		for (AttachmentPDF attachmentPDF : attachmentPDFList) {

			pdfService.addAttachmentToDocument(documentBase.getId(), attachmentPDF.getId());

		}

		return documentBase;

	}

}
