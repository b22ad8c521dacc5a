/*
 * Carries user data for the insert and addUserUltimate operations: a client id, application ids, a
 * password, verification values and a list of UsersPojoListItem entries. All fields are plain
 * accessors. The @Required tags mark password for both named operations but mark clientId only for
 * addUserUltimate, so an insert can leave clientId null.
 */
package ge.msda.usermanagement.common.pojo.user;

import ge.msda.commons.apiutils.annotations.Required;
import ge.msda.usermanagement.common.pojo.PojoWithStatus;

import java.util.List;

public class UsersPojo extends PojoWithStatus {
	@Required(on = "addUserUltimate")
	private Long clientId;

	private List<Long> applicationIds;

	@Required(on = { "insert", "addUserUltimate" })
	private String password;

	/**
	 * Both verification fields are Long rather than Boolean, and null means no value was given.
	 */
	private Long emailVerified;
	private Long phoneVerified;

	private List<UsersPojoListItem> personInfos;

	public Long getClientId() {
		return clientId;
	}

	public void setClientId(Long clientId) {
		this.clientId = clientId;
	}

	public List<Long> getApplicationIds() {
		return applicationIds;
	}

	public void setApplicationIds(List<Long> applicationIds) {
		this.applicationIds = applicationIds;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public Long getEmailVerified() {
		return emailVerified;
	}

	public void setEmailVerified(Long emailVerified) {
		this.emailVerified = emailVerified;
	}

	public Long getPhoneVerified() {
		return phoneVerified;
	}

	public void setPhoneVerified(Long phoneVerified) {
		this.phoneVerified = phoneVerified;
	}

	/**
	 * Returns the stored list directly, not a copy, so changes made through it affect this object.
	 */
	public List<UsersPojoListItem> getPersonInfos() {
		return personInfos;
	}

	public void setPersonInfos(List<UsersPojoListItem> personInfos) {
		this.personInfos = personInfos;
	}
}
