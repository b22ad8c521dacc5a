/*
 * Returns the process log of one task: the id goes to TaskProcessLogService and the result is
 * wrapped in a successful ResponseObject, with no validation or state here.
 */
package ge.msda.api.docflow.business;

import ge.msda.api.docflow.service.TaskProcessLogService;
import ge.msda.commons.rest.response.ResponseObject;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class TaskProcessFilter {

    @Autowired
    private TaskProcessLogService taskProcessLogService;

    public ResponseObject getProcessLogByTask(Long taskId) {
        return ResponseObject.createSuccessfulResponse(taskProcessLogService.getProcessByTaskId(taskId));
    }
}
