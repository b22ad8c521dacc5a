/*
 * Carries the fields of one contract-add request as a mutable bean: ids for the employee, units,
 * statement author and sub-type, an active date window, lists of temporary executors and
 * commissions to cancel, two attached documents, a task and a doc-flow flag. Each field is a boxed
 * type or an object, so any of them may be null. No accessor checks or transforms a value: callers
 * fill the bean through the setters and read the same values back.
 */
package ge.msda.api.docflow.dto;

import ge.msda.api.docflow.wrappers.EmployeeUnitGraphWrapper;
import ge.msda.api.docflow.wrappers.TaskWrapper;

import java.util.Date;
import java.util.List;

public class ContractAddDTO {
    private Integer status;
    private Long employeePersonId;
    private Long unitId;
    private Long statementAuthorUnitId;
    private Long statementAuthorPersonId;
    private Long subTypeId;
    /**
     * activeFrom and activeTo are stored independently. Nothing here requires activeFrom to come
     * before activeTo, or either of them to be present, so any range check is left to whoever
     * reads the bean.
     */
    private Date activeFrom;
    private Date activeTo;
    /**
     * This getter and the one for commissionsToCancel return the same list reference that was set.
     * Changes a caller makes to a returned list are therefore seen by every later reader of this
     * object.
     */
    private List<EmployeeUnitGraphWrapper> tempExecutors;
    private List<Long> commissionsToCancel;
    /**
     * statement and order share the type ContractDocumentDTO but are separate fields; setting one
     * leaves the other untouched.
     */
    private ContractDocumentDTO statement;
    private TaskWrapper task;
    private ContractDocumentDTO order;
    /**
     * This is Boolean rather than boolean, so an unset value is null, and unboxing it into a
     * primitive would throw NullPointerException.
     */
    private Boolean linkedWithDocFlow;

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Long getEmployeePersonId() {
        return employeePersonId;
    }

    public void setEmployeePersonId(Long employeePersonId) {
        this.employeePersonId = employeePersonId;
    }

    public Long getUnitId() {
        return unitId;
    }

    public void setUnitId(Long unitId) {
        this.unitId = unitId;
    }

    public Long getSubTypeId() {
        return subTypeId;
    }

    public void setSubTypeId(Long subTypeId) {
        this.subTypeId = subTypeId;
    }

    public Date getActiveFrom() {
        return activeFrom;
    }

    public void setActiveFrom(Date activeFrom) {
        this.activeFrom = activeFrom;
    }

    public Date getActiveTo() {
        return activeTo;
    }

    public void setActiveTo(Date activeTo) {
        this.activeTo = activeTo;
    }

    public List<EmployeeUnitGraphWrapper> getTempExecutors() {
        return tempExecutors;
    }

    public void setTempExecutors(List<EmployeeUnitGraphWrapper> tempExecutors) {
        this.tempExecutors = tempExecutors;
    }

    public List<Long> getCommissionsToCancel() {
        return commissionsToCancel;
    }

    public void setCommissionsToCancel(List<Long> commissionsToCancel) {
        this.commissionsToCancel = commissionsToCancel;
    }

    public ContractDocumentDTO getStatement() {
        return statement;
    }

    public void setStatement(ContractDocumentDTO statement) {
        this.statement = statement;
    }

    public ContractDocumentDTO getOrder() {
        return order;
    }

    public void setOrder(ContractDocumentDTO order) {
        this.order = order;
    }

    public TaskWrapper getTask() {
        return task;
    }

    public void setTask(TaskWrapper task) {
        this.task = task;
    }

    public Boolean getLinkedWithDocFlow() {
        return linkedWithDocFlow;
    }

    public void setLinkedWithDocFlow(Boolean linkedWithDocFlow) {
        this.linkedWithDocFlow = linkedWithDocFlow;
    }

    public Long getStatementAuthorUnitId() {
        return statementAuthorUnitId;
    }

    public void setStatementAuthorUnitId(Long statementAuthorUnitId) {
        this.statementAuthorUnitId = statementAuthorUnitId;
    }

    public Long getStatementAuthorPersonId() {
        return statementAuthorPersonId;
    }

    public void setStatementAuthorPersonId(Long statementAuthorPersonId) {
        this.statementAuthorPersonId = statementAuthorPersonId;
    }
}
