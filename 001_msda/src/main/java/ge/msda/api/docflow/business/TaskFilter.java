/*
 * Maps each task-workflow request onto TaskService, or onto TaskChangeLogService for the
 * change-log reads, and wraps the result in a successful ResponseObject. Most methods forward the
 * DTO, ActionPerformer and UnitAction unchanged. Others first unpack DTO fields into positional
 * arguments or copy them into a search wrapper. A few validate before delegating: GeneralTools
 * required-property checks, or explicit ErrorService error responses for a null task id or an
 * empty visa-issuer list. The class holds no state of its own beyond the two injected services.
 */
package ge.msda.api.docflow.business;

import ge.msda.api.docflow.dto.AcceptProlongDTO;
import ge.msda.api.docflow.dto.AvoidedDTO;
import ge.msda.api.docflow.dto.CancelTaskDTO;
import ge.msda.api.docflow.dto.CreateExecutorDecisionTaskDTO;
import ge.msda.api.docflow.dto.DenyVisaDTO;
import ge.msda.api.docflow.dto.GetTaskByUnitDTO;
import ge.msda.api.docflow.dto.GetTasksByDocumentDTO;
import ge.msda.api.docflow.dto.GiveTaskDTO;
import ge.msda.api.docflow.dto.MistakenDTO;
import ge.msda.api.docflow.dto.NextMotionRequestDTO;
import ge.msda.api.docflow.dto.ProlongDTO;
import ge.msda.api.docflow.dto.RejectProlongDTO;
import ge.msda.api.docflow.dto.SendDirectlyInChancelleryDTO;
import ge.msda.api.docflow.dto.TaskEndDTO;
import ge.msda.api.docflow.dto.task.TaskCreateConsecutiveDTO;
import ge.msda.api.docflow.entity.Task;
import ge.msda.api.docflow.helper.UnitAction;
import ge.msda.api.docflow.service.TaskChangeLogService;
import ge.msda.api.docflow.service.TaskService;
import ge.msda.api.docflow.wrappers.GiveTaskWrapper;
import ge.msda.api.docflow.wrappers.TaskDocumentSearchWrapper;
import ge.msda.api.docflow.wrappers.TaskSearchWrapper;
import ge.msda.clients.errorservice.ErrorService;
import ge.msda.commons.apiutils.service.GeneralTools;
import ge.msda.commons.rest.request.ActionPerformer;
import ge.msda.commons.rest.response.ResponseObject;

import java.util.Arrays;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Pageable;
import org.springframework.stereotype.Component;

@Component
public class TaskFilter {

    @Autowired
    private TaskService taskService;

    /**
     * Used only by the two change-log reads at the end; every other method goes through
     * taskService.
     */
    @Autowired
    private TaskChangeLogService taskChangeLogService;

    /**
     * Unpacks prId, unitStaffId and selectType from the DTO into separate arguments, with the
     * performer placed before selectType. A null DTO fails with NullPointerException on the first
     * getter.
     */
    public ResponseObject getTasksByUnit(GetTaskByUnitDTO getTaskByUnitDTO, ActionPerformer actionPerformer) {
        return ResponseObject.createSuccessfulResponse(taskService.getTasksByUnit(getTaskByUnitDTO.getPrId(), getTaskByUnitDTO.getUnitStaffId(), actionPerformer, getTaskByUnitDTO.getSelectType()));
    }

    public ResponseObject getTasksByDocument(GetTasksByDocumentDTO getTasksByDocumentDTO, ActionPerformer actionPerformer, Pageable pageable) {
        TaskDocumentSearchWrapper taskDocumentSearchWrapper = new TaskDocumentSearchWrapper();
        // Copies the request's fields onto the new wrapper through GeneralTools. clientId is set
        // after this, so it always ends up as the performer's client, whatever the merge wrote
        // there.
        GeneralTools.mergeObjectsFromTo(getTasksByDocumentDTO, taskDocumentSearchWrapper);
        taskDocumentSearchWrapper.setClientId(actionPerformer.getClientId());
        return ResponseObject.createSuccessfulResponse(taskService.findTasksDocuments(taskDocumentSearchWrapper, actionPerformer, pageable));
    }

    /**
     * giveTask and giveAnswerTask take the same DTO and unpack it identically into the receiver
     * list and parent task id. They differ only in calling giveSimpleTask versus giveAnswerTask,
     * and both return the task list the service gives back.
     */
    public ResponseObject giveTask(GiveTaskDTO giveTaskDTO, ActionPerformer actionPerformer, UnitAction unitAction) {
        List<GiveTaskWrapper> giveTaskWrappers = giveTaskDTO.getReceivers();
        Long parentTaskId = giveTaskDTO.getParentTaskId();

        List<Task> tasks = taskService.giveSimpleTask(giveTaskWrappers, parentTaskId, actionPerformer, unitAction);

        return ResponseObject.createSuccessfulResponse(tasks);
    }

