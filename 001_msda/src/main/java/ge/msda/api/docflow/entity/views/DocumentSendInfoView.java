package ge.msda.api.docflow.entity.views;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * Row of DOCUMENT_SEND_INFO_VIEW, a letter with the property names of DocumentSendInfo.
 */
@Entity
@Table(name = "DOCUMENT_SEND_INFO_VIEW")
public class DocumentSendInfoView {

    @Id
    @Column(name = "ID")
    private Long id;

    @Column(name = "DOC_ID")
    private Long docId;

    @Column(name = "CLIENT_ID")
    private Long clientId;

    @Column(name = "ORG_UNIT_ID")
    private Long orgUnitId;

    @Column(name = "STATUS_ID")
    private Integer statusId;

    @Column(name = "SENDING_TYPE_ID")
    private Integer sendingTypeId;

    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "CREATE_DATE")
    private Date createDate;

    @Column(name = "TARGET_PERSON_ID")
    private Long targetPersonId;

    @Column(name = "TARGET_ORG_ID")
    private Long targetOrgId;

    @Column(name = "TARGET_ADDRESS")
    private String targetAddress;

    @Column(name = "CACHED_RECEIVER_NAME")
    private String cachedReceiverName;

    @Column(name = "REGISTER_ID")
    private Long registerId;

    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "REGISTER_DATE")
    private Date registerDate;

    @Column(name = "REGISTRAR_STAFF_UNIT_ID")
    private Long registrarStaffUnitId;

    @Column(name = "REGISTRAR_LOCAL_PERSON_ID")
    private Long registrarLocalPersonId;

    @Column(name = "POST_ID")
    private Long postId;

    @Column(name = "POST_BAR_CODE")
    private String postBarCode;

    @Column(name = "COURIER_ID")
    private Long courierId;

    @Column(name = "DISTRICT_NAME")
    private String districtName;

    @Column(name = "DISTRICT_COURIER_FULL_NAME")
    private String districtCourierFullName;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getDocId() {
        return docId;
    }

    public void setDocId(Long docId) {
        this.docId = docId;
    }

    public Long getClientId() {
        return clientId;
    }

    public void setClientId(Long clientId) {
        this.clientId = clientId;
    }

    public Long getOrgUnitId() {
        return orgUnitId;
    }

    public void setOrgUnitId(Long orgUnitId) {
        this.orgUnitId = orgUnitId;
    }

    public Integer getStatusId() {
        return statusId;
    }

    public void setStatusId(Integer statusId) {
        this.statusId = statusId;
    }

    public Integer getSendingTypeId() {
        return sendingTypeId;
    }

    public void setSendingTypeId(Integer sendingTypeId) {
        this.sendingTypeId = sendingTypeId;
    }

    public Date getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    public Long getTargetPersonId() {
        return targetPersonId;
    }

    public void setTargetPersonId(Long targetPersonId) {
        this.targetPersonId = targetPersonId;
    }

    public Long getTargetOrgId() {
        return targetOrgId;
    }

    public void setTargetOrgId(Long targetOrgId) {
        this.targetOrgId = targetOrgId;
    }

    public String getTargetAddress() {
        return targetAddress;
    }

    public void setTargetAddress(String targetAddress) {
        this.targetAddress = targetAddress;
    }

    public String getCachedReceiverName() {
        return cachedReceiverName;
    }

    public void setCachedReceiverName(String cachedReceiverName) {
        this.cachedReceiverName = cachedReceiverName;
    }

    public Long getRegisterId() {
        return registerId;
    }

    public void setRegisterId(Long registerId) {
        this.registerId = registerId;
    }

    public Date getRegisterDate() {
        return registerDate;
    }

    public void setRegisterDate(Date registerDate) {
        this.registerDate = registerDate;
    }

    public Long getRegistrarStaffUnitId() {
        return registrarStaffUnitId;
    }

    public void setRegistrarStaffUnitId(Long registrarStaffUnitId) {
        this.registrarStaffUnitId = registrarStaffUnitId;
    }

    public Long getRegistrarLocalPersonId() {
        return registrarLocalPersonId;
    }

    public void setRegistrarLocalPersonId(Long registrarLocalPersonId) {
        this.registrarLocalPersonId = registrarLocalPersonId;
    }

    public Long getPostId() {
        return postId;
    }

    public void setPostId(Long postId) {
        this.postId = postId;
    }

    public String getPostBarCode() {
        return postBarCode;
    }

    public void setPostBarCode(String postBarCode) {
        this.postBarCode = postBarCode;
    }

    public Long getCourierId() {
        return courierId;
    }

    public void setCourierId(Long courierId) {
        this.courierId = courierId;
    }

    public String getDistrictName() {
        return districtName;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

    public String getDistrictCourierFullName() {
        return districtCourierFullName;
    }

    public void setDistrictCourierFullName(String districtCourierFullName) {
        this.districtCourierFullName = districtCourierFullName;
    }
}
