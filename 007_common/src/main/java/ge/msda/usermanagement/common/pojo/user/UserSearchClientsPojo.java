/*
 * Holds a user id and a grant type as nullable Long filters on top of PojoWithStatus, and the
 * accessors return them unchanged.
 */
package ge.msda.usermanagement.common.pojo.user;

import ge.msda.usermanagement.common.pojo.PojoWithStatus;

public class UserSearchClientsPojo extends PojoWithStatus {
	private Long userId;
	private Long grantType;

	public Long getUserId() {
		return userId;
	}

	public void setUserId(Long userId) {
		this.userId = userId;
	}

	public Long getGrantType() {
		return grantType;
	}

	public void setGrantType(Long grantType) {
		this.grantType = grantType;
	}
}
