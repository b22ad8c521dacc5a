/*
 * Maps an application record to its id and title keyword; the class annotation drops any other
 * JSON properties instead of failing deserialization.
 */
package ge.msda.api.docflow.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * An application as the user management service returns it.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class UMApplicationDTO {

    private Long id;
    /**
     * Holds the keyword itself; the bean does not resolve it to display text.
     */
    private String titleKeyword;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTitleKeyword() {
        return titleKeyword;
    }

    public void setTitleKeyword(String titleKeyword) {
        this.titleKeyword = titleKeyword;
    }
}
