package ge.msda.api.docflow.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Reply of the map service; data holds the new object id.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class MapResponseDTO {

    /**
     * Boxed, so a reply without "success" leaves null here; unboxing that null to boolean throws
     * NullPointerException.
     */
    private Boolean success;
    /**
     * Typed as Object, so Jackson picks the Java type from the JSON: 42 arrives as Integer and
     * 3000000000 as Long. Read it through Number rather than casting straight to Long.
     */
    private Object data;

    public Boolean getSuccess() {
        return success;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
