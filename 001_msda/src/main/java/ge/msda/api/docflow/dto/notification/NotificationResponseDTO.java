package ge.msda.api.docflow.dto.notification;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Reply item of the notification service; no field of it is read, so unknown properties are ignored.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class NotificationResponseDTO {
}
