package ge.msda.api.docflow.wrappers;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import ge.msda.api.docflow.dto.UnitGraphDTO;

/**
 * A unit of the HR unit graph together with the person id of the employee who holds it.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class EmployeeUnitGraphWrapper extends UnitGraphDTO {

    /**
     * These fields are added to those of UnitGraphDTO. The annotation on this subclass makes
     * unknown JSON properties be skipped, not an error.
     */
    private Long prId;
    private Long clientId;

    public Long getPrId() {
        return prId;
    }

    public void setPrId(Long prId) {
        this.prId = prId;
    }

    public Long getClientId() {
        return clientId;
    }

    public void setClientId(Long clientId) {
        this.clientId = clientId;
    }
}
