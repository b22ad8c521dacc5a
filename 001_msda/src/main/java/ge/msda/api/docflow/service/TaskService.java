/*
 * Creates, routes and closes the workflow tasks that link documents and cases to staff units and
 * persons. Each step also updates responsible-person records, document-staff relations,
 * notifications and HR contract data. Tasks form trees through parentId: initial document tasks
 * sit at the root, with simple, answer, visa, sign and report tasks beneath them, and consecutive
 * visa chains link each step to the one before it. Each task created here gets its id from
 * findNextId before it is saved, so responsible rows and chain links can point at it in the same
 * pass. Closing a task can close its ancestors, cancelling walks down through its descendants, and
 * the accept, reject and sign actions expect the statuses the create methods leave behind.
 */
package ge.msda.api.docflow.service;

import ge.msda.api.docflow.constants.DocFlowConstants;
import ge.msda.api.docflow.dto.AcceptProlongDTO;
import ge.msda.api.docflow.dto.AvoidedDTO;
import ge.msda.api.docflow.dto.CancelTaskDTO;
import ge.msda.api.docflow.dto.ContractAddDTO;
import ge.msda.api.docflow.dto.ContractDocumentDTO;
import ge.msda.api.docflow.dto.CreateResultTaskDTO;
import ge.msda.api.docflow.dto.DenyDraftDocumentDTO;
import ge.msda.api.docflow.dto.EmployeeDTO;
import ge.msda.api.docflow.dto.GiveResolutionDTO;
import ge.msda.api.docflow.dto.MistakenDTO;
import ge.msda.api.docflow.dto.MotionAssignDTO;
import ge.msda.api.docflow.dto.MotionAssignPersonDTO;
import ge.msda.api.docflow.dto.MotionReceiverSearchDTO;
import ge.msda.api.docflow.dto.MyTaggedDocument.GetTaggedDocument;
import ge.msda.api.docflow.dto.NextMotionRequestDTO;
import ge.msda.api.docflow.dto.ProlongDTO;
import ge.msda.api.docflow.dto.RejectProlongDTO;
import ge.msda.api.docflow.dto.SendDirectlyInChancelleryDTO;
import ge.msda.api.docflow.dto.TaskEndDTO;
import ge.msda.api.docflow.dto.UMUserDTO;
import ge.msda.api.docflow.dto.signatureStaff.SignatureStaffFullInfoDTO;
import ge.msda.api.docflow.dto.task.TaskCreateConsecutiveDTO;
import ge.msda.api.docflow.entity.ApplicantPerson;
import ge.msda.api.docflow.entity.Category;
import ge.msda.api.docflow.entity.CategoryGroup;
import ge.msda.api.docflow.entity.ChancelleryApplicantGovernment;
import ge.msda.api.docflow.entity.ChancelleryApplicantOrganization;
import ge.msda.api.docflow.entity.DeaDocument;
import ge.msda.api.docflow.entity.DeaForm;
import ge.msda.api.docflow.entity.DepartmentActForm;
import ge.msda.api.docflow.entity.DocumentCaseStatus;
import ge.msda.api.docflow.entity.DocumentRelationship;
import ge.msda.api.docflow.entity.ExternalForm;
import ge.msda.api.docflow.entity.InternalForm;
import ge.msda.api.docflow.entity.OrderForm;
import ge.msda.api.docflow.entity.Organization;
import ge.msda.api.docflow.entity.Person;
import ge.msda.api.docflow.entity.PersonalForm;
import ge.msda.api.docflow.entity.ResponseForm;
import ge.msda.api.docflow.entity.ResponsiblePerson;
import ge.msda.api.docflow.entity.Task;
import ge.msda.api.docflow.entity.TaskProcessLog;
import ge.msda.api.docflow.entity.document.DocumentBase;
import ge.msda.api.docflow.entity.document.DocumentType;
import ge.msda.api.docflow.entity.views.TaskDocumentView;
import ge.msda.api.docflow.helper.UnitAction;
import ge.msda.api.docflow.providers.UMProvider;
import ge.msda.api.docflow.repository.DocumentRelationshipRepository;
import ge.msda.api.docflow.repository.OrderTextTemplateRepository;
import ge.msda.api.docflow.repository.ResponsiblePersonRepository;
import ge.msda.api.docflow.repository.TaskDocumentRepository;
import ge.msda.api.docflow.repository.TaskRepository;
import ge.msda.api.docflow.service.MyTaggedDocument.MyTaggedDocumentService;
import ge.msda.api.docflow.specifications.TaskDocumentSpecifications;
import ge.msda.api.docflow.specifications.TaskSpecifications;
import ge.msda.api.docflow.util.Util;
import ge.msda.api.docflow.wrappers.DocumentSearchWrapper;
import ge.msda.api.docflow.wrappers.DocumentTaskWrapper;
import ge.msda.api.docflow.wrappers.GiveTaskWrapper;
import ge.msda.api.docflow.wrappers.ResponsiblePersonWrapper;
import ge.msda.api.docflow.wrappers.StaffWrapper;
import ge.msda.api.docflow.wrappers.TaskDocumentSearchWrapper;
import ge.msda.api.docflow.wrappers.TaskDocumentViewCategoriesWrapper;
import ge.msda.api.docflow.wrappers.TaskSearchWrapper;
import ge.msda.api.docflow.wrappers.TaskTreeWrapper;
import ge.msda.api.docflow.wrappers.TaskVisaWrapper;
import ge.msda.api.docflow.wrappers.TaskWrapper;
import ge.msda.clients.errorservice.ErrorService;
import ge.msda.commons.apiutils.service.GeneralTools;
import ge.msda.commons.rest.request.ActionPerformer;
import ge.msda.commons.rest.response.ResponseObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.PageImpl;
import org.springframework.data.domain.Pageable;
import org.springframework.data.jpa.domain.Specifications;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * Task service provides task operations
 */

@Service
public class TaskService {
	/**
	 * Supplies findNextId, which the creators here call to fix a task's id before saving, plus the
	 * parent, document, case and status lookups that the tree logic relies on.
	 */
	@Autowired
	private TaskRepository taskRepository;
	@Autowired
	private InternalFormService internalFormService;
	@Autowired
	private ExternalFormService externalFormService;
	@Autowired
	private OrderFormService orderFormService;
	@Autowired
	private DepartmentActService departmentActService;
	@Autowired
	private PersonalFormService personalFormService;
	@Autowired
	private PersonService personService;
	@Autowired
	private OrderTextTemplateRepository orderTextTemplateRepository;
	@Autowired
	private DocumentService documentService;
	@Autowired
	private DocumentTypeService documentTypeService;
	@Autowired
	private CategoryService categoryService;
	@Autowired
	private CategoryGroupService categoryGroupService;
	@Autowired
	private TaskDocumentRepository taskDocumentRepository;
	@Autowired
	private MotionService motionService;
	/**
	 * Responsible-person rows record who answers for a document; the row with main=1 and
	 * isActive=1 is the one looked up as the current main responsible throughout this class.
	 */
	@Autowired
	private ResponsiblePersonRepository responsiblePersonRepository;
	@Autowired
	private NotificationService notificationService;
	@Autowired
	private ChancelleryService chancelleryService;
	@Autowired
	private OrganizationService organizationService;
	@Autowired
	private DocumentCaseStatusService documentCaseStatusService;
	@Autowired
	private UMProvider umProvider;
	/**
	 * Links a document to a staff unit and person; most creators add such a relation for the
	 * sender or for the receivers once their tasks are built.
	 */
	@Autowired
	private DocumentStaffRelationService documentStaffRelationService;
	@Autowired
	private HrService hrService;
	@Autowired
	private SignatureStaffService signatureStaffService;
	@Autowired
	private DocumentRelationshipRepository documentRelationshipRepository;
	@Autowired
	private MyTaggedDocumentService myTaggedDocumentService;
	@Autowired
	private DeaFormService deaFormService;
	@Autowired
	private DeaService deaService;
	@Autowired
	private DraftService draftService;
	/**
	 * Change-log writer: init is called for a task saved without an id, and add records done and
	 * prolong events against a task.
	 */
	@Autowired
	private TaskChangeLogService taskChangeLogService;
	/**
	 * Stores prolong requests as process entries; one process id groups the entries of every task
	 * that the request has reached.
	 */
	@Autowired
	private TaskProcessLogService taskProcessLogService;


	/**
	 * save one task
	 *
	 * @param task Task to save
	 * @return saved task
	 */
	@Transactional
	public Task save(Task task) {
		// The change log is initialised only for a task that has no id yet. Creators in this class
		// assign an id from findNextId first, so they skip this branch. Calls made through this do
		// not pass through the Spring proxy, so the caller's transaction is the one in force.
		if(task.getId()==null){
			taskChangeLogService.init(task);
		}
		taskRepository.save(task);
		return task;
	}

	/**
	 * Same steps as save: init the change log for a task without an id, then persist. It returns
	 * the instance it was given, not the repository's return value.
	 */
	@Transactional
	public Task cleanSave(Task task) {
		if(task.getId()==null){
			taskChangeLogService.init(task);
		}
		taskRepository.save(task);
		return task;
	}	

	/**
	 * save task list
	 *
	 * @param tasks list to save
	 * @return saved task list
	 */
	@Transactional
	public List<Task> save(List<Task> tasks) {
		// The whole list is persisted in one repository call and the same list is returned. Unlike
		// the single-task save, this path never initialises the change log, even for tasks without
		// an id.
		taskRepository.save(tasks);
		return tasks;
	}
	public List<Task> findAllByDocId(Long docId) {
		return taskRepository.findAllByDocId(docId);
	}
	/**
	 * Same docId lookup as above, except that the repository query leaves out the task whose id
	 * equals taskId.
	 */
	public List<Task> findAllByDocIdNotEqualsTaskId(Long docId, Long taskId){
		return taskRepository.findAllByDocIdNotEqualsTaskId(docId,taskId);
	}
	/**
	 * Builds one document-type task per wrapper, all sharing one creation time, document, case,
	 * parent and incoming type, with the acting employee as sender. A single document-staff
	 * relation is then added and the list is saved together.
	 */
	public List<Task> createInitialAutoSignTasks(UnitAction unitAction, List<GiveTaskWrapper> giveTaskWrapperList, Long docId, Long caseId, Integer isRead, ActionPerformer actionPerformer, Long parentTaskId,Integer incomingTypeId){
		List<Task> tasks = new ArrayList<>();
		Date nowDate = new Date();
		for(GiveTaskWrapper giveTaskWrapper : giveTaskWrapperList){

			Task task = new Task();
			// Status precedence: NEW by default, DONE for answer or external incoming types, and a
			// non-null wrapper status overrides both. For example, an external incoming type with
			// a wrapper status of null yields DONE. incomingTypeId must be non-null because equals
			// is called on it.
			task.setStatusId(DocFlowConstants.TASK_STATUS_ID_NEW);
			if(incomingTypeId.equals(DocFlowConstants.INCOMING_TYPE_ID_ANSWER) || incomingTypeId.equals(DocFlowConstants.INCOMING_TYPE_ID_EXTERNAL)){
				task.setStatusId(DocFlowConstants.TASK_STATUS_ID_DONE);
			}
			if(giveTaskWrapper.getTaskStatusId() != null)
				task.setStatusId(giveTaskWrapper.getTaskStatusId());
			task.setTypeId(DocFlowConstants.TASK_TYPE_ID_DOCUMENT);
			task.setDocId(docId);
			task.setCaseDocId(caseId);
			task.setClientId(actionPerformer.getClientId());
			task.setDeadlineDate(giveTaskWrapper.getDeadlineDate());
			task.setCreatedAt(nowDate);
			task.setIsRead(0);
			task.setParentId(parentTaskId);
			// The HR flag is copied only when the wrapper carries one; otherwise the task keeps
			// whatever default the entity has.
			if(giveTaskWrapper.getIsHrTask() != null){
				task.setIsHrTask(giveTaskWrapper.getIsHrTask());
			}
			// A receiver is optional. When one is present, checkAndSave returns the stored person
			// whose id and prId fill the receiver fields; otherwise every receiver field stays
			// unset.
			if(giveTaskWrapper.getReceiver() != null){
				Person receiver = giveTaskWrapper.getReceiver();
				receiver = personService.checkAndSave(receiver);
				task.setReceiverOrgUnitId(giveTaskWrapper.getReceiverOrgUnitId());
				task.setReceiverStaffUnitId(giveTaskWrapper.getReceiverUnitId());
				task.setReceiverLocalPersonId(receiver.getId());
				task.setReceiverPersonId(receiver.getPrId());

			}
			// Sender staff unit rule used throughout this class: take the employee's own unit only
			// when there is no acting unit and the action type is 0; otherwise take the acting
			// unit. For example, acting unit null with type 0 and own unit 12 gives 12, while
			// acting unit 40 gives 40.
			if(unitAction.getActionUnitId() == null && unitAction.getActionTypeId().equals(0))
				task.setSenderStaffUnitId(unitAction.getMyUnitId());
			else
				task.setSenderStaffUnitId(unitAction.getActionUnitId());
			// The local person id comes from looking up the employee's prId; the prId itself is
			// stored separately in senderPersonId.
			task.setSenderLocalPersonId(personService.getPersonByPrId(unitAction.getEmployee().getPrId()).getId());
			task.setSenderPersonId(unitAction.getEmployee().getPrId());
			task.setSenderOrgUnitId(null);
			// The caller's isRead is the value stored; the 0 set earlier does not survive to the
			// save.
			task.setIsRead(isRead);
			// Ids are drawn one at a time, so every task in the batch has its own id before the
			// batch save.
			task.setId(taskRepository.findNextId());
			task.setIncomingTypeId(incomingTypeId);
			tasks.add(task);
		}
		// Only the first task is used for the relation, since all tasks share the document and
		// sender. An empty wrapper list reaches get(0) and throws IndexOutOfBoundsException before
		// anything is saved.
		documentStaffRelationService.addRelation(
				  tasks.get(0).getDocId(),
				  tasks.get(0).getSenderStaffUnitId(),
				  tasks.get(0).getSenderPersonId(),
				  actionPerformer);
		return this.save(tasks);
	}

	public List<Task> findVisaTaskNew(Long draftDocId) {

		// The same id and type list are passed twice, so the query matches visa tasks, parallel or
		// consecutive, whose draftDocId or whose docId equals draftDocId.
		List<Integer> taskTypeIdList = Arrays.asList(DocFlowConstants.TASK_TYPE_ID_VISA_PARALLEL, DocFlowConstants.TASK_TYPE_ID_VISA_CONSECUTIVE);
		List<Task> tasks = taskRepository.findByDraftDocIdAndTypeIdInOrDocIdAndTypeIdIn(draftDocId,
																						taskTypeIdList,
																						draftDocId,
																						taskTypeIdList);

		return tasks;
	}
	public List<Task> findDocumentTaskByDocId(Long docId) {

		// Same two-sided query as findVisaTaskNew, restricted to document-type tasks: it matches
		// by draftDocId or by docId.
		List<Integer> taskTypeIdList = Arrays.asList(DocFlowConstants.TASK_TYPE_ID_DOCUMENT);
		List<Task> tasks = taskRepository.findByDraftDocIdAndTypeIdInOrDocIdAndTypeIdIn(docId,
				taskTypeIdList,
				docId,
				taskTypeIdList);

		return tasks;
	}

	/**
	 * Builds one NEW document task per receiver. The sender comes from the DTO, and the person
	 * actually acting comes from unitAction, stored in the separate senderAction fields. Relations
	 * are added before the batch is saved.
	 */
	public List<Task> createResultTask(CreateResultTaskDTO createResultTaskDTO,
	                                   ActionPerformer actionPerformer,
	                                   UnitAction unitAction) {

		List<Task> tasksToSave = new ArrayList<Task>();
		for(StaffWrapper receiverPerson: createResultTaskDTO.getReceivers()) {
			Date nowDate = new Date();
			Task resultTask = new Task();
			resultTask.setClientId(actionPerformer.getClientId());
			resultTask.setDocId(createResultTaskDTO.getDocId());
			resultTask.setCaseDocId(createResultTaskDTO.getCaseId());
			resultTask.setParentId(createResultTaskDTO.getParentTaskId());
			resultTask.setStatusId(DocFlowConstants.TASK_STATUS_ID_NEW);
			resultTask.setCreatedAt(nowDate);
			resultTask.setDeadlineDate(createResultTaskDTO.getDeadLineDate());
			resultTask.setTypeId(DocFlowConstants.TASK_TYPE_ID_DOCUMENT);

			resultTask.setSenderStaffUnitId(createResultTaskDTO.getSenderStaffUnitId());
			// The sender's local person is resolved from the DTO's prId; if no person is found,
			// the getId call fails before any task is saved.
			resultTask.setSenderLocalPersonId(personService.getPersonByPrId(createResultTaskDTO.getSenderPersonId()).getId());
			resultTask.setSenderPersonId(createResultTaskDTO.getSenderPersonId());
			resultTask.setSenderOrgUnitId(createResultTaskDTO.getSenderOrgUnitId());
			resultTask.setIsRead(0);
			resultTask.setId(taskRepository.findNextId());

			Person senderActionPerson = personService.getPersonByPrId(unitAction.getEmployee().getPrId());
			resultTask.setSenderActionLocalPersonId(senderActionPerson.getId());
			resultTask.setSenderActionTypeId(unitAction.getActionTypeId());
			// Action unit rule here: type 0 uses the employee's own unit and every other type uses
			// the acting unit, without the null check that the sender staff rule applies.
			if(unitAction.getActionTypeId().equals(0))
				resultTask.setSenderActionUnitId(unitAction.getMyUnitId());
			else
				resultTask.setSenderActionUnitId(unitAction.getActionUnitId());

			// A null receiver entry still produces a task, just without any receiver fields.
			if(receiverPerson!=null) {
				resultTask.setReceiverPersonId(receiverPerson.getPersonId());
				Person receiver = personService.getPersonByPrId(receiverPerson.getPersonId());
				resultTask.setReceiverLocalPersonId(receiver.getId());
				resultTask.setReceiverStaffUnitId(receiverPerson.getStaffUnitId());
			}
			tasksToSave.add(resultTask);
		}

		// With a parent, the relation fan-out starts from the parent's own parent, the author
		// task. The author and all of its direct children, such as visa and sign tasks, get their
		// receivers linked to the document. The parent must have a non-null parentId for this
		// lookup.
		if (createResultTaskDTO.getParentTaskId() != null) {
			Task parentTask = taskRepository.findOne(createResultTaskDTO.getParentTaskId());
			Task authorTask = taskRepository.findOne(parentTask.getParentId());
			List<Task> visaSignTasks = taskRepository.findByParentId(authorTask.getId());
			visaSignTasks.add(authorTask);
			visaSignTasks.forEach(task -> documentStaffRelationService
					.addRelation(
							createResultTaskDTO.getDocId(),
							task.getReceiverStaffUnitId(),
							task.getReceiverPersonId(),
							actionPerformer));
		} else {
			// Without a parent, only the DTO's sender is linked to the document.
			documentStaffRelationService
					.addRelation(
							createResultTaskDTO.getDocId(),
							createResultTaskDTO.getSenderStaffUnitId(),
							createResultTaskDTO.getSenderPersonId(),
							actionPerformer);
		}
		return this.save(tasksToSave);
	}

	public void checkInitialTask(Long docId,Long caseId,ActionPerformer actionPerformer) throws ResponseObject{
		// Loads every document-type task for this document, case and client.
		List<Task> tasks = taskRepository.findTaskByDocIdAndCaseDocIdAndTypeIdAndClientId(docId,caseId,DocFlowConstants.TASK_TYPE_ID_DOCUMENT,actionPerformer.getClientId());
		for(Task task:tasks){
			// Throws DOCUMENT_ALREADY_EXISTS on the first task whose status differs from canceled,
			// so a document can be registered again only when all its document tasks were
			// cancelled.
			if(task.getStatusId()!=DocFlowConstants.TASK_STATUS_ID_CANCELED)
				throw ErrorService.initializeErrorResponse("DOCUMENT_ALREADY_EXISTS");
		}

	}

	/**
	 * automatically creates initial tasks by motion receivers
	 *
	 * @param motionReceiverSearchDTO - create initial tasks input wrapper
	 * @param docId - document id
	 * @param deadLineDate - task deadline date, it could be null
	 * @param actionPerformer - action performer
	 * @return List of created initial tasks
	 */
	@Transactional(rollbackFor = { Exception.class, ResponseObject.class })
	public List<Task> createInitialTasks(MotionReceiverSearchDTO motionReceiverSearchDTO, Long docId,
	                                     Date deadLineDate,
	                                     ActionPerformer actionPerformer) {

		// Passes a null case id, so assignTask falls back to using docId as the case document id.
		return this.createInitialTasks(motionReceiverSearchDTO, docId, null, deadLineDate, actionPerformer);
	}


    /**
     * as abow in comment
     *
     * @param motionReceiverSearchDTO - create initial tasks input wrapper
     * @param docId - draft document id
     * @param caseDocId - case id
     * @param deadLineDate - task deadlin date, it could be nul
     * @param actionPerformer - action performer
     * @return List of created inital tasks
     */
    @Transactional(rollbackFor = { Exception.class, ResponseObject.class })
    public List<Task> createInitialTasks(MotionReceiverSearchDTO motionReceiverSearchDTO,
                                                   Long docId,
                                                   Long caseDocId,
                                                   Date deadLineDate,
                                                   ActionPerformer actionPerformer) {
        List<Task> resultTasks = new ArrayList<>();

	    // prepare dto that receive tasks input params from spec. repository
	    MotionAssignDTO motionAssignDTO = motionService.getFirstMotionReceivers(motionReceiverSearchDTO, caseDocId);
	    List<MotionAssignPersonDTO> motionAssignPersonList = motionAssignDTO.getMotionAssignPersons();

	    Integer motionTypeId = motionAssignDTO.getMotionTypeId();
	    // A missing motion type stops the flow with MOTION_TYPE_NOT_FOUND before any task is
	    // created.
	    Util.throwOnNUll(motionTypeId, "MOTION_TYPE_NOT_FOUND");
	    // Free motion: only the first person line gets a task. An empty person list makes get(0)
	    // throw.
	    if(motionTypeId == DocFlowConstants.MOTION_TYPE_FREE) {
		    // motion is free and need just one initial task
			MotionAssignPersonDTO motionAssignPerson = motionAssignPersonList.get(0);
		    // A null parent task and null next-motion request mean the initial task has no parent,
		    // note or sender fields.
		    Task task = assignTask(motionAssignDTO, motionAssignPerson, null, docId, caseDocId, null, deadLineDate, actionPerformer);
		    resultTasks.add(task);
	    } else if(motionTypeId == DocFlowConstants.MOTION_TYPE_PREVIOUSLY_DEFINED) {
		    // motion has previously defined values in with person data
	    	// and for each line must be assigned task
		    for (MotionAssignPersonDTO motionAssignPerson : motionAssignPersonList) {
			    // Predefined motion: every person line gets its own task, each with its own
			    // responsible row and notification, made inside assignTask.
			    Task task = assignTask(motionAssignDTO, motionAssignPerson, null, docId, caseDocId, null, deadLineDate, actionPerformer);
			    resultTasks.add(task);
		    }
	    } else {
		  // Any other motion type ends with INVALID_MOTION_TYPE, and no tasks are made.
		  throw ErrorService.initializeErrorResponse("INVALID_MOTION_TYPE");
	    }

		return resultTasks;
	}

