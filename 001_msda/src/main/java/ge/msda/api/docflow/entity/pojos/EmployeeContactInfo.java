package ge.msda.api.docflow.entity.pojos;

/**
 * Contact data of an employee as the contact service returns it.
 */
public class EmployeeContactInfo {

	/**
	 * All fields are objects and start as null. A missing email or phone stays null rather than
	 * becoming empty.
	 */
	private Long contactId;
	private String email;
	private String phone;

	public Long getContactId() {
		return contactId;
	}

	public void setContactId(Long contactId) {
		this.contactId = contactId;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}
}
