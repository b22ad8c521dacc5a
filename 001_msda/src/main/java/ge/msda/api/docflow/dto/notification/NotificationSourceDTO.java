/*
 * Holds the sending application's id and a name for the source part of NotificationRequestDTO, and
 * both may stay null.
 */
package ge.msda.api.docflow.dto.notification;

public class NotificationSourceDTO {

    private Long appId;
    private String name;

    public Long getAppId() {
        return appId;
    }

    public void setAppId(Long appId) {
        this.appId = appId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