	/**
	 * as above in comment, create initial Free Task
	 *
	 * @param person - person, when null the first executor of the staff unit is used
	 * @param docId - draft document id
	 * @param deadLineDate - task deadlin date, it could be nul
	 * @param actionPerformer - action performer
	 * @return created initial task
	 */
    @Transactional(rollbackFor = { Exception.class, ResponseObject.class })
    public Task createInitialFreeTasks(ge.msda.clients.naprservice.Person person, Long staffUnitId, Long orgUnitId, Long docId, Date deadLineDate, ActionPerformer actionPerformer) throws  ResponseObject{
		// Without a person, the staff unit's first executor from HR is required. When there is
		// none, the method throws with an empty error code before building anything.
		if (person == null) {
			EmployeeDTO employeeDTO = hrService.getFirstExecutor(staffUnitId);

			if (employeeDTO == null) {
				throw ErrorService.initializeErrorResponse("");
			}
		}

		Person localPerson = new Person();
		// Without a person, the executor's matching fields are merged into a new local Person.
		// With a person, its fields are merged and its id becomes the prId, the external person
		// key used across tasks.
		if (person == null) {
			EmployeeDTO employeeDTO = hrService.getFirstExecutor(staffUnitId);

			if(employeeDTO == null) {
				throw ErrorService.initializeErrorResponse("");
			}

			GeneralTools.mergeObjectsFromTo(employeeDTO, localPerson);

		} else {
			GeneralTools.mergeObjectsFromTo(person, localPerson);
			localPerson.setPrId(person.getId());
		}

		// The id is cleared so the source object's id is not kept as the local key; the person
		// returned by checkAndSave supplies the local id used below.
		localPerson.setId(null);
		localPerson = personService.checkAndSave(localPerson);

		Date nowDate = new Date();
		Task task = new Task();
		Integer taskTypeId = DocFlowConstants.TASK_TYPE_ID_DOCUMENT;
		task.setDocId(docId);
		// The document serves as its own case here: case id and doc id are the same value.
		task.setCaseDocId(docId);

		task.setClientId(actionPerformer.getClientId());
		task.setStatusId(DocFlowConstants.TASK_STATUS_ID_NEW);
		task.setIncomingTypeId(DocFlowConstants.INCOMING_TYPE_ID_CHANCELLERY);
		task.setCreatedAt(nowDate);
		task.setTypeId(taskTypeId);
		task.setDeadlineDate(deadLineDate);

		task.setReceiverStaffUnitId(staffUnitId);
		task.setReceiverPersonId(localPerson.getPrId());
		task.setReceiverOrgUnitId(orgUnitId);
		task.setReceiverLocalPersonId(localPerson.getId());
		task.setIsRead(0);
		task.setId(taskRepository.findNextId());

		// check if initial task is document type
		if(taskTypeId == DocFlowConstants.TASK_TYPE_ID_DOCUMENT) {
			// create responsible person
			ResponsiblePerson responsiblePerson = new ResponsiblePerson();
			responsiblePerson.setCaseDocId(task.getCaseDocId());
			responsiblePerson.setDocId(task.getDocId());
			responsiblePerson.setIsActive(1);
			responsiblePerson.setInsertDate(nowDate);
			responsiblePerson.setLocalPersonId(localPerson.getId());
			responsiblePerson.setPersonId(localPerson.getPrId());
			responsiblePerson.setStaffUnitId(staffUnitId);
			responsiblePerson.setClientId(actionPerformer.getClientId());
			responsiblePerson.setMain(1);
			responsiblePerson.setTaskId(task.getId());
			responsiblePersonRepository.save(responsiblePerson);
		}

		task = this.save(task);

		// Both the receiver and the sender (as set on the task) are linked to the document after
		// the save.
		documentStaffRelationService.addRelation(task.getDocId(), task.getReceiverStaffUnitId(), task.getReceiverPersonId(), actionPerformer);
		documentStaffRelationService.addRelation(task.getDocId(), task.getSenderStaffUnitId(), task.getSenderPersonId(), actionPerformer);

		// try to create notification for initial task
		Integer notificationTypeId = Util.getNotificationTypeIdByTaskTypeId(taskTypeId);
		notificationService.addNotification(task, notificationTypeId, actionPerformer);

		return task;
	}
	/**
	 * creates initial task of internal or external document with its visa and sign tasks
	 *
	 * @param docId - document id
	 * @param deadLineDate - task deadline date, it could be null
	 * @param actionPerformer - action performer
	 * @return List of created tasks
	 */
	@Transactional(rollbackFor = { Exception.class, ResponseObject.class })
	public List<Task> createInternalExternalInitialTasks(Long docId,
	                                                     Long authorStaffId,
	                                                     Long authorPrId,
	                                                     List<StaffWrapper> visaIssuers,
	                                                     List<StaffWrapper> externalVisaIssuers,
	                                                     Long senderStaffUnitId,
	                                                     Long senderPersonsId,
	                                                     Integer incomingTypeId,
	                                                     ActionPerformer actionPerformer,
	                                                     UnitAction unitAction,
	                                                     Integer visaTypeId,
														 Long senderOrgId,
														 Long parentTaskId,
														 Date deadLineDate){
		// Builds the author's finished root task, a main responsible row for the sender, and then
		// either parallel visas plus a sign task, or a consecutive chain ending in a sign task.
		// The initial task comes last in the returned list.
		Date nowDate=new Date();
		Task initialTask=new Task();
		initialTask.setClientId(actionPerformer.getClientId());
		initialTask.setDocId(docId);
		initialTask.setCaseDocId(docId);
		// The root is created already DONE, with the author as receiver and the document as its
		// own draft.
		initialTask.setStatusId(DocFlowConstants.TASK_STATUS_ID_DONE);
		initialTask.setCreatedAt(nowDate);
		initialTask.setTypeId(DocFlowConstants.TASK_TYPE_ID_DOCUMENT);
		initialTask.setDeadlineDate(deadLineDate);
		initialTask.setReceiverStaffUnitId(authorStaffId);
		initialTask.setReceiverPersonId(authorPrId);
		initialTask.setReceiverOrgUnitId(null);
		initialTask.setDraftDocId(docId);
		initialTask.setReceiverLocalPersonId(personService.getPersonByPrId(authorPrId).getId());
		initialTask.setIsRead(0);
		initialTask.setIncomingTypeId(incomingTypeId);
		initialTask.setId(taskRepository.findNextId());

		// With a parent, the root joins the parent's case, a non-document parent moves to
		// IN_PROGRESS, and the parent's HR flag is passed down. The parent is saved whether or not
		// its status changed.
		if(parentTaskId != null) {
			initialTask.setParentId(parentTaskId);
			Task parentTask = taskRepository.findOne(parentTaskId);
			initialTask.setCaseDocId(parentTask.getCaseDocId());
			if(!parentTask.getTypeId().equals(DocFlowConstants.TASK_TYPE_ID_DOCUMENT)) {
				parentTask.setStatusId(DocFlowConstants.TASK_STATUS_ID_IN_PROGRESS);
			}
			this.save(parentTask);
			if(parentTask.getIsHrTask() != null) {
				initialTask.setIsHrTask(parentTask.getIsHrTask());
			}
		}


		// The root is saved before the responsible row and visa tasks. giveVisaTask and
		// createConsecutive load it by id as their parent.
		this.save(initialTask);

		// The sender, who later receives the sign task, is recorded as the main active responsible
		// person, bound to the root task.
		ResponsiblePerson responsiblePerson = new ResponsiblePerson();
		responsiblePerson.setStaffUnitId(senderStaffUnitId);
		responsiblePerson.setMain(1);
		responsiblePerson.setClientId(actionPerformer.getClientId());
		responsiblePerson.setPersonId(senderPersonsId);
		responsiblePerson.setLocalPersonId(personService.getPersonByPrId(senderPersonsId).getId());
		responsiblePerson.setDocId(docId);
		responsiblePerson.setTaskId(initialTask.getId());
		responsiblePerson.setInsertDate(nowDate);
		responsiblePerson.setIsActive(1);
		responsiblePersonRepository.save(responsiblePerson);


		List<Task> tasks = new ArrayList<>();

		// With no visa issuers, parallel mode (2) is forced, so giveVisaTask produces only a sign
		// task. visaTypeId must be non-null when issuers are given.
		if (visaIssuers == null || visaIssuers.isEmpty()) {
			visaTypeId = 2;
		}

		if(visaTypeId.equals(2)){
			// Parallel mode: visa tasks and the sign task are children of the root, and the
			// receiver org unit is passed as null.
			tasks=this.giveVisaTask(docId,visaIssuers,senderPersonsId,initialTask.getId(),actionPerformer,docId,senderStaffUnitId,incomingTypeId,null, unitAction);
		}
		// Consecutive mode: the sender becomes the signer at the end of the chain.
		// createConsecutive also checks that unitAction's unit is the root's receiver (the
		// author's staff unit) and that the signer is valid, and it throws otherwise.
		if(visaTypeId.equals(1)){
			TaskCreateConsecutiveDTO taskCreateConsecutiveDTO = new TaskCreateConsecutiveDTO();
			taskCreateConsecutiveDTO.setParentTaskId(initialTask.getId());
			StaffWrapper signerEmployee = new StaffWrapper();
			signerEmployee.setOrgUnitId(senderOrgId);
			signerEmployee.setPersonId(senderPersonsId);
			signerEmployee.setStaffUnitId(senderStaffUnitId);
			taskCreateConsecutiveDTO.setSignerEmployee(signerEmployee);
			taskCreateConsecutiveDTO.setVisaIssuers(visaIssuers);
			tasks = this.createConsecutive(taskCreateConsecutiveDTO,actionPerformer,unitAction);

		}
		// Any visaTypeId other than 1 or 2 leaves the list empty, so only the root task is
		// returned.
		tasks.add(initialTask);
		return tasks;
	}
	/**
	 * creates initial task of external document
	 *
	 * @param docId - document id
	 * @param name - outsource receiver name
	 * @param deadLineDate - task deadline date, it could be null
	 * @param actionPerformer - action performer
	 * @return created initial task
	 */
	@Transactional(rollbackFor = { Exception.class, ResponseObject.class })
	public Task createExternalInitialTask(Long senderPersonId,
	                                      Long senderStaffId,
	                                      Long docId,
	                                      Long caseId,
	                                      Long parentTaskId,
	                                      ActionPerformer actionPerformer,
	                                      String name,
										  Date deadLineDate)
	{
		// Builds a finished document task addressed to an outside receiver by name only, so no
		// receiver person or staff unit is set.
		Date nowDate=new Date();
		Task externalTask=new Task();
		externalTask.setClientId(actionPerformer.getClientId());
		externalTask.setDocId(docId);
		externalTask.setCaseDocId(caseId);
		externalTask.setParentId(parentTaskId);
		externalTask.setStatusId(DocFlowConstants.TASK_STATUS_ID_DONE);
		externalTask.setCreatedAt(nowDate);
		externalTask.setTypeId(DocFlowConstants.TASK_TYPE_ID_DOCUMENT);
		externalTask.setDeadlineDate(deadLineDate);
		externalTask.setSenderStaffUnitId(senderStaffId);
		externalTask.setSenderLocalPersonId(personService.getPersonByPrId(senderPersonId).getId());
		externalTask.setSenderPersonId(senderPersonId);
		externalTask.setSenderOrgUnitId(null);
		externalTask.setIsRead(0);
		externalTask.setId(taskRepository.findNextId());
		externalTask.setOutsourceReceiver(name);

		// With a parent, the author task (the parent's parent) and all of its children have their
		// receivers linked to the document; the parent must itself have a parent.
		if (parentTaskId != null) {
			Task parentTask = taskRepository.findOne(parentTaskId);
			Task authorTask = taskRepository.findOne(parentTask.getParentId());
			List<Task> visaSignTasks = taskRepository.findByParentId(authorTask.getId());
			visaSignTasks.add(authorTask);
			visaSignTasks.forEach(task -> documentStaffRelationService
					.addRelation(
							externalTask.getDocId(),
							task.getReceiverStaffUnitId(),
							task.getReceiverPersonId(),
							actionPerformer));
		} else {
			// Without a parent, only the sender is linked.
			documentStaffRelationService
					.addRelation(externalTask.getDocId(),
							externalTask.getSenderStaffUnitId(),
							externalTask.getSenderPersonId(),
							actionPerformer);
		}

		return this.save(externalTask);
	}
	/**
	 * creates initial task of internal document
	 *
	 * @param docId - document id
	 * @param deadLineDate - task deadline date, it could be null
	 * @param actionPerformer - action performer
	 * @return created initial task
	 */
	@Transactional(rollbackFor = { Exception.class, ResponseObject.class })
	public Task createInternalInitialTask(Long senderPersonId,
	                                      Long senderStaffId,
	                                      Long docId,
	                                      Long caseId,
	                                      Long parentTaskId,
	                                      Long receiverPersonId,
	                                      Long receiverStaffId,
										  Date deadLineDate,
	                                      ActionPerformer actionPerformer)
	{
		// Builds a NEW document task from one internal sender to one internal receiver, both
		// resolved from their prIds to local persons.
		Date nowDate=new Date();
		Task internalTask=new Task();
		internalTask.setClientId(actionPerformer.getClientId());
		internalTask.setDocId(docId);
		internalTask.setCaseDocId(caseId);
		internalTask.setParentId(parentTaskId);
		internalTask.setStatusId(DocFlowConstants.TASK_STATUS_ID_NEW);
		internalTask.setCreatedAt(nowDate);
		internalTask.setDeadlineDate(deadLineDate);
		internalTask.setTypeId(DocFlowConstants.TASK_TYPE_ID_DOCUMENT);
		internalTask.setSenderStaffUnitId(senderStaffId);
		internalTask.setSenderLocalPersonId(personService.getPersonByPrId(senderPersonId).getId());
		internalTask.setSenderPersonId(senderPersonId);
		internalTask.setSenderOrgUnitId(null);
		internalTask.setIsRead(0);
		internalTask.setId(taskRepository.findNextId());

		internalTask.setReceiverPersonId(receiverPersonId);
		Person receiver=personService.getPersonByPrId(receiverPersonId);
		internalTask.setReceiverLocalPersonId(receiver.getId());
		internalTask.setReceiverStaffUnitId(receiverStaffId);
		ResponsiblePerson responsiblePerson = new ResponsiblePerson();
		if(docId == caseId) {
			responsiblePerson.setCaseDocId(caseId);
		}

		// Same relation fan-out as the other initial creators: linking goes through the author
		// task and its children when a parent exists, and only the sender otherwise.
		if (parentTaskId != null) {
									Task parentTask = taskRepository.findOne(parentTaskId);
									Task authorTask = taskRepository.findOne(parentTask.getParentId());
									List<Task> visaSignTasks = taskRepository.findByParentId(authorTask.getId());
									visaSignTasks.add(authorTask);
									visaSignTasks.forEach(task -> documentStaffRelationService
											.addRelation(
													  internalTask.getDocId(),
													  task.getReceiverStaffUnitId(),
													  task.getReceiverPersonId(),
													  actionPerformer));
		} else {
			documentStaffRelationService
					  .addRelation(internalTask.getDocId(),
								 internalTask.getSenderStaffUnitId(),
					             internalTask.getSenderPersonId(),
								 actionPerformer);
		}

		return this.save(internalTask);
	}
	@Transactional(rollbackFor = { Exception.class, ResponseObject.class })
	public Task createAnswerInitialTask(Long senderPersonId,
										Long senderStaffId,
										Long docId,
										Long caseId,
										Long parentTaskId,
										Date deadLineDate,
										ActionPerformer actionPerformer,
										String name,
										String note)
	{
		// Builds a finished answer task addressed to an outside receiver by name, then closes the
		// parent task with the note and the same finish time.
		Date nowDate=new Date();
		Task initialTask=new Task();
		initialTask.setClientId(actionPerformer.getClientId());
		initialTask.setDocId(docId);
		initialTask.setCaseDocId(caseId);
		initialTask.setParentId(parentTaskId);
		initialTask.setStatusId(DocFlowConstants.TASK_STATUS_ID_DONE);
		initialTask.setCreatedAt(nowDate);
		initialTask.setDeadlineDate(deadLineDate);
		initialTask.setTypeId(DocFlowConstants.TASK_TYPE_ID_DOCUMENT);
		initialTask.setSenderStaffUnitId(senderStaffId);
		initialTask.setSenderLocalPersonId(personService.getPersonByPrId(senderPersonId).getId());
		initialTask.setSenderPersonId(senderPersonId);
		initialTask.setSenderOrgUnitId(null);
		initialTask.setIsRead(0);
		initialTask.setId(taskRepository.findNextId());
		initialTask.setOutsourceReceiver(name);
		// Only the sender is linked here, whether or not the answer has a parent.
		documentStaffRelationService
				  .addRelation(initialTask.getDocId(),
							 initialTask.getSenderStaffUnitId(),
							 initialTask.getSenderPersonId(),
							 actionPerformer);

		// update parent task and close it
		Task task = this.findTaskById(initialTask.getParentId());
		task.setStatusId(DocFlowConstants.TASK_STATUS_ID_DONE);
		task.setNote(note);
		task.setFinishDate(nowDate);
		this.save(task);

		// The parent is saved first and the answer task second; both writes share the same
		// nowDate.
		return this.save(initialTask);
	}
	/**
	 * creates initial tasks of order document
	 *
	 * @param docId - document id
	 * @param giveTaskWrappers - receivers, when empty one task without receiver is created
	 * @param actionPerformer - action performer
	 * @return List of created initial tasks
	 */
	@Transactional(rollbackFor = { Exception.class, ResponseObject.class })
	public List<Task> createOrderDocumentInitialTask(Long senderPersonId,
	                                     Long senderStaffId,
	                                     Long docId,
	                                     Long caseId,
	                                     Integer isRead,
	                                     ActionPerformer actionPerformer,
	                                     List<GiveTaskWrapper> giveTaskWrappers,
	                                     UnitAction unitAction,
	                                     Long parentTaskId){
		// Order documents: with no wrappers, one receiver-less NEW task marked as read is made.
		// Otherwise one NEW task is made per wrapper, using the caller's isRead. Either way at
		// least one task exists, so the get(0) calls below are safe.
		List<Task> tasks = new ArrayList<>();
		Date nowDate = new Date();
		if(giveTaskWrappers.size() == 0) {
			Task orderTask = new Task();
			orderTask.setClientId(actionPerformer.getClientId());
			orderTask.setDocId(docId);
			orderTask.setCaseDocId(caseId);
			orderTask.setStatusId(DocFlowConstants.TASK_STATUS_ID_NEW);
			orderTask.setCreatedAt(nowDate);
			orderTask.setTypeId(DocFlowConstants.TASK_TYPE_ID_DOCUMENT);
			if(unitAction.getActionUnitId() == null && unitAction.getActionTypeId().equals(0))
				orderTask.setSenderStaffUnitId(unitAction.getMyUnitId());
			else
				orderTask.setSenderStaffUnitId(unitAction.getActionUnitId());
			// The parent is loaded only to copy its HR flag, and a missing parent is tolerated
			// here. The relation step below still expects the parent to exist.
			if(parentTaskId != null) {
				Task parentTask = this.findTaskById(parentTaskId);
				if(parentTask != null && parentTask.getIsHrTask() != null){
					orderTask.setIsHrTask(parentTask.getIsHrTask());
				}
			}
			orderTask.setSenderLocalPersonId(personService.getPersonByPrId(senderPersonId).getId());
			orderTask.setSenderPersonId(senderPersonId);
			orderTask.setSenderOrgUnitId(null);
			orderTask.setIsRead(1);
			orderTask.setParentId(parentTaskId);
			orderTask.setIncomingTypeId(DocFlowConstants.INCOMING_TYPE_ID_ORDER);
			orderTask.setId(taskRepository.findNextId());
			tasks.add(orderTask);
		}

		else {
			for(GiveTaskWrapper giveTaskWrapper : giveTaskWrappers){
				Task task = new Task();
				task.setStatusId(DocFlowConstants.TASK_STATUS_ID_NEW);
				task.setTypeId(DocFlowConstants.TASK_TYPE_ID_DOCUMENT);
				task.setDocId(docId);
				task.setCaseDocId(caseId);
				task.setClientId(actionPerformer.getClientId());
				task.setParentNote(giveTaskWrapper.getParentNote());
				task.setDeadlineDate(giveTaskWrapper.getDeadlineDate());
				task.setResolutionTextId(giveTaskWrapper.getResolutionTextId());
				task.setFileId(giveTaskWrapper.getFileId());
				task.setRequestedDeadlineDate(giveTaskWrapper.getRequestDeadlineDate());
				task.setCreatedAt(nowDate);
				task.setIsRead(0);
				task.setParentId(parentTaskId);
				// The parent is reloaded on every iteration just to read its HR flag; the result
				// is the same for every wrapper.
				if(parentTaskId != null) {
					Task parentTask = this.findTaskById(parentTaskId);
					if(parentTask != null && parentTask.getIsHrTask() != null){
						task.setIsHrTask(parentTask.getIsHrTask());
					}
				}

				// Each wrapper must carry a receiver; checkAndSave turns it into the stored local
				// person whose id and prId fill the receiver fields.
				Person receiver = giveTaskWrapper.getReceiver();
				receiver = personService.checkAndSave(receiver);
				task.setReceiverOrgUnitId(giveTaskWrapper.getReceiverOrgUnitId());
				task.setReceiverStaffUnitId(giveTaskWrapper.getReceiverUnitId());
				task.setReceiverLocalPersonId(receiver.getId());
				task.setReceiverPersonId(receiver.getPrId());
				if(unitAction.getActionUnitId() == null && unitAction.getActionTypeId().equals(0))
					task.setSenderStaffUnitId(unitAction.getMyUnitId());
				else
					task.setSenderStaffUnitId(unitAction.getActionUnitId());
				task.setSenderLocalPersonId(personService.getPersonByPrId(senderPersonId).getId());
				task.setSenderPersonId(senderPersonId);
				task.setSenderOrgUnitId(null);
				task.setIsRead(isRead);
				task.setId(taskRepository.findNextId());
				task.setIncomingTypeId(DocFlowConstants.INCOMING_TYPE_ID_ORDER);
				tasks.add(task);

			}
		}


		// With a parent, the author task (the parent's parent) and its children are linked to the
		// document; otherwise the first task's sender is linked.
		if (parentTaskId!=null) {
			Task parentTask = taskRepository.findOne(parentTaskId);
			Task authorTask = taskRepository.findOne(parentTask.getParentId());
			List<Task> visaSignTasks = taskRepository.findByParentId(authorTask.getId());
			visaSignTasks.add(authorTask);
			visaSignTasks.forEach(task -> documentStaffRelationService
					  .addRelation(
								 tasks.get(0).getDocId(),
								 task.getReceiverStaffUnitId(),
								 task.getReceiverPersonId(),
								 actionPerformer));
		} else {
			documentStaffRelationService
					  .addRelation(
								 tasks.get(0).getDocId(),
								 tasks.get(0).getSenderStaffUnitId(),
								 tasks.get(0).getSenderPersonId(),
								 actionPerformer);
		}

		return this.save(tasks);
	}
	/**
	 * creates initial tasks of department act document
	 *
	 * @param docId - document id
	 * @param giveTaskWrappers - receivers, when empty one finished task without receiver is created
	 * @param actionPerformer - action performer
	 * @return created initial tasks
	 */

