/*
 * Carries search criteria as a mutable bean of boxed ids, dates, strings and lists, where a null
 * field means that criterion was not given. The class applies nothing itself: whichever query
 * reads it decides how each field filters. List setters keep the caller's list objects as given.
 */
package ge.msda.api.docflow.wrappers;

import java.util.Date;
import java.util.List;

/**
 * Search values for documents; each filter applies only when set.
 */
public class DocumentSearchWrapper {

    private Long clientId;
    private Long documentId;
    private Long documentTypeId;
    /**
     * documentNo is kept as a String, so leading zeros or letters are preserved as entered.
     */
    private String documentNo;
    /**
     * startDate and endDate are independent. Nothing here checks that start comes before end or
     * that both are set.
     */
    private Date startDate;
    private Date endDate;
    private Long caseId;
    /**
     * The id lists differ in element type: incoming types and document statuses are Integer, while
     * public statuses are Long, so their values cannot be mixed without conversion.
     */
    private List<Integer> incomingTypeIdList;
    private List<Integer> documentStatusIdList;
    private List<Long> publicDocumentStatuses;
    /**
     * A Boolean object with three states: true, false, and null when not given.
     */
    private Boolean isNotProject;
    /**
     * staffUnitId, unitId and personId are separate Long filters, and setting several gives no
     * priority between them here.
     */
    private Long staffUnitId;
    private Long unitId;
    private Long personId;

    public Long getClientId() {
        return clientId;
    }

    public void setClientId(Long clientId) {
        this.clientId = clientId;
    }

    public Long getDocumentId() {
        return documentId;
    }

    public void setDocumentId(Long documentId) {
        this.documentId = documentId;
    }

    public Long getDocumentTypeId() {
        return documentTypeId;
    }

    public void setDocumentTypeId(Long documentTypeId) {
        this.documentTypeId = documentTypeId;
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

    public Long getCaseId() {
        return caseId;
    }

    public void setCaseId(Long caseId) {
        this.caseId = caseId;
    }

    public List<Integer> getIncomingTypeIdList() {
        return incomingTypeIdList;
    }

    public void setIncomingTypeIdList(List<Integer> incomingTypeIdList) {
        this.incomingTypeIdList = incomingTypeIdList;
    }

    public List<Integer> getDocumentStatusIdList() {
        return documentStatusIdList;
    }

    public void setDocumentStatusIdList(List<Integer> documentStatusIdList) {
        this.documentStatusIdList = documentStatusIdList;
    }

    public List<Long> getPublicDocumentStatuses() {
        return publicDocumentStatuses;
    }

    public void setPublicDocumentStatuses(List<Long> publicDocumentStatuses) {
        this.publicDocumentStatuses = publicDocumentStatuses;
    }

    public Boolean getIsNotProject() {
        return isNotProject;
    }

    public void setIsNotProject(Boolean isNotProject) {
        this.isNotProject = isNotProject;
    }

    public Long getStaffUnitId() {
        return staffUnitId;
    }

    public void setStaffUnitId(Long staffUnitId) {
        this.staffUnitId = staffUnitId;
    }

    public Long getUnitId() {
        return unitId;
    }

    public void setUnitId(Long unitId) {
        this.unitId = unitId;
    }

    public Long getPersonId() {
        return personId;
    }

    public void setPersonId(Long personId) {
        this.personId = personId;
    }
}
