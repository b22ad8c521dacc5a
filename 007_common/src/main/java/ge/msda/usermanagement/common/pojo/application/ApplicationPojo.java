package ge.msda.usermanagement.common.pojo.application;

import ge.msda.usermanagement.common.pojo.PojoWithStatus;

/**
 * Application search parameters; the abbreviation names this program to user management.
 */
public class ApplicationPojo extends PojoWithStatus {
	/**
	 * The status comes from PojoWithStatus, so a search can filter on both.
	 */
	private String abbreviation;

	public String getAbbreviation() {
		return abbreviation;
	}

	public void setAbbreviation(String abbreviation) {
		this.abbreviation = abbreviation;
	}
}