	@Transactional(rollbackFor = { Exception.class, ResponseObject.class })
	public Iterable<Task> createDepartmentActInitialTask(Long senderPersonId,
															Long senderStaffId,
															Long docId,
															Long caseId,
															Integer isRead,
															ActionPerformer actionPerformer,
															List<GiveTaskWrapper> giveTaskWrappers,
															UnitAction unitAction,
															Long parentTaskId) {
		// Department acts: with no wrappers, one receiver-less task is made already DONE and read.
		// With wrappers, each gets a NEW task. Unlike orders, no HR flag is copied from the
		// parent.
		List<Task> tasks = new ArrayList<>();
		Date nowDate = new Date();
		if(giveTaskWrappers.size() == 0) {
			Task actTask = new Task();
			actTask.setClientId(actionPerformer.getClientId());
			actTask.setDocId(docId);
			actTask.setCaseDocId(caseId);
			actTask.setStatusId(DocFlowConstants.TASK_STATUS_ID_DONE);
			actTask.setCreatedAt(nowDate);
			actTask.setParentId(parentTaskId);
			actTask.setTypeId(DocFlowConstants.TASK_TYPE_ID_DOCUMENT);
			if(unitAction.getActionUnitId() == null && unitAction.getActionTypeId().equals(0))
				actTask.setSenderStaffUnitId(unitAction.getMyUnitId());
			else
				actTask.setSenderStaffUnitId(unitAction.getActionUnitId());
			actTask.setSenderLocalPersonId(personService.getPersonByPrId(senderPersonId).getId());
			actTask.setSenderPersonId(senderPersonId);
			actTask.setSenderOrgUnitId(null);
			actTask.setIsRead(1);
			actTask.setIncomingTypeId(DocFlowConstants.INCOMING_TYPE_ID_DEPARTMENT_ACT);
			actTask.setId(taskRepository.findNextId());
			tasks.add(actTask);
		}
		else{
			for(GiveTaskWrapper giveTaskWrapper : giveTaskWrappers){
				Task task = new Task();
				task.setStatusId(DocFlowConstants.TASK_STATUS_ID_NEW);
				task.setTypeId(DocFlowConstants.TASK_TYPE_ID_DOCUMENT);
				task.setDocId(docId);
				task.setCaseDocId(caseId);
				task.setClientId(actionPerformer.getClientId());
				task.setParentNote(giveTaskWrapper.getParentNote());
				task.setDeadlineDate(giveTaskWrapper.getDeadlineDate());
				task.setResolutionTextId(giveTaskWrapper.getResolutionTextId());
				task.setFileId(giveTaskWrapper.getFileId());
				task.setParentId(parentTaskId);
				task.setRequestedDeadlineDate(giveTaskWrapper.getRequestDeadlineDate());
				task.setCreatedAt(nowDate);
				task.setIsRead(0);
				Person receiver = giveTaskWrapper.getReceiver();
				receiver = personService.checkAndSave(receiver);
				task.setReceiverOrgUnitId(giveTaskWrapper.getReceiverOrgUnitId());
				task.setReceiverStaffUnitId(giveTaskWrapper.getReceiverUnitId());
				task.setReceiverLocalPersonId(receiver.getId());
				task.setReceiverPersonId(receiver.getPrId());
				if(unitAction.getActionUnitId() == null && unitAction.getActionTypeId().equals(0))
					task.setSenderStaffUnitId(unitAction.getMyUnitId());
				else
					task.setSenderStaffUnitId(unitAction.getActionUnitId());
				task.setSenderLocalPersonId(personService.getPersonByPrId(senderPersonId).getId());
				task.setSenderPersonId(senderPersonId);
				task.setSenderOrgUnitId(null);
				task.setIsRead(isRead);
				task.setId(taskRepository.findNextId());
				task.setIncomingTypeId(DocFlowConstants.INCOMING_TYPE_ID_DEPARTMENT_ACT);
				tasks.add(task);
			}
		}

		// Same relation fan-out as for orders, keyed on the first task's document.
		if(parentTaskId != null){
			Task parentTask = taskRepository.findOne(parentTaskId);
			Task authorTask = taskRepository.findOne(parentTask.getParentId());
			List<Task> visaSignTasks = taskRepository.findByParentId(authorTask.getId());
			visaSignTasks.add(authorTask);
			visaSignTasks.forEach(task -> documentStaffRelationService
					  .addRelation(
								 tasks.get(0).getDocId(),
								 task.getReceiverStaffUnitId(),
								 task.getReceiverPersonId(),
								 actionPerformer));
		}else{
			documentStaffRelationService
					  .addRelation(
								 tasks.get(0).getDocId(),
								 tasks.get(0).getSenderStaffUnitId(),
								 tasks.get(0).getSenderPersonId(),
								 actionPerformer);
		}

		return this.save(tasks);
	}


	/***
	 * return Person from responsible persons
	 * @param caseDocId
	 * @param staffUnitId
	 * @param personId
	 * @return
	 */
	public ResponsiblePerson checkResponsiblePersons(Long caseDocId, Long staffUnitId, Long personId){
		// Returns the repository's match for this case, staff unit and person, or whatever the
		// repository yields when there is no match; nothing is created.
		ResponsiblePerson responsiblePerson =
				  responsiblePersonRepository.findByCaseDocIdAndStaffUnitIdAndPersonId(caseDocId, staffUnitId, personId);
		return responsiblePerson;
	}

	/**
	 * end all unfinished tasks
	 * @param caseDocId Long
	 * @param clientId Long
	 * @return List<Task>
	 */
	public List<Task> endAllUnfinishedTasks(Long caseDocId,Long clientId){
		// Only tasks still NEW are switched to FINISHED; tasks IN_PROGRESS or in any other status
		// are left as they are.
		List<Task> tasks = taskRepository.findByCaseDocIdAndClientIdAndStatusId(caseDocId, clientId,DocFlowConstants.TASK_STATUS_ID_NEW);
		for(Task task : tasks) {
			task.setStatusId(DocFlowConstants.TASK_STATUS_ID_FINISHED);
		}
		// Saved as a list, so no change-log init runs; the same modified list is returned.
		this.save(tasks);

		return tasks;
	}
	public List<Task> getAllDocumentTasks(Long docId){
		return taskRepository.findAllByDocId(docId);
	}


	/**
	 * creates task of secondary document for the main responsible person of the case
	 *
	 * @param caseDocId - case document id
	 * @param docId - document id
	 * @param deadLineDate - task deadline date, it could be null
	 * @param actionPerformer - action performer
	 * @return created task
	 */
    @Transactional(rollbackFor = { Exception.class, ResponseObject.class })
	public Task createSecondaryDocumentTask(Long caseDocId, Long docId, Date deadLineDate, ActionPerformer actionPerformer) {
        // The case's current main responsible person, looked up with the case id as docId,
        // receives the secondary document's task. A missing record makes the getStaffUnitId call
        // fail.
        ResponsiblePerson responsiblePerson = responsiblePersonRepository.findByDocIdAndMainAndIsActive(caseDocId, 1, 1);
        Task task = new Task();
        task.setDocId(docId);
        task.setCaseDocId(caseDocId);
        task.setClientId(actionPerformer.getClientId());
        task.setStatusId(DocFlowConstants.TASK_STATUS_ID_NEW);

        Date nowDate = new Date();
        task.setCreatedAt(nowDate);
        task.setDeadlineDate(deadLineDate);
        task.setIncomingTypeId(DocFlowConstants.INCOMING_TYPE_ID_CHANCELLERY);
        task.setTypeId(DocFlowConstants.TASK_TYPE_ID_DOCUMENT);
        task.setReceiverStaffUnitId(responsiblePerson.getStaffUnitId());
        task.setReceiverPersonId(responsiblePerson.getPersonId());
        task.setReceiverLocalPersonId(responsiblePerson.getLocalPersonId());
        task.setIsRead(0);
        task.setId(taskRepository.findNextId());
		task = this.save(task);

		// The task is saved before the relation and the notification, so both see its stored
		// state.
		documentStaffRelationService.addRelation(task.getDocId(),
				task.getReceiverStaffUnitId(),
				task.getReceiverPersonId(),
				actionPerformer);

		// A copy of the case's main responsible person is stored as a new row; clearing its id
		// makes the repository insert rather than update.
		ResponsiblePerson newResponsiblePerson = (ResponsiblePerson) GeneralTools
				.getCloneOf(responsiblePerson);
		newResponsiblePerson.setId(null);
        responsiblePerson.setDocId(docId);
        // save new responsible person
		responsiblePersonRepository.save(newResponsiblePerson);

        // notification add
        notificationService.addNotification(task, DocFlowConstants.NOTIFICATION_TYPE_DOCUMENT, actionPerformer);

        return task;
    }


    /**
     * Builds, saves, links and notifies one task for one motion person line. When called with a
     * parent task and next-motion request, it records the parent, note, file and the current user
     * as sender.
     */
    private Task assignTask(MotionAssignDTO motionAssignDTO, MotionAssignPersonDTO motionAssignPerson, Task parentTask,
                            Long docId, Long caseDocId, NextMotionRequestDTO nextMotionRequestDTO, Date deadLineDate, ActionPerformer ac) {
        // The external person built from the line's person id is merged into a new local Person,
        // and that id becomes the prId before checkAndSave returns the stored local person.
        ge.msda.clients.naprservice.Person person  = new ge.msda.clients.naprservice.Person(motionAssignPerson.getPersonId());
        Person localPerson = new Person();

        GeneralTools.mergeObjectsFromTo(person, localPerson);

        localPerson.setPrId(person.getId());
        localPerson.setId(null);
        localPerson = personService.checkAndSave(localPerson);

        Date nowDate = new Date();
        Task task = new Task();

        Integer taskTypeId = motionAssignPerson.getTypeId();

        task.setDocId(docId);
        // Without a case id, the document is treated as its own case.
        if(caseDocId!=null) {
            task.setCaseDocId(caseDocId);
        }
        else {
            task.setCaseDocId(docId);
        }

        task.setClientId(motionAssignDTO.getClientId());
        task.setStatusId(DocFlowConstants.TASK_STATUS_ID_NEW);
        task.setCreatedAt(nowDate);
        task.setTypeId(taskTypeId);

        task.setReceiverStaffUnitId(motionAssignPerson.getPositionId());
        task.setReceiverPersonId(motionAssignPerson.getPersonId());
        task.setReceiverOrgUnitId(motionAssignDTO.getUnitId());
        task.setReceiverLocalPersonId(localPerson.getId());
        task.setIsRead(0);
        task.setDeadlineDate(deadLineDate);
        task.setIncomingTypeId(DocFlowConstants.INCOMING_TYPE_ID_CHANCELLERY);

        // The layer id and motion type are kept on the task so later motion steps can find the
        // next receivers from it.
        task.setLayerId(motionAssignPerson.getLayerId());
        task.setId(taskRepository.findNextId());
        task.setMotionTypeId(motionAssignDTO.getMotionTypeId());

        // A next-motion request requires a parent task, since the parent id is read from it here.
        if(nextMotionRequestDTO != null){
            task.setParentNote(nextMotionRequestDTO.getNote());
            task.setParentId(parentTask.getId());
            task.setFileId(nextMotionRequestDTO.getFileId());
        }

        // With a parent, the sender person is the user behind the action performer, fetched from
        // the user service and stored locally. The sender units are taken from the parent's
        // receiver side.
        if(parentTask != null){
            UMUserDTO umUserDTO = umProvider.getUser(ac.getUserId(), ac);
            Person senderLocalPerson =  new Person();
            GeneralTools.mergeObjectsFromTo(umUserDTO, senderLocalPerson);
            senderLocalPerson.setPrId(umUserDTO.getPersonId());
            senderLocalPerson.setId(null);
            senderLocalPerson = personService.checkAndSave(senderLocalPerson);

            task.setSenderOrgUnitId(parentTask.getReceiverOrgUnitId());
            task.setSenderStaffUnitId(parentTask.getReceiverStaffUnitId());
            task.setSenderPersonId(umUserDTO.getPersonId());
            task.setSenderLocalPersonId(senderLocalPerson.getId());
        }
        // check if initial task type is document task
        if(taskTypeId == DocFlowConstants.TASK_TYPE_ID_DOCUMENT) {
            //assign responsible person
            ResponsiblePerson responsiblePerson = new ResponsiblePerson();
            responsiblePerson.setCaseDocId(task.getCaseDocId());
            responsiblePerson.setDocId(task.getDocId());
            responsiblePerson.setIsActive(1);
            responsiblePerson.setInsertDate(nowDate);
            responsiblePerson.setLocalPersonId(localPerson.getId());
            responsiblePerson.setPersonId(localPerson.getPrId());
            responsiblePerson.setStaffUnitId(motionAssignPerson.getPositionId());
            responsiblePerson.setClientId(motionAssignDTO.getClientId());
            responsiblePerson.setMain(1);
            responsiblePerson.setTaskId(task.getId());
            responsiblePersonRepository.save(responsiblePerson);
        }

        // Saved before the relation and notification, so both work with the persisted task and its
        // preassigned id.
        task = this.save(task);

		documentStaffRelationService.addRelation(task.getDocId(),
				task.getReceiverStaffUnitId(),
				task.getReceiverPersonId(),
				ac);


        // try to create notification for initial task
        Integer notificationTypeId = Util.getNotificationTypeIdByTaskTypeId(taskTypeId);
        notificationService.addNotification(task, notificationTypeId, ac);

        return task;
    }


	/**
	 * Make simple task and give to another employee
	 * @param giveTaskWrappers
	 * @param parentTaskId
	 * @param ac
	 * @param unitAction
	 * @return
	 */

	@Transactional(rollbackFor = { Exception.class, ResponseObject.class })
	public List<Task> giveSimpleTask(List<GiveTaskWrapper> giveTaskWrappers, Long parentTaskId, ActionPerformer ac, UnitAction unitAction){
		// Sets the parent's new status from its type, then gives NEW simple tasks to every
		// wrapper's receiver through giveTask. Each wrapper must carry a receiver.
		Task parentTask = taskRepository.findOne(parentTaskId);

		// For a mistaken task, sending it back to the person who sent it marks the claim denied;
		// any other receiver set accepts it. For example, if the parent's sender prId is 5 and one
		// wrapper's receiver prId is 5, the result is MISTAKEN_DENIED.
		if (parentTask.getTypeId().equals(DocFlowConstants.TASK_TYPE_ID_MISTAKEN)) {
			boolean isMistaken = false;
			for(GiveTaskWrapper giveTaskWraper:giveTaskWrappers){
				if(parentTask.getSenderPersonId().equals(giveTaskWraper.getReceiver().getPrId()))
					isMistaken = true;
			}
			parentTask.setStatusId(isMistaken ? DocFlowConstants.TASK_STATUS_ID_MISTAKEN_DENIED : DocFlowConstants.TASK_STATUS_ID_MISTAKEN_ACCEPT);
		}
		else if (parentTask.getTypeId().equals(DocFlowConstants.TASK_TYPE_ID_AVOIDED)) {
			boolean isAvoided = false;
			for(GiveTaskWrapper giveTaskWraper:giveTaskWrappers){
				if(parentTask.getSenderPersonId().equals(giveTaskWraper.getReceiver().getPrId()))
					isAvoided = true;
			}
			parentTask.setStatusId(isAvoided ? DocFlowConstants.TASK_STATUS_ID_AVOIDED_DENIED : DocFlowConstants.TASK_STATUS_ID_AVOIDED_ACCEPT);
		}
		else if (parentTask.getTypeId().equals(DocFlowConstants.TASK_TYPE_ID_PROLONG)) {
			boolean isDateLong = false;
			Calendar requestDate = Calendar.getInstance();
			requestDate.setTime(parentTask.getRequestedDeadlineDate());
			for(GiveTaskWrapper giveTaskWraper:giveTaskWrappers){
				Calendar deadlineDate = Calendar.getInstance();
				deadlineDate.setTime(giveTaskWraper.getDeadlineDate());
				if(parentTask.getSenderPersonId().equals(giveTaskWraper.getReceiver().getPrId()) && requestDate.equals(deadlineDate))
					isDateLong = true;
			}
			parentTask.setStatusId(isDateLong ? DocFlowConstants.TASK_STATUS_ID_PROLONG_ACCEPT : DocFlowConstants.TASK_STATUS_ID_PROLONG_DENIED);
		}
		else{
			// Any other parent type simply moves to IN_PROGRESS because it now has delegated work.
			parentTask.setStatusId(DocFlowConstants.TASK_STATUS_ID_IN_PROGRESS);
		}
		// The parent is saved before the child tasks are made, and giveTask reads its receiver as
		// the sender of the new tasks.
		this.save(parentTask);
		List<Task> tasks=this.giveTask(giveTaskWrappers, parentTask,ac, DocFlowConstants.TASK_STATUS_ID_NEW, DocFlowConstants.TASK_TYPE_ID_SIMPLE_TASK,
				DocFlowConstants.NOTIFICATION_TYPE_SIMPLE_TASK, unitAction);
		return tasks;
	}


	@Transactional(rollbackFor = { Exception.class, ResponseObject.class })
	public Task endTask(TaskEndDTO taskEndDTO){
		// Closes one task with the comment and finish time and logs it as done. If it has a
		// parent, the upward close runs next.
		Task taskToEnd = taskRepository.findOne(taskEndDTO.getTaskId());
		taskToEnd.setNote(taskEndDTO.getComment());
		Date nowDate = new Date();
		taskToEnd.setFinishDate(nowDate);
		taskToEnd.setStatusId(DocFlowConstants.TASK_STATUS_ID_DONE);
        this.save(taskToEnd);
		taskChangeLogService.add(taskToEnd,DocFlowConstants.TASK_CHANGE_LOG_REASON_ID_DONE );

        if(taskToEnd.getParentId() != null) {
        	changeParentStatusWhenDone(taskToEnd);
		}
		return taskToEnd;
	}
	/**
	 * end task that create whith doc , change status when all child tasks are closed
	 *
	 * @return Task
	 */
	@Transactional(rollbackFor = { Exception.class, ResponseObject.class })
	public Task endTaskFromDocument(Long taskId) {
		// A task with any NEW or IN_PROGRESS child is returned unchanged. Otherwise it becomes
		// DONE, is logged, and the upward close runs. The returned task is the last one that the
		// upward close checked.
		Task task = taskRepository.findOne(taskId);

		List<Task> activeChildren = taskRepository.findByParentIdAndStatusIdIn(taskId, Arrays.asList(DocFlowConstants.TASK_STATUS_ID_NEW, DocFlowConstants.TASK_STATUS_ID_IN_PROGRESS));
		if(activeChildren!=null&&!activeChildren.isEmpty()){
			return task;
		}else {
			task.setStatusId(DocFlowConstants.TASK_STATUS_ID_DONE);
			this.save(task);
			taskChangeLogService.add(task,DocFlowConstants.TASK_CHANGE_LOG_REASON_ID_DONE );

			return changeParentStatusWhenDone(task);
		}


	}

	/**
	 * check parent tasks children, and if no child is new or in progress mark parent task as done (recursively up the tree)
	 *
	 * @return the last checked task
	 */
	@Transactional(rollbackFor = { Exception.class, ResponseObject.class })
	public Task changeParentStatusWhenDone(Task task) {

		// Walks up the tree. At each parent, if any child is still NEW or IN_PROGRESS, it stops
		// and returns that parent. Otherwise the parent becomes DONE when it was NEW or
		// IN_PROGRESS, a done log entry is always added, and the walk continues. Example: closing
		// C under B under root A, where B has no other active child, closes B and then checks A.
		if(task.getParentId()!=null){
			Task parentTask = taskRepository.findOne(task.getParentId());
			List<Task> activeChildren = taskRepository.findByParentIdAndStatusIdIn(parentTask.getId(), Arrays.asList(DocFlowConstants.TASK_STATUS_ID_NEW, DocFlowConstants.TASK_STATUS_ID_IN_PROGRESS));
				if(activeChildren!=null&&!activeChildren.isEmpty()){
					return parentTask;
				}
				else {
					if(parentTask.getStatusId().equals(DocFlowConstants.TASK_STATUS_ID_NEW)||parentTask.getStatusId().equals(DocFlowConstants.TASK_STATUS_ID_IN_PROGRESS))
					{
						parentTask.setStatusId(DocFlowConstants.TASK_STATUS_ID_DONE);
						this.save(parentTask);
					}
					taskChangeLogService.add(parentTask,DocFlowConstants.TASK_CHANGE_LOG_REASON_ID_DONE );
					return changeParentStatusWhenDone(parentTask);

				}

		}
		// Reached at the root, which has no parentId, so the topmost task checked is returned.
		return task;
	}


