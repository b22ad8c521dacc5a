/*
 * Exposes task workflow operations under api/task as POST endpoints. Each endpoint unwraps a JSON
 * request envelope, hands its parts to a business filter and returns that filter's ResponseObject
 * unchanged. Every endpoint except the process-log lookup delegates to TaskFilter; that one goes
 * to TaskProcessFilter. Endpoints that accept RequestObjectHelper also forward its unit action,
 * while those accepting plain RequestObject forward only the data and the action performer. A few
 * also pass paging. No checks or transformations happen in this class, so whatever the filter
 * returns or throws is what the caller gets.
 */
package ge.msda.api.docflow.controller;

import ge.msda.api.docflow.business.TaskFilter;
import ge.msda.api.docflow.business.TaskProcessFilter;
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
import ge.msda.api.docflow.helper.RequestObjectHelper;
import ge.msda.api.docflow.wrappers.TaskSearchWrapper;
import ge.msda.commons.rest.request.RequestObject;
import ge.msda.commons.rest.response.ResponseObject;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("api/task")
public class TaskController extends BaseController {

    /**
     * Handles every endpoint here except getProcessLog, and always receives the envelope's
     * separate parts rather than the envelope itself.
     */
    @Autowired
    private TaskFilter taskFilter;

    /**
     * Used by getProcessLog alone.
     */
    @Autowired
    private TaskProcessFilter taskProcessFilter;

    @RequestMapping(value = "get/tasksByUnit", method = RequestMethod.POST)
    public ResponseObject getTasksByUnit(@RequestBody RequestObject<GetTaskByUnitDTO> requestObject) {
        // Passes the unit DTO and the performer but not paging, unlike getTasksByDocument below,
        // so any paging sent in this request body goes unused.
        return taskFilter.getTasksByUnit(requestObject.getData(), requestObject.getActionPerformer());
    }

    @RequestMapping(value = "get/tasksByDocument", method = RequestMethod.POST)
    public ResponseObject getTasksByDocument(@RequestBody RequestObject<GetTasksByDocumentDTO> requestObject) {
        // Forwards the envelope's paging along with the data and the performer, which makes this
        // the paged counterpart of the unit lookup above.
        return taskFilter.getTasksByDocument(requestObject.getData(), requestObject.getActionPerformer(), requestObject.getPaging());
    }

    @RequestMapping(value = "giveTask", method = RequestMethod.POST)
    public ResponseObject giveTask(@RequestBody RequestObjectHelper<GiveTaskDTO> requestObject) {
        // RequestObjectHelper supplies getUnitAction on top of the usual parts, and that third
        // argument is what sets these endpoints apart from the plain RequestObject ones.
        return taskFilter.giveTask(requestObject.getData(), requestObject.getActionPerformer(), requestObject.getUnitAction());
    }

    @RequestMapping(value = "end", method = RequestMethod.POST)
    public ResponseObject endTask(@RequestBody RequestObject<TaskEndDTO> requestObject) {
        return taskFilter.endTask(requestObject.getData(), requestObject.getActionPerformer());
    }

    @RequestMapping(value = "answerTask", method = RequestMethod.POST)
    public ResponseObject answerTask(@RequestBody RequestObjectHelper<GiveTaskDTO> requestObject) {
        // Takes the same GiveTaskDTO as giveTask but routes it to giveAnswerTask, so the two
        // endpoints differ only in which filter method runs.
        return taskFilter.giveAnswerTask(requestObject.getData(), requestObject.getActionPerformer(), requestObject.getUnitAction());
    }

    @RequestMapping(value = "get/taskTree", method = RequestMethod.POST)
    public ResponseObject getTaskTree(@RequestBody RequestObject<Long> requestObject) {
        // The body's data is a bare Long, which is passed straight through with the performer.
        return taskFilter.getTaskTree(requestObject.getData(), requestObject.getActionPerformer());
    }

    @RequestMapping(value = "accept/visa", method = RequestMethod.POST)
    public ResponseObject acceptVisa(@RequestBody RequestObjectHelper<Long> requestObject) {
        return taskFilter.acceptVisa(requestObject.getData(), requestObject.getActionPerformer(), requestObject.getUnitAction());
    }

    @RequestMapping(value = "deny/visa", method = RequestMethod.POST)
    public ResponseObject denyVisa(@RequestBody RequestObjectHelper<DenyVisaDTO> requestObject) {
        // Unlike acceptVisa, which needs only a Long, a denial carries a DenyVisaDTO.
        return taskFilter.denyVisa(requestObject.getData(), requestObject.getActionPerformer(), requestObject.getUnitAction());
    }

    @RequestMapping(value = "mistaken", method = RequestMethod.POST)
    public ResponseObject mistaken(@RequestBody RequestObjectHelper<MistakenDTO> requestObject) {
        return taskFilter.mistaken(requestObject.getData(), requestObject.getActionPerformer(), requestObject.getUnitAction());
    }

    @RequestMapping(value = "get/responsiblePerson", method = RequestMethod.POST)
    public ResponseObject getResponsiblePerson(@RequestBody RequestObject<Long> requestObject) {
        return taskFilter.getResponsiblePersons(requestObject.getData(), requestObject.getActionPerformer());
    }

    @RequestMapping(value = "avoided", method = RequestMethod.POST)
    public ResponseObject avoided(@RequestBody RequestObjectHelper<AvoidedDTO> requestObject) {
        return taskFilter.avoided(requestObject.getData(), requestObject.getActionPerformer(), requestObject.getUnitAction());
    }