    public ResponseObject getResponsiblePersons(Long caseDocId, ActionPerformer actionPerformer) {
        return ResponseObject.createSuccessfulResponse(taskService.getResponsiblePersons(caseDocId, actionPerformer));
    }

    public ResponseObject giveAnswerTask(GiveTaskDTO giveTaskDTO, ActionPerformer actionPerformer, UnitAction unitAction) {
        List<GiveTaskWrapper> giveTaskWrappers = giveTaskDTO.getReceivers();
        Long parentTaskId = giveTaskDTO.getParentTaskId();

        List<Task> tasks = taskService.giveAnswerTask(giveTaskWrappers, parentTaskId, actionPerformer, unitAction);

        return ResponseObject.createSuccessfulResponse(tasks);
    }

    public ResponseObject getTaskTree(Long documentCaseId, ActionPerformer actionPerformer) {
        return ResponseObject.createSuccessfulResponse(taskService.getTaskTree(documentCaseId, actionPerformer));
    }

    public ResponseObject acceptVisa(Long taskId, ActionPerformer actionPerformer, UnitAction unitAction) {
        return ResponseObject.createSuccessfulResponse(
                taskService.acceptVisa(taskId, actionPerformer, unitAction));
    }

    /**
     * Only the task id and comment from the DTO reach the service; other DTO fields are not read
     * here.
     */
    public ResponseObject denyVisa(DenyVisaDTO denyVisaDTO, ActionPerformer actionPerformer, UnitAction unitAction) {
        return ResponseObject.createSuccessfulResponse(
                taskService.denyVisa(denyVisaDTO.getTaskId(), denyVisaDTO.getComment(), actionPerformer, unitAction)
        );
    }

    public ResponseObject mistaken(MistakenDTO mistakenDTO, ActionPerformer actionPerformer, UnitAction unitAction) {
        return ResponseObject.createSuccessfulResponse(taskService.mistaken(mistakenDTO, actionPerformer, unitAction));
    }

    /**
     * The performer parameter is accepted but not passed on; the service receives only the DTO.
     */
    public ResponseObject endTask(TaskEndDTO taskEndDTO, ActionPerformer actionPerformer) {
        return ResponseObject.createSuccessfulResponse(taskService.endTask(taskEndDTO));
    }

    public ResponseObject avoided(AvoidedDTO avoidedDTO, ActionPerformer actionPerformer, UnitAction unitAction) {
        return ResponseObject.createSuccessfulResponse(taskService.avoided(avoidedDTO, actionPerformer, unitAction));
    }

    public ResponseObject cancelTask(CancelTaskDTO cancelTaskDTO, ActionPerformer actionPerformer) {
        return ResponseObject.createSuccessfulResponse(taskService.cancelTask(cancelTaskDTO, actionPerformer));
    }

    public ResponseObject requestProlong(ProlongDTO prolongDTO, ActionPerformer actionPerformer, UnitAction unitAction) {
        return ResponseObject.createSuccessfulResponse(taskService.requestProlong(prolongDTO, actionPerformer, unitAction));
    }

    public ResponseObject readTask(Long taskId, ActionPerformer actionPerformer) {
        return ResponseObject.createSuccessfulResponse(taskService.readTask(taskId, actionPerformer));
    }

    public ResponseObject makeNextMotionTasks(NextMotionRequestDTO nextMotionRequestDTO, ActionPerformer actionPerformer) {
        // Both checks run before the service call: the DTO must carry taskId and the performer
        // userId. Property names are given as strings, so renaming those fields requires updating
        // these lists.
        GeneralTools.checkRequiredProperties(nextMotionRequestDTO, Arrays.asList("taskId"));
        GeneralTools.checkRequiredProperties(actionPerformer, Arrays.asList("userId"));

        // The deadline is passed twice, once inside the DTO and once as a separate argument read
        // from it.
        return ResponseObject.createSuccessfulResponse(
                taskService.makeNextMotionTasks(nextMotionRequestDTO, nextMotionRequestDTO.getDeadLineDate(), actionPerformer)
        );
    }

