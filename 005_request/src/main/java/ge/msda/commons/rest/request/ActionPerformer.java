/*
 * Holds the performer values as plain properties with no logic; every field is null until set.
 */
package ge.msda.commons.rest.request;

import java.util.Date;

/**
 * Who performs a request: the acting user and client, the session token and the time of the
 * action.
 */
public class ActionPerformer {

    /**
     * User and client ids are boxed Longs, so null means not given.
     */
    private Long userId;
    private Long clientId;
    /**
     * Session id and session token are two separate strings; nothing here links or checks them.
     */
    private String sessionId;
    private String sessionToken;
    /**
     * The Date is stored and returned by reference, so changing it through the getter changes this
     * object.
     */
    private Date date;

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Long getClientId() {
        return clientId;
    }

    public void setClientId(Long clientId) {
        this.clientId = clientId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getSessionToken() {
        return sessionToken;
    }

    public void setSessionToken(String sessionToken) {
        this.sessionToken = sessionToken;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }
}