    @RequestMapping(value = "cancelTask", method = RequestMethod.POST)
    public ResponseObject cancelTask(@RequestBody RequestObject<CancelTaskDTO> requestObject) {
        // Uses a plain RequestObject, so no unit action reaches the filter for a cancellation,
        // unlike mistaken and avoided.
        return taskFilter.cancelTask(requestObject.getData(), requestObject.getActionPerformer());
    }

    @RequestMapping(value = "request/prolong", method = RequestMethod.POST)
    public ResponseObject requestProlong(@RequestBody RequestObjectHelper<ProlongDTO> requestObject) {
        return taskFilter.requestProlong(requestObject.getData(), requestObject.getActionPerformer(), requestObject.getUnitAction());
    }

    @RequestMapping(value = "read", method = RequestMethod.POST)
    public ResponseObject read(@RequestBody RequestObject<Long> requestObject) {
        return taskFilter.readTask(requestObject.getData(), requestObject.getActionPerformer());
    }

    @RequestMapping(value = "makeNextMotionTasks", method = RequestMethod.POST)
    public ResponseObject makeNextMotionTasks(@RequestBody RequestObject<NextMotionRequestDTO> requestObject) {
        return taskFilter.makeNextMotionTasks(requestObject.getData(), requestObject.getActionPerformer());
    }

    @RequestMapping(value = "sendInChancellery", method = RequestMethod.POST)
    public ResponseObject sendInChancellery(@RequestBody RequestObjectHelper<SendDirectlyInChancelleryDTO> requestObject) {
        return taskFilter.sendInChancellery(requestObject.getData(), requestObject.getActionPerformer(), requestObject.getUnitAction());
    }

    /**
     * The throws ResponseObject clause means ResponseObject is a Throwable type. The filter may
     * therefore end the call by throwing one instead of returning it, and that object propagates
     * out of this method uncaught.
     */
    @RequestMapping(value = "/create/consecutive", method = RequestMethod.POST)
    public ResponseObject createConsecutive(@RequestBody RequestObjectHelper<TaskCreateConsecutiveDTO> requestObject) throws ResponseObject {
        return taskFilter.createConsecutive(requestObject.getData(), requestObject.getActionPerformer(), requestObject.getUnitAction());
    }

    @RequestMapping(value = "/accept", method = RequestMethod.POST)
    public ResponseObject accept(@RequestBody RequestObjectHelper<Long> requestObject) throws ResponseObject {
        // The same Long-plus-performer-plus-unit-action shape is shared by reject below; only the
        // filter method differs.
        return taskFilter.accept(requestObject.getData(), requestObject.getActionPerformer(), requestObject.getUnitAction());
    }

    @RequestMapping(value = "/reject", method = RequestMethod.POST)
    public ResponseObject reject(@RequestBody RequestObjectHelper<Long> requestObject) throws ResponseObject {
        return taskFilter.reject(requestObject.getData(), requestObject.getActionPerformer(), requestObject.getUnitAction());
    }

    @RequestMapping(value = "prolong/accept", method = RequestMethod.POST)
    public ResponseObject acceptProlong(@RequestBody RequestObjectHelper<AcceptProlongDTO> requestObject) throws ResponseObject {
        // Only the DTO is forwarded, and the performer and unit action in the helper are dropped.
        // As a result, the filter receives no caller identity for this call.
        return taskFilter.acceptProlong(requestObject.getData());
    }

    @RequestMapping(value = "prolong/reject", method = RequestMethod.POST)
    public ResponseObject rejectProlong(@RequestBody RequestObjectHelper<RejectProlongDTO> requestObject) throws ResponseObject {
        // Same as acceptProlong: only the DTO reaches the filter.
        return taskFilter.rejectProlong(requestObject.getData());
    }

    @RequestMapping(value = "/find/tasks", method = RequestMethod.POST)
    public ResponseObject findTasks(@RequestBody RequestObjectHelper<TaskSearchWrapper> requestObject) throws ResponseObject {
        // Searches with a TaskSearchWrapper and the envelope's paging, without the performer or
        // the unit action.
        return taskFilter.findTasks(requestObject.getData(), requestObject.getPaging());
    }

    @RequestMapping(value = "/get/processLog", method = RequestMethod.POST)
    public ResponseObject getProcessLog(@RequestBody RequestObjectHelper<Long> requestObject) throws ResponseObject {
        // The only call routed to taskProcessFilter; the Long is handed to getProcessLogByTask
        // as-is.
        return taskProcessFilter.getProcessLogByTask(requestObject.getData());
    }

    @RequestMapping(value = "/get/changeLog", method = RequestMethod.POST)
    public ResponseObject getChangeLog(@RequestBody RequestObjectHelper<Long> requestObject) throws ResponseObject {
        // Forwards just the Long, whereas getTaskProcessChangeLog below also passes the performer
        // and paging to a different filter method.
        return taskFilter.getChangeLog(requestObject.getData());
    }

    @RequestMapping(value = "/get/task/process/changeLog", method = RequestMethod.POST)
    public ResponseObject getTaskProcessChangeLog(@RequestBody RequestObjectHelper<Long> requestObject) throws ResponseObject {
        return taskFilter.getTaskProcessChangeLog(requestObject.getData(), requestObject.getActionPerformer(), requestObject.getPaging());
    }

    @RequestMapping(value = "/create/decision/task", method = RequestMethod.POST)
    public ResponseObject createDecisionTask(@RequestBody RequestObjectHelper<CreateExecutorDecisionTaskDTO> requestObject) throws ResponseObject {
        // The path says decision task while the filter method is createExecutorDecisionTask; the
        // DTO, the performer and the unit action are all passed along.
        return taskFilter.createExecutorDecisionTask(requestObject.getData(), requestObject.getActionPerformer(), requestObject.getUnitAction());
    }

}
