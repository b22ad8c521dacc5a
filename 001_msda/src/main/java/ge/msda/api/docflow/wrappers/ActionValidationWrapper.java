/*
 * Carries the identity of whoever performs an action as a plain mutable bean, filled either by the
 * four-argument constructor or field by field through setters.
 */
package ge.msda.api.docflow.wrappers;

/**
 * Who performs an action (client, user, application) and the session token to check it with.
 */
public class ActionValidationWrapper {

    /**
     * All ids are boxed, so a value that was never set reads as null rather than 0.
     */
    private Long clientId;
    private Long userId;
    private Long unitId;
    private Long applicationId;
    private String sessionToken;

    /**
     * Leaves every field null, so callers must fill the fields through setters.
     */
    public ActionValidationWrapper() {
    }

    /**
     * unitId is not among the arguments and stays null until setUnitId is called.
     */
    public ActionValidationWrapper(Long clientId, Long userId, Long applicationId, String sessionToken) {
        this.clientId = clientId;
        this.userId = userId;
        this.applicationId = applicationId;
        this.sessionToken = sessionToken;
    }

    public Long getClientId() {
        return clientId;
    }

    public void setClientId(Long clientId) {
        this.clientId = clientId;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Long getUnitId() {
        return unitId;
    }

    public void setUnitId(Long unitId) {
        this.unitId = unitId;
    }

    public Long getApplicationId() {
        return applicationId;
    }

    public void setApplicationId(Long applicationId) {
        this.applicationId = applicationId;
    }

    public String getSessionToken() {
        return sessionToken;
    }

    public void setSessionToken(String sessionToken) {
        this.sessionToken = sessionToken;
    }
}
