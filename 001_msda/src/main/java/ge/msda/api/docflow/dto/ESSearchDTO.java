package ge.msda.api.docflow.dto;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Search body that is forwarded unchanged to the ES service; the code reads none of its fields, so they are kept as sent.
 */
public class ESSearchDTO {

    /**
     * LinkedHashMap keeps keys in arrival order when the body is written back out.
     */
    private Map<String, Object> properties = new LinkedHashMap<>();

    /**
     * Entries are written as top-level properties, and the live map is handed out.
     */
    @JsonAnyGetter
    public Map<String, Object> getProperties() {
        return properties;
    }

    @JsonAnySetter
    public void setProperty(String name, Object value) {
        // A repeated key keeps the last value.
        properties.put(name, value);
    }
}
