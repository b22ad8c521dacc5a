/*
 * Holds a start date, an end date and a client id, with no logic.
 */
package ge.msda.api.docflow.dto;

import java.util.Date;

public class PersonalDocumentDTO {

    /**
     * Either date may be null and their order is not checked; the setters keep the caller's Date
     * instances.
     */
    private Date startDate;
    private Date endDate;
    private Long clientId;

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

    public Long getClientId() {
        return clientId;
    }

    public void setClientId(Long clientId) {
        this.clientId = clientId;
    }
}
