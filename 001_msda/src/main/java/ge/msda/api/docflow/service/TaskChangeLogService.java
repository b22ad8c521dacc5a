/*
 * Writes change-log snapshots of tasks and reads them back. Each add builds a new TaskChangeLog
 * from the task's current fields, stamps it with the task id, a reason, an optional process id and
 * the current time, then saves it; init writes the first entry, with process id 0 and the init
 * reason.
 */
package ge.msda.api.docflow.service;

import ge.msda.api.docflow.constants.DocFlowConstants;
import ge.msda.api.docflow.entity.Task;
import ge.msda.api.docflow.entity.TaskChangeLog;
import ge.msda.api.docflow.entity.views.TaskChangeLogView;
import ge.msda.api.docflow.repository.TaskChangeLogRepository;
import ge.msda.api.docflow.repository.TaskChangeLogViewRepository;
import ge.msda.commons.apiutils.service.GeneralTools;
import ge.msda.commons.rest.request.ActionPerformer;
import ge.msda.commons.rest.response.ResponseObject;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class TaskChangeLogService {

    @Autowired
    private TaskChangeLogRepository taskChangeLogRepository;

    @Autowired
    private TaskChangeLogViewRepository taskChangeLogViewRepository;

    @Transactional(rollbackFor = {Exception.class, ResponseObject.class})
    public TaskChangeLog add(Task task, Long processId, Integer reasonId) {
        TaskChangeLog taskChangeLog = new TaskChangeLog();
        // The fields set below overwrite whatever the copy set. Clearing the id after the copy
        // keeps the task's id out of the log's own id, and the task is linked through taskId
        // instead.
        GeneralTools.mergeObjectsFromTo(task, taskChangeLog);

        taskChangeLog.setTaskId(task.getId());
        taskChangeLog.setReasonId(reasonId);
        taskChangeLog.setId(null);

        Date nowDate = new Date();

        taskChangeLog.setProcessId(processId);
        taskChangeLog.setInsertDate(nowDate);

        return taskChangeLogRepository.save(taskChangeLog);
    }

    /**
     * Entries written through this form carry a null process id.
     */
    public TaskChangeLog add(Task task, Integer reasonId) {
        return add(task, null, reasonId);
    }

    @Transactional(rollbackFor = {Exception.class, ResponseObject.class})
    public TaskChangeLog init(Task task) { return add(task, 0L, DocFlowConstants.TASK_CHANGE_LOG_REASON_ID_INIT); }

    public List<TaskChangeLog> getByTaskId(Long taskId) {
        return taskChangeLogRepository.findByTaskId(taskId);
    }

    /**
     * Returns one page of view rows for the task, with the size and order taken from the pageable.
     */
    public Page<TaskChangeLogView> findTaskProcessChangeLog(Long taskId, ActionPerformer actionPerformer, Pageable pageable) {
      return taskChangeLogViewRepository.findByTaskId(taskId, pageable);
    }
}