	@Transactional(rollbackFor = { Exception.class, ResponseObject.class })
	public List<Task> giveAnswerTask(List<GiveTaskWrapper> giveTaskWrappers, Long parentTaskId, ActionPerformer ac, UnitAction unitAction)
	{
		// The parent moves to IN_PROGRESS and takes its note from the first wrapper, so the
		// wrapper list must not be empty. The new tasks are of answer type.
		Task parentTask=taskRepository.findOne(parentTaskId);
		parentTask.setStatusId(DocFlowConstants.TASK_STATUS_ID_IN_PROGRESS);
		parentTask.setNote(giveTaskWrappers.get(0).getParentNote());
		this.save(parentTask);
		List<Task> tasks=this.giveTask(giveTaskWrappers,parentTask,ac,DocFlowConstants.TASK_STATUS_ID_NEW,DocFlowConstants.TASK_TYPE_ID_ANSWER, DocFlowConstants.NOTIFICATION_TYPE_SIMPLE_TASK, unitAction);
		return tasks;
	}


	/**
	 * This function will give the same task to different people.
	 * actionPerformer should have a workunit. (if employee can act as different units)
	 * @param giveTaskWrappers
	 * @param parentTask
	 * @param ac
	 * @return
	 */
	@Transactional(rollbackFor = { Exception.class, ResponseObject.class })
	public List<Task> giveTask(List<GiveTaskWrapper> giveTaskWrappers, Task parentTask, ActionPerformer ac, Integer status, Integer type, Integer notificationTypeId, UnitAction unitAction)
	{

		// Creates one child of parentTask per wrapper. The sender is the parent's receiver, and
		// the acting unit comes from unitAction. Responsible records, relations, notifications and
		// HR transfer follow for each new task. The returned list holds the saved tasks.
		List<Task> tasks = new ArrayList<>();
		Person sender = new Person();
		// Without a receiver on the parent, the sender stays a blank Person. The sender block
		// below then writes null sender person ids while still setting the action fields.
		if (parentTask.getReceiverLocalPersonId() != null ) {
			sender = personService.getPersonById(parentTask.getReceiverLocalPersonId());
		}
		Date nowDate = new Date();
		for(GiveTaskWrapper giveTaskWrapper : giveTaskWrappers){
			Task task = new Task();
			task.setStatusId(DocFlowConstants.TASK_STATUS_ID_NEW);
			task.setTypeId(type);
			task.setDocId(parentTask.getDocId());
			task.setCaseDocId(parentTask.getCaseDocId());
			task.setClientId(ac.getClientId());
			task.setParentNote(giveTaskWrapper.getParentNote());
			task.setDeadlineDate(giveTaskWrapper.getDeadlineDate());
			task.setParentId(parentTask.getId());
			task.setResolutionTextId(giveTaskWrapper.getResolutionTextId());
			task.setFileId(giveTaskWrapper.getFileId());
			task.setRequestedDeadlineDate(giveTaskWrapper.getRequestDeadlineDate());
			task.setCreatedAt(nowDate);
			task.setIsRead(0);
			// The motion type is inherited from the parent, while the motion status comes from the
			// wrapper, such as the resolution status set by giveResolution.
			task.setMotionTypeId(parentTask.getMotionTypeId());
			task.setMotionStatus(giveTaskWrapper.getMotionStatus());
			if(parentTask.getIsHrTask() != null){
				task.setIsHrTask(parentTask.getIsHrTask());
			}

			Person receiver = giveTaskWrapper.getReceiver();
			// Each wrapper must carry a receiver; checkAndSave stores or finds it and returns the
			// person whose ids fill the receiver fields.
			receiver = personService.checkAndSave(receiver);
			task.setReceiverOrgUnitId(giveTaskWrapper.getReceiverOrgUnitId());
			task.setReceiverStaffUnitId(giveTaskWrapper.getReceiverUnitId());
			task.setReceiverLocalPersonId(receiver.getId());
			task.setReceiverPersonId(receiver.getPrId());
			task.setId(taskRepository.findNextId());
			task.setIncomingTypeId(parentTask.getIncomingTypeId());
			// A wrapper's own draft document wins; otherwise the child keeps pointing at the
			// parent's draft so later visa and sign lookups still match.
			if (giveTaskWrapper.getDraftDocId() != null) {
				task.setDraftDocId(giveTaskWrapper.getDraftDocId());
			}
			else {
				task.setDraftDocId(parentTask.getDraftDocId());
			}
			if (giveTaskWrapper.getResultTypeId()!=null) {
				task.setDocResultTypeId(giveTaskWrapper.getResultTypeId());
			}

			if (sender!=null) {
				task.setSenderLocalPersonId(sender.getId());
				task.setSenderPersonId(sender.getPrId());
				task.setSenderActionUnitId(unitAction.getMyUnitId());
				task.setSenderActionTypeId(unitAction.getActionTypeId());
				if(unitAction.getActionUnitId() == null && unitAction.getActionTypeId().equals(0))
					task.setSenderStaffUnitId(unitAction.getMyUnitId());
				else
					task.setSenderStaffUnitId(unitAction.getActionUnitId());
				task.setSenderEmployeeId(unitAction.getEmployee().getId());
				task.setSenderActionLocalPersonId(personService.getPersonByPrId(unitAction.getEmployee().getPrId()).getId());
			}


			// Marking a receiver responsible demotes the current main record (main=0, still
			// active) and inserts a new main, active record bound to the new task. An active main
			// record must already exist for the parent's document.
			if (giveTaskWrapper.getIsResponsible() != null && giveTaskWrapper.getIsResponsible() == 1) {
				ResponsiblePerson oldResponsiblePerson = responsiblePersonRepository
						  .findByDocIdAndMainAndIsActive(parentTask.getDocId(), 1, 1);
				oldResponsiblePerson.setMain(0);
				ResponsiblePerson responsiblePerson = new ResponsiblePerson();
				responsiblePerson.setStaffUnitId(giveTaskWrapper.getReceiverUnitId());
				responsiblePerson.setMain(1);
				responsiblePerson.setClientId(ac.getClientId());
				responsiblePerson.setPersonId(receiver.getPrId());
				responsiblePerson.setLocalPersonId(receiver.getId());
				if (oldResponsiblePerson.getCaseDocId() != null) {
					responsiblePerson.setCaseDocId(oldResponsiblePerson.getCaseDocId());
				}
				responsiblePerson.setDocId(parentTask.getDocId());
				responsiblePerson.setTaskId(task.getId());
				responsiblePerson.setInsertDate(nowDate);
				responsiblePerson.setIsActive(1);
				responsiblePerson.setTaskId(task.getId());
				responsiblePersonRepository.save(oldResponsiblePerson);
				responsiblePersonRepository.save(responsiblePerson);

			}

			// Both the receiver and the sender of each new task are linked to the document.
			documentStaffRelationService
					  .addRelation(
								task.getDocId(),
								 task.getReceiverStaffUnitId(),
								 task.getReceiverPersonId(),
								 ac);
			documentStaffRelationService
					  .addRelation(
								 task.getDocId(),
								 task.getSenderStaffUnitId(),
								 task.getSenderPersonId(),
								 ac);

			tasks.add(task);

		}
		// Notifications are raised for the whole batch before it is saved; each task already
		// carries its preassigned id.
		notificationService.addNotification(tasks, notificationTypeId, ac);
		this.save(tasks);
		
		// Any non-null HR flag, including 0, sends a simple task to HR after the save, with
		// sender, receiver, parent and the parent note as comment.
		tasks.forEach(task -> {
			if(task.getIsHrTask() != null && task.getTypeId().equals(DocFlowConstants.TASK_TYPE_ID_SIMPLE_TASK)){
				TaskWrapper taskWrapper = new TaskWrapper();
				taskWrapper.setSenderPersonId(task.getSenderPersonId());
				taskWrapper.setSenderUnitId(task.getSenderStaffUnitId());
				taskWrapper.setReceiverUnitId(task.getReceiverStaffUnitId());
				taskWrapper.setReceiverPersonId(task.getReceiverPersonId());
				taskWrapper.setId(task.getId());
				taskWrapper.setParentId(task.getParentId());
				taskWrapper.setComment(task.getParentNote());
				hrService.transferTask(taskWrapper, ac);
			}
		});

		return tasks;
	}




	/**
	 * Return user document and tasks.
	 * Beacause staff relation info needs in aditional list of tasks
	 * Please note that if document has more the one direction, document can duplicate in list. Give attention to it.
	 * @param prId
	 * @param staffId
	 * @param ac
	 * @return
	 */
	public List<DocumentTaskWrapper> getTasksByUnit(Long prId, Long staffId, ActionPerformer ac, Integer selectType){
		// selectType picks the query: 0 matches tasks where the person or unit is sender or
		// receiver, 1 matches the receiver side and 2 the sender side. Any other value leaves the
		// list empty.
		List<Task> tasks = new ArrayList<>();
		switch (selectType) {
			case 0:	 tasks = taskRepository.findBySenderPersonIdOrReceiverPersonIdOrSenderStaffUnitIdOrReceiverStaffUnitIdAndClientId(prId, prId, staffId, staffId, ac.getClientId());
				break;
			case 1:	 tasks = taskRepository.findByReceiverPersonIdOrReceiverStaffUnitIdAndClientId(prId, staffId, ac.getClientId());
				break;
			case 2:	 tasks = taskRepository.findBySenderPersonIdOrSenderStaffUnitIdAndClientId(prId, staffId, ac.getClientId());
				break;
		}

		List<DocumentTaskWrapper> documentTaskWrappers = new ArrayList<>();
		for(Task task: tasks) {
			DocumentSearchWrapper documentSearchWrapper = new DocumentSearchWrapper();
			documentSearchWrapper.setClientId(task.getClientId());
			documentSearchWrapper.setDocumentId(task.getDocId());
			// Each task looks up its own document, so a document reached through several tasks is
			// fetched and listed once per task.
			Page<DocumentBase> documentBases = documentService.getDocumentWithSpec(documentSearchWrapper, null);

			DocumentTaskWrapper documentTaskWrapper = new DocumentTaskWrapper();
			documentTaskWrapper.setTask(task);
			// When the document is found, its categories come from the document type, to its
			// category group, to the group's category ids. A task with no matching document is
			// returned with only the task set.
			if(documentBases.getContent().size() > 0) {
				DocumentBase documentBase = documentBases.getContent().get(0);
				documentTaskWrapper.setDocumentBase(documentBase);
				DocumentType documentType = documentTypeService.getByDocumentTypeId(documentBase.getDocumentTypeId());
				List<CategoryGroup> categoryGroups = categoryGroupService.getByCategoryGroupId(documentType.getCategoryGroupId());
				List<Long> categoryIds = new ArrayList<>();
				for (CategoryGroup categoryGroup : categoryGroups) {
					categoryIds.add(categoryGroup.getCategoryId());
				}
				List<Category> categories = categoryService.getByCategoryId(categoryIds);
				documentTaskWrapper.setCategoryList(categories);
			}
			documentTaskWrappers.add(documentTaskWrapper);
		}
		return documentTaskWrappers;
	}


	/**
	 * Return user document trees and tasks.
	 * Beacause staff relation info needs in aditional list of tasks
	 * Please note that if document has more the one direction, document can duplicate in list. Give attention to it.
	 * @param documentCaseId
	 * @param ac
	 * @return
	 */
	public List<TaskTreeWrapper> getTaskTree(Long documentCaseId, ActionPerformer ac){
		DocumentBase doc = documentService.getById(documentCaseId);
		List<Long> projectCaseIds = new ArrayList<Long>();
		// Applies only to incoming types 3, 5, 6, 8 and 9 (the internal, external, order,
		// department act and personal types in findTasksDocuments) whose number is missing or does
		// not start with the literal character tested. Active related documents whose number does
		// start with it add their case ids.
		if((doc.getIncomingTypeId() == 3 || doc.getIncomingTypeId()==5 || doc.getIncomingTypeId()==6 ||doc.getIncomingTypeId() == 8 || doc.getIncomingTypeId()==9) && (doc.getDocumentNo() == null || doc.getDocumentNo().charAt(0) != 'პ')){
			List<DocumentRelationship> relatedDocumentList = documentRelationshipRepository.findAllByDocIdAndIsActive(documentCaseId,1);
			for(DocumentRelationship documentRelationship: relatedDocumentList){
				if(documentRelationship.getRelatedDocId() != null) {
					DocumentBase relatedDocContent = documentService.getById(documentRelationship.getRelatedDocId());
					if (relatedDocContent.getDocumentNo() != null) {
						if (relatedDocContent.getDocumentNo().charAt(0) == 'პ') {
							projectCaseIds.add(relatedDocContent.getCaseId());
						}
					}
				}
			}
		}

		// All tasks of the case are loaded, and the first one supplies the case id for the status
		// lookup, so a case with no tasks fails at get(0).
		List<Task> tasks = taskRepository.findByCaseDocIdAndClientId(documentCaseId, ac.getClientId());
		List<DocumentCaseStatus> caseStatusList = new ArrayList<>();

		caseStatusList =  documentCaseStatusService.getCaseStatusByCaseId(tasks.get(0).getCaseDocId(), ac);

		if (!caseStatusList.isEmpty()) {
			// Statuses are sorted newest first by insert date, and the newest one is attached to
			// every wrapper, including those built for related cases.
			Collections.sort(caseStatusList, Collections.reverseOrder(Comparator.comparing(DocumentCaseStatus::getInsertDate)));
		}

		List<TaskTreeWrapper> taskTreeWrappers = new ArrayList<>();
		for(Task task: tasks){
			TaskTreeWrapper taskTreeWrapper = new TaskTreeWrapper();

			if(task.getSenderLocalPersonId() != null) {
				Person sender = personService.getPersonById(task.getSenderLocalPersonId());
				taskTreeWrapper.setSender(sender);
			}

			// The acting person is shown only when it differs from the formal sender, as happens
			// when someone acts on behalf of another unit.
			if(task.getSenderActionLocalPersonId() != null && task.getSenderLocalPersonId() != null && !task.getSenderLocalPersonId().equals(task.getSenderActionLocalPersonId())){
				Person actionPerson = personService.getPersonById(task.getSenderActionLocalPersonId());
				taskTreeWrapper.setActionSender(actionPerson);
			}

			if(task.getReceiverLocalPersonId() != null) {
				Person receiver = personService.getPersonById(task.getReceiverLocalPersonId());
				taskTreeWrapper.setReceiver(receiver);
			}

			// The status updater is filled only for the case's own tasks; the related-case tasks
			// below get no updater.
			if(task.getStatusUpdaterLocalPersonId() != null){
				Person updater = personService.getPersonById(task.getStatusUpdaterLocalPersonId());
				taskTreeWrapper.setUpdater(updater);
			}

			DocumentSearchWrapper documentSearchWrapper = new DocumentSearchWrapper();
			documentSearchWrapper.setDocumentId(task.getDocId());
			documentSearchWrapper.setClientId(ac.getClientId());
			List<DocumentBase> documentBase = documentService.getDocumentWithSpec(documentSearchWrapper, null).getContent();
			if(documentBase.size() > 0){
				taskTreeWrapper.setDocumentBase(documentBase.get(0));
			}

			taskTreeWrapper.setTask(task);
			if(!caseStatusList.isEmpty()){
				taskTreeWrapper.setDocumentCaseStatus(caseStatusList.get(0));
			}
			taskTreeWrappers.add(taskTreeWrapper);
		}

		// Tasks from related cases are appended after the main case's tasks, with the same sender,
		// receiver and document lookups.
		if(projectCaseIds.size() > 0){
			for(Long id: projectCaseIds){
				List<Task> projectTasks = taskRepository.findByCaseDocIdAndClientId(id, ac.getClientId());
				for(Task task: projectTasks){
					TaskTreeWrapper taskTreeWrapper = new TaskTreeWrapper();

					if(task.getSenderLocalPersonId() != null) {
						Person sender = personService.getPersonById(task.getSenderLocalPersonId());
						taskTreeWrapper.setSender(sender);
					}

					if(task.getSenderActionLocalPersonId() != null && task.getSenderLocalPersonId() != null && !task.getSenderLocalPersonId().equals(task.getSenderActionLocalPersonId())){
						Person actionPerson = personService.getPersonById(task.getSenderActionLocalPersonId());
						taskTreeWrapper.setActionSender(actionPerson);
					}

					if(task.getReceiverLocalPersonId() != null) {
						Person receiver = personService.getPersonById(task.getReceiverLocalPersonId());
						taskTreeWrapper.setReceiver(receiver);
					}

					DocumentSearchWrapper documentSearchWrapper = new DocumentSearchWrapper();
					documentSearchWrapper.setDocumentId(task.getDocId());
					documentSearchWrapper.setClientId(ac.getClientId());
					List<DocumentBase> documentBase = documentService.getDocumentWithSpec(documentSearchWrapper, null).getContent();
					if(documentBase.size() > 0){
						taskTreeWrapper.setDocumentBase(documentBase.get(0));
					}

					taskTreeWrapper.setTask(task);
					if(!caseStatusList.isEmpty()){
						taskTreeWrapper.setDocumentCaseStatus(caseStatusList.get(0));
					}
					taskTreeWrappers.add(taskTreeWrapper);
				}
			}
		}


		return taskTreeWrappers;
	}





	public Page<Task> findTasks(TaskSearchWrapper taskSearchWrapper, Pageable pageable) {
		// Filters always include the client and a distinct flag; each other filter is added only
		// when its search field is non-null.
		Specifications spec = Specifications.where(TaskSpecifications.hasClientId(taskSearchWrapper.getClientId()));

		if(taskSearchWrapper.getTypeId() != null) {
			spec = spec.and(TaskSpecifications.hasTypeId(taskSearchWrapper.getTypeId()));
		}

		if(taskSearchWrapper.getStatusId() != null) {
			spec = spec.and(TaskSpecifications.hasStatusId(taskSearchWrapper.getStatusId()));
		}

		if(taskSearchWrapper.getDocId() != null){
			spec = spec.and(TaskSpecifications.hasDocId(taskSearchWrapper.getDocId()));
		}

		if(taskSearchWrapper.getCaseDocId() != null){
			spec = spec.and(TaskSpecifications.hasCaseDocId(taskSearchWrapper.getCaseDocId()));
		}

		if(taskSearchWrapper.getSenderStaffUnitId() != null){
			spec = spec.and(TaskSpecifications.hasSenderStaffUnitId(taskSearchWrapper.getSenderStaffUnitId()));
		}

		spec = spec.and(TaskSpecifications.hasDistinct());

		Page<Task> tasks = taskRepository.findAll(spec, pageable);
		return tasks;
	}

