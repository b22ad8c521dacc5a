/*
 * Wraps an Apache HttpClient around one POST and/or one GET request built in fluent style. A build
 * method must be called first. After that, the header and entity setters apply to the POST if one
 * was built, and to the GET otherwise. post() sends the POST with whatever entity was set, while
 * post(String) first replaces that entity with a UTF-8 string.
 */
package ge.msda.api.docflow.util;

import java.io.IOException;
import java.security.InvalidParameterException;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.HttpClientBuilder;

public class RestClientUtil {
    private HttpClient httpClient;
    private HttpPost httpPost;
    private HttpGet httpGet;

    public RestClientUtil() {
        httpClient = HttpClientBuilder.create().build();
    }

    /**
     * Makes JSON the default content type; setHeader replaces it, whereas addHeader would add a
     * second Content-Type.
     */
    public RestClientUtil buildPostClient(String url) {
        httpPost = new HttpPost(url);
        httpPost.addHeader("Charset", "UTF-8");
        httpPost.addHeader("Accept", "*/*");
        httpPost.addHeader("Content-Type", "application/json");
        return this;
    }

    public RestClientUtil buildGetClient(String url) {
        httpGet = new HttpGet(url);
        httpGet.addHeader("Charset", "UTF-8");
        httpGet.addHeader("Accept", "*/*");
        return this;
    }

    /**
     * Overwrites any entity set earlier through setEntity.
     */
    public HttpResponse post(String jsonStr) throws IOException {
        httpPost.setEntity(new StringEntity(jsonStr, "UTF-8"));
        return httpClient.execute(httpPost);
    }

    public HttpResponse post() throws IOException {
        return httpClient.execute(httpPost);
    }

    public void addHeader(String headerName, String headerValue) {
        // When both requests were built, headers go only to the POST; when neither was built,
        // httpGet is null and the call throws NullPointerException.
        if (httpPost != null)
            httpPost.addHeader(headerName, headerValue);
        else
            httpGet.addHeader(headerName, headerValue);
    }

    /**
     * Replaces any header with the same name, unlike addHeader, which appends another one.
     */
    public void setHeader(String headerName, String headerValue) {
        if (httpPost != null)
            httpPost.setHeader(headerName, headerValue);
        else
            httpGet.setHeader(headerName, headerValue);
    }

    public void setEntity(UrlEncodedFormEntity form) {
        // Only a POST can carry a body; without one, this throws InvalidParameterException.
        if (httpPost != null)
            httpPost.setEntity(form);
        else
            throw new InvalidParameterException("cant'set set Entity to httpGetMethod");

    }

    public void setEntity(HttpEntity entity) {
        if (httpPost != null)
            httpPost.setEntity(entity);
        else
            throw new InvalidParameterException("cant'set set Entity to httpGetMethod");

    }
}
