/*
 * Holds a user's id and pid as plain properties; any other JSON property is ignored when read.
 */
package ge.msda.usermanagement.common.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * A user as user management returns it.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class UserDto {
	private Long id;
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
