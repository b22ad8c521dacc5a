package ge.msda.api.docflow.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * A unit of the HR unit graph as that service returns it.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class UnitGraphDTO {

    /**
     * Only the unit id is mapped from the service response; the rest is ignored.
     */
    private Long id;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