	public Page<TaskDocumentViewCategoriesWrapper> findTasksDocuments(TaskDocumentSearchWrapper taskDocumentSearchWrapper, ActionPerformer actionPerformer, Pageable pageable) {
		// Builds a view query from the non-null search fields, then fills each row of the page
		// with thematic text, categories, people, applicants, case status and tag info for
		// display.
		Specifications spec = Specifications.where(TaskDocumentSpecifications.hasClientId(taskDocumentSearchWrapper.getClientId()));

		if(taskDocumentSearchWrapper.getDocumentNo() != null){
			spec = spec.and(TaskDocumentSpecifications.hasDocumentNo(taskDocumentSearchWrapper.getDocumentNo()));
		}
		// The registration date filter needs both start and end; one bound alone adds no date
		// filter.
		if(taskDocumentSearchWrapper.getStartDate() != null && taskDocumentSearchWrapper.getEndDate() != null){
			spec = spec.and(TaskDocumentSpecifications.hasRegistrationDate(taskDocumentSearchWrapper.getStartDate(),taskDocumentSearchWrapper.getEndDate()));
		}
		if(taskDocumentSearchWrapper.getDocumentStatusIdList() != null && !taskDocumentSearchWrapper.getDocumentStatusIdList().isEmpty()){
			spec = spec.and(TaskDocumentSpecifications.hasDocumentStatusIdList(taskDocumentSearchWrapper.getDocumentStatusIdList()));
		}
		if(taskDocumentSearchWrapper.getTypeIdList() != null && !taskDocumentSearchWrapper.getTypeIdList().isEmpty()){
			spec = spec.and(TaskDocumentSpecifications.hasTypeIdList(taskDocumentSearchWrapper.getTypeIdList()));
		}
		// A person filter applies only when exactly one side is given. With both sender and
		// receiver person ids, neither person filter is added.
		if(taskDocumentSearchWrapper.getSenderPersonId() != null && taskDocumentSearchWrapper.getReceiverPersonId() == null) {
			spec = spec.and(TaskDocumentSpecifications.hasSenderPersonId(taskDocumentSearchWrapper.getSenderPersonId()));
		}
		if(taskDocumentSearchWrapper.getReceiverPersonId() != null && taskDocumentSearchWrapper.getSenderPersonId() == null) {
			spec = spec.and(TaskDocumentSpecifications.hasReceiverPersonId(taskDocumentSearchWrapper.getReceiverPersonId()));
		}
		// Staff unit filters: sender only, receiver only, or hasBoth when both are given.
		if(taskDocumentSearchWrapper.getSenderStaffUnitId() != null && taskDocumentSearchWrapper.getReceiverStaffUnitId() == null){
			spec = spec.and(TaskDocumentSpecifications.hasSenderStaffUnitId(taskDocumentSearchWrapper.getSenderStaffUnitId()));
		}
		if(taskDocumentSearchWrapper.getReceiverStaffUnitId() != null && taskDocumentSearchWrapper.getSenderStaffUnitId() == null) {
			spec = spec.and(TaskDocumentSpecifications.hasReceiverStaffUnitId(taskDocumentSearchWrapper.getReceiverStaffUnitId()));
		}
		if(taskDocumentSearchWrapper.getReceiverStaffUnitId() == null && taskDocumentSearchWrapper.getSenderStaffUnitId() != null) {
			spec = spec.and(TaskDocumentSpecifications.hasSenderStaffUnitId(taskDocumentSearchWrapper.getSenderStaffUnitId()));
		}
		if(taskDocumentSearchWrapper.getReceiverStaffUnitId() != null && taskDocumentSearchWrapper.getSenderStaffUnitId() != null) {
			spec = spec.and(TaskDocumentSpecifications.hasBoth(taskDocumentSearchWrapper.getReceiverStaffUnitId(), taskDocumentSearchWrapper.getSenderStaffUnitId()));
		}
		if(taskDocumentSearchWrapper.getDocumentStatusIdList() !=null && taskDocumentSearchWrapper.getDocumentStatusIdList().size() > 0){
			spec = spec.and(TaskDocumentSpecifications.hasDocumentStatusIdList(taskDocumentSearchWrapper.getDocumentStatusIdList()));
		}
		if(taskDocumentSearchWrapper.getRegistratorId() != null){
			spec = spec.and(TaskDocumentSpecifications.hasRegistratorId(taskDocumentSearchWrapper.getRegistratorId()));
		}
		if(taskDocumentSearchWrapper.getStatusIdList() != null && !taskDocumentSearchWrapper.getStatusIdList().isEmpty()) {
			spec = spec.and(TaskDocumentSpecifications.hasStatusIdList(taskDocumentSearchWrapper.getStatusIdList()));
		}
		if(taskDocumentSearchWrapper.getIsNotProject() != null){
			spec = spec.and(TaskDocumentSpecifications.isNotProject());
		}
		if(taskDocumentSearchWrapper.getIncomingTypeIdList() != null && !taskDocumentSearchWrapper.getIncomingTypeIdList().isEmpty()){
			spec = spec.and(TaskDocumentSpecifications.hasIncomingTypeId(taskDocumentSearchWrapper.getIncomingTypeIdList()));
		}

		// A unit id of 0 or 943 expands to the fixed list of unit ids below; any other value
		// filters on that one unit.
		if(taskDocumentSearchWrapper.getUnitId() != null){
			List<Long> longList = new ArrayList<>();
			if(taskDocumentSearchWrapper.getUnitId().equals(0L) || taskDocumentSearchWrapper.getUnitId().equals(943L) ){
				longList.add(943L);
				longList.add(960L);
				longList.add(938L);
				longList.add(939L);
				longList.add(927L);
				longList.add(933L);
				longList.add(931L);
				longList.add(926L);
				longList.add(936L);
				longList.add(900L);
				longList.add(903L);
				longList.add(995L);
				longList.add(2314L);
				longList.add(940L);
				longList.add(0L);
			}else{
				longList.add(taskDocumentSearchWrapper.getUnitId());
			}
			spec = spec.and(TaskDocumentSpecifications.hasUnitId(longList));
		}

		// The user's tagged documents are loaded once per page and matched to each row by document
		// id below.
		List<GetTaggedDocument> getTaggedDocumentList = myTaggedDocumentService.getAllUserDocuments(actionPerformer);

		Page<TaskDocumentView> taskDocumentViews = taskDocumentRepository.findAll(spec, pageable);

		List<TaskDocumentViewCategoriesWrapper> results = new ArrayList<>();
		for(TaskDocumentView taskDocumentView : taskDocumentViews.getContent()){
			// Thematic stays empty unless a branch below fills it.
			String thematic = "";

			DocumentType documentType = documentTypeService.getByDocumentTypeId(taskDocumentView.getDocumentTypeId());
			List<Category> categories = new ArrayList<>();


			//if current document is not secondary get categories by document type, else secondary document categories creates by (main document) case document type by case id
			DocumentBase caseDocument = null;
			List<Long> receiverDeaOrgIdList = new ArrayList<>();
			// Non-secondary rows of incoming type 1 or 2 with a category group take categories
			// from their own type. Secondary rows take them from the case document's type. Only
			// rows matching neither branch look up a thematic, so secondary rows never get one.
			if(
					  taskDocumentView.getIsSecondary() != null && taskDocumentView.getIsSecondary().equals(0) &&
					  documentType != null && documentType.getCategoryGroupId() != null &&
						(taskDocumentView.getIncomingTypeId().equals(1) || taskDocumentView.getIncomingTypeId().equals(2))
			) {
				List<CategoryGroup> categoryGroups = categoryGroupService.getByCategoryGroupId(documentType.getCategoryGroupId());
				List<Long> categoryIds = new ArrayList<>();
				for (CategoryGroup categoryGroup : categoryGroups) {
					categoryIds.add(categoryGroup.getCategoryId());
				}
				categories = categoryService.getByCategoryId(categoryIds);
			}else if(taskDocumentView.getIsSecondary() != null && taskDocumentView.getIsSecondary() == 1){
				caseDocument = documentService.getDocumentByDocId(taskDocumentView.getCaseDocId(), taskDocumentView.getClientId());
				documentType = documentTypeService.getByDocumentTypeId(caseDocument.getDocumentTypeId());

				if(documentType != null && documentType.getCategoryGroupId() != null) {
					List<CategoryGroup> categoryGroups = categoryGroupService.getByCategoryGroupId(documentType.getCategoryGroupId());
					List<Long> categoryIds = new ArrayList<>();
					for (CategoryGroup categoryGroup : categoryGroups) {
						categoryIds.add(categoryGroup.getCategoryId());
					}
					categories = categoryService.getByCategoryId(categoryIds);
				}
			}
			else if(taskDocumentView.getIncomingTypeId().equals(3)){
				// Internal, personal and external rows take the thematic from the first form
				// returned; an empty form list makes get(0) throw.
				List<InternalForm> internalForm = internalFormService.get(taskDocumentView.getDocId());
				thematic = internalForm.get(0).getInternalDocTheme();
			}else if(taskDocumentView.getIncomingTypeId().equals(5)){
				List<ExternalForm> externalForms = externalFormService.get(taskDocumentView.getDocId());
				thematic=externalForms.get(0).getThematic();
				// External rows also collect each receiver organization id that is set.
				for(ExternalForm externalForm:externalForms){
					if(externalForm.getReceiverOrganizationDeaId() != null){
						receiverDeaOrgIdList.add(externalForm.getReceiverOrganizationDeaId());
					}
				}
			}else if(taskDocumentView.getIncomingTypeId().equals(6)){
				OrderForm orderForm = orderFormService.get(taskDocumentView.getDocId());
				thematic = orderForm.getThematic();
			}else if(taskDocumentView.getIncomingTypeId().equals(8)){
				DepartmentActForm departmentActForm = departmentActService.get(taskDocumentView.getDocId());
				thematic = departmentActForm.getThematic();
			}else if(taskDocumentView.getIncomingTypeId().equals(9)){
				List<PersonalForm> personalForms = personalFormService.get(taskDocumentView.getDocId());
				thematic=personalForms.get(0).getThematic();
			}else if(taskDocumentView.getIncomingTypeId().equals(4)){
				ResponseForm responseForm = draftService.getResponseForm(taskDocumentView.getDocId());
				thematic=responseForm.getThematic();
			}



			// The sender normally comes from the row. With no local sender on a DEA row, the DEA
			// document supplies both the sender and the thematic, replacing any thematic found
			// above.
			Person sender = new Person();
			if(taskDocumentView.getSenderLocalPersonId() != null){
				sender=personService.getPersonById(taskDocumentView.getSenderLocalPersonId());

			} else if(
						taskDocumentView.getSenderLocalPersonId() == null &&
							  taskDocumentView.getIncomingTypeId().equals(DocFlowConstants.INCOMING_TYPE_ID_DEA)
			) {
				DeaForm deaForm = deaFormService.get(taskDocumentView.getDocId(), actionPerformer);
				if(deaForm.getDeaDocId() != null){
					DeaDocument deaDocument = deaService.get(deaForm.getDeaDocId());
					thematic = deaDocument.getSubject();
					sender = personService.getPersonById(deaForm.getPersonId());
				}
			}

			// The action sender stays a blank Person unless someone other than the sender acted.
			Person actionSender = new Person();
			if(taskDocumentView.getSenderActionLocalPersonId() != null && taskDocumentView.getSenderLocalPersonId() != null && !taskDocumentView.getSenderLocalPersonId().equals(taskDocumentView.getSenderActionLocalPersonId())){
				actionSender = personService.getPersonById(taskDocumentView.getSenderActionLocalPersonId());
			}

			Person receiver= new Person();
			if(taskDocumentView.getReceiverLocalPersonId() != null) {
				receiver = personService.getPersonById(taskDocumentView.getReceiverLocalPersonId());
			}

			TaskDocumentViewCategoriesWrapper result = new TaskDocumentViewCategoriesWrapper();

			// Applicant persons, organizations and government bodies of the case are gathered as
			// the zero-task authors; organizations and government bodies share one list.
			List<Person> zeroTaskPersons = new ArrayList<Person>();
			List<Organization> zeroTaskOrganizations = new ArrayList<Organization>();
			List<ApplicantPerson> applicantPersons = chancelleryService.getPersonApplicant(taskDocumentView.getCaseDocId());
			for(ApplicantPerson applicantPerson: applicantPersons){
				Person person = personService.getPersonById(applicantPerson.getPersonId());
				zeroTaskPersons.add(person);
			}
			List<ChancelleryApplicantOrganization> applicantOrganizations = chancelleryService.getOrganizationApplicant(taskDocumentView.getCaseDocId());
			for(ChancelleryApplicantOrganization applicantOrganization: applicantOrganizations){
				Organization organization = organizationService.getOrganizationById(applicantOrganization.getOrganizationId());
				zeroTaskOrganizations.add(organization);
			}
			List<ChancelleryApplicantGovernment> applicantGovernments = chancelleryService.getGovernmentApplicant(taskDocumentView.getCaseDocId());
			for(ChancelleryApplicantGovernment applicantGovernment: applicantGovernments){
				Organization organization = organizationService.getOrganizationById(applicantGovernment.getOrganizationId());
				zeroTaskOrganizations.add(organization);
			}

			if(taskDocumentView.getIncomingTypeId().equals(DocFlowConstants.INCOMING_TYPE_ID_INNER)){
				internalFormService.get(taskDocumentView.getDocId());
			}
			List<String> receiverUnidentifiedName=new ArrayList<>();
			// External rows list each receiver given only by an unidentified name.
			if(taskDocumentView.getIncomingTypeId().equals(DocFlowConstants.INCOMING_TYPE_ID_EXTERNAL)){
				List<ExternalForm> externalFormList=externalFormService.get(taskDocumentView.getDocId());
				if(externalFormList!=null && !externalFormList.isEmpty()) {
					for(ExternalForm externalForm:externalFormList) {
						if(externalForm.getReceiverUnidentifiedName() != null) {
							receiverUnidentifiedName.add(externalForm.getReceiverUnidentifiedName());
						}
					}
				}
			}

			// Personal rows add each form receiver to the zero-task persons after the applicants.
			if(taskDocumentView.getIncomingTypeId().equals(DocFlowConstants.INCOMING_TYPE_ID_PERSONAL)){
				List<PersonalForm> personalFormList=personalFormService.get(taskDocumentView.getDocId());
				for(PersonalForm personalForm:personalFormList){
					if(personalForm.getReceiverLocalPersonId()!=null) {
						Person personalPerson = personService.getPersonById(personalForm.getReceiverLocalPersonId());
						zeroTaskPersons.add(personalPerson);
					}
				}
			}


			// The newest case status by insert date is attached when the case has any.
			List<DocumentCaseStatus> caseStatusList = new ArrayList<>();
			caseStatusList = documentCaseStatusService.getCaseStatusByCaseId(taskDocumentView.getCaseDocId(), actionPerformer);

			if (!caseStatusList.isEmpty()) {
				Collections.sort(caseStatusList, Collections.reverseOrder(Comparator.comparing(DocumentCaseStatus::getInsertDate)));
				result.setDocumentCaseStatus(caseStatusList.get(0));
			}

			List<GetTaggedDocument> getTaggedDocumentListResult = new ArrayList<>();
			if(getTaggedDocumentList != null && !getTaggedDocumentList.isEmpty()){
				getTaggedDocumentListResult = getTaggedDocumentList.stream().filter(item -> item.getDocumentId() != null && taskDocumentView.getDocumentId().equals(item.getDocumentId())).collect(Collectors.toList());
			}


			result.setZeroTaskAuthorOrganization(zeroTaskOrganizations);
			result.setZeroTaskAuthorPerson(zeroTaskPersons);
			result.setReceiver(receiver);
			result.setReceiverDeaIdList(receiverDeaOrgIdList);
			result.setSender(sender);
			result.setActionSender(actionSender);
			result.setCategories(categories);
			result.setTasksAndDocument(taskDocumentView);
			result.setThematic(thematic);
			result.setReceiverUnidentifiedName(receiverUnidentifiedName);

			if(getTaggedDocumentListResult != null && !getTaggedDocumentListResult.isEmpty()){
				// Folder names are joined with a trailing separator; for example, tags in folders
				// A and B give "A;B;".
				String folders = "";
				for(GetTaggedDocument getTaggedDocument: getTaggedDocumentListResult){
					folders = folders + getTaggedDocument.getFolderName() + ";";
				}
				result.setIsTagged(1);
				result.setInFolder(folders);
			}else{
				result.setIsTagged(0);
			}


			results.add(result);
		}
		// The page keeps the query's total count, so paging reflects the view query regardless of
		// how rows were enriched.
		Page<TaskDocumentViewCategoriesWrapper> resultPage =new PageImpl(results,pageable,taskDocumentViews.getTotalElements());
		return resultPage;
	}



	@Transactional(rollbackFor = { Exception.class, ResponseObject.class })
	public List<ResponsiblePersonWrapper> getResponsiblePersons(Long caseDocId, ActionPerformer actionPerformer){
		// find all case documents
		DocumentSearchWrapper search = new DocumentSearchWrapper();
		// Gathers every document of the case, then loads the active responsible records for this
		// client matched through the case id or those document ids, each paired with its local
		// person.
		search.setClientId(actionPerformer.getClientId());
		search.setCaseId(caseDocId);
		List<DocumentBase> documents = documentService.getDocumentWithSpec(search,null).getContent();
		List<Long> docIds = new ArrayList<>();
		for(DocumentBase document: documents){
			docIds.add(document.getId());
		}
		List<ResponsiblePerson> responsiblePersons = responsiblePersonRepository.findByCaseDocIdOrDocIdInAndClientIdAndIsActive(caseDocId, docIds, actionPerformer.getClientId(), 1);

		List<ResponsiblePersonWrapper> responsiblePersonWrappers = new ArrayList<>();
		for(ResponsiblePerson responsiblePerson: responsiblePersons){
			ResponsiblePersonWrapper responsiblePersonWrapper = new ResponsiblePersonWrapper();
			responsiblePersonWrapper.setResponsiblePerson(responsiblePerson);
			responsiblePersonWrapper.setPerson(personService.getPersonById(responsiblePerson.getLocalPersonId()));
			responsiblePersonWrappers.add(responsiblePersonWrapper);
		}

		return responsiblePersonWrappers;

	}

    /**
     * Create parallel visa tasks for visa issuers and a sign task for the signer
     *
     * @param draftDocId
     * @param visaIssuers
     * @param parentTaskId
     * @param actionPerformer
     * @return created visa and sign tasks
     */

    @Transactional(rollbackFor = { Exception.class, ResponseObject.class })
    public List<Task> giveVisaTask(Long draftDocId, List<StaffWrapper> visaIssuers, Long senderPersonId, Long parentTaskId, ActionPerformer actionPerformer,Long docId,Long senderStaffUnitId, Integer incomingTypeId, Long receiverOrgUnitId, UnitAction unitAction) throws ResponseObject
    {
        // Builds one parallel visa task per issuer and one sign task for the sender under the
        // parent, all sent from the parent's receiver (the author). Parent and tasks are saved
        // together, then sign and visa notifications are raised.
        List<Task> tasks = new ArrayList<Task>();
        // A null issuer list is treated as empty, which yields a sign task with no visas.
        if (visaIssuers == null) {
            visaIssuers = new ArrayList<>();
        }

        Task parentTask = taskRepository.findOne(parentTaskId);
        // The parent moves to IN_PROGRESS here, but it is saved only after all child tasks are
        // built.
        parentTask.setStatusId(DocFlowConstants.TASK_STATUS_ID_IN_PROGRESS);
        // The author is the parent's receiver; every task built here carries the author as formal
        // sender, and unitAction fills the acting fields.
        Person author = personService.getPersonById(parentTask.getReceiverLocalPersonId());
        Person sender = personService.getPersonByPrId(senderPersonId);
        Date nowDate = new Date();

        for (StaffWrapper visaIssuer : visaIssuers) {
            Task task = new Task();
            task.setId(taskRepository.findNextId());
            task.setStatusId(DocFlowConstants.TASK_STATUS_ID_NEW);
            task.setTypeId(DocFlowConstants.TASK_TYPE_ID_VISA_PARALLEL);

            task.setCreatedAt(nowDate);
            task.setDocId(parentTask.getDocId());
            task.setCaseDocId(parentTask.getCaseDocId());
            task.setDraftDocId(draftDocId);

              task.setNote("");

            task.setParentId(parentTask.getId());
            task.setId(taskRepository.findNextId());
			if(parentTask.getIsHrTask() != null){
				task.setIsHrTask(parentTask.getIsHrTask());
			}

			Person receiver = personService.getPersonByPrId(visaIssuer.getPersonId());
            task.setReceiverStaffUnitId(visaIssuer.getStaffUnitId());
            task.setReceiverOrgUnitId(receiverOrgUnitId);
            task.setReceiverLocalPersonId(receiver.getId());
            task.setReceiverPersonId(visaIssuer.getPersonId());
            task.setIsRead(0);
            task.setSenderLocalPersonId(author.getId());
            task.setSenderPersonId(author.getPrId());
            if(unitAction.getActionUnitId() == null && unitAction.getActionTypeId().equals(0))
            	task.setSenderStaffUnitId(unitAction.getMyUnitId());
            else
            	task.setSenderStaffUnitId(unitAction.getActionUnitId());
			task.setSenderActionTypeId(unitAction.getActionTypeId());
			task.setSenderActionUnitId(unitAction.getMyUnitId());
			task.setSenderEmployeeId(unitAction.getEmployee().getId());
			task.setSenderActionLocalPersonId(personService.getPersonByPrId(unitAction.getEmployee().getPrId()).getId());


			task.setClientId(actionPerformer.getClientId());
            task.setIncomingTypeId(incomingTypeId);
            tasks.add(task);
        }

		// A missing signer unit throws SIGNER_IS_NULL before any save in this method, so none of
		// the visa tasks built above are stored.
		if (senderStaffUnitId == null) {
			throw ErrorService.initializeErrorResponse("SIGNER_IS_NULL");
		}

            Task signerTask = new Task();
            signerTask.setId(taskRepository.findNextId());
            // With no visas, the sign task starts NEW. Otherwise it waits in WAITING_FOR_VISA
            // until acceptVisa finds no open visas left.
            if (visaIssuers == null || visaIssuers.isEmpty()) {
                signerTask.setStatusId(DocFlowConstants.TASK_STATUS_ID_NEW);
            }else{
                signerTask.setStatusId(Task.Status.WAITING_FOR_VISA);
            }

            signerTask.setTypeId(DocFlowConstants.TASK_TYPE_ID_SIGN);
            signerTask.setDocId(parentTask.getDocId());
            signerTask.setCaseDocId(parentTask.getCaseDocId());
            signerTask.setDraftDocId(draftDocId);
            signerTask.setCreatedAt(nowDate);
            signerTask.setNote("");
            signerTask.setParentId(parentTask.getId());
            // The sign task goes to the sender person, stored or matched through checkAndSave, in
            // the given signer staff unit.
            Person receiver = personService.checkAndSave(sender);
            signerTask.setReceiverStaffUnitId(senderStaffUnitId);
            signerTask.setReceiverLocalPersonId(receiver.getId());
            signerTask.setReceiverPersonId(receiver.getPrId());
            signerTask.setIsRead(0);
			if(parentTask.getIsHrTask() != null){
				signerTask.setIsHrTask(parentTask.getIsHrTask());
			}
            signerTask.setReceiverOrgUnitId(receiverOrgUnitId);
            signerTask.setSenderLocalPersonId(author.getId());
            signerTask.setSenderPersonId(author.getPrId());
			if(unitAction.getActionUnitId() == null && unitAction.getActionTypeId().equals(0))
				signerTask.setSenderStaffUnitId(unitAction.getMyUnitId());
			else
				signerTask.setSenderStaffUnitId(unitAction.getActionUnitId());
			signerTask.setSenderActionTypeId(unitAction.getActionTypeId());
			signerTask.setSenderActionUnitId(unitAction.getMyUnitId());
			signerTask.setSenderEmployeeId(unitAction.getEmployee().getId());
			signerTask.setSenderActionLocalPersonId(personService.getPersonByPrId(unitAction.getEmployee().getPrId()).getId());

			signerTask.setClientId(actionPerformer.getClientId());
            signerTask.setIncomingTypeId(incomingTypeId);

            // With no visas and the author also being the signer, the sign task is marked read and
            // auto-signed. For example, an author whose prId is 7 signing their own draft with no
            // visa issuers gets autoSigned=1.
            if(visaIssuers.isEmpty() && author.getPrId().equals(sender.getPrId())) {
                signerTask.setIsRead(1);
                signerTask.setAutoSigned(1);
            }
            tasks.add(signerTask);

        parentTask = this.save(parentTask);
        tasks = this.save(tasks);
		// The sign notification is always sent, while visa notifications go out only when visa
		// tasks exist.
		List<Task> visaTasks = tasks.stream().filter(task -> task.getTypeId().equals(DocFlowConstants.TASK_TYPE_ID_VISA_PARALLEL)).collect(Collectors.toList());

		notificationService.addNotification(signerTask,
				DocFlowConstants.NOTIFICATION_TYPE_SIGN_TASK,
				actionPerformer);

		if(visaTasks != null && !visaTasks.isEmpty()) {
			notificationService.addNotification(visaTasks, DocFlowConstants.NOTIFICATION_TYPE_VISA_TASK, actionPerformer);

		}

        return tasks;
    }

