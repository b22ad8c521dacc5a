/*
 * Sends POST requests through Spring's RestTemplate to a base URL fixed at construction plus a
 * per-call method name. Calls returning the shared response type are checked for success and
 * thrown when unsuccessful. Their result content is then converted item by item to the requested
 * class with Jackson and rewrapped, as a page when the paging data allows or as a plain list
 * otherwise. Overloads taking data, paging and an action performer pack them into a map body
 * before following the same path.
 */
package ge.msda.commons.rest.request;

import com.fasterxml.jackson.databind.ObjectMapper;

import ge.msda.clients.errorservice.ErrorService;
import ge.msda.commons.rest.response.ResponseObject;
import ge.msda.commons.rest.response.ResponseResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.PageImpl;
import org.springframework.web.client.RestTemplate;

public class RequestHelper {
    /**
     * Always ends in '/', so getUrl can append the method name directly.
     */
    private String fullPath;

    private String getUrl(String method) {
        return fullPath + method;
    }

    public RequestHelper(String protocol, String host, Integer port, String path) {
        if (protocol == null || host == null || port == null || path == null)
            throw ErrorService.initializeErrorResponse("CANNOT_CREATE_REQUEST_HELPER");

        if (path.toCharArray()[path.length() - 1] != '/') {
            path += "/";
        }
        this.fullPath = protocol + "://" + host + ":" + port + path;
    }

    public RequestHelper(String protocol, String host, Integer port){
        this(protocol, host, port,"/api/");
    }

    public RequestHelper(String fullPath){
        if(fullPath==null)
            throw ErrorService.initializeErrorResponse("CANNOT_CREATE_REQUEST_HELPER");

        // Only a trailing slash is added; the rest of fullPath is kept exactly as given.
        if (fullPath.toCharArray()[fullPath.length() - 1] != '/') {
            fullPath += "/";
        }
        this.fullPath = fullPath;
    }

    public <T>T postForObject(String method, Object request, Class<T> clazz){
        final RestTemplate restTemplate = new RestTemplate();
        // No success check or conversion here: the body is deserialized straight into clazz.
        T response = restTemplate.postForObject(getUrl(method), request, clazz);
        return response;
    }

    public <T> ResponseObject postForResponseObject(String method, Object requestBody, Class<T> clazz){
        ObjectMapper mapper = new ObjectMapper();
        final RestTemplate restTemplate = new RestTemplate();
        ResponseObject response = restTemplate.postForObject(getUrl(method), requestBody, ResponseObject.class);
        // The response object itself is thrown, so the caller receives the failed response as the
        // exception.
        if(!response.isSuccess())
            throw response;
        ArrayList<T> castedResult = new ArrayList<>();
        // Each raw item, typically a deserialized map, is converted into clazz through Jackson's
        // convertValue.
        response.getResult().getContent().forEach(item -> {
            castedResult.add(mapper.convertValue(item, clazz));
        });
        try {
            Page<T> page = new PageImpl<>(castedResult, response.getResult().getPageRequest(), response.getResult().getTotalElements());
            response.setResult(new ResponseResult<T>(page));
        }catch (Exception e){
            response.setResult(new ResponseResult<T>(castedResult));
        }
        return response;

    }


    /**
     * Works the same way as the instance version, but takes a complete URL instead of a method
     * name appended to the base path.
     */
    public static <T> ResponseObject _postForResponseObject( String apiUrl, Object requestBody, Class<T> clazz){
        ObjectMapper mapper = new ObjectMapper();
        final RestTemplate restTemplate = new RestTemplate();
        ResponseObject response = restTemplate.postForObject(apiUrl, requestBody, ResponseObject.class);
        if(!response.isSuccess())
            throw response;
        ArrayList<T> castedResult = new ArrayList<>();
        response.getResult().getContent().forEach(item -> {
            castedResult.add(mapper.convertValue(item, clazz));
        });
        try {
            Page<T> page = new PageImpl<>(castedResult, response.getResult().getPageRequest(), response.getResult().getTotalElements());
            response.setResult(new ResponseResult<T>(page));
        }catch (Exception e){
            response.setResult(new ResponseResult<T>(castedResult));
        }
        return response;

    }

    public <T> T postForSingleResult(String method, Object params, Class<T> clazz){
        // Converts the result through postForResponseObject and then takes its single instance.
        return postForResponseObject(method, params, clazz).getResult().getSingleInstance();
    }

    public <T>List<T> postForResultList(String method, Object params, Class<T> clazz){
        return postForResponseObject(method, params, clazz).getResult().getContent();
    }

    public <T>T postForSingleResult(String method, Object data, MsdaPageRequest msdaPageRequest, ActionPerformer actionPerformer, Class<T> clazz){
        // Body keys are "data", "paging" and "actionPerformer", and a null argument is still sent
        // as an entry.
        Map<String, Object> requestBody = new HashMap<>();
        requestBody.put("data", data);
        requestBody.put("paging", msdaPageRequest);
        requestBody.put("actionPerformer", actionPerformer);
        return postForResponseObject(method, requestBody, clazz).getResult().getSingleInstance();
    }

    public <T> ResponseObject postForResponseObject(String method, Object data, MsdaPageRequest msdaPageRequest, ActionPerformer actionPerformer, Class<T> clazz){
        Map<String, Object> requestBody = new HashMap<>();
        requestBody.put("data", data);
        requestBody.put("paging", msdaPageRequest);
        requestBody.put("actionPerformer", actionPerformer);
        return postForResponseObject(method, requestBody, clazz);
    }

    public <T>List<T> postForResultList(String method, Object data, MsdaPageRequest msdaPageRequest, ActionPerformer actionPerformer, Class<T> clazz){
        Map<String, Object> requestBody = new HashMap<>();
        requestBody.put("data", data);
        requestBody.put("paging", msdaPageRequest);
        requestBody.put("actionPerformer", actionPerformer);
        return postForResponseObject(method, requestBody, clazz).getResult().getContent();
    }

}
