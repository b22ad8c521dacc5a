/*
 * Looks up error descriptions by keyword from a remote errors API and wraps them in failed
 * response objects. Spring creates the component, and afterPropertiesSet copies the injected host,
 * port and protocol into static fields, so the static methods reach the configured endpoint only
 * once that has run. The first getError call with an empty store fetches the whole list by POST
 * and fills a static keyword map, and later calls read that map. A keyword miss or a failed fetch
 * gives a placeholder error with code "000" instead of an exception.
 */
package ge.msda.clients.errorservice;

import ge.msda.commons.rest.request.RequestHelper;
import ge.msda.commons.rest.response.ResponseError;
import ge.msda.commons.rest.response.ResponseObject;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.logging.Logger;

import org.springframework.beans.factory.InitializingBean;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

@Component
@ConfigurationProperties
public class ErrorService implements InitializingBean {
	
	/**
	 * These defaults are used by any static call made before afterPropertiesSet overwrites them.
	 */
	protected static String errorServiceHost = "errors-api.example";
	
	protected static int errorServicePort = 3033;
	
	protected static String errorServiceProtocol = "http";
	
	@Value("${errors-api.host}")
	String errorServiceHostConfig;
	
	@Value("${errors-api.port}")
	int errorServicePortConfig;
	
	@Value("${errors-api.protocol}")
	String errorServiceProtocolConfig;
	
	
	/**
	 * Stays null until a fetch succeeds, so a failed fetch is tried again on the next lookup.
	 */
	private static Map<String,ResponseError> errorStore;

	@Override
	public void afterPropertiesSet() throws Exception {
		// Copies the injected instance values into the statics so that static callers see the
		// configuration.
		errorServicePort = this.errorServicePortConfig;
		errorServiceHost = this.errorServiceHostConfig;
		errorServiceProtocol = this.errorServiceProtocolConfig;
		
		Logger.getLogger(ErrorService.class.getName()).info("Errors Api initializes on: " + errorServiceProtocol + "://" + errorServiceHost + ":" + errorServicePort);
		
	}

	private ErrorService(){}
	
	private static void retrieveErrorList() throws Exception {
			RequestHelper requestHelper = new RequestHelper(errorServiceProtocol,errorServiceHost,errorServicePort,"/api/");
			List<ResponseError> response = requestHelper.postForResultList("errorEntry/find/all", new HashMap<String,Object>(), ResponseError.class);
			
			// A null or empty list counts as failure, which leaves the store null.
			if(response != null && response.size() != 0) {
				ArrayList<ResponseError> errorsArrayList = new ArrayList<ResponseError>();
				response.forEach(item -> {
					errorsArrayList.add(item);
				});
				fillErrorStore(errorsArrayList);	
			} else {
				throw new Exception("CANT_RETRIEVE_ERROR_DATA");
			}
	}

	private static void fillErrorStore(List<ResponseError> errorsList) throws Exception {
		if(errorsList == null) throw new Exception("cantRetrieveErrorData");
		errorStore = new HashMap<String,ResponseError>();
		for(ResponseError error: errorsList) {
			// With duplicate keywords, the later entry replaces the earlier one.
			errorStore.put(error.getKeyword(), error);
		}
	}

	/**
	 * Throws "propertiesFileNotFound" when the resource is not on the classpath.
	 */
	private static Properties readPropFile(String propFileName) throws Exception {
		Properties props = new Properties();
		try {
			InputStream inputStream = ErrorService.class.getClassLoader().getResourceAsStream(propFileName);
			if(inputStream != null) {
				props.load(inputStream);
			}else {
				throw new Exception("propertiesFileNotFound");
			}
		}catch(Exception e) {
			throw e;
		}
		return props;
	}
	
	public static ResponseError getError(String keyword, Object error) {
		try {
			if(errorStore == null)
				retrieveErrorList();
			if(errorStore.containsKey(keyword))
				return errorStore.get(keyword);
			else {
				// For example, an unknown keyword "X" gives message "X___ERROR_NOT_FOUND" with the
				// caller's error attached.
				ResponseError re=new ResponseError("000",keyword + "___ERROR_NOT_FOUND", "error-service-client.error.error-not-found");
				re.setError(error);
				return re;
			}
		} catch (Exception e) {
			// Here the caught exception is attached in place of the caller's error, so fetch
			// failures stay visible.
			ResponseError re=new ResponseError("000",keyword + "___ERROR_NOT_FOUND", "error-service-client.error.error-not-found");
			re.setError(e);
			return re;
		}
	}
	
	public static ResponseError getError(String keyword) {
		return getError(keyword, null);
	}
	
	public static ResponseObject initializeErrorResponse(String keyword, Object error) {
		ResponseError re=getError(keyword, error);
		return ResponseObject.createFailedResponse(new ResponseError[] {re});
	}
	
	public static ResponseObject initializeErrorResponse(String keyword) {
		return initializeErrorResponse(keyword, null);
	}
	
	/**
	 * Errors are added in the order of the keywords, each looked up with no attached detail.
	 */
	public static ResponseObject initializeErrorResponse(List<String> keywords) {
		List<ResponseError> errors=new ArrayList<ResponseError>();
		for (String keyword:keywords)
			errors.add(getError(keyword));
		return ResponseObject.createFailedResponse(errors);
	}
	
	
}
