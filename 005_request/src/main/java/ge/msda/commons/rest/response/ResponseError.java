package ge.msda.commons.rest.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * One error of a failed response, as the errors API stores it: code, keyword and a translation
 * key, plus the detail of the error that caused it.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ResponseError {

    private String code;
    private String keyword;
    private String description;
    /**
     * Holds the cause exactly as it was set, which may be a Throwable.
     */
    private Object error;

    public ResponseError() {
    }

    /**
     * Leaves the error null; it is set separately.
     */
    public ResponseError(String code, String keyword, String description) {
        this.code = code;
        this.keyword = keyword;
        this.description = description;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Object getError() {
        // A Throwable is returned as its toString, so JSON gets its class and message and not its
        // stack trace.
        return error instanceof Throwable ? error.toString() : error;
    }

    public void setError(Object error) {
        this.error = error;
    }
}