    /**
     * create only one sign task
     *
     * @param docId
     * @param parentTaskId
     * @param senderPersonId
     * @param senderStaffUnitId
     * @param authorPersonId
     * @param incomingTypeId
	 *
     * @return
     */
    @Transactional(rollbackFor = { Exception.class, ResponseObject.class })
    public Task createOnlySignTask(Long docId,
                             Long parentTaskId,
                             Long senderPersonId,
                             Long senderStaffUnitId,
                             Long authorPersonId,
                             Integer incomingTypeId,
                             Long receiverOrgUnitId,
                             ActionPerformer actionPerformer)
    {

        // Creates a single NEW sign task under the parent, moves the parent to IN_PROGRESS, and
        // sends no relation or notification.
        Person author = personService.getPersonByPrId(authorPersonId);
        Person sender = personService.getPersonByPrId(senderPersonId);

        Task parentTask = this.findTaskById(parentTaskId);
        parentTask.setStatusId(DocFlowConstants.TASK_STATUS_ID_IN_PROGRESS);
        parentTask = this.save(parentTask);


        Task signerTask = new Task();
        signerTask.setId(taskRepository.findNextId());
        signerTask.setStatusId(DocFlowConstants.TASK_STATUS_ID_NEW);
        signerTask.setTypeId(DocFlowConstants.TASK_TYPE_ID_SIGN);
        signerTask.setDocId(parentTask.getDocId());
        signerTask.setCaseDocId(parentTask.getCaseDocId());
        signerTask.setDraftDocId(docId);
        signerTask.setCreatedAt(new Date());
        // The literal note marks this task as created through this single-sign path.
        signerTask.setNote("sign");
        signerTask.setParentId(parentTaskId);
        Person receiver = personService.checkAndSave(sender);
        signerTask.setReceiverStaffUnitId(senderStaffUnitId);
        signerTask.setReceiverLocalPersonId(receiver.getId());
        signerTask.setReceiverPersonId(receiver.getPrId());
        signerTask.setIsRead(0);
        signerTask.setSenderStaffUnitId(author.getId());
        signerTask.setReceiverOrgUnitId(receiverOrgUnitId);
        signerTask.setSenderLocalPersonId(author.getId());
        signerTask.setSenderPersonId(author.getPrId());
		// The sender staff unit that is stored is the parent's receiver staff unit, set by this
		// later assignment.
		signerTask.setSenderStaffUnitId(parentTask.getReceiverStaffUnitId());
		signerTask.setClientId(actionPerformer.getClientId());
        signerTask.setIncomingTypeId(incomingTypeId);

        return this.save(signerTask);


    }

	/**
	 * Deny visa task. This will finish the task
	 * With denied visa is given to first task
	 *
	 * @param taskId
	 * @param actionPerformer
	 * @return
	 */
	@Transactional(rollbackFor = { Exception.class, ResponseObject.class })
    public Task denyVisa(Long taskId, String comment, ActionPerformer actionPerformer, UnitAction unitAction) {
        // Records who denied before branching, so a consecutive task passed on to reject keeps the
        // updater fields too.
        Task taskToDeny = this.findTaskById(taskId);
        taskToDeny.setStatusUpdaterActionTypeId(unitAction.getActionTypeId());
        taskToDeny.setStatusUpdaterLocalPersonId(personService.getPersonByPrId(unitAction.getEmployee().getPrId()).getId());
        taskToDeny.setStatusUpdaterPersonId(unitAction.getEmployee().getPrId());
        taskToDeny.setStatusUpdaterStaffUnitId(unitAction.getMyUnitId());

        if(taskToDeny.getTypeId().equals(Task.Type.CONSECUTIVE)){
            return this.reject(taskId, comment, actionPerformer, unitAction);
        }

        Date nowDate = new Date();
        // A parallel visa denial closes this visa. Sibling tasks under the same parent and draft
        // that are still NEW or WAITING_FOR_VISA become VISA_CANCELED with the same comment.
        taskToDeny.setStatusId(DocFlowConstants.TASK_STATUS_ID_VISA_DENIED);
        taskToDeny.setNote(comment);
        taskToDeny.setFinishDate(nowDate);

        // cancell other visa tasks
        List<Task> otherVisaTasks = taskRepository.findByParentIdAndDraftDocId(taskToDeny.getParentId(), taskToDeny.getDraftDocId());
        List<Task> tasksToCancel = new ArrayList<Task>();
		for (Task task : otherVisaTasks){
            if (task.getId() != taskToDeny.getId() && (task.getStatusId().equals(DocFlowConstants.TASK_STATUS_ID_NEW) || task.getStatusId().equals(DocFlowConstants.TASK_STATUS_ID_WAITING_FOR_VISA))){
                    task.setStatusId(DocFlowConstants.TASK_STATUS_ID_VISA_CANCELED);
                    task.setNote(comment);
                    tasksToCancel.add(task);
            }
        }
        this.save(tasksToCancel);
        this.save(taskToDeny);

        //give task back to first task
        Task firstTask = this.findTaskById(taskToDeny.getParentId());
		GiveTaskWrapper giveTaskWrapper = new GiveTaskWrapper();
		giveTaskWrapper.setReceiver(personService.getPersonById(firstTask.getReceiverLocalPersonId() ));
		giveTaskWrapper.setIsResponsible(0);
		giveTaskWrapper.setReceiverUnitId(firstTask.getReceiverStaffUnitId());
		giveTaskWrapper.setParentNote(comment);
		giveTaskWrapper.setDeadlineDate(firstTask.getDeadlineDate());
		giveTaskWrapper.setResolutionTextId(firstTask.getResolutionTextId());
		giveTaskWrapper.setFileId(firstTask.getFileId());
                // giveTask takes the sender from the parent's receiverLocalPersonId, so it is
                // swapped to the denier for the call and set back to the original receiver right
                // after.
                firstTask.setReceiverLocalPersonId(taskToDeny.getReceiverLocalPersonId());

		List<GiveTaskWrapper> giveTaskWrappers = new ArrayList<>();
		giveTaskWrappers.add(giveTaskWrapper);

		this.giveTask(giveTaskWrappers, firstTask, actionPerformer, DocFlowConstants.TASK_STATUS_ID_NEW, DocFlowConstants.TASK_TYPE_ID_SIMPLE_TASK, DocFlowConstants.NOTIFICATION_TYPE_DENY_VISA, unitAction);
		firstTask.setReceiverLocalPersonId(giveTaskWrapper.getReceiver().getId());
		
		// HR hears about the denial only when the HR flag equals 1.
		if(taskToDeny.getIsHrTask() != null && taskToDeny.getIsHrTask().equals(1)){
			this.sendDataToHr(taskToDeny, null, actionPerformer);
		}

        return taskToDeny;
    }

    /**
     * Accept visa task. This will finish the task
     * With accept visa sign task will be active (only when all other parallel visa tasks of accepted)
     * @param taskId
     * @param actionPerformer
     * @return
     */

    @Transactional(rollbackFor = { Exception.class, ResponseObject.class })
	public Task acceptVisa(Long taskId, ActionPerformer actionPerformer, UnitAction unitAction) {
		// Records the updater before branching, so a consecutive task passed on to accept keeps
		// the updater fields.
		Task task = this.findTaskById(taskId);
		task.setStatusUpdaterActionTypeId(unitAction.getActionTypeId());
		task.setStatusUpdaterLocalPersonId(personService.getPersonByPrId(unitAction.getEmployee().getPrId()).getId());
		task.setStatusUpdaterPersonId(unitAction.getEmployee().getPrId());
		task.setStatusUpdaterStaffUnitId(unitAction.getMyUnitId());

		if(task.getTypeId().equals(Task.Type.CONSECUTIVE)){
			return this.accept(taskId, actionPerformer, unitAction);
		}

		Date nowDate = new Date();
		task.setStatusId(DocFlowConstants.TASK_STATUS_ID_VISA_ACCEPT);
		task.setFinishDate(nowDate);

		task = this.save(task);

		//all visa tasks
		Task parentTask = this.findTaskById(task.getParentId());
		List<Task> allTasks = taskRepository.findByParentId(parentTask.getId());

        // Any parallel visa sibling still NEW or VISA_DENIED keeps the sign task waiting. For
        // example, with three visas of which this is the last accepted, none remain and the sign
        // task turns NEW.
        Task leftVisas = allTasks.stream().filter( item ->
                item.getTypeId().equals(DocFlowConstants.TASK_TYPE_ID_VISA_PARALLEL)
						  && (item.getStatusId().equals(DocFlowConstants.TASK_STATUS_ID_NEW)
						  || item.getStatusId().equals(DocFlowConstants.TASK_STATUS_ID_VISA_DENIED))
        ).findFirst().orElse(null);

        Task signerTask = null;
        if(leftVisas == null){
            // When no open visas remain, a SIGN sibling must exist; the first one found is
            // activated.
            signerTask = allTasks.stream().filter( item ->
                    item.getTypeId().equals(DocFlowConstants.TASK_TYPE_ID_SIGN)
            ).findFirst().orElse(null);

            signerTask.setStatusId(DocFlowConstants.TASK_STATUS_ID_NEW);

            this.save(signerTask);
        }
		
		// HR receives the signer task only when it was activated here; otherwise null is passed.
		if(task.getIsHrTask() != null && task.getIsHrTask().equals(1)){
			this.sendDataToHr(task, signerTask, actionPerformer);
		}

		return task;
	}


	/**
	 * Deny Draft Document. This will finish the task
	 * With denied visa internal task is given to father (simple task)
	 *
	 * @param denyDraftDocumentDTO
    *  @param actionPerformer
	 * @return
	 */
	@Transactional(rollbackFor = { Exception.class, ResponseObject.class })
	public Task denyDraftDocument(DenyDraftDocumentDTO denyDraftDocumentDTO, ActionPerformer actionPerformer, UnitAction unitAction) {
		// Denying a sign closes it as SIGN_DENIED. Sibling tasks of the same draft that are still
		// NEW are cancelled, while ones waiting for a visa are left as they are.
		Long taskId = denyDraftDocumentDTO.getTaskId();
		String comment = denyDraftDocumentDTO.getComment();
		Date nowDate = new Date();
		Task taskToDeny=this.findTaskById(taskId);
		taskToDeny.setStatusUpdaterActionTypeId(unitAction.getActionTypeId());
		taskToDeny.setStatusUpdaterLocalPersonId(personService.getPersonByPrId(unitAction.getEmployee().getPrId()).getId());
		taskToDeny.setStatusUpdaterPersonId(unitAction.getEmployee().getPrId());
		taskToDeny.setStatusUpdaterStaffUnitId(unitAction.getMyUnitId());

		taskToDeny.setStatusId(DocFlowConstants.TASK_STATUS_ID_SIGN_DENIED);
		taskToDeny.setNote(comment);
		taskToDeny.setFinishDate(nowDate);

		// cancel other tasks of the draft
		List<Task> otherVisaTasks = taskRepository.findByParentIdAndDraftDocId(taskToDeny.getParentId(), taskToDeny.getDraftDocId());
		List<Task> tasksToCancel = new ArrayList<Task>();
		for (Task task : otherVisaTasks){
			if (task.getStatusId().equals(DocFlowConstants.TASK_STATUS_ID_NEW) && !task.getId().equals(taskToDeny.getId())){
				task.setStatusId(DocFlowConstants.TASK_STATUS_ID_CANCELED);

				tasksToCancel.add(task);
			}
		}
		this.save(tasksToCancel);
		this.save(taskToDeny);

		// HR is informed before the give-back task is created, and only when the HR flag is 1.
		if(taskToDeny.getIsHrTask() != null && taskToDeny.getIsHrTask().equals(1)){
			this.sendDataToHr(taskToDeny, null, actionPerformer);
		}
		//give task back to first task
		Task firstTask = this.findTaskById(taskToDeny.getParentId());
		GiveTaskWrapper giveTaskWrapper = new GiveTaskWrapper();
		giveTaskWrapper.setReceiver(personService.getPersonById(firstTask.getReceiverLocalPersonId()));
		giveTaskWrapper.setIsResponsible(0);
		giveTaskWrapper.setReceiverUnitId(firstTask.getReceiverStaffUnitId());
		giveTaskWrapper.setParentNote(comment);
		giveTaskWrapper.setDeadlineDate(firstTask.getDeadlineDate());
		giveTaskWrapper.setResolutionTextId(firstTask.getResolutionTextId());
		giveTaskWrapper.setFileId(firstTask.getFileId());

		List<GiveTaskWrapper> giveTaskWrappers = new ArrayList<>();
		giveTaskWrappers.add(giveTaskWrapper);
		// Same receiver swap as in denyVisa: giveTask reads the sender from the parent's receiver,
		// which is temporarily the denier.
		firstTask.setReceiverLocalPersonId(taskToDeny.getReceiverLocalPersonId());

		this.giveTask(giveTaskWrappers, firstTask, actionPerformer, DocFlowConstants.TASK_STATUS_ID_NEW, DocFlowConstants.TASK_TYPE_ID_SIMPLE_TASK,
				  DocFlowConstants.NOTIFICATION_TYPE_SIGN_DENIED, unitAction);
		firstTask.setReceiverLocalPersonId(giveTaskWrapper.getReceiver().getId());

		return taskToDeny;
	}

	@Transactional(rollbackFor = { Exception.class, ResponseObject.class })
	public Task sendDirectlyInChancellery(SendDirectlyInChancelleryDTO sendDirectlyInChancelleryDTO, ActionPerformer actionPerformer, UnitAction unitAction){
		// Loads every task of the document for this client and the case's active zero task before
		// cancelling the document tasks.
		List<Task> allCaseTasks = taskRepository.findByDocIdAndClientId(sendDirectlyInChancelleryDTO.getDocId(), actionPerformer.getClientId());
		Task zeroTask = taskRepository.getCaseActiveZeroTask(sendDirectlyInChancelleryDTO.getDocId());
		List<Task> tasksForSave = new ArrayList<Task>();

		for(Task task: allCaseTasks){
			task.setStatusId(DocFlowConstants.TASK_STATUS_ID_CANCELED);
			tasksForSave.add(task);
		}
		// Every task of the document is cancelled in one save, whatever its type or status.
		taskRepository.save(tasksForSave);

		zeroTask.setStatusId(DocFlowConstants.TASK_STATUS_ID_CANCELED);
		zeroTask.setParentNote(sendDirectlyInChancelleryDTO.getComment());
		// The zero task keeps the comment, the document itself is marked mistaken, and the main
		// active responsible record is deactivated, so one must exist.
		documentService.mistaken(sendDirectlyInChancelleryDTO.getDocId(), sendDirectlyInChancelleryDTO.getComment(), actionPerformer, unitAction);

		ResponsiblePerson oldResponsiblePerson = responsiblePersonRepository.findByDocIdAndMainAndIsActive(zeroTask.getDocId(), 1, 1);
		oldResponsiblePerson.setIsActive(0);
		responsiblePersonRepository.save(oldResponsiblePerson);

		return  taskRepository.save(zeroTask);
	}

	@Transactional(rollbackFor = { Exception.class, ResponseObject.class })
	public Task mistaken(MistakenDTO mistakenDTO, ActionPerformer actionPerformer, UnitAction unitAction){
		Task mistaken = this.findTaskById(mistakenDTO.getTaskId());

		// Document tasks: only chancellery-incoming ones mark the document mistaken, deactivate
		// the main responsible, cancel their children and become CANCELED. Others are saved with
		// no status change.
		if (mistaken.getTypeId().equals(DocFlowConstants.TASK_TYPE_ID_DOCUMENT)) {
			if(mistaken.getIncomingTypeId().equals(DocFlowConstants.INCOMING_TYPE_ID_CHANCELLERY)) {
				documentService.mistaken(mistaken.getDocId(), mistakenDTO.getComment(), actionPerformer, unitAction);
				mistaken.setParentNote(mistakenDTO.getComment());
				ResponsiblePerson oldResponsiblePerson = responsiblePersonRepository.findByDocIdAndMainAndIsActive(mistaken.getDocId(), 1, 1);
				oldResponsiblePerson.setIsActive(0);
				responsiblePersonRepository.save(oldResponsiblePerson);
				List<Task> childTasks = taskRepository.findByParentId(mistaken.getId());
				// Each child goes through cancelTask, which also cancels its descendants and
				// throws if a document-type task sits beneath.
				for(Task task : childTasks){
					CancelTaskDTO cancelTaskDTO = new CancelTaskDTO();
					cancelTaskDTO.setTaskId(task.getId());
					this.cancelTask(cancelTaskDTO, actionPerformer);
				}

				mistaken.setStatusId(DocFlowConstants.TASK_STATUS_ID_CANCELED);

			}
			return this.save(mistaken);
		}
		// Other task types cancel their children first, so the status set on this task below is
		// what the final save writes.
		List<Task> childTasks = taskRepository.findByParentId(mistaken.getId());
		for(Task task : childTasks){
			CancelTaskDTO cancelTaskDTO = new CancelTaskDTO();
			cancelTaskDTO.setTaskId(task.getId());
			this.cancelTask(cancelTaskDTO, actionPerformer);
		}

		// A mistaken-type task goes back to this task's sender, taking the deadline, resolution
		// text and file from this task's own parent.
		GiveTaskWrapper giveTaskWrapper = new GiveTaskWrapper();
		giveTaskWrapper.setReceiver(personService.getPersonById(mistaken.getSenderLocalPersonId()));
		giveTaskWrapper.setIsResponsible(0);
		giveTaskWrapper.setReceiverUnitId(mistaken.getSenderStaffUnitId());
		giveTaskWrapper.setParentNote(mistakenDTO.getComment());
		Task firstTask = this.findTaskById(mistaken.getParentId());
		giveTaskWrapper.setDeadlineDate(firstTask.getDeadlineDate());
		giveTaskWrapper.setResolutionTextId(firstTask.getResolutionTextId());
		giveTaskWrapper.setFileId(firstTask.getFileId());

		List<GiveTaskWrapper> giveTaskWrappers = new ArrayList<>();
		giveTaskWrappers.add(giveTaskWrapper);

		this.giveTask(giveTaskWrappers, mistaken, actionPerformer, DocFlowConstants.TASK_STATUS_ID_NEW, DocFlowConstants.TASK_TYPE_ID_MISTAKEN,
				  DocFlowConstants.NOTIFICATION_TYPE_MISTAKEN, unitAction);
		mistaken.setStatusId(DocFlowConstants.TASK_STATUS_ID_MISTAKEN);

		// When this task held a responsible record, that record is deactivated and the sender
		// unit's record in the case is made main; such a record must exist.
		ResponsiblePerson responsiblePerson = this.cancelResponsiblePerson(actionPerformer.getClientId(),mistaken);
		if(responsiblePerson != null) {
			ResponsiblePerson responsiblePersonMain = responsiblePersonRepository.findByCaseDocIdAndStaffUnitIdAndClientId(mistaken.getCaseDocId(), mistaken.getSenderStaffUnitId(), actionPerformer.getClientId());

			responsiblePersonMain.setMain(1);
			responsiblePersonRepository.save(responsiblePersonMain);
		}

		this.save(mistaken);
		return mistaken;
	}


	@Transactional(rollbackFor = { Exception.class, ResponseObject.class })
	public Task avoided(AvoidedDTO avoidedDTO, ActionPerformer actionPerformer, UnitAction unitAction){
		Task avoided = this.findTaskById(avoidedDTO.getTaskId());

		// A task can be marked avoided only when it already has child tasks; otherwise
		// TASK_CAN'T_BE_AVOIDED is thrown. Its children are left as they are.
		List<Task> taskList = taskRepository.findByParentId(avoided.getId());

		if(taskList!= null && !taskList.isEmpty()){

		// An avoided-type task goes back to this task's sender, with deadline, resolution text and
		// file from this task's parent.
		GiveTaskWrapper giveTaskWrapper = new GiveTaskWrapper();
		giveTaskWrapper.setReceiver(personService.getPersonById(avoided.getSenderLocalPersonId()));
		giveTaskWrapper.setIsResponsible(0);
		giveTaskWrapper.setReceiverUnitId(avoided.getSenderStaffUnitId());
		giveTaskWrapper.setParentNote(avoidedDTO.getComment());

		Task firstTask = this.findTaskById(avoided.getParentId());
		giveTaskWrapper.setDeadlineDate(firstTask.getDeadlineDate());
		giveTaskWrapper.setResolutionTextId(firstTask.getResolutionTextId());
		giveTaskWrapper.setFileId(firstTask.getFileId());

		List<GiveTaskWrapper> giveTaskWrappers = new ArrayList<>();
		giveTaskWrappers.add(giveTaskWrapper);

		this.giveTask(giveTaskWrappers, avoided, actionPerformer, DocFlowConstants.TASK_STATUS_ID_NEW, DocFlowConstants.TASK_TYPE_ID_AVOIDED,
				  DocFlowConstants.NOTIFICATION_TYPE_AVOIDED, unitAction);
		avoided.setStatusId(DocFlowConstants.TASK_STATUS_ID_AVOIDED);

		// Same responsible handover as for mistaken tasks: the task's record is deactivated and
		// the sender unit's case record becomes main.
		ResponsiblePerson responsiblePerson = this.cancelResponsiblePerson(actionPerformer.getClientId(),avoided);
		if(responsiblePerson!=null) {
			ResponsiblePerson responsiblePersonMain = responsiblePersonRepository.findByCaseDocIdAndStaffUnitIdAndClientId(avoided.getCaseDocId(), avoided.getSenderStaffUnitId(), actionPerformer.getClientId());

			responsiblePersonMain.setMain(1);
			responsiblePersonRepository.save(responsiblePersonMain);
		}

		this.save(avoided);
		return avoided;
		}
		else throw ErrorService.initializeErrorResponse("TASK_CAN\'T_BE_AVOIDED");
	}

