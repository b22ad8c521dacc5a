package ge.msda.usermanagement.common.pojo;

/**
 * Base of the user-management request pojos: the record status to search by or to set.
 */
public class PojoWithStatus {
	/**
	 * Boxed, so null means no status to search by or to set.
	 */
	private Integer status;

	public Integer getStatus() {
		return status;
	}

	public void setStatus(Integer status) {
		this.status = status;
	}
}
