package ge.msda.api.docflow.dto;

import java.util.Date;

/**
 * Bundles filter values: a date range, a unit id, deaOrgId, docNumber, an integer status, a
 * subject and documentNo.
 */
public class SearchAllDeaDTO {

    /**
     * startDate and endDate are independent and unchecked; either may be null.
     */
    private Date startDate;
    private Date endDate;
    private Long unitId;
    private Long deaOrgId;
    /**
     * docNumber and documentNo are two separate String fields; the bean keeps both and never
     * copies one into the other.
     */
    private String docNumber;
    /**
     * status is a single Integer, unlike the list-based status filters of other search beans.
     */
    private Integer status;
    private String subject;
    private String documentNo;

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

    public Long getUnitId() {
        return unitId;
    }

    public void setUnitId(Long unitId) {
        this.unitId = unitId;
    }

    public Long getDeaOrgId() {
        return deaOrgId;
    }

    public void setDeaOrgId(Long deaOrgId) {
        this.deaOrgId = deaOrgId;
    }

    public String getDocNumber() {
        return docNumber;
    }

    public void setDocNumber(String docNumber) {
        this.docNumber = docNumber;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getDocumentNo() {
        return documentNo;
    }

    public void setDocumentNo(String documentNo) {
        this.documentNo = documentNo;
    }
}
