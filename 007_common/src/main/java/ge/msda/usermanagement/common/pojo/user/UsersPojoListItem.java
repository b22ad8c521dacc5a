package ge.msda.usermanagement.common.pojo.user;

/**
 * One person of a user: identified by its personal number.
 */
public class UsersPojoListItem {
	/**
	 * Held as text, so the leading zero of a personal number is kept.
	 */
	private String pid;

	public String getPid() {
		return pid;
	}

	public void setPid(String pid) {
		this.pid = pid;
	}
}
