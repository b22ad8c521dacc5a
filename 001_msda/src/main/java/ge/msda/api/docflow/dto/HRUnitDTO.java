package ge.msda.api.docflow.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * A unit as the HR unit graph service returns it.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class HRUnitDTO {

    /**
     * Only id and clientId are read; other fields in the response are ignored.
     */
    private Long id;
    private Long clientId;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getClientId() {
        return clientId;
    }

    public void setClientId(Long clientId) {
        this.clientId = clientId;
    }
}
