package ge.msda.api.docflow.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * A translation entry as the language service returns it.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class TranslationDTO {

    /**
     * Only keyword is mapped; the annotation drops any other field in the response.
     */
    private String keyword;

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
