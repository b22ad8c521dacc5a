/*
 * Maps each row of the POST_REGISTER_VIEW relation onto one object through JPA, with one annotated
 * field per column and a plain getter and setter pair per field. Because @Id is placed on a field,
 * the provider reads and writes the fields directly, so the accessors serve only application code
 * and any logic added to them is bypassed when rows are loaded. Every column is held as a wrapper
 * type or String, so a NULL in the database arrives as null instead of failing conversion.
 */
package ge.msda.api.docflow.entity.views;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * The persistent class for the POST_REGISTER_VIEW database table.
 */
@SuppressWarnings("JpaAttributeMemberSignatureInspection")
@Entity
@Table(name = "POST_REGISTER_VIEW")
public class PostRegisterView {

	@Id
	private Long id;

	/**
	 * The register number is held as text, so values with letters or leading zeros keep exactly
	 * their stored form.
	 */
	@Column(name = "REGISTER_NO")
	private String registerNo;

	@Column(name = "STATUS")
	private Integer status;

	@Column(name = "CREATED_AT")
	private Date createdAt;

	@Column(name = "POST_OFFICE")
	private String postOffice;

	@Column(name = "POST_ID")
	private Long postId;

	@Column(name = "REGISTRAR_ID")
	private Long registrarId;

	@Column(name = "STAFF_UNIT_ID")
	private Long staffUnitId;

	@Column(name = "EMPLOYEE_ID")
	private Long employeeId;

	/**
	 * LETTER_SUM and COUNT map to Integer, so a NULL column gives null and code that unboxes the
	 * getter result to int gets a NullPointerException.
	 */
	@Column(name = "LETTER_SUM")
	private Integer letterSum;

	@Column(name = "REGISTRAR_LOCAL_PERSON_ID")
	private Long registrarLocalPersonId;

	@Column(name = "REGISTRAR_PERSON_ID")
	private Long registrarPersonId;

	/**
	 * REGISTER_DOC_FILE_ID and FILE_ID are held as String while the other identifiers are Long, so
	 * they are matched as text and not as numbers.
	 */
	@Column(name = "REGISTER_DOC_FILE_ID")
	private String registerDocFileId;

	@Column(name = "POST_EMPLOYEE_FULL_NAME")
	private String postEmployeeFullName;

	@Column(name = "CLIENT_ID")
	private Long clientId;

	@Column(name = "CLOSE_DATE")
	private Date closeDate;

	@Column(name = "SEND_DATE")
	private Date sendDate;

	@Column(name = "COURIER_ID")
	private Long courierId;

	@Column(name = "SENDING_TYPE_ID")
	private Integer sendingTypeId;

	@Column(name = "FILE_ID")
	private String fileId;

	@Column(name = "MANIFEST_NO")
	private Integer manifestNo;

	@Column(name = "ORG_UNIT_ID")
	private Long orgUnitId;
	@Column(name = "COUNT")
	private Integer count;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getRegisterNo() {
		return registerNo;
	}

	public void setRegisterNo(String registerNo) {
		this.registerNo = registerNo;
	}

	public Integer getStatus() {
		return status;
	}

	public void setStatus(Integer status) {
		this.status = status;
	}

	/**
	 * Date getters and setters pass the reference through without copying, so a caller that
	 * mutates the returned Date changes this entity's field as well.
	 */
	public Date getCreatedAt() {
		return createdAt;
	}

	public void setCreatedAt(Date createdAt) {
		this.createdAt = createdAt;
	}

	public String getPostOffice() {
		return postOffice;
	}

	public void setPostOffice(String postOffice) {
		this.postOffice = postOffice;
	}

	public Long getPostId() {
		return postId;
	}

	public void setPostId(Long postId) {
		this.postId = postId;
	}

	public Long getRegistrarId() {
		return registrarId;
	}

	public void setRegistrarId(Long registrarId) {
		this.registrarId = registrarId;
	}

	public Long getStaffUnitId() {
		return staffUnitId;
	}

	public void setStaffUnitId(Long staffUnitId) {
		this.staffUnitId = staffUnitId;
	}

	public Long getEmployeeId() {
		return employeeId;
	}

	public void setEmployeeId(Long employeeId) {
		this.employeeId = employeeId;
	}

	public Integer getLetterSum() {
		return letterSum;
	}

	public void setLetterSum(Integer letterSum) {
		this.letterSum = letterSum;
	}

	public Long getRegistrarLocalPersonId() {
		return registrarLocalPersonId;
	}

	public void setRegistrarLocalPersonId(Long registrarLocalPersonId) {
		this.registrarLocalPersonId = registrarLocalPersonId;
	}

	public Long getRegistrarPersonId() {
		return registrarPersonId;
	}

	public void setRegistrarPersonId(Long registrarPersonId) {
		this.registrarPersonId = registrarPersonId;
	}

	public String getRegisterDocFileId() {
		return registerDocFileId;
	}

	public void setRegisterDocFileId(String registerDocFileId) {
		this.registerDocFileId = registerDocFileId;
	}

	public String getPostEmployeeFullName() {
		return postEmployeeFullName;
	}

	public void setPostEmployeeFullName(String postEmployeeFullName) {
		this.postEmployeeFullName = postEmployeeFullName;
	}

	public Long getClientId() {
		return clientId;
	}

	public void setClientId(Long clientId) {
		this.clientId = clientId;
	}

	public Date getCloseDate() {
		return closeDate;
	}

	public void setCloseDate(Date closeDate) {
		this.closeDate = closeDate;
	}

	public Date getSendDate() {
		return sendDate;
	}

	public void setSendDate(Date sendDate) {
		this.sendDate = sendDate;
	}

	public Long getCourierId() {
		return courierId;
	}

	public void setCourierId(Long courierId) {
		this.courierId = courierId;
	}

	public Integer getSendingTypeId() {
		return sendingTypeId;
	}

	public void setSendingTypeId(Integer sendingTypeId) {
		this.sendingTypeId = sendingTypeId;
	}

	public String getFileId() {
		return fileId;
	}

	public void setFileId(String fileId) {
		this.fileId = fileId;
	}

	public Integer getManifestNo() {
		return manifestNo;
	}

	public void setManifestNo(Integer manifestNo) {
		this.manifestNo = manifestNo;
	}

	public Long getOrgUnitId() {
		return orgUnitId;
	}

	public void setOrgUnitId(Long orgUnitId) {
		this.orgUnitId = orgUnitId;
	}

	/**
	 * COUNT is set as an explicit column name, so renaming the field or its accessors leaves the
	 * SQL unchanged, while editing the annotation string changes which column is read.
	 */
	public Integer getCount() {
		return count;
	}

	public void setCount(Integer count) {
		this.count = count;
	}

}
