/*
 * Holds a session id, a client token, an organisation id and a nested MapRequestDataDTO payload as
 * one mutable bean with no checks of its own.
 */
package ge.msda.api.docflow.dto;

/**
 * Request body of the map service add calls.
 */
public class MapRequestDTO {

    private String sessionId;
    private String clientToken;
    private Long orgId;
    /**
     * The nested data object is stored by reference, and setData does not copy it, so the caller
     * and this DTO share the same instance.
     */
    private MapRequestDataDTO data;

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

    public MapRequestDataDTO getData() {
        return data;
    }

    public void setData(MapRequestDataDTO data) {
        this.data = data;
    }
}
