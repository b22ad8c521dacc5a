/*
 * A success builds a ResponseResult from the data, choosing the Page, Collection or
 * single-instance constructor by the data's runtime type. A failure keeps its error list and takes
 * the first error's keyword as the exception message. The ignored properties keep the Throwable
 * parts of RuntimeException, such as the stack trace and message, out of the JSON, leaving
 * success, result and errors.
 */
package ge.msda.commons.rest.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import org.springframework.data.domain.Page;

/**
 * The reply of every API: a success flag with a result, or the errors of a failed call. It is an
 * exception, so a failed response is thrown up to the controller that returns it.
 */
@JsonIgnoreProperties(ignoreUnknown = true,
        value = {"stackTrace", "cause", "message", "localizedMessage", "suppressed"})
public class ResponseObject extends RuntimeException {

    private boolean success;
    private ResponseResult<?> result;
    private List<ResponseError> errors;

    public ResponseObject() {
    }

    // Private so failures are made only through createFailedResponse; an empty list or a null
    // first error leaves the message null.
    private ResponseObject(List<ResponseError> errors) {
        super(errors.isEmpty() || errors.get(0) == null ? null : errors.get(0).getKeyword());
        this.success = false;
        this.errors = errors;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static ResponseObject createSuccessfulResponse(Object data) {
        ResponseObject responseObject = new ResponseObject();
        responseObject.success = true;
        // Page is checked first so its paging and total are kept; a list of 3 items becomes
        // content of 3 with a total of 3.
        if (data instanceof Page) {
            responseObject.result = new ResponseResult((Page) data);
        } else if (data instanceof Collection) {
            responseObject.result = new ResponseResult((Collection) data);
        } else {
            responseObject.result = new ResponseResult<Object>(data);
        }
        return responseObject;
    }

    public static ResponseObject createSuccessfulResponse() {
        // Null data takes the last branch, giving a result with empty content, no single instance
        // and a total of 0.
        return createSuccessfulResponse(null);
    }

    public static ResponseObject createFailedResponse(ResponseError... errors) {
        // Calling with no errors gives an empty list and so a null message.
        return new ResponseObject(Arrays.asList(errors));
    }

    public static ResponseObject createFailedResponse(List<ResponseError> errors) {
        return new ResponseObject(errors);
    }

    public static ResponseObject createFailedResponse(String code, String keyword, String description) {
        return createFailedResponse(new ResponseError(code, keyword, description));
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public ResponseResult<?> getResult() {
        return result;
    }

    public void setResult(ResponseResult<?> result) {
        this.result = result;
    }

    public List<ResponseError> getErrors() {
        return errors;
    }

    public void setErrors(List<ResponseError> errors) {
        this.errors = errors;
    }
}
