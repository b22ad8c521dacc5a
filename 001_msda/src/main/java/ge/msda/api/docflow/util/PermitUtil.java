/*
 * Validates a caller's session against a session service before an action runs. havePermit
 * optionally runs checkSession and then returns a success response. checkSession posts the session
 * token as JSON and requires the user id in the reply to equal the user id in the
 * ActionValidationWrapper. Failures are reported by throwing ResponseObject values, some of them
 * built by ErrorService from keywords.
 */
package ge.msda.api.docflow.util;

import ge.msda.api.docflow.entity.pojos.Employee;
import ge.msda.api.docflow.wrappers.ActionValidationWrapper;
import ge.msda.clients.errorservice.ErrorService;
import ge.msda.commons.rest.response.ResponseObject;

import org.apache.http.HttpResponse;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

@Component
public class PermitUtil {

    /**
     * Static and filled by Spring through the setter, so the static methods can read it.
     */
    private static String sessionServiceUrl;

    @Value("${session-service.url}")
    public void setSessionServiceUrl(String url) {
        sessionServiceUrl = url;
    }


    /**
     * Returns success whenever the session check passes or is skipped; the permit keywords are
     * counted and printed but do not change the result.
     */
    public static ResponseObject havePermit(ActionValidationWrapper actionValidationWrapper, boolean needSession, String... permitKeywords) throws ResponseObject {

        if (needSession)
            checkSession(actionValidationWrapper);

        System.out.println(permitKeywords.length);
        if (permitKeywords.length > 0) {

        }

        return ResponseObject.createSuccessfulResponse();
    }


    public static void checkSession(ActionValidationWrapper actionValidationWrapper) throws ResponseObject {
        String sessionToken = actionValidationWrapper.getSessionToken();

        // Rejects a null or empty token before any network call is made.
        if (sessionToken == null || sessionToken.isEmpty())
            throw ErrorService.initializeErrorResponse("MisedSessionToken");

        RestClientUtil restClientUtil = new RestClientUtil().buildPostClient(sessionServiceUrl);
        restClientUtil.addHeader("Content-type", "application/json");

        HttpResponse response = null;
        String responseStr = null;

        try {
            response = restClientUtil.post(new JSONObject().put("sessionToken", actionValidationWrapper.getSessionToken()).toString());
            responseStr = EntityUtils.toString(response.getEntity());
        } catch (Exception e) {
            // Any failure while posting or reading the body becomes the HttpRequestException
            // error.
            throw ErrorService.initializeErrorResponse("HttpRequestException");
        }


        JSONObject responseJSON = new JSONObject(responseStr);
        System.out.println(responseStr);
        // An error key at the top level of the reply fails the check with code -1.
        if (responseJSON.has("error"))
            throw ResponseObject.createFailedResponse("-1", "invalid Session token", "cant get sessionToken");

        // Expects a reply shaped like {"result":{"data":{"user":{"id":7}}}}; if any level is
        // missing, a JSONException is thrown.
        JSONObject responseData = responseJSON.getJSONObject("result").getJSONObject("data");
        JSONObject userData = responseData.getJSONObject("user");

        Long userId = userData.getLong("id");

        // With user 7 in the reply, the wrapper's user id must also equal 7, or the check fails
        // with code -2.
        if (!userId.equals(actionValidationWrapper.getUserId()))
            throw ResponseObject.createFailedResponse("-2", "invalid Session token", "inappropriate sessionToken token");
    }


    /**
     * Produces no keywords: the result is null for every employee.
     */
    protected String[] getPermitKeywords(Employee employeen) {
        return null;
    }


}
