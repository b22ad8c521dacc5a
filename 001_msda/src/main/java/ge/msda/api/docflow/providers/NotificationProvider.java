/*
 * Sends notifications to the notification service; the single-item overload wraps its argument in
 * a list and delegates to the list overload.
 */
package ge.msda.api.docflow.providers;

import ge.msda.api.docflow.dto.notification.NotificationRequestDTO;
import ge.msda.api.docflow.dto.notification.NotificationResponseDTO;
import ge.msda.commons.rest.request.RequestHelper;
import ge.msda.commons.rest.request.RequestObject;

import java.util.Arrays;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class NotificationProvider {

	@Autowired
	private RequestHelper notificationRequestHelper;

	public NotificationResponseDTO addNotification(NotificationRequestDTO notificationRequestDTO) {
		List<NotificationResponseDTO> notificationResponse = addNotification(Arrays.asList(notificationRequestDTO));
		// Returns the first response, or null when the call failed.
		return notificationResponse == null ? null : notificationResponse.get(0);
	}

	public List<NotificationResponseDTO> addNotification(List<NotificationRequestDTO> notificationRequestDTO) {
		RequestObject requestObject = new RequestObject();
		requestObject.setData(notificationRequestDTO);
		List<NotificationResponseDTO> notificationResponse = null;

		// If the first request has no message, it is given a fixed placeholder text and type -1
		// before sending; later items are not checked.
		if (notificationRequestDTO != null && !notificationRequestDTO.isEmpty()) {
			if(notificationRequestDTO.get(0).getMessage() == null) {
				notificationRequestDTO.get(0).setMessage("ტესტ");
				notificationRequestDTO.get(0).setType(-1);
			}
		}
		// Any exception from the call is printed and swallowed, leaving the result null, so
		// callers see null rather than an error.
		try {
			notificationResponse = notificationRequestHelper.postForResultList("notification/add", requestObject, NotificationResponseDTO.class);
		} catch (Exception e) {
			e.printStackTrace();
			System.out.println("CANT_SENT_NOTIFICATION");
		}
		return notificationResponse;
	}

}
