/*
 * Holds a date range, a unit id, a document number and receiverDeaOrgId as search filters, each
 * null when unset.
 */
package ge.msda.api.docflow.dto;

import java.util.Date;

public class FindAllDeaDocumentDTO {

    /**
     * No check ties startDate to endDate, so a range whose endDate falls before its startDate is
     * stored as given; the getters return the stored Date objects, which can be changed.
     */
    private Date startDate;
    private Date endDate;
    private Long unitId;
    private String documentNo;
    private Long receiverDeaOrgId;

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

    public String getDocumentNo() {
        return documentNo;
    }

    public void setDocumentNo(String documentNo) {
        this.documentNo = documentNo;
    }

    public Long getReceiverDeaOrgId() {
        return receiverDeaOrgId;
    }

    public void setReceiverDeaOrgId(Long receiverDeaOrgId) {
        this.receiverDeaOrgId = receiverDeaOrgId;
    }
}
