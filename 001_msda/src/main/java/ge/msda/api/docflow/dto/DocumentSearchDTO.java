/*
 * Holds the filters of a document search as ten nullable properties with plain accessors and no
 * checks, so any filter left unset reads back as null rather than as zero or false.
 */
package ge.msda.api.docflow.dto;

import java.util.Date;
import java.util.List;

/**
 * Chancellery search; its fields are copied onto DocumentSearchWrapper by name, and documentStatusId feeds the status list.
 */
public class DocumentSearchDTO {

    private Long documentId;
    private Long documentTypeId;
    private String documentNo;
    /**
     * Nothing here requires startDate to come before endDate, and the getters hand back the stored
     * java.util.Date objects, which callers can change.
     */
    private Date startDate;
    private Date endDate;
    private Long caseId;
    /**
     * The getter returns the stored list itself, so adding to the list it returns changes this
     * object's filter too.
     */
    private List<Integer> incomingTypeIdList;
    /**
     * Despite its singular name this is a list of status ids; a null list and an empty list are
     * different values, and this class does not merge them.
     */
    private List<Integer> documentStatusId;
    private Boolean isNotProject;
    private Long staffUnitId;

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

    public List<Integer> getDocumentStatusId() {
        return documentStatusId;
    }

    public void setDocumentStatusId(List<Integer> documentStatusId) {
        this.documentStatusId = documentStatusId;
    }

    /**
     * The pair getIsNotProject/setIsNotProject makes the bean property name isNotProject, which is
     * the name any by-name copy or JSON mapping looks for.
     */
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
}
