package ge.msda.usermanagement.common.pojo.user;

/**
 * A user as it is searched and created: the users payload with the id and personal number to
 * search by.
 */
public class UserPojo extends UsersPojo {
	/**
	 * Both search keys are plain nullable fields; password, client and the rest come from the
	 * inherited users payload.
	 */
	private Long id;
	/**
	 * Held as text, so the leading zero of a personal number such as 01001000002 is kept.
	 */
	private String pid;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getPid() {
		return pid;
	}

	public void setPid(String pid) {
		this.pid = pid;
	}
}
