package ge.msda.api.docflow.service;

import ge.msda.api.docflow.constants.DocFlowConstants;
import ge.msda.api.docflow.dto.ContractAddDTO;
import ge.msda.api.docflow.dto.ContractDocumentDTO;
import ge.msda.api.docflow.dto.GetHrVisaIssuersDTO;
import ge.msda.api.docflow.dto.task.TaskCreateConsecutiveDTO;
import ge.msda.api.docflow.entity.Category;
import ge.msda.api.docflow.entity.DocumentInternal;
import ge.msda.api.docflow.entity.DocumentValue;
import ge.msda.api.docflow.entity.Organization;
import ge.msda.api.docflow.entity.Person;
import ge.msda.api.docflow.entity.ResponseForm;
import ge.msda.api.docflow.entity.Task;
import ge.msda.api.docflow.entity.document.DocumentBase;
import ge.msda.api.docflow.helper.UnitAction;
import ge.msda.api.docflow.wrappers.AddLetterWrapper;
import ge.msda.api.docflow.wrappers.AnswerWrapper;
import ge.msda.api.docflow.wrappers.EmployeeUnitGraphWrapper;
import ge.msda.api.docflow.wrappers.GiveTaskWrapper;
import ge.msda.api.docflow.wrappers.StaffWrapper;
import ge.msda.api.docflow.wrappers.TaskHelperWrapper;
import ge.msda.api.docflow.wrappers.TaskVisaWrapper;
import ge.msda.api.docflow.wrappers.TaskWrapper;
import ge.msda.clients.errorservice.ErrorService;
import ge.msda.commons.rest.request.ActionPerformer;
import ge.msda.commons.rest.response.ResponseObject;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class DocumentService {

	@Autowired
	private PersonService personService;

	@Autowired
	private OrganizationService organizationService;

	@Autowired
	private TaskService taskService;

	@Autowired
	private DraftService draftService;

	@Autowired
	private PostService postService;

	@Autowired
	private HrService hrService;

	@Autowired
	private FieldService fieldService;

	/**
	 * Send document answer helper service, adds letter for each single answer
	 * wrapper
	 *
	 * @param answers       answer wrappers
	 * @param documentBase
	 * @param actionPerformer system action data
	 */
	@Transactional(rollbackFor = { Exception.class, ResponseObject.class })
	public void sendAnswerHelper(List<AnswerWrapper> answers, DocumentBase documentBase, ActionPerformer actionPerformer) {

		// One response form is read per document and shared by all answers; its sender becomes the
		// registrar on every letter.
		ResponseForm responseForm = draftService.getResponseForm(documentBase.getId());

		for (AnswerWrapper answerWrapper : answers) {
			AddLetterWrapper letter = new AddLetterWrapper();
			letter.setCaseId(documentBase.getCaseId());
			letter.setDocId(documentBase.getId());
			letter.setRegistrarLocalId(responseForm.getSenderId());
			letter.setRegistrarStaffId(responseForm.getSenderStaffId()); // UNIT ID
			letter.setSendingTypeId(answerWrapper.getSendingTypeId());
			letter.setTargetAddress(answerWrapper.getTargetAddress());
			Long unitId = documentBase.getUnitId();
			if (unitId == null)
				unitId = documentBase.getUnitId();
			letter.setOrgUnitId(unitId);

			// An answer must carry either an organization or a person. With neither, the person
			// branch dereferences null.
			if (answerWrapper.getOrganization() != null) {
				letter.setCachedReceiverName(answerWrapper.getOrganization().getOrganizationName());
				letter.setTargetOrgId(answerWrapper.getOrganization().getId());

				// An explicit target address on the answer takes priority over the organization's
				// stored address.
				if (answerWrapper.getTargetAddress() == null)
					letter.setTargetAddress(answerWrapper.getOrganization().getAddress());

				letter.setContactId(answerWrapper.getOrganization().getContactId());
			} else {
				StringBuilder sb = new StringBuilder();
				sb.append(answerWrapper.getPerson().getFirstName());
				sb.append(" ");
				sb.append(answerWrapper.getPerson().getLastName());

				letter.setCachedReceiverName(sb.toString());
				letter.setTargetPersonId(answerWrapper.getPerson().getId());
				letter.setContactId(answerWrapper.getPerson().getContactId());

				// An explicit target address takes priority over the person's living place.
				if (answerWrapper.getTargetAddress() == null)
					letter.setTargetAddress(answerWrapper.getPerson().getLivingPlace());
			}

			// Each answer produces one letter. Because the method is transactional, a failure on
			// any letter rolls back the letters already added.
			postService.addLetter(letter, actionPerformer);
		}
	}

	/**
	 * Task helper service, to create tasks based on the document incoming type
	 *
	 * @param taskWrapper     task service data
	 * @param documentBase
	 * @param documentValues
	 * @param categories
	 * @param unitAction      unit action data
	 * @param actionPerformer system action data
	 */
	@Transactional(rollbackFor = { Exception.class, ResponseObject.class })
	public void taskHelper(TaskHelperWrapper taskWrapper, DocumentBase documentBase,
			List<DocumentValue> documentValues, List<Category> categories, UnitAction unitAction,
			List<DocumentInternal> documentInternalList, ActionPerformer actionPerformer) {

		Long unitId = unitAction.getMyUnitId();

		// A non-null, non-zero action type means the user acts on behalf of another unit, so that
		// unit becomes the staff id used for signing checks and HR data.
		if (unitAction.getActionTypeId() != null && !unitAction.getActionTypeId().equals(0)) {
			unitId = unitAction.getActionUnitId();
		}

		// Types 3, 4, 5, 6, 8 and 9 all go through defaultTaskHelper. Type 10 goes to the HR flow
		// and type 12 signs and creates an answer task. Any other type does nothing, so no task is
		// created.
		switch (documentBase.getIncomingTypeId()) {
		case 3:
		case 4:
		case 6:
		case 5:
		case 8:
			defaultTaskHelper(taskWrapper, unitId, documentInternalList, documentBase, documentValues, actionPerformer,
					unitAction);
			break;
		case 9:
			defaultTaskHelper(taskWrapper, unitId, documentInternalList, documentBase, documentValues, actionPerformer,
					unitAction);
			break;
		case 10:
			// Types 10 and 12 read only the first internal record, so documentInternalList must
			// not be empty for them.
			taskWrapper.setTargetPersonId(documentInternalList.get(0).getTargetPersonId());
			taskWrapper.setTargetPersonUnitId(documentInternalList.get(0).getTargetPersonStaffId());

			// The same category lookup is done again inside hrHelper. This check decides whether
			// the request fails here; hrHelper itself silently does nothing when no category
			// matches.
			Category category2 = categories.stream().filter(item -> item.getActionIdInHr() != null).findFirst()
					.orElse(null);
			if (category2 != null && category2.getSubActionIdInHr() != null)
				hrHelper(taskWrapper, documentBase, documentValues, categories, unitAction, actionPerformer, unitId);
			else
				throw ErrorService.initializeErrorResponse("");// CATEGORY IS NOT IN HR
			break;
		case 12:
			signDocumentBaseHelper(documentBase, taskWrapper.getPrefix(), taskWrapper.getSuffix(), actionPerformer,
					documentValues, null);
			saveDocumentBase(documentBase);
			taskService.createAnswerInitialTask(documentInternalList.get(0).getSignerPersonId(),
					documentInternalList.get(0).getSignerStaffId(), documentBase.getId(), documentBase.getCaseId(),
					taskWrapper.getParentTaskId(), documentBase.getDeadLineDate(), actionPerformer,
					taskWrapper.getName(), documentBase.getDocumentNo());
			break;
		default:
			break;
		}
	}

	/**
	 * Default task helper to separate document signing and in file saving parts
	 * from task creation/updating parts
	 *
	 * @param taskWrapper       task data
	 * @param unitId            staff id
	 * @param documentInternals
	 * @param documentBase
	 * @param actionPerformer   system action data
     * @param unitAction
	 */
	public void defaultTaskHelper(TaskHelperWrapper taskWrapper, Long unitId,
			List<DocumentInternal> documentInternals, DocumentBase documentBase, List<DocumentValue> documentValues,
			ActionPerformer actionPerformer, UnitAction unitAction) {
		// NO VISA ISSUERS
		if (taskWrapper.getVisaIssuers() != null && taskWrapper.getVisaIssuers().size() == 0
				&& documentInternals.get(0).getSignerStaffId().equals(unitId)) {
			// ONLY SIGNING
			signDocumentBaseHelper(documentBase, taskWrapper.getPrefix(), taskWrapper.getSuffix(), actionPerformer,
					documentValues, null);
			// The document is saved after signing so that the tasks created below can reference
			// its id.
			saveDocumentBase(documentBase);
			List<GiveTaskWrapper> giveTaskWrappers = new ArrayList<>();

			// Types 3, 6, 8 and 9 get one task wrapper per internal record, with the receiver set
			// only when a receiver staff id exists. Types 4 and 5 get a single wrapper with no
			// receiver.
			switch (documentInternals.get(0).getIncomingTypeId()) {
			case 3:
			case 6:
			case 8:
			case 9:
				documentInternals.forEach(item -> {
					GiveTaskWrapper wrapper1 = new GiveTaskWrapper();
					wrapper1.setDeadlineDate(documentBase.getDeadLineDate());

					if (item.getReceiverStaffId() != null) {
						// TODO: check if need to add check in for if query gets back result is not null
						Person receiver = personService.getPersonById(item.getReceiverLocalPersonId());
						wrapper1.setReceiverUnitId(item.getReceiverStaffId());
						wrapper1.setReceiver(receiver);
					}

					giveTaskWrappers.add(wrapper1);
				});
				break;
			case 4:
			case 5:
				GiveTaskWrapper wrapper = new GiveTaskWrapper();
				wrapper.setDeadlineDate(documentBase.getDeadLineDate());
				giveTaskWrappers.add(wrapper);
			}

			taskService.createInitialAutoSignTasks(unitAction, giveTaskWrappers, documentBase.getId(),
					documentBase.getCaseId(), 0, actionPerformer, taskWrapper.getParentTaskId(),
					documentBase.getIncomingTypeId());

			// Only types 4 and 5 produce outgoing letters after signing.
			switch (documentBase.getIncomingTypeId()) {
			case 4:
			case 5:
				documentSendInfoHelper(documentInternals, documentBase, actionPerformer);
				break;
			default:
				break;
			}

			// Mark parent task as finished
			if (taskWrapper.getParentTaskId() != null && (documentBase.getResultTypeId().equals(1) || documentBase.getResultTypeId().equals(2)))
				taskService.endTaskFromDocument(taskWrapper.getParentTaskId());

			// If active doc id exists, means signing returned document
			if (taskWrapper.getActiveDocId() != null) {
				// A returned document is cancelled only once the new one has been signed. In the
				// visa branch below, it is only linked as the old version.
				DocumentBase oldDocumentBase = getById(taskWrapper.getActiveDocId());
				if (oldDocumentBase.getDocumentStatusId()
						.equals(DocFlowConstants.DOCUMENT_RETURNED_FROM_CHANCELLERY)) {
					cancelOldDocumentWhenSignNew(taskWrapper.getActiveDocId(), actionPerformer);
				}
			}
		} else {// VISA ISSUERS EXIST

			// If active doc id exists, means signing returned document
			if (taskWrapper.getActiveDocId() != null) {
				DocumentBase oldDocumentBase = getById(taskWrapper.getActiveDocId());
				if (oldDocumentBase.getDocumentStatusId()
						.equals(DocFlowConstants.DOCUMENT_RETURNED_FROM_CHANCELLERY)) {
					// The link must be set before saveDocumentBase so it is stored with the new
					// document.
					documentBase.setOldVersionDocId(taskWrapper.getActiveDocId());
				}
			}

			saveDocumentBase(documentBase);

			taskService.createInternalExternalInitialTasks(documentBase.getId(),
					documentInternals.get(0).getAuthorStaffId(), documentInternals.get(0).getAuthorPersonId(),
					taskWrapper.getVisaIssuers(), null, documentInternals.get(0).getSignerStaffId(),
					documentInternals.get(0).getSignerPersonId(), documentBase.getIncomingTypeId(), actionPerformer,
					unitAction, 2, documentBase.getUnitId(),
					taskWrapper.getParentTaskId(), documentBase.getDeadLineDate());
		}
	}

	public void hrHelper(TaskHelperWrapper taskWrapper, DocumentBase documentBase,
			List<DocumentValue> documentValues, List<Category> categories, UnitAction unitAction,
			ActionPerformer actionPerformer, Long unitId) {

		Category category = categories.stream().filter(item -> item.getActionIdInHr() != null).findFirst()
				.orElse(null);

		// The HR flow runs only for the first category that has an HR action id, and only if it
		// also has a sub-action id; otherwise nothing is created.
		if (category != null && category.getSubActionIdInHr() != null) {

			signDocumentBaseHelper(documentBase, taskWrapper.getPrefix(), taskWrapper.getSuffix(), actionPerformer,
					documentValues, null);
			saveDocumentBase(documentBase);

			GetHrVisaIssuersDTO getHrVisaIssuersDTO = hrService.getHrVisaIssuers(category.getSubActionIdInHr(), unitId,
					actionPerformer);

			List<GiveTaskWrapper> giveTaskWrappers = new ArrayList<>();
			GiveTaskWrapper giveTaskWrapper = new GiveTaskWrapper();
			// The HR addressee from the HR service becomes the single receiver of the HR task.
			giveTaskWrapper.setReceiver(personService.getPersonByPrId(getHrVisaIssuersDTO.getAddressee().getPrId()));
			giveTaskWrapper.setReceiverUnitId(getHrVisaIssuersDTO.getAddressee().getId());
			giveTaskWrapper.setDeadlineDate(documentBase.getDeadLineDate());

			// When visa issuers exist, the main task starts waiting for visas instead of being
			// active at once.
			if (getHrVisaIssuersDTO.getVisators() != null && !getHrVisaIssuersDTO.getVisators().isEmpty()) {
				giveTaskWrapper.setTaskStatusId(DocFlowConstants.TASK_STATUS_ID_WAITING_FOR_VISA);
			}
			giveTaskWrapper.setIsHrTask(1);
			giveTaskWrappers.add(giveTaskWrapper);

			List<Task> tasks = taskService.createInitialAutoSignTasks(unitAction, giveTaskWrappers,
					documentBase.getId(), documentBase.getCaseId(), 0, actionPerformer, null,
					documentBase.getIncomingTypeId());

			TaskCreateConsecutiveDTO taskDTO = new TaskCreateConsecutiveDTO();
			// The consecutive visa tasks hang under the first task just created, so tasks must not
			// be empty.
			taskDTO.setParentTaskId(tasks.get(0).getId());
			List<StaffWrapper> visaIssuers = new ArrayList<>();

			if (getHrVisaIssuersDTO.getVisators() != null) {
				getHrVisaIssuersDTO.getVisators().forEach(item -> {
					StaffWrapper visaIssuer = new StaffWrapper();
					visaIssuer.setPersonId(item.getPrId());
					visaIssuer.setStaffUnitId(item.getId());
					visaIssuers.add(visaIssuer);
				});
			}
			taskDTO.setIsHrTask(1);
			taskDTO.setVisaIssuers(visaIssuers);

			List<Task> taskList = new ArrayList<>();
			// Visa tasks are created only when HR returned visa issuers. Otherwise taskList stays
			// empty and no visa issuers are sent to HR.
			if (getHrVisaIssuersDTO.getVisators() != null && !getHrVisaIssuersDTO.getVisators().isEmpty()) {
				taskList = taskService.createConsecutiveVisa(taskDTO, actionPerformer, unitAction);
			}

			// створюємо об'єкт даних для хр сервісу
			ContractAddDTO contractAddDTO = new ContractAddDTO();
			TaskWrapper hrTask = new TaskWrapper();
			hrTask.setId(tasks.get(0).getId());
			hrTask.setReceiverPersonId(tasks.get(0).getReceiverPersonId());
			hrTask.setReceiverUnitId(tasks.get(0).getReceiverStaffUnitId());
			hrTask.setSenderPersonId(tasks.get(0).getSenderPersonId());
			hrTask.setSenderUnitId(tasks.get(0).getSenderStaffUnitId());
			contractAddDTO.setTask(hrTask);
			contractAddDTO.setStatus(DocFlowConstants.DOCUMENT_HR_STATUS_VISA_PENDING);
			for (DocumentValue documentValue : documentValues) {
				// Field types 203, 204 and 205 mark the contract start date, end date and
				// temporary executors. The field is looked up again for each check.
				if (fieldService.getDocumentFieldById(documentValue.getDocumentFieldId()).getFieldTypeId()
						.equals(Long.valueOf("203"))) {
					contractAddDTO.setActiveFrom(documentValue.getDateValue());
				}

				if (fieldService.getDocumentFieldById(documentValue.getDocumentFieldId()).getFieldTypeId()
						.equals(Long.valueOf("204"))) {
					contractAddDTO.setActiveTo(documentValue.getDateValue());
				}

				if (fieldService.getDocumentFieldById(documentValue.getDocumentFieldId()).getFieldTypeId()
						.equals(Long.valueOf("205"))) {
					List<EmployeeUnitGraphWrapper> employeeExecutorList = new ArrayList<>();
					// Temporary executors are sent only when a type 205 field is present and the
					// wrapper has a non-empty list; a later 205 value replaces the earlier list.
					if (taskWrapper.getTempExecutors() != null && !taskWrapper.getTempExecutors().isEmpty()) {
						for (StaffWrapper staffWrapper : taskWrapper.getTempExecutors()) {
							EmployeeUnitGraphWrapper emp = new EmployeeUnitGraphWrapper();
							emp.setPrId(staffWrapper.getPersonId());
							emp.setId(staffWrapper.getStaffUnitId());
							emp.setClientId(actionPerformer.getClientId());
							employeeExecutorList.add(emp);
						}
						contractAddDTO.setTempExecutors(employeeExecutorList);
					}
				}

			}

			// A target person unit means the statement concerns another employee. Otherwise the
			// acting employee and unit are the subject.
			if (taskWrapper.getTargetPersonUnitId() != null) {
				contractAddDTO.setEmployeePersonId(taskWrapper.getTargetPersonId());// task from another employee
				contractAddDTO.setUnitId(taskWrapper.getTargetPersonUnitId());
			} else {
				contractAddDTO.setEmployeePersonId(unitAction.getEmployee().getPrId());// my task
				contractAddDTO.setUnitId(unitId);
			}
			contractAddDTO.setStatementAuthorPersonId(unitAction.getEmployee().getPrId());
			contractAddDTO.setStatementAuthorUnitId(unitId);
			contractAddDTO.setSubTypeId(category.getSubActionIdInHr().longValue());
			ContractDocumentDTO documentDTO = new ContractDocumentDTO();
			documentDTO.setId(documentBase.getId());
			documentDTO.setNumber(documentBase.getDocumentNo());
			documentDTO.setRegistrationDate(documentBase.getRegistrationDate());

			List<TaskVisaWrapper> taskVisaWrapperList = new ArrayList<>();
			taskList.forEach(task ->
			{
				TaskVisaWrapper taskVisaWrapper = new TaskVisaWrapper();
				taskVisaWrapper.setTaskId(task.getId());
				taskVisaWrapper.setTaskStatus(task.getStatusId());
				// Visa issuer names come from the local person record of each visa task's
				// receiver.
				Person person = personService.getPersonById(task.getReceiverLocalPersonId());
				taskVisaWrapper.setVisaIssuerFirstName(person.getFirstName());
				taskVisaWrapper.setVisaIssuerLastName(person.getLastName());
				taskVisaWrapper.setStaffUnitId(task.getReceiverStaffUnitId());
				taskVisaWrapperList.add(taskVisaWrapper);
			});
			documentDTO.setVisaIssuers(taskVisaWrapperList);

			EmployeeUnitGraphWrapper signatory = new EmployeeUnitGraphWrapper();
			signatory.setPrId(unitAction.getEmployee().getPrId());
			signatory.setId(unitId);
			documentDTO.setSignatory(signatory);

			contractAddDTO.setStatement(documentDTO);

			// HR receives the contract last, after the document is signed and all tasks exist, so
			// it can reference their ids.
			hrService.addContract(contractAddDTO, actionPerformer);
		}
	}

	public void documentSendInfoHelper(List<DocumentInternal> documentInternals, DocumentBase documentBase,
			ActionPerformer actionPerformer) {
		for (DocumentInternal documentInternal : documentInternals) {
			AddLetterWrapper letter = new AddLetterWrapper();

			letter.setCaseId(documentBase.getCaseId());
			letter.setDocId(documentBase.getId());
			letter.setRegistrarLocalId(documentInternal.getSignerLocalPersonId());
			letter.setRegistrarStaffId(documentInternal.getSignerStaffId());
			letter.setSendingTypeId(documentInternal.getSendingType());
			Long unitId = documentBase.getUnitId();
			letter.setOrgUnitId(unitId);
			// TODO ADD THE CASE WHERE BOTH ARE NOT NULL

			if (documentInternal.getReceiverOrganizationLocalId() != null) {
				Organization organization = organizationService
						.getOrganizationById(documentInternal.getReceiverOrganizationLocalId());
				letter.setTargetOrgId(organization.getId());
				letter.setCachedReceiverName(organization.getOrganizationName());
				if (documentInternal.getTargetAddress() != null) {
					letter.setTargetAddress(documentInternal.getTargetAddress());
				} else {
					letter.setTargetAddress(organization.getAddress());
				}
				letter.setContactId(organization.getContactId());
			}

			if (documentInternal.getReceiverLocalPersonId() != null) {
				Person receiver = personService.getPersonById(documentInternal.getReceiverLocalPersonId());
				StringBuilder sb = new StringBuilder();
				sb.append(receiver.getFirstName());
				sb.append(" ");
				sb.append(receiver.getLastName());
				letter.setCachedReceiverName(sb.toString());
				letter.setTargetPersonId(receiver.getId());
				letter.setContactId(receiver.getContactId());
				if (documentInternal.getTargetAddress() != null) {
					letter.setTargetAddress(documentInternal.getTargetAddress());
				} else {
					letter.setTargetAddress(receiver.getLivingPlace());
				}
			}

			if (documentInternal.getReceiverUnidentifiedName() != null) {
				// An unidentified receiver needs a type id; without one the whole send fails.
				if (documentInternal.getReceiverUnidentifiedTypeId() == null) {
					throw ErrorService.initializeErrorResponse("UNIDENTIFIED_TYPE_ID_REQUIRED");
				}
				letter.setUnidentifiedReceiverName(documentInternal.getReceiverUnidentifiedName());
				letter.setCachedReceiverName(documentInternal.getReceiverUnidentifiedName());
				// For an unidentified receiver the address is taken as given, even if it is null.
				letter.setTargetAddress(documentInternal.getTargetAddress());
				letter.setUnidentifiedReceiverTypeId(documentInternal.getReceiverUnidentifiedTypeId());
			}

			if (documentInternal.getReceiverOrganizationDeaId() != null) {
				letter.setReceiverDeaId(documentInternal.getReceiverOrganizationDeaId());
			}

			postService.addLetter(letter, actionPerformer);
		}
	}

	/**
	 * Returns a list of all days between two dates
	 *
	 * @param startDate startDate
	 * @param endDate   endDate
	 * @return list of all days between two dates
	 */
	public static List<Date> getDaysBetweenDates(Date startDate, Date endDate) {
		List<Date> dates = new ArrayList<>();
		// Uses the default time zone, so a day step across a daylight-saving change keeps the
		// wall-clock time rather than adding exactly 24 hours.
		Calendar calendar = new GregorianCalendar();
		calendar.setTime(startDate);
		// Bounds are half-open: startDate is included and endDate is not. Example: 1st 09:00 to
		// 3rd 09:00 gives [1st 09:00, 2nd 09:00]. If startDate is not before endDate, the list is
		// empty. Each entry keeps the time of day of startDate.
		while (calendar.getTime().before(endDate)) {
			// getTime returns a new Date on each call, so later calendar.add calls do not change
			// dates already in the list.
			Date result = calendar.getTime();
			dates.add(result);
			calendar.add(Calendar.DATE, 1);
		}
		return dates;
	}

}
