/*
 * Maps one row of POST_REGISTER to a JPA entity with postal register fields: a register number, a
 * status, creation, send and close dates, registrar identities, post office, courier and sending
 * type, a letter count, a manifest number and two file references. Like the other docflow
 * entities, it stores each related record only as an id column, so no associations are loaded with
 * it. The key comes from POST_REGISTER_SEQ on insert. All other state is written through setters
 * that do no checks, so any order of status and date changes is up to callers.
 */
package ge.msda.api.docflow.entity;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

@Entity
@Table(name = "POST_REGISTER")
public class PostRegister {
    /**
     * With allocationSize 1, each persisted register takes exactly one value from
     * POST_REGISTER_SEQ, so the application does not reserve ids in blocks. The id stays null
     * until the insert happens.
     */
    @Id
    @SequenceGenerator(name = "POST_REGISTER_SEQ_GEN", sequenceName = "POST_REGISTER_SEQ", allocationSize = 1)
    @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "POST_REGISTER_SEQ_GEN")
    private Long id;
    // REGISTER_NO
    @Column(name = "REGISTER_NO")
    private String registerNo;
    /**
     * Status is an Integer code with no enum mapping, so the meaning of each value is not defined
     * in this class, and null means no status was stored.
     */
    @Column(name = "STATUS")
    private Integer status;
    @Column(name = "CREATED_AT")
    private Date createdAt;

    @Column(name = "POST_OFFICE")
    private String postOffice;

    @Column(name = "POST_ID")
    private Long postId;

    /**
     * The registrar is recorded in three separate nullable columns: registrarId,
     * registrarLocalPersonId and registrarPersonId. The entity does not keep them consistent with
     * one another.
     */
    @Column(name = "REGISTRAR_ID")
    private Long registrarId;

    @Column(name = "STAFF_UNIT_ID")
    private Long staffUnitId;

    @Column(name = "EMPLOYEE_ID")
    private Long employeeId;

    /**
     * letterSum is a value the caller sets; this class does not compute it from any letter rows.
     */
    @Column(name = "LETTER_SUM")
    private Integer letterSum;

    @Column(name = "REGISTRAR_LOCAL_PERSON_ID")
    private Long registrarLocalPersonId;

    @Column(name = "REGISTRAR_PERSON_ID")
    private Long registrarPersonId;

    /**
     * registerDocFileId and fileId are two separate text file references, and setting one leaves
     * the other unchanged.
     */
    @Column(name = "REGISTER_DOC_FILE_ID")
    private String registerDocFileId;

    /**
     * The post employee's full name is stored as free text next to the numeric employeeId. The
     * entity itself never refreshes the name from that id.
     */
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

    /**
     * sendingTypeId is a bare Integer code with no enum mapping, so its meaning is not defined in
     * this class.
     */
    @Column(name = "SENDING_TYPE_ID")
    private Integer sendingTypeId;

    @Column(name = "FILE_ID")
    private String fileId;

    /**
     * manifestNo is an Integer while registerNo is a String, so of the two numbers only the
     * manifest number is numeric in this mapping.
     */
    @Column(name = "MANIFEST_NO")
    private Integer manifestNo;

    /**
     * clientId, courierId, postId, staffUnitId and orgUnitId are bare key values; the entity
     * neither checks nor joins them.
     */
    @Column(name = "ORG_UNIT_ID")
    private Long orgUnitId;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getLetterSum() {
        return letterSum;
    }

    public void setLetterSum(Integer letterSum) {
        this.letterSum = letterSum;
    }

    public Long getEmployeeId() {
        return employeeId;
    }

    public void setEmployeeId(Long employeeId) {
        this.employeeId = employeeId;
    }

    public Long getStaffUnitId() {
        return staffUnitId;
    }

    public void setStaffUnitId(Long staffUnitId) {
        this.staffUnitId = staffUnitId;
    }

    public Long getRegistrarId() {
        return registrarId;
    }

    public void setRegistrarId(Long registrarId) {
        this.registrarId = registrarId;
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

    public String getRegisterNo() {
        return registerNo;
    }

    public void setRegisterNo(String registerNo) {
        this.registerNo = registerNo;
    }

    public Long getClientId() {
        return clientId;
    }

    public void setClientId(Long clientId) {
        this.clientId = clientId;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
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
}