	@Transactional(rollbackFor = { Exception.class, ResponseObject.class })
	public Task requestProlong(ProlongDTO prolongDTO, ActionPerformer actionPerformer, UnitAction unitAction) {
		Task prolong = this.findTaskById(prolongDTO.getTaskId());

		// A prolong request opens a process entry holding the comment and requested date. The task
		// is flagged as needing the sender's action, and the change log is linked to the process
		// id.
		TaskProcessLog taskProcessLog = taskProcessLogService.addProcess(prolong,
				DocFlowConstants.TASK_PROCESS_LOG_ACTION_TYPE_ID_PROLONG,
				prolongDTO.getComment(),
				prolongDTO.getRequestDeadlineDate());

		prolong.setNeedSenderAction(1);
		this.save(prolong);
		taskChangeLogService.add(prolong,taskProcessLog.getProcessId(),DocFlowConstants.TASK_CHANGE_LOG_REASON_ID_PROLONG);
		return prolong;
	}


	@Transactional(rollbackFor = { Exception.class, ResponseObject.class })
	public Task acceptProlong(AcceptProlongDTO acceptProlongDTO) {
		Task prolong = taskRepository.findOne(acceptProlongDTO.getTaskId());
		// Only a task flagged as waiting for the sender's action can be decided; otherwise an
		// error with an empty code is thrown.
		if(!prolong.getNeedSenderAction().equals(1)){
			throw ErrorService.initializeErrorResponse("");
		}

		List<TaskProcessLog> processList = taskProcessLogService.getProcessByProcessId(acceptProlongDTO.getProcessId());
		// The entry for this task must exist in the process, since its requested date is read
		// below.
		TaskProcessLog process = processList.stream().filter(item -> item.getTaskId().equals(acceptProlongDTO.getTaskId())).findFirst().orElse(null);
		Task parentTask = this.findTaskById(prolong.getParentId());

		ResponsiblePerson responsiblePersonMain = responsiblePersonRepository.findByDocIdAndMainAndIsActive(prolong.getDocId(),1, 1);

		// pass the request to the parent task when requested date is not before parent deadline and sender is not the main responsible person
		if(!process.getRequestedDate().before(parentTask.getDeadlineDate()) && !responsiblePersonMain.getStaffUnitId().equals(prolong.getSenderStaffUnitId())){

			//parent status update
			taskProcessLogService.addToExistingProcess(parentTask, acceptProlongDTO.getProcessId());
			parentTask.setNeedSenderAction(1);
			this.save(parentTask);
			taskChangeLogService.add(parentTask,acceptProlongDTO.getProcessId(),DocFlowConstants.TASK_CHANGE_LOG_REASON_ID_PROLONG);


		}else {

			// Otherwise every task in the process takes its requested date as deadline, loses the
			// flag, is marked unread, and its entry becomes accepted.
			List<Task> taskList = new ArrayList<>();
			for (TaskProcessLog item : processList) {
				Task task = this.findTaskById(item.getTaskId());
				task.setDeadlineDate(item.getRequestedDate());
				task.setNeedSenderAction(0);
				task.setIsRead(0);

				item.setStatusId(DocFlowConstants.TASK_PROCESS_STATUS_ID_ACCEPT);
				taskList.add(task);
				taskChangeLogService.add(task,acceptProlongDTO.getProcessId(),DocFlowConstants.TASK_CHANGE_LOG_REASON_ID_PROLONG);

			}

			taskProcessLogService.save(processList);
			this.save(taskList);
		}
		return prolong;
	}


	@Transactional(rollbackFor = { Exception.class, ResponseObject.class })
	public Task rejectProlong(RejectProlongDTO rejectProlongDTO) {
		// Rejecting applies to the whole process: each task loses the flag and is marked unread,
		// each entry is denied, and deadlines stay as they were.
		Task prolong = taskRepository.findOne(rejectProlongDTO.getTaskId());
		if(!prolong.getNeedSenderAction().equals(1)){
			throw ErrorService.initializeErrorResponse("");
		}

		List<TaskProcessLog> processList = taskProcessLogService.getProcessByProcessId(rejectProlongDTO.getProcessId());
		TaskProcessLog process = processList.stream().filter(item -> item.getTaskId().equals(rejectProlongDTO.getTaskId())).findFirst().orElse(null);

		List<Task> taskList = new ArrayList<>();
		for(TaskProcessLog item : processList){
			Task task = this.findTaskById(item.getTaskId());
			task.setNeedSenderAction(0);
			task.setIsRead(0);

			item.setStatusId(DocFlowConstants.TASK_PROCESS_STATUS_ID_DENIED);
			taskList.add(task);
			taskChangeLogService.add(task,rejectProlongDTO.getProcessId(),DocFlowConstants.TASK_CHANGE_LOG_REASON_ID_PROLONG);
		}
		taskProcessLogService.save(processList);
		this.save(taskList);

		return prolong;
	}



	/**
	 * read task,
	 * @param taskId Long
	 * @return Task
	 */
	@Transactional(rollbackFor = { Exception.class, ResponseObject.class })
	public Task readTask(Long taskId, ActionPerformer actionPerformer) {
		// Each read stamps the current time, so a repeated read replaces the earlier read date.
		Task readTask = this.findTaskById(taskId);
		Date nowDate = new Date();
		readTask.setReadInsertDate(nowDate);
		readTask.setIsRead(1);


		return this.save(readTask);
	}



	/**
	 * sign task,
	 *
	 * @param taskId Long
	 * @return Task
	 */
	@Transactional(rollbackFor = { Exception.class, ResponseObject.class })
	public Task signTask(Long taskId, String documentNo, UnitAction unitAction) throws ResponseObject {
		// Only a NEW sign task can be signed; otherwise an error with an empty code is thrown.
		Task signTask = this.findTaskById(taskId);
		if(!signTask.getStatusId().equals(DocFlowConstants.TASK_STATUS_ID_NEW)){
			throw ErrorService.initializeErrorResponse("");
		}

		signTask.setStatusUpdaterActionTypeId(unitAction.getActionTypeId());
		signTask.setStatusUpdaterLocalPersonId(personService.getPersonByPrId(unitAction.getEmployee().getPrId()).getId());
		signTask.setStatusUpdaterPersonId(unitAction.getEmployee().getPrId());
		signTask.setStatusUpdaterStaffUnitId(unitAction.getMyUnitId());

		// The note holds the document number given at signing.
		signTask.setNote(documentNo);

		List<Task> otherVisaTasks = taskRepository.findByParentIdAndDraftDocId(signTask.getParentId(), signTask.getDraftDocId());
		// Signing is blocked with NOT_ALL_VISA_ACCEPTED while any parallel visa of the same parent
		// and draft is NEW or VISA_DENIED.
		Task checkTask = otherVisaTasks.stream().filter(item ->
						  item.getTypeId().equals(DocFlowConstants.TASK_TYPE_ID_VISA_PARALLEL) && (item.getStatusId().equals(DocFlowConstants.TASK_STATUS_ID_VISA_DENIED) || item.getStatusId().equals(DocFlowConstants.TASK_STATUS_ID_NEW))
		).findAny().orElse(null);

		if(checkTask != null){
			throw ErrorService.initializeErrorResponse("NOT_ALL_VISA_ACCEPTED");
		}

		Date nowDate = new Date();
		signTask.setStatusId(DocFlowConstants.TASK_STATUS_ID_SIGN_ACCEPT);
		signTask.setFinishDate(nowDate);
		return this.save(signTask);
	}



	/**
	 *
	 * @param cancelTaskDTO
	 * @param actionPerformer
	 * @return
	 */
	@Transactional(rollbackFor = { Exception.class, ResponseObject.class })
	public Task cancelTask(CancelTaskDTO cancelTaskDTO , ActionPerformer actionPerformer){
		// Cancels the task with the comment as parentNote and hands responsibility back.
		// Descendants are then cancelled, and when every child of the parent is cancelled the
		// parent returns to NEW. The task must have a parent.
		Task taskToCancel = this.findTaskById(cancelTaskDTO.getTaskId());
		taskToCancel.setStatusId(DocFlowConstants.TASK_STATUS_ID_CANCELED);
		taskToCancel.setParentNote(cancelTaskDTO.getComment());
		// When this task held a responsible record, it is deactivated and the sender unit's record
		// for this document becomes main; such a record must exist.
		ResponsiblePerson responsiblePerson = this.cancelResponsiblePerson(actionPerformer.getClientId(),taskToCancel);
		if(responsiblePerson!=null) {
			ResponsiblePerson responsiblePersonMain = responsiblePersonRepository.findByDocIdAndStaffUnitIdAndClientId(taskToCancel.getDocId(), taskToCancel.getSenderStaffUnitId(), actionPerformer.getClientId());

			responsiblePersonMain.setMain(1);
			responsiblePersonRepository.save(responsiblePersonMain);
		}
		this.save(taskToCancel);
		this.cancelTaskHelper(taskToCancel.getId());
		Task parentTask = this.findTaskById(taskToCancel.getParentId());
		List<Task> checkTasks = taskRepository.findByParentId(parentTask.getId());
		// The parent goes back to NEW when no child of it has a status other than canceled, so it
		// can delegate again.
		Task task = checkTasks.stream().filter(item -> item.getStatusId() != DocFlowConstants.TASK_STATUS_ID_CANCELED).findAny().orElse(null);

		if(task == null){
			parentTask.setStatusId(DocFlowConstants.TASK_STATUS_ID_NEW);
			this.save(parentTask);
		}

		return taskToCancel;
	}

	/**
	 * cancel all child tasks recursively
	 *
	 * @param taskId
	 */
	@Transactional(rollbackFor = { Exception.class, ResponseObject.class })
	public void cancelTaskHelper(Long taskId) {
		// Depth first: each child is cancelled and saved, its responsible record deactivated, then
		// its own children are visited. A document-type child throws DOCUMENT_CAN'T_BE_CANCELED,
		// ending the walk after earlier levels were already saved in the current transaction.
		List<Task> tasks = taskRepository.findByParentId(taskId);
		if(tasks.size() > 0){
			for(Task task : tasks){
				if(task.getTypeId().equals(DocFlowConstants.TASK_TYPE_ID_DOCUMENT)){
					throw ErrorService.initializeErrorResponse("DOCUMENT_CAN\'T_BE_CANCELED");
				}
				task.setStatusId(DocFlowConstants.TASK_STATUS_ID_CANCELED);
				this.cancelResponsiblePerson(task.getClientId(), task);
				this.save(task);
				this.cancelTaskHelper(task.getId());
			}
		}
	}


	/**
	 * get all tasks by draftDocId and type parallel visa
	 * @return List<Task>
	 */
	public List<Task> findVisaTask(Long draftDocId) {
		// Matches only parallel visa tasks, and only by draftDocId, unlike findVisaTaskNew.
		List<Task> tasks = taskRepository.findByDraftDocIdAndTypeId(draftDocId, DocFlowConstants.TASK_TYPE_ID_VISA_PARALLEL);

		return tasks;
	}


	/**
	 * cancel responsible person if responsible tasks is canceled
	 *
	 * @param clientId Long
	 * @param task Task
	 * @return ResponsiblePerson
	 */
	public ResponsiblePerson cancelResponsiblePerson(Long clientId, Task task) {
		// Returns the responsible record bound to this task, after deactivating it, or null when
		// none exists; callers use a non-null result to restore another main record.
		ResponsiblePerson responsiblePerson = responsiblePersonRepository.findByClientIdAndTaskId(clientId, task.getId());

		if(responsiblePerson != null) {
			responsiblePerson.setIsActive(0);
			responsiblePersonRepository.save(responsiblePerson);
		}
		return responsiblePerson;
	}


	/**
	 * find a task by TaskId
	 *
	 * @param taskId Long
	 * @return Task
	 */
	public Task findTaskById(Long taskId){
		// findOne yields null for an unknown id; accept and reject check for that, while most
		// other callers read fields directly.
		Task task= taskRepository.findOne(taskId);
		return task;
	}

	/**
	 * find tasks by docId,caseDocId,clientId and type document
	 *
	 * @param docId Long
	 * @param caseDocId Long
	 * @param clientId Long
	 * @return List<Task>
	 */
	public List<Task> findTaskByDocIdAndCaseDocId(Long docId, Long caseDocId, Long clientId){
		List<Task> tasks = taskRepository.findTaskByDocIdAndCaseDocIdAndTypeIdAndClientId(docId, caseDocId, DocFlowConstants.TASK_TYPE_ID_DOCUMENT, clientId);
		return tasks;
	}


	/**
	 * find tasks by docId and caseDocId, without clientId
	 *
	 * @param docId Long
	 * @param caseDocId Long
	 * @return List<Task>
	 */
	public List<Task> findAllByDocIdAndCaseDocId(Long docId, Long caseDocId){
		return taskRepository.findAllByDocIdAndCaseDocId(docId, caseDocId);
	}


	@Transactional(rollbackFor = { Exception.class, ResponseObject.class })
	public String makeNextMotionTasks(NextMotionRequestDTO nextMotionRequestDTO, Date deadLineDate, ActionPerformer actionPerformer){
		// The parent moves to IN_PROGRESS, and each next motion receiver gets a task through
		// assignTask with the parent, so the note, file and current user as sender are recorded.
		Task parentTask = taskRepository.findOne(nextMotionRequestDTO.getTaskId());
		parentTask.setStatusId(DocFlowConstants.TASK_STATUS_ID_IN_PROGRESS);
		MotionAssignDTO motionAssign = motionService.getNextMotionReceivers(parentTask);
		for (MotionAssignPersonDTO motionAssignPerson : motionAssign.getMotionAssignPersons()) {
			 assignTask(motionAssign, motionAssignPerson, parentTask, parentTask.getDocId(),  parentTask.getCaseDocId(), nextMotionRequestDTO, deadLineDate, actionPerformer);
		}

		// The string is fixed and does not reflect how many tasks were made.
		return "success";
	}


	public Task getReceiverStaffOrgUnitLastTask(Long docId, Long staffUnitId){
        // The repository orders by id descending, so the first element is the newest task for that
        // unit and document, or null when there is none.
        List<Task> tasks = taskRepository.findByReceiverStaffUnitIdAndDocIdOrderByIdDesc(staffUnitId, docId);
        return tasks.isEmpty() ? null : tasks.get(0);
    }



	@Transactional(rollbackFor = { Exception.class, ResponseObject.class })
	public Task createExecutorDecisionTask(Long draftDocId, Long parentTaskId, String fileId, String parentNote, Integer resultTypeId, ActionPerformer actionPerformer, UnitAction unitAction) {
		// The decision task goes to the main active responsible person of the parent's case and
		// document through giveSimpleTask, so the parent's status rules apply. The single created
		// task is returned.
		Task parentTask = taskRepository.findOne(parentTaskId);
		GiveTaskWrapper giveTaskWrapper = new GiveTaskWrapper();
		giveTaskWrapper.setFileId(fileId);
		giveTaskWrapper.setParentNote(parentNote);

		ResponsiblePerson responsiblePerson = responsiblePersonRepository.findByCaseDocIdAndDocIdAndMainAndIsActive(parentTask.getCaseDocId(),
				  parentTask.getDocId(), 1, 1);
		Person localPerson = personService.getPersonById(responsiblePerson.getLocalPersonId());

		giveTaskWrapper.setReceiver(localPerson);
		giveTaskWrapper.setReceiverUnitId(responsiblePerson.getStaffUnitId());
		giveTaskWrapper.setReceiverOrgUnitId(parentTask.getReceiverOrgUnitId());
		giveTaskWrapper.setDraftDocId(draftDocId);
		giveTaskWrapper.setResultTypeId(resultTypeId);

		List<GiveTaskWrapper> giveTaskWrapperList = new ArrayList<>();
		giveTaskWrapperList.add(giveTaskWrapper);

		return this.giveSimpleTask(giveTaskWrapperList,parentTask.getId(), actionPerformer, unitAction).get(0);
	}

	/**
	 * Gives one simple task to the receiver looked up by prId, with the resolution motion status.
	 * The parent's status changes through giveSimpleTask.
	 */
	public Task giveResolution(GiveResolutionDTO giveResolutionDTO, ActionPerformer ac, UnitAction unitAction){
        GiveTaskWrapper giveTaskWrapper = new GiveTaskWrapper();
        giveTaskWrapper.setFileId(giveResolutionDTO.getFileId());
        giveTaskWrapper.setParentNote(giveResolutionDTO.getNote());

        Person localPerson = personService.getPersonByPrId(giveResolutionDTO.getReceiverPersonId());

        giveTaskWrapper.setReceiver(localPerson);
        giveTaskWrapper.setReceiverUnitId(giveResolutionDTO.getReceiverStaffUnitId());
        giveTaskWrapper.setReceiverOrgUnitId(giveResolutionDTO.getReceiverOrgUnitId());
        giveTaskWrapper.setMotionStatus(DocFlowConstants.MOTION_STATUS_RESOLUTION);

        List<GiveTaskWrapper> giveTaskWrapperList = new ArrayList<>();
        giveTaskWrapperList.add(giveTaskWrapper);

        return this.giveSimpleTask(giveTaskWrapperList, giveResolutionDTO.getParentTaskId(), ac, unitAction).get(0);
    }


	public List<Task> getDocumentTask(Long docId, ActionPerformer actionPerformer) {
		// Document-type tasks for this document, newest id first.
		List<Task> initialTask = taskRepository.findByDocIdAndTypeIdOrderByIdDesc(docId, DocFlowConstants.TASK_TYPE_ID_DOCUMENT);
		return initialTask;
	}

	public List<Task> getTasksByDocId(Long docId){
		return taskRepository.findAllByDocId(docId);
	}
	public List<Task> getDocumentTask(List<Long> docIdList, ActionPerformer actionPerformer) {
		List<Task> taskList = taskRepository.findByDocIdInAndTypeId(docIdList, DocFlowConstants.TASK_TYPE_ID_DOCUMENT);
		return taskList;
	}

	public Task getCaseActiveZeroTask(Long docId) {
		return taskRepository.getCaseActiveZeroTask(docId);
	}


	/**
	 * generate consecutive task
	 * @param consecutiveDTO
	 * @param actionPerformer
	 * @return
	 */
	public List<Task> createConsecutiveVisa(TaskCreateConsecutiveDTO consecutiveDTO, ActionPerformer actionPerformer, UnitAction unitAction) {
		// Builds a chain of CONSECUTIVE visa tasks with no sign step. The first is a NEW child of
		// the parent, and each later one is a WAITING_FOR_VISA child of the one before. For
		// issuers A, B, C: A under parent (NEW), B under A, C under B.
		Task parentTask = this.findTaskById(consecutiveDTO.getParentTaskId());
		List<Task> consecutiveList = new ArrayList<>();

		Person sender = personService.getPersonByPrId(unitAction.getEmployee().getPrId());

		consecutiveDTO.getVisaIssuers().forEach(item ->{
			Task task = new Task();
			// Ids are fixed before saving so each next task can point at the previous one's id
			// within the same loop.
			task.setId(taskRepository.findNextId());
			task.setVisaStarterTaskId(parentTask.getId());
			task.setAutoSigned(0);
			task.setCaseDocId(parentTask.getCaseDocId());
			task.setClientId(actionPerformer.getClientId());
			task.setCreatedAt(new Date());
			task.setDeadlineDate(parentTask.getDeadlineDate());
			task.setDocId(parentTask.getDocId());
			task.setDraftDocId(parentTask.getDraftDocId());
			task.setIncomingTypeId(parentTask.getIncomingTypeId());
			task.setIsRead(0);
			if(consecutiveDTO.getIsHrTask() != null){
				task.setIsHrTask(consecutiveDTO.getIsHrTask());
			}

			Person issuerPerson = personService.getPersonByPrId(item.getPersonId());
			task.setReceiverLocalPersonId(issuerPerson.getId());
			task.setReceiverPersonId(issuerPerson.getPrId());
			task.setReceiverOrgUnitId(item.getOrgUnitId());
			task.setReceiverStaffUnitId(item.getStaffUnitId());
			task.setSenderLocalPersonId(sender.getId());
			task.setSenderPersonId(unitAction.getEmployee().getPrId());

			task.setSenderActionUnitId(unitAction.getMyUnitId());
			task.setSenderActionTypeId(unitAction.getActionTypeId());
			if(unitAction.getActionUnitId() == null && unitAction.getActionTypeId().equals(0))
				task.setSenderStaffUnitId(unitAction.getMyUnitId());
			else
				task.setSenderStaffUnitId(unitAction.getActionUnitId());
			task.setSenderEmployeeId(unitAction.getEmployee().getId());
			task.setSenderActionLocalPersonId(personService.getPersonByPrId(unitAction.getEmployee().getPrId()).getId());

			task.setTypeId(Task.Type.CONSECUTIVE);

			if(consecutiveList.size() == 0) {
				// root task for consecutive
				task.setParentId(parentTask.getId());
				task.setStatusId(DocFlowConstants.TASK_STATUS_ID_NEW);
			} else {
				//change current task status WAITING_VISA
				Task previousTask = consecutiveList.get(consecutiveList.size() - 1);
				task.setParentId(previousTask.getId());
				task.setStatusId(DocFlowConstants.TASK_STATUS_ID_WAITING_FOR_VISA);
			}
			consecutiveList.add(task);
		});

		// The chain is saved in one list save after the loop.
		this.save(consecutiveList);
		return consecutiveList;
	}

	public void getVisaIssuersFromHrTree(ActionPerformer ap) throws ResponseObject {

	}

