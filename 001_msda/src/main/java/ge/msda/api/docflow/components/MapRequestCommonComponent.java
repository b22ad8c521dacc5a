/*
 * Holds the map API session id and client token, plus public document base URLs for Tbilisi and
 * Kutaisi, all read by Spring from the map-api and public-doc-url properties. Callers read and
 * replace them through the accessors.
 */
package ge.msda.api.docflow.components;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

@Component
public class MapRequestCommonComponent {

    @Value("${map-api.sessionId}")
    private String sessionId;
    @Value("${map-api.clientToken}")
    private String clientToken;
    private Long orgId;
    @Value("${public-doc-url-tbilisi}")
    private String tbilisiUrl;

    @Value("${public-doc-url-kutaisi}")
    private String kutaisiUrl;

    public String getTbilisiUrl() {
        return tbilisiUrl;
    }

    public void setTbilisiUrl(String tbilisiUrl) {
        this.tbilisiUrl = tbilisiUrl;
    }

    public String getKutaisiUrl() {
        return kutaisiUrl;
    }

    public void setKutaisiUrl(String kutaisiUrl) {
        this.kutaisiUrl = kutaisiUrl;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getClientToken() {
        return clientToken;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setClientToken(String clientToken) {
        this.clientToken = clientToken;
    }

    public Long getOrgId() {
        return orgId;
    }

    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }
}
