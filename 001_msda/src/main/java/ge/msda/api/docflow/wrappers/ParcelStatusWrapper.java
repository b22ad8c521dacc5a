package ge.msda.api.docflow.wrappers;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Status of a parcel as the post service reports it.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ParcelStatusWrapper {

    /**
     * Only the id is read from the reply. It is boxed, so an absent id is null.
     */
    private Integer id;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }
}
