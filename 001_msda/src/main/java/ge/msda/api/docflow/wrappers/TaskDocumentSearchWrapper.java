/*
 * Carries task-and-document search criteria as a mutable bean of boxed values and lists, where a
 * null field means that criterion was not supplied. The class applies no filtering or validation
 * itself, and list setters keep the caller's lists as given.
 */
package ge.msda.api.docflow.wrappers;

import java.util.Date;
import java.util.List;

/**
 * Search values for tasks with their documents; each filter applies only when set.
 */
public class TaskDocumentSearchWrapper {

    private Long clientId;
    private String documentNo;
    /**
     * startDate and endDate are not checked for order, nor required to be set together.
     */
    private Date startDate;
    private Date endDate;
    /**
     * documentStatusIdList holds Long ids here, while the list of the same name in
     * DocumentSearchWrapper holds Integer, so values cannot be passed between the two without
     * conversion.
     */
    private List<Long> documentStatusIdList;
    /**
     * typeIdList and statusIdList are distinct Integer lists. statusIdList is also separate from
     * documentStatusIdList, which has a different element type.
     */
    private List<Integer> typeIdList;
    private List<Integer> statusIdList;
    private List<Integer> incomingTypeIdList;
    /**
     * Sender and receiver are each given twice, by person id and by staff unit id, as four
     * independent Long fields, and nothing here says which wins when both are set.
     */
    private Long senderPersonId;
    private Long receiverPersonId;
    private Long senderStaffUnitId;
    private Long receiverStaffUnitId;
    private Long registratorId;
    /**
     * A three-state Boolean: true, false, or null when not given.
     */
    private Boolean isNotProject;
    /**
     * unitId is a separate Long filter from the staff unit ids above.
     */
    private Long unitId;

    public Long getClientId() {
        return clientId;
    }

    public void setClientId(Long clientId) {
        this.clientId = clientId;
    }

    public String getDocumentNo() {
        return documentNo;
    }

    public void setDocumentNo(String documentNo) {
        this.documentNo = documentNo;
    }

    public Date getStartDate() {
        return startDate;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    public List<Long> getDocumentStatusIdList() {
        return documentStatusIdList;
    }

    public void setDocumentStatusIdList(List<Long> documentStatusIdList) {
        this.documentStatusIdList = documentStatusIdList;
    }

    public List<Integer> getTypeIdList() {
        return typeIdList;
    }

    public void setTypeIdList(List<Integer> typeIdList) {
        this.typeIdList = typeIdList;
    }

    public List<Integer> getStatusIdList() {
        return statusIdList;
    }

    public void setStatusIdList(List<Integer> statusIdList) {
        this.statusIdList = statusIdList;
    }

    public List<Integer> getIncomingTypeIdList() {
        return incomingTypeIdList;
    }

    public void setIncomingTypeIdList(List<Integer> incomingTypeIdList) {
        this.incomingTypeIdList = incomingTypeIdList;
    }

    public Long getSenderPersonId() {
        return senderPersonId;
    }

    public void setSenderPersonId(Long senderPersonId) {
        this.senderPersonId = senderPersonId;
    }

    public Long getReceiverPersonId() {
        return receiverPersonId;
    }

    public void setReceiverPersonId(Long receiverPersonId) {
        this.receiverPersonId = receiverPersonId;
    }

    public Long getSenderStaffUnitId() {
        return senderStaffUnitId;
    }

    public void setSenderStaffUnitId(Long senderStaffUnitId) {
        this.senderStaffUnitId = senderStaffUnitId;
    }

    public Long getReceiverStaffUnitId() {
        return receiverStaffUnitId;
    }

    public void setReceiverStaffUnitId(Long receiverStaffUnitId) {
        this.receiverStaffUnitId = receiverStaffUnitId;
    }

    public Long getRegistratorId() {
        return registratorId;
    }

    public void setRegistratorId(Long registratorId) {
        this.registratorId = registratorId;
    }

    public Boolean getIsNotProject() {
        return isNotProject;
    }

    public void setIsNotProject(Boolean isNotProject) {
        this.isNotProject = isNotProject;
    }

    public Long getUnitId() {
        return unitId;
    }

    public void setUnitId(Long unitId) {
        this.unitId = unitId;
    }
}