    @Transactional(rollbackFor = { Exception.class, ResponseObject.class })
	public List<Task> createConsecutive(TaskCreateConsecutiveDTO dto, ActionPerformer ap, UnitAction unitAction) throws ResponseObject {
		// fetch target task
    	Task visaRootTask = findTaskById(dto.getParentTaskId());
    	__checkTaskReceiver(visaRootTask, unitAction);

    	// check signer employee info
        __failIfSignerIsNotValid(dto.getSignerEmployee(), ap);

        // set current task as transferred
        visaRootTask.setStatusId(Task.Status.TRANSFERRED);
        visaRootTask = this.save(visaRootTask);
        Person initiatorPerson = personService.getPersonById(visaRootTask.getReceiverLocalPersonId());


		// generate consecutive from visa issuers list and signer staff. Notes that prev., task has as parent current visa task
        // but the last task by type changed as SIGN and parent of it changed to last parallel task
		dto.getVisaIssuers().add(dto.getSignerEmployee());

		List<Task> result = new ArrayList<>();
		Task previousTask = null;
		// Index 0 is a NEW child of the root, the last index is a waiting SIGN task, and those
		// between are waiting consecutive visas. With two issuers: A NEW, B waiting, signer SIGN
		// waiting. With no issuers, the signer alone gets index 0 and becomes a NEW consecutive
		// task, not a sign task.
		for (int i = 0; i < dto.getVisaIssuers().size(); i++) {
			StaffWrapper item = dto.getVisaIssuers().get(i);
			Person issuerPerson = personService.getPersonByPrId(item.getPersonId());

			// create and init new consecutive task
			Task task = new Task();
			task.setId(taskRepository.findNextId());
			task.setVisaStarterTaskId(visaRootTask.getId());
			task.setAutoSigned(0);
			task.setCaseDocId(visaRootTask.getCaseDocId());
			task.setClientId(ap.getClientId());
			task.setCreatedAt(new Date());
			task.setDeadlineDate(visaRootTask.getDeadlineDate());
			task.setDocId(visaRootTask.getDocId());
			task.setDraftDocId(visaRootTask.getDraftDocId());
			task.setIncomingTypeId(visaRootTask.getIncomingTypeId());
			task.setIsRead(0);
			task.setReceiverLocalPersonId(issuerPerson.getId());
			task.setReceiverPersonId(issuerPerson.getPrId());
			task.setReceiverOrgUnitId(item.getOrgUnitId());
			task.setReceiverStaffUnitId(item.getStaffUnitId());
			task.setSenderLocalPersonId(initiatorPerson.getId());
			task.setSenderPersonId(initiatorPerson.getPrId());
			task.setSenderActionUnitId(unitAction.getMyUnitId());
			task.setSenderActionTypeId(unitAction.getActionTypeId());
			if(unitAction.getActionUnitId() == null && unitAction.getActionTypeId().equals(0))
				task.setSenderStaffUnitId(unitAction.getMyUnitId());
			else
				task.setSenderStaffUnitId(unitAction.getActionUnitId());
			task.setSenderEmployeeId(unitAction.getEmployee().getId());
			task.setSenderActionLocalPersonId(personService.getPersonByPrId(unitAction.getEmployee().getPrId()).getId());
			// init visa/sign task type by counter
			task.setTypeId(Task.Type.CONSECUTIVE);

			// init tasks current status and bind to parent task
				if(i == 0) {
				// init parent task
				task.setParentId(visaRootTask.getId());
				// init new tasks status
				task.setStatusId(Task.Status.NEW);
			} else if(i == dto.getVisaIssuers().size() - 1){
				// init last issuer from list as signer task
				task.setParentId(previousTask.getId());
				// init new tasks status
				task.setStatusId(Task.Status.WAITING_FOR_VISA);
				task.setTypeId(Task.Type.SIGN);
			} else {
				// init rest of list item as visa task
				task.setParentId(previousTask.getId());
				// init new tasks status
				task.setStatusId(Task.Status.WAITING_FOR_VISA);
			}

			result.add(task);
			// Each task is saved on its own so the next iteration links to the saved previous
			// task; a failure is printed and rethrown.
			try {
				previousTask = this.save(task);
			}catch (Exception e){
				e.printStackTrace();
				throw e;
			}

		}

		return result;
	}

	/**
	 * Accept consecutive task and start process to next task (next task should reach status as new)
	 * Also send hr data about tasks status
	 *
	 * @param taskId - target task id
	 * @param ap - action performer
	 * @param unitAction - unit action context
	 * @return target task
	 * @throws ResponseObject if:
	 * 	1) No such target task found
	 * 	2) Action is not available for task type
	 * 	3) Task has invalid status for this actions
	 * 	4) Parent task not found and status has invalid status, etc.,
	 * 	5) System not found next tasks in consecutive
	 * 	6) You Have No Access on This Actions
	 */
    @Transactional(rollbackFor = { Exception.class, ResponseObject.class })
    public Task accept(Long taskId, ActionPerformer ap, UnitAction unitAction) throws ResponseObject {
        // check target task for null
        Task targetTask = findTaskById(taskId);
        // Accepting requires the caller's unit to be the receiver, the task to be a NEW
        // consecutive step, and a parent that is either a document task or already VISA_ACCEPT,
        // which is the case for the previous step of the chain.
        if(targetTask == null) {
        	throw ErrorService.initializeErrorResponse("TARGET_TASK_NOT_FOUND");
		}

        // check action perform is target tasks receiver
        __checkTaskReceiver(targetTask, unitAction);

        // action available only for consecutive task type
        if(!targetTask.getTypeId().equals(Task.Type.CONSECUTIVE)) {
            throw ErrorService.initializeErrorResponse("ACTION_NOT_AVAILABLE");
        }

        // check target task status for acceptance
        __failIfTaskNotContainsStatuses(targetTask, Arrays.asList(Task.Status.NEW));

		// check parent status for Visa accept status
		Task parentTask = this.findTaskById(targetTask.getParentId());
		// check parent task for null
		if(parentTask == null) {
			throw ErrorService.initializeErrorResponse("PARENT_TASK_NOT_FOUND");
		}
		if(!parentTask.getTypeId().equals(Task.Type.DOCUMENT)){
			__failIfTaskNotContainsStatuses(parentTask, Arrays.asList(Task.Status.VISA_ACCEPT));
		}

        // get next task in consecutive
        Task nextTask = taskRepository.findByParentIdAndStatusIdAndTypeId(
                targetTask.getId(),
                Task.Status.WAITING_FOR_VISA,
                Arrays.asList(Task.Type.CONSECUTIVE, Task.Type.SIGN)
        );

		// For HR tasks with no chained next step, the first waiting document-type task of the
		// document is used instead.
		if(nextTask == null && targetTask.getIsHrTask() != null && targetTask.getIsHrTask().equals(1)){
			List<Task> taskList = this.findDocumentTaskByDocId(targetTask.getDocId());
        	nextTask = taskList.stream().filter(task -> task.getStatusId().equals(DocFlowConstants.TASK_STATUS_ID_WAITING_FOR_VISA)).findFirst().orElse(null);
		}

        // Without a next step, END_POINT_NOT_FOUND is thrown and nothing changes.
        if(nextTask == null) {
            throw ErrorService.initializeErrorResponse("END_POINT_NOT_FOUND");
        }

        // close current task with accept and
        targetTask.setStatusId(Task.Status.VISA_ACCEPT);
        targetTask = this.save(targetTask);

        // start the next task after the current one
        nextTask.setStatusId(Task.Status.NEW);
        this.save(nextTask);

        //send data to hr
        this.sendDataToHr(targetTask, nextTask, ap);

        return targetTask;
    }




	/**
	 * Reject consecutive task and give a report task back to its sender
	 *
	 * @param taskId - target task id
	 * @param comment - task comment
	 * @param ap - action performer
	 * @param unitAction - unit action context    @return target task
	 * @throws ResponseObject if:
	 * 	1) No such target task found
	 * 	2) Action is not available for task type
	 * 	3) Task has invalid status for this actions
	 * 	4) Parent task not found and status has invalid status, etc.
	 * 	5) You Have No Access on This Actions
	 */
    @Transactional(rollbackFor = { Exception.class, ResponseObject.class })
    public Task reject(Long taskId, String comment, ActionPerformer ap, UnitAction unitAction) throws ResponseObject {
        // check target task if it is null
        Task targetTask = findTaskById(taskId);
        // Rejection checks match accept: caller's unit is the receiver, the task is a NEW
        // consecutive step, and the parent is a document task or already VISA_ACCEPT.
        if(targetTask == null) {
            throw ErrorService.initializeErrorResponse("TARGET_TASK_NOT_FOUND");
        }

        // check action perform is target tasks receiver
        __checkTaskReceiver(targetTask,unitAction);

        // action available only for consecutive task type
        if(!targetTask.getTypeId().equals(Task.Type.CONSECUTIVE)) {
            throw ErrorService.initializeErrorResponse("ACTION_NOT_AVAILABLE");
        }

		// check target task status for acceptance
		__failIfTaskNotContainsStatuses(targetTask, Arrays.asList(Task.Status.NEW));

		// check parent status for Visa accept status
		Task parentTask = this.findTaskById(targetTask.getParentId());
		// check parent task for null
		if(parentTask == null) {
			throw ErrorService.initializeErrorResponse("PARENT_TASK_NOT_FOUND");
		}
		if(!parentTask.getTypeId().equals(Task.Type.DOCUMENT)){
			__failIfTaskNotContainsStatuses(parentTask, Arrays.asList(Task.Status.VISA_ACCEPT));
		}

        // reject target task
        targetTask.setStatusId(Task.Status.VISA_DENIED);
        // The waiting steps below this one are cancelled; a document-type task among them would
        // throw and stop the rejection.
        this.cancelTaskHelper(targetTask.getId());

		// A report task goes back to this step's sender with the comment, deadline, resolution
		// text and file.
		GiveTaskWrapper giveTaskWrapper = new GiveTaskWrapper();
		giveTaskWrapper.setReceiver(personService.getPersonById(targetTask.getSenderLocalPersonId() ));
		giveTaskWrapper.setIsResponsible(0);
		giveTaskWrapper.setReceiverUnitId(targetTask.getSenderStaffUnitId());
		giveTaskWrapper.setParentNote(comment);
		giveTaskWrapper.setDeadlineDate(targetTask.getDeadlineDate());
		giveTaskWrapper.setResolutionTextId(targetTask.getResolutionTextId());
		giveTaskWrapper.setFileId(targetTask.getFileId());

		List<GiveTaskWrapper> giveTaskWrappers = new ArrayList<>();
		giveTaskWrappers.add(giveTaskWrapper);
		this.giveTask(giveTaskWrappers, targetTask, ap, DocFlowConstants.TASK_STATUS_ID_NEW, DocFlowConstants.TASK_TYPE_ID_REPORT,
				  DocFlowConstants.NOTIFICATION_TYPE_DENY_VISA, unitAction);
		this.sendDataToHr(targetTask, null, ap);

        // The rejected step is saved last, after the report task and the HR update.
        return this.save(targetTask);
    }

    public Task reject(Long taskId, ActionPerformer ap, UnitAction unitAction) throws ResponseObject {
        return this.reject(taskId, "", ap, unitAction);
    }


	/**
	 * Check signer employee info for current signer list in structural tree
	 *
	 * @param signerEmployee - signer employee DTO
	 * @param ap - action performer
	 * @return boolean value
	 * @throws ResponseObject when:
     *      1) cant get staff signer list from hr service
     *      2) passed signer is not in staff signer list
	 */
    public boolean __failIfSignerIsNotValid(StaffWrapper signerEmployee, ActionPerformer ap) throws ResponseObject {
        // The signer is valid when its staff unit appears in the organization's signature staff
        // list for today. The method never returns false: no match, or an empty list, throws
        // INVALID_SIGNER.
        List<SignatureStaffFullInfoDTO> results = signatureStaffService.getInfoByOrganization(signerEmployee.getOrgUnitId(), new Date(), ap);

        for (SignatureStaffFullInfoDTO result : results) {
            if (result.getStaffId().equals(signerEmployee.getStaffUnitId())) {
                return true;
            }
        }
        throw ErrorService.initializeErrorResponse("INVALID_SIGNER");
    }

    public boolean __failIfTaskContainsStatuses(Task task, List<Integer> statuses) throws ResponseObject {
        // Throws BAD_STATUS when the task's status is in the list; returns true otherwise,
        // including for an empty list.
        for(Integer status : statuses) {
            if(status.equals(task.getStatusId())) {
                throw ErrorService.initializeErrorResponse("BAD_STATUS");
            }
        }
        return true;
    }

    public boolean __failIfTaskNotContainsStatuses(Task task, List<Integer> statuses) throws ResponseObject {
        // Returns true when the task's status is in the list and throws BAD_STATUS otherwise, so
        // an empty list always throws.
        for(Integer status : statuses) {
            if(status.equals(task.getStatusId())) {
                return true;
            }
        }
        throw ErrorService.initializeErrorResponse("BAD_STATUS");
    }

	/**
	 * Check task receiver on match with unit action
	 * @param task - target task
	 * @param unitAction - action context
	 * @return returns true if success and throws when failed
	 */
    public boolean __checkTaskReceiver(Task task, UnitAction unitAction) throws ResponseObject {
        // Type 0 checks the employee's own unit; any other type checks the acting unit. For
        // example, type 0 with own unit 12 passes only for a task received by unit 12.
        Long staffUnitId = unitAction.getActionTypeId().equals(0) ?
                  unitAction.getMyUnitId() : unitAction.getActionUnitId();

        if(task.getReceiverStaffUnitId().equals(staffUnitId)) {
            return true;
        }

        throw ErrorService.initializeErrorResponse("YOU_HAVE_NO_ACCESS_ON_THIS_ACTIONS");
    }

	/**
	 * initialize task with sender info from unit action and initiator person
	 *
	 * @param newTask - target task for initialize
	 * @param initiatorPerson - action sender instance
	 * @param unitAction - action sender and unit action context
	 * @return initialized task
	 */
    public Task __setTaskSenderInfo(Task newTask, Person initiatorPerson, UnitAction unitAction) throws ResponseObject {
        // Fills the sender fields with the same sender staff rule that other methods here apply
        // inline.
        newTask.setSenderLocalPersonId(initiatorPerson.getId());
        newTask.setSenderPersonId(initiatorPerson.getPrId());

        newTask.setSenderActionUnitId(unitAction.getMyUnitId());
        newTask.setSenderActionTypeId(unitAction.getActionTypeId());

        if(unitAction.getActionUnitId() == null && unitAction.getActionTypeId().equals(0)) {
            newTask.setSenderStaffUnitId(unitAction.getMyUnitId());
        } else {
            newTask.setSenderStaffUnitId(unitAction.getActionUnitId());
        }
        newTask.setSenderEmployeeId(unitAction.getEmployee().getId());
        newTask.setSenderActionLocalPersonId(personService.getPersonByPrId(unitAction.getEmployee().getPrId()).getId());

        return newTask;
    }




	/**
	 * Creates task when document return from chancellery
	 * Typically when document mapped or ended
	 *
	 * @param documentId - target document id
	 * @param comment - task comment
	 * @param fileId - attached to task file
	 * @param operatorPrId - operator person id
	 * @param operatorUnitId - operator unit id
	 * @param operatorStaffId - operator staff id
	 * @param actionPerformer - action sender and unit action context
	 * @return new task matched with ended document
	 */
    @Transactional(rollbackFor = { Exception.class, ResponseObject.class })
	public Task createTaskWhenReturnFromChancellery(
			  Long documentId,
			  String comment,
			  String fileId,
			  Long operatorPrId,
			  Long operatorUnitId,
			  Long operatorStaffId,
			  ActionPerformer actionPerformer)

	{
		// The case's active zero task is the parent, and its sender becomes the receiver of the
		// returned task, so the document goes back to whoever sent it to the chancellery.
		Date nowDate = new Date();
		Task parentTask = this.getCaseActiveZeroTask(documentId);
		DocumentBase documentBase = documentService.getById(documentId);

		Task task = new Task();
		task.setStatusId(DocFlowConstants.TASK_STATUS_ID_NEW);
		task.setDocId(documentId);
		task.setCaseDocId(parentTask.getCaseDocId());
		task.setClientId(actionPerformer.getClientId());
		task.setParentNote(comment);
		task.setFileId(fileId);
		task.setCreatedAt(nowDate);
		task.setIsRead(0);
		task.setMotionTypeId(parentTask.getMotionTypeId());
		task.setMotionStatus(parentTask.getMotionStatus());
		task.setDraftDocId(documentId);
		task.setParentId(parentTask.getId());
		Person sender = personService.getPersonByPrId(operatorPrId);
		// The operator is stored or matched locally before its ids are used as sender.
		sender = personService.checkAndSave(sender);
		task.setSenderOrgUnitId(operatorUnitId);
		task.setSenderStaffUnitId(operatorStaffId);
		task.setSenderLocalPersonId(sender.getId());
		task.setSenderPersonId(sender.getPrId());
		task.setId(taskRepository.findNextId());
		task.setReceiverOrgUnitId(parentTask.getSenderOrgUnitId());
		task.setReceiverStaffUnitId(parentTask.getSenderStaffUnitId());
		task.setReceiverLocalPersonId(parentTask.getSenderLocalPersonId());
		task.setReceiverPersonId(parentTask.getSenderPersonId());
		// The incoming type is taken from the document and the action type is fixed at 0; the task
		// type marks a return from the chancellery.
		task.setIncomingTypeId(documentBase.getIncomingTypeId());
		task.setTypeId(DocFlowConstants.TASK_TYPE_ID_RETURN_FROM_CH);
		task.setSenderActionTypeId(0);
		task = this.save(task);

		// try to create notification for initial task
		notificationService.addNotification(task, DocFlowConstants.NOTIFICATION_TYPE_RETURN_FROM_CHANCELLERY, actionPerformer);

		return task;
	}

    /**
     * Cretes task visa fields then send to hr
     * @param targetTask
     * @param nextTask
     * @param actionPerformer
     */

    public void sendDataToHr(Task targetTask, Task nextTask, ActionPerformer actionPerformer){
		// Works out the HR contract status from the step just taken and the next task, then sends
		// it with the document's visa issuers. Later rules overwrite earlier ones, so the last
		// matching rule decides.
		ContractAddDTO editContract = new ContractAddDTO();

		// A denied visa sets the visa-denied status for the personal type and type 10, and the
		// HR-visa-pending status for orders.
		if(targetTask.getStatusId().equals(DocFlowConstants.TASK_STATUS_ID_VISA_DENIED)){

			if(targetTask.getIncomingTypeId().equals(DocFlowConstants.INCOMING_TYPE_ID_PERSONAL) || targetTask.getIncomingTypeId().equals(10)){
				editContract.setStatus(DocFlowConstants.DOCUMENT_HR_STATUS_VISA_DENIED);
			}
			if(targetTask.getIncomingTypeId().equals(DocFlowConstants.INCOMING_TYPE_ID_ORDER)){
				editContract.setStatus(DocFlowConstants.DOCUMENT_HR_STATUS_HR_VISA_PENDING);
			}

		}


		// An accepted visa sets visa pending for the personal type and type 10, and order visa
		// pending for orders.
		if(targetTask.getStatusId().equals(DocFlowConstants.TASK_STATUS_ID_VISA_ACCEPT)){


			if(targetTask.getIncomingTypeId().equals(DocFlowConstants.INCOMING_TYPE_ID_PERSONAL) || targetTask.getIncomingTypeId().equals(10)){
				editContract.setStatus(DocFlowConstants.DOCUMENT_HR_STATUS_VISA_PENDING);
			}
			if(targetTask.getIncomingTypeId().equals(DocFlowConstants.INCOMING_TYPE_ID_ORDER)){
				editContract.setStatus(DocFlowConstants.DOCUMENT_HR_STATUS_ORDER_VISA_PENDING);
			}

		}


		// The next task overrides those results. For example, accepting an order visa whose next
		// task is a NEW sign task ends as ORDER_SIGN_PENDING, and the status becomes VALID only if
		// that sign task is already accepted.
		if(nextTask != null){

			if(nextTask.getTypeId().equals(DocFlowConstants.TASK_TYPE_ID_DOCUMENT)){
				editContract.setStatus(DocFlowConstants.DOCUMENT_HR_STATUS_HR_VISA_PENDING);
			}

			if(nextTask.getTypeId().equals(DocFlowConstants.TASK_TYPE_ID_SIGN)){
				editContract.setStatus(DocFlowConstants.DOCUMENT_HR_STATUS_ORDER_SIGN_PENDING);

				if(nextTask.getStatusId().equals(DocFlowConstants.TASK_STATUS_ID_SIGN_ACCEPT)){
					editContract.setStatus(DocFlowConstants.DOCUMENT_HR_STATUS_VALID);
				}

			}
		}

		// A denied sign task sets HR-visa-pending regardless of what came before.
		if(targetTask.getTypeId().equals(DocFlowConstants.TASK_TYPE_ID_SIGN) && targetTask.getStatusId().equals(DocFlowConstants.TASK_STATUS_ID_SIGN_DENIED)){
			editContract.setStatus(DocFlowConstants.DOCUMENT_HR_STATUS_HR_VISA_PENDING);
		}


		ContractDocumentDTO documentDTO = new ContractDocumentDTO();
		documentDTO.setId(targetTask.getDocId());

		// Visa issuers are taken from visa tasks matched by draftDocId or docId, each with the
		// receiver's name and staff unit.
		List<Task> visaTasks = findVisaTaskNew(targetTask.getDocId());
		List<TaskVisaWrapper> taskVisaWrapperList = new ArrayList<>();
		visaTasks.forEach(task ->{
			TaskVisaWrapper taskVisaWrapper = new TaskVisaWrapper();
			taskVisaWrapper.setTaskId(task.getId());
			taskVisaWrapper.setTaskStatus(task.getStatusId());
			Person person = personService.getPersonById(task.getReceiverLocalPersonId());
			taskVisaWrapper.setVisaIssuerFirstName(person.getFirstName());
			taskVisaWrapper.setVisaIssuerLastName(person.getLastName());
			taskVisaWrapper.setStaffUnitId(task.getReceiverStaffUnitId());
			taskVisaWrapperList.add(taskVisaWrapper);

		});
		documentDTO.setVisaIssuers(taskVisaWrapperList);

		// The personal type and type 10 send the document as the statement. Orders send it as the
		// order, with a statement that holds only the case document id.
		if(targetTask.getIncomingTypeId().equals(DocFlowConstants.INCOMING_TYPE_ID_PERSONAL) || targetTask.getIncomingTypeId().equals(10)){
			editContract.setStatement(documentDTO);
		}
		if(targetTask.getIncomingTypeId().equals(DocFlowConstants.INCOMING_TYPE_ID_ORDER)){
			ContractDocumentDTO statement = new ContractDocumentDTO();
			statement.setId(targetTask.getCaseDocId());
			editContract.setOrder(documentDTO);
			editContract.setStatement(statement);
		}

		hrService.editContract(editContract, actionPerformer);

	}


}
