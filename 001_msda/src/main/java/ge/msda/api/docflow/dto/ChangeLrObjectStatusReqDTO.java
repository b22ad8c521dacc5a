/*
 * Nests a ChangeLrObjectStatusReqDataDTO payload under a session id, a client token and an orgId,
 * so the request object is one level deep.
 */
package ge.msda.api.docflow.dto;

/**
 * Request body of the map service status change call.
 */
public class ChangeLrObjectStatusReqDTO {

    private String sessionId;
    /**
     * sessionId and clientToken are plain Strings, and orgId is a separate Long beside them.
     */
    private String clientToken;
    private Long orgId;
    /**
     * data is held by reference, so changing the nested object after setData also changes what
     * this request carries.
     */
    private ChangeLrObjectStatusReqDataDTO data;

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getClientToken() {
        return clientToken;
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

    public ChangeLrObjectStatusReqDataDTO getData() {
        return data;
    }

    public void setData(ChangeLrObjectStatusReqDataDTO data) {
        this.data = data;
    }
}
