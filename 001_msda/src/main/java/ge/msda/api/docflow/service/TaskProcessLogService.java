/*
 * Records task process steps such as prolong requests. addProcess opens a new process with a fresh
 * process id; addToExistingProcess adds another task to a process already started by copying its
 * first row, so several tasks can share one process id. Each new row starts in the NEW status and
 * stores the task's parent id.
 */
package ge.msda.api.docflow.service;

import ge.msda.api.docflow.constants.DocFlowConstants;
import ge.msda.api.docflow.entity.Task;
import ge.msda.api.docflow.entity.TaskProcessLog;
import ge.msda.api.docflow.repository.TaskProcessLogRepository;
import ge.msda.clients.errorservice.ErrorService;
import ge.msda.commons.rest.response.ResponseObject;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class TaskProcessLogService {

    @Autowired
    private TaskProcessLogRepository taskProcessLogRepository;

    @Transactional(rollbackFor = {Exception.class, ResponseObject.class})
    public TaskProcessLog addProcess(Task task, Integer actionTypeId, String note, Date requestedDate) throws ResponseObject {
        TaskProcessLog taskProcessLog = new TaskProcessLog();
        taskProcessLog.setActionTypeId(actionTypeId);
        taskProcessLog.setTaskId(task.getId());
        taskProcessLog.setParentTaskId(task.getParentId());
        // Each call takes a new id from the repository, so each addProcess call starts its own
        // process.
        taskProcessLog.setProcessId(taskProcessLogRepository.findNextProcessId());
        taskProcessLog.setNote(note);
        taskProcessLog.setStatusId(DocFlowConstants.TASK_PROCESS_STATUS_ID_NEW);
        // Only a prolong action needs a requested date: a null date throws an error response
        // before anything is saved; for other action types the given date is ignored.
        if(actionTypeId.equals(DocFlowConstants.TASK_PROCESS_LOG_ACTION_TYPE_ID_PROLONG)) {
            if(requestedDate == null) {
                throw ErrorService.initializeErrorResponse("");
            }
            taskProcessLog.setRequestedDate(requestedDate);
        }

        return taskProcessLogRepository.save(taskProcessLog);
    }

    public List<TaskProcessLog> getProcessByProcessId(Long processId) {
        return taskProcessLogRepository.findByProcessId(processId);
    }

    public List<TaskProcessLog> getProcessByTaskId(Long taskId){
        return taskProcessLogRepository.findByTaskId(taskId);
    }

    @Transactional(rollbackFor = {Exception.class, ResponseObject.class})
    public TaskProcessLog addToExistingProcess(Task task, Long processId) throws ResponseObject {
        // An unknown process id, giving either null or an empty list, throws an error response
        // instead of saving a row.
        List<TaskProcessLog> existingProcessList = taskProcessLogRepository.findByProcessId(processId);
        if(existingProcessList == null || existingProcessList.isEmpty()) {
            throw ErrorService.initializeErrorResponse("");
        }

        // Requested date, note, process id and action type come from the first existing row; the
        // task and parent task ids come from the new task.
        TaskProcessLog sampleProcess = existingProcessList.get(0);
        TaskProcessLog taskProcessLog = new TaskProcessLog();
        taskProcessLog.setRequestedDate(sampleProcess.getRequestedDate());
        taskProcessLog.setNote(sampleProcess.getNote());
        taskProcessLog.setProcessId(sampleProcess.getProcessId());
        taskProcessLog.setTaskId(task.getId());
        taskProcessLog.setParentTaskId(task.getParentId());
        taskProcessLog.setActionTypeId(sampleProcess.getActionTypeId());
        taskProcessLog.setStatusId(DocFlowConstants.TASK_PROCESS_STATUS_ID_NEW);

        return taskProcessLogRepository.save(taskProcessLog);
    }

    @Transactional(rollbackFor = {Exception.class, ResponseObject.class})
    public List<TaskProcessLog> save(List<TaskProcessLog> taskProcessLogs) {
        taskProcessLogRepository.save(taskProcessLogs);
        return taskProcessLogs;
    }
}
