/*
 * Carries the data of one employee assembled outside JPA: two ids named prId and pid, the first
 * and last name, and the same contactId, email and phone fields that EmployeeContactInfo holds.
 * Every field starts null and is filled only through the setters.
 */
package ge.msda.api.docflow.entity.pojos;

/**
 * Employee as the HR and contact services describe it; not mapped by JPA.
 */
public class Employee {

	private Long prId;
	private Long pid;
	private String firstName;
	private String lastName;
	private Long contactId;
	private String email;
	private String phone;

	public Long getPrId() {
		return prId;
	}

	public void setPrId(Long prId) {
		this.prId = prId;
	}

	public Long getPid() {
		return pid;
	}

	public void setPid(Long pid) {
		this.pid = pid;
	}

	public String getFirstName() {
		return firstName;
	}

	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	public String getLastName() {
		return lastName;
	}

	public void setLastName(String lastName) {
		this.lastName = lastName;
	}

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
