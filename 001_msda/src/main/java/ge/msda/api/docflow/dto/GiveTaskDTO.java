/*
 * Pairs a parent task id with a list of GiveTaskWrapper receivers; the list may be null or empty,
 * and the getter returns it as stored.
 */
package ge.msda.api.docflow.dto;

import ge.msda.api.docflow.wrappers.GiveTaskWrapper;

import java.util.List;

public class GiveTaskDTO {

    private Long parentTaskId;
    private List<GiveTaskWrapper> receivers;

    public Long getParentTaskId() {
        return parentTaskId;
    }

    public void setParentTaskId(Long parentTaskId) {
        this.parentTaskId = parentTaskId;
    }

    public List<GiveTaskWrapper> getReceivers() {
        return receivers;
    }

    public void setReceivers(List<GiveTaskWrapper> receivers) {
        this.receivers = receivers;
    }
}
