/*
 * Carries the search filters and operation inputs for client-permission requests. It holds
 * optional application, permission and client attributes, plus id fields tagged with @Required for
 * named operations. Each field is a plain getter and setter pair, and this class does no
 * validation or defaulting; status handling is inherited from PojoWithStatus. The on= labels pair
 * single and bulk forms: permissionId is tagged for insert-one and delete-one, permissionIds for
 * insert-many and delete-many, and clientId for getAppSettingValue and both insert forms.
 */
package ge.msda.usermanagement.common.pojo.client;

import ge.msda.commons.apiutils.annotations.Required;
import ge.msda.usermanagement.common.pojo.PojoWithStatus;

import java.util.List;

public class ClientPermissionSearchPojo extends PojoWithStatus {
	// API Function Related
	@Required(on = "id-required")
	private Long id;
	// Application related
	private Long applicationId;
	private String applicationName;
	private String applicationKeyword;
	private Integer applicationStatus;
	// Permission related
	@Required(on = { "insert-one", "delete-one" })
	private Long permissionId;
	/**
	 * This is the bulk counterpart of permissionId. A caller of insert-many or delete-many fills
	 * this list, while the one-item operations use permissionId instead.
	 */
	@Required(on = { "insert-many", "delete-many" })
	private List<Long> permissionIds;
	private Long permissionParentId;
	private String permissionKeyword;
	private String permissionDescription;
	/**
	 * This is held as a Long rather than a Boolean, so callers pass a numeric value here, and null
	 * leaves the filter unset.
	 */
	private Long permissionIsRoot;
	// Client related
	@Required(on = { "getAppSettingValue", "insert-one", "insert-many" })
	private Long clientId;
	private String clientName;
	/**
	 * Like permissionIsRoot, this is a Long rather than a Boolean, and null means no value was
	 * supplied.
	 */
	private Long clientIsVerified;
	private Integer clientStatus;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Long getApplicationId() {
		return applicationId;
	}

	public void setApplicationId(Long applicationId) {
		this.applicationId = applicationId;
	}

	public String getApplicationName() {
		return applicationName;
	}

	public void setApplicationName(String applicationName) {
		this.applicationName = applicationName;
	}

	public String getApplicationKeyword() {
		return applicationKeyword;
	}

	public void setApplicationKeyword(String applicationKeyword) {
		this.applicationKeyword = applicationKeyword;
	}

	public Integer getApplicationStatus() {
		return applicationStatus;
	}

	public void setApplicationStatus(Integer applicationStatus) {
		this.applicationStatus = applicationStatus;
	}

	public Long getPermissionId() {
		return permissionId;
	}

	public void setPermissionId(Long permissionId) {
		this.permissionId = permissionId;
	}

	public Long getPermissionParentId() {
		return permissionParentId;
	}

	public void setPermissionParentId(Long permissionParentId) {
		this.permissionParentId = permissionParentId;
	}

	public String getPermissionKeyword() {
		return permissionKeyword;
	}

	public void setPermissionKeyword(String permissionKeyword) {
		this.permissionKeyword = permissionKeyword;
	}

	public String getPermissionDescription() {
		return permissionDescription;
	}

	public void setPermissionDescription(String permissionDescription) {
		this.permissionDescription = permissionDescription;
	}

	public Long getPermissionIsRoot() {
		return permissionIsRoot;
	}

	public void setPermissionIsRoot(Long permissionIsRoot) {
		this.permissionIsRoot = permissionIsRoot;
	}

	public Long getClientId() {
		return clientId;
	}

	public void setClientId(Long clientId) {
		this.clientId = clientId;
	}

	public String getClientName() {
		return clientName;
	}

	public void setClientName(String clientName) {
		this.clientName = clientName;
	}

	public Long getClientIsVerified() {
		return clientIsVerified;
	}

	public void setClientIsVerified(Long clientIsVerified) {
		this.clientIsVerified = clientIsVerified;
	}

	public Integer getClientStatus() {
		return clientStatus;
	}

	public void setClientStatus(Integer clientStatus) {
		this.clientStatus = clientStatus;
	}

	/**
	 * Returns the stored list reference itself, so any change made through it alters this object.
	 * The setter likewise stores the caller's list without copying it.
	 */
	public List<Long> getPermissionIds() {
		return permissionIds;
	}

	public void setPermissionIds(List<Long> permissionIds) {
		this.permissionIds = permissionIds;
	}
}
