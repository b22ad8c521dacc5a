/*
 * Top-level notification payload that joins a message and an Integer type code to the source,
 * destination and meta holders of this package. Each setter keeps the given object reference, so
 * changing a nested DTO after setting it also changes this request.
 */
package ge.msda.api.docflow.dto.notification;

/**
 * One notification sent to the notification service.
 */
public class NotificationRequestDTO {

    private Integer type;
    private String message;
    /**
     * source, destination and meta are independent objects, and any of them may be left null.
     */
    private NotificationSourceDTO source;
    private NotificationDestinationDTO destination;
    private NotificationMetaDTO meta;

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public NotificationSourceDTO getSource() {
        return source;
    }

    public void setSource(NotificationSourceDTO source) {
        this.source = source;
    }

    public NotificationDestinationDTO getDestination() {
        return destination;
    }

    public void setDestination(NotificationDestinationDTO destination) {
        this.destination = destination;
    }

    public NotificationMetaDTO getMeta() {
        return meta;
    }

    public void setMeta(NotificationMetaDTO meta) {
        this.meta = meta;
    }
}