    public ResponseObject sendInChancellery(SendDirectlyInChancelleryDTO sendDirectlyInChancelleryDTO, ActionPerformer actionPerformer, UnitAction unitAction) {
        // Same pattern: caseId on the DTO and clientId on the performer are checked by name before
        // delegating.
        GeneralTools.checkRequiredProperties(sendDirectlyInChancelleryDTO, Arrays.asList("caseId"));
        GeneralTools.checkRequiredProperties(actionPerformer, Arrays.asList("clientId"));

        return ResponseObject.createSuccessfulResponse(taskService.sendDirectlyInChancellery(sendDirectlyInChancelleryDTO, actionPerformer, unitAction));
    }

    public ResponseObject createConsecutive(TaskCreateConsecutiveDTO dto, ActionPerformer ap, UnitAction unitAction) throws ResponseObject {
        // The three named properties are checked first. The size test below then catches an issuer
        // collection that is present but empty.
        GeneralTools.checkRequiredProperties(dto, Arrays.asList("parentTaskId", "signerEmployee", "visaIssuers"));
        // size() is never negative, so this matches only zero. For example, an empty issuer list
        // of size 0 gets the error key VISA_ISSUERS_IS_EMPTY and the service is not called.
        if (dto.getVisaIssuers().size() <= 0) {
            throw ErrorService.initializeErrorResponse("VISA_ISSUERS_IS_EMPTY");
        }

        List<Task> result = taskService.createConsecutive(dto, ap, unitAction);

        return ResponseObject.createSuccessfulResponse(result);
    }

    public ResponseObject accept(Long taskId, ActionPerformer ap, UnitAction unitAction) throws ResponseObject {
        // A null id is rejected with TASK_ID_REQUIRED before the service is reached; reject below
        // does the same.
        if (taskId == null) {
            throw ErrorService.initializeErrorResponse("TASK_ID_REQUIRED");
        }

        Task result = taskService.accept(taskId, ap, unitAction);

        return ResponseObject.createSuccessfulResponse(result);
    }

    public ResponseObject reject(Long taskId, ActionPerformer ap, UnitAction unitAction) throws ResponseObject {
        if (taskId == null) {
            throw ErrorService.initializeErrorResponse("TASK_ID_REQUIRED");
        }

        Task result = taskService.reject(taskId, ap, unitAction);

        return ResponseObject.createSuccessfulResponse(result);
    }

    /**
     * findTasks, acceptProlong and rejectProlong take no performer, so the service receives only
     * the criteria or DTO, plus the Pageable for the search.
     */
    public ResponseObject findTasks(TaskSearchWrapper taskSearchWrapper, Pageable pageable) throws ResponseObject {

        return ResponseObject.createSuccessfulResponse(taskService.findTasks(taskSearchWrapper, pageable));
    }

    public ResponseObject acceptProlong(AcceptProlongDTO acceptProlongDTO) throws ResponseObject {

        return ResponseObject.createSuccessfulResponse(taskService.acceptProlong(acceptProlongDTO));
    }

    public ResponseObject rejectProlong(RejectProlongDTO rejectProlongDTO) throws ResponseObject {

        return ResponseObject.createSuccessfulResponse(taskService.rejectProlong(rejectProlongDTO));
    }

    /**
     * Both change-log reads go to taskChangeLogService. This one looks up by task id alone, while
     * getTaskProcessChangeLog also passes the performer and paging.
     */
    public ResponseObject getChangeLog(Long taskId) throws ResponseObject {

        return ResponseObject.createSuccessfulResponse(taskChangeLogService.getByTaskId(taskId));
    }

    public ResponseObject getTaskProcessChangeLog(Long taskId, ActionPerformer actionPerformer, Pageable pageable) throws ResponseObject {

        return ResponseObject.createSuccessfulResponse(taskChangeLogService.findTaskProcessChangeLog(taskId, actionPerformer, pageable));
    }

    /**
     * Five DTO fields are passed positionally as docId, parentTaskId, fileId, parentNote and
     * resultTypeId, so this order must match the service signature. Swapping two arguments of the
     * same type would still compile.
     */
    public ResponseObject createExecutorDecisionTask(CreateExecutorDecisionTaskDTO createExecutorDecisionTaskDTO, ActionPerformer actionPerformer, UnitAction unitAction) throws ResponseObject {

        return ResponseObject.createSuccessfulResponse(
                taskService.createExecutorDecisionTask(
                        createExecutorDecisionTaskDTO.getDocId(),
                        createExecutorDecisionTaskDTO.getParentTaskId(),
                        createExecutorDecisionTaskDTO.getFileId(),
                        createExecutorDecisionTaskDTO.getParentNote(),
                        createExecutorDecisionTaskDTO.getResultTypeId(),
                        actionPerformer,
                        unitAction
                )
        );
    }
}
