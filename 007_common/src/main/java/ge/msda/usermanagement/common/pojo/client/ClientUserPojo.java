package ge.msda.usermanagement.common.pojo.client;

import ge.msda.commons.apiutils.annotations.Required;
import ge.msda.usermanagement.common.pojo.PojoWithStatus;

/**
 * A user's membership in a client; both ids are required to delete it.
 */
public class ClientUserPojo extends PojoWithStatus {
	/**
	 * A delete check on this pojo with either id left null is refused, as an empty pojo checked
	 * for "delete" is.
	 */
	@Required(on = "delete")
	private Long clientId;
	@Required(on = "delete")
	private Long userId;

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
}
