/*
 * Mutable holder of three nullable Long ids that forms the destination part of
 * NotificationRequestDTO; the setters store values without checks, so any id that is never set
 * stays null.
 */
package ge.msda.api.docflow.dto.notification;

public class NotificationDestinationDTO {

    private Long appId;
    private Long userId;
    private Long clientId;

    public Long getAppId() {
        return appId;
    }

    public void setAppId(Long appId) {
        this.appId = appId;
    }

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
}
