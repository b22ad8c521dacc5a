/*
 * Reads the full sending record of a letter: the document and client, the org unit, status and
 * sending type, and the target person, organization and address. It also reads registration data,
 * post and courier details, the district, DEA receiver data, envelope and manifest flags and a
 * signature file id. Every link is a plain column value, so loading a row runs no further queries.
 * Several names sit in text columns next to their ids, such as districtName beside districtId and
 * courierName beside courierId, so a row can be shown without looking those ids up.
 */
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

    /**
     * ID, not DOC_ID, keys each row. Rows that share an ID load as one instance within a
     * persistence context, so each row needs its own ID.
     */
    @Id
    @Column(name = "ID")
    private Long id;

    @Column(name = "DOC_ID")
    private Long docId;

    @Column(name = "CLIENT_ID")
    private Long clientId;

    @Column(name = "ORG_UNIT_ID")
    private Long orgUnitId;

    /**
     * statusId and sendingTypeId are nullable Integers, so compare them with equals. == on boxed
     * values is reliable only from -128 to 127, and two loaded values of 200 compare false.
     */
    @Column(name = "STATUS_ID")
    private Integer statusId;

    @Column(name = "SENDING_TYPE_ID")
    private Integer sendingTypeId;

    /**
     * createDate, registerDate, deliveryDate, inEnvelope and postUpdaterDate all use TIMESTAMP, so
     * each keeps the time of day as well as the date.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "CREATE_DATE")
    private Date createDate;

    /**
     * Target person, target organization and target address are three independent columns, and the
     * mapping does not require exactly one of them to be set.
     */
    @Column(name = "TARGET_PERSON_ID")
    private Long targetPersonId;

    @Column(name = "TARGET_ORG_ID")
    private Long targetOrgId;

    @Column(name = "TARGET_ADDRESS")
    private String targetAddress;

    /**
     * cachedReceiverName is read as stored text; nothing in this class derives it from
     * targetPersonId or targetOrgId.
     */
    @Column(name = "CACHED_RECEIVER_NAME")
    private String cachedReceiverName;

    @Column(name = "REGISTER_ID")
    private Long registerId;

    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "REGISTER_DATE")
    private Date registerDate;

    /**
     * The registrar is recorded twice, by staff unit id and by local person id, as two unrelated
     * Long columns.
     */
    @Column(name = "REGISTRAR_STAFF_UNIT_ID")
    private Long registrarStaffUnitId;

    @Column(name = "REGISTRAR_LOCAL_PERSON_ID")
    private Long registrarLocalPersonId;

    /**
     * postId and courierId are plain Long ids, so loading a row does not load the post or courier
     * they name.
     */
    @Column(name = "POST_ID")
    private Long postId;

    /**
     * postBarCode is text, so a code is kept exactly as the column holds it, including any leading
     * zeros, which a numeric type would drop.
     */
    @Column(name = "POST_BAR_CODE")
    private String postBarCode;

    @Column(name = "COURIER_ID")
    private Long courierId;

    @Column(name = "DISTRICT_NAME")
    private String districtName;

    /**
     * districtName and districtCourierFullName are read as text next to districtId, which is
     * mapped at the end of the class.
     */
    @Column(name = "DISTRICT_COURIER_FULL_NAME")
    private String districtCourierFullName;

    @Column(name = "CASE_ID")
    private Long caseId;

    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "DELIVERY_DATE")
    private Date deliveryDate;

    /**
     * inEnvelope is a Date, not a flag: a null value reads as null, and a set value carries a full
     * timestamp.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "IN_ENVELOPE")
    private Date inEnvelope;

    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "POST_UPDATER_DATE")
    private Date postUpdaterDate;

    @Column(name = "RECEIVER_CONTACT_ID")
    private Long receiverContactId;

    /**
     * receiverDeaId is a Long while deaCorrelationId is a String, so the two are not
     * interchangeable in lookups.
     */
    @Column(name = "RECEIVER_DEA_ID")
    private Long receiverDeaId;

    @Column(name = "DEA_CORRELATION_ID")
    private String deaCorrelationId;

    /**
     * The unidentified receiver's name and type id sit beside the target ids, and this class sets
     * no rule on which of them a row fills.
     */
    @Column(name = "UNIDENTIFIED_RECEIVER_NAME")
    private String unidentifiedReceiverName;

    @Column(name = "UNIDENTIFIED_RECEIVER_TYPE_ID")
    private Integer unidentifiedReceiverTypeId;

    @Column(name = "EMPLOYEE_ID")
    private Long employeeId;

    @Column(name = "POST_NAME")
    private String postName;

    /**
     * postStatusId is an Integer while postId is a Long. Unboxing a null postStatusId into an int
     * throws NullPointerException.
     */
    @Column(name = "POST_STATUS_ID")
    private Integer postStatusId;

    @Column(name = "POST_COMMENT")
    private String postComment;

    @Column(name = "COURIER_NAME")
    private String courierName;

    @Column(name = "COURIER_COMMENT")
    private String courierComment;

    /**
     * The envelope step is stored both as a full name in text and as a local person id, in two
     * independent columns.
     */
    @Column(name = "ENVELOPED_BY_FULL_NAME")
    private String envelopedByFullName;

    @Column(name = "ENVELOPED_BY_LOCAL_PERSON_ID")
    private Long envelopedByLocalPersonId;

    /**
     * addToManifest, isCopy and copied are Integer columns rather than booleans. Any stored number
     * passes through unchanged, and a null stays null.
     */
    @Column(name = "ADD_TO_MANIFEST")
    private Integer addToManifest;

    @Column(name = "IS_COPY")
    private Integer isCopy;

    @Column(name = "COPIED")
    private Integer copied;

    /**
     * signatureFileId is a String, unlike the Long ids elsewhere in the class, so it cannot be
     * passed where a Long id is expected without parsing.
     */
    @Column(name = "SIGNATURE_FILE_ID")
    private String signatureFileId;

    /**
     * districtId is mapped last but belongs with districtName and districtCourierFullName above.
     */
    @Column(name = "DISTRICT_ID")
    private Long districtId;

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

    /**
     * The getter returns the stored Date itself, so changing that object changes this entity's
     * state.
     */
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

    public Long getCaseId() {
        return caseId;
    }

    public void setCaseId(Long caseId) {
        this.caseId = caseId;
    }

    public Date getDeliveryDate() {
        return deliveryDate;
    }

    public void setDeliveryDate(Date deliveryDate) {
        this.deliveryDate = deliveryDate;
    }

    public Date getInEnvelope() {
        return inEnvelope;
    }

    public void setInEnvelope(Date inEnvelope) {
        this.inEnvelope = inEnvelope;
    }

    public Date getPostUpdaterDate() {
        return postUpdaterDate;
    }

    public void setPostUpdaterDate(Date postUpdaterDate) {
        this.postUpdaterDate = postUpdaterDate;
    }

    public Long getReceiverContactId() {
        return receiverContactId;
    }

    public void setReceiverContactId(Long receiverContactId) {
        this.receiverContactId = receiverContactId;
    }

    public Long getReceiverDeaId() {
        return receiverDeaId;
    }

    public void setReceiverDeaId(Long receiverDeaId) {
        this.receiverDeaId = receiverDeaId;
    }

    public String getDeaCorrelationId() {
        return deaCorrelationId;
    }

    public void setDeaCorrelationId(String deaCorrelationId) {
        this.deaCorrelationId = deaCorrelationId;
    }

    public String getUnidentifiedReceiverName() {
        return unidentifiedReceiverName;
    }

    public void setUnidentifiedReceiverName(String unidentifiedReceiverName) {
        this.unidentifiedReceiverName = unidentifiedReceiverName;
    }

    public Integer getUnidentifiedReceiverTypeId() {
        return unidentifiedReceiverTypeId;
    }

    public void setUnidentifiedReceiverTypeId(Integer unidentifiedReceiverTypeId) {
        this.unidentifiedReceiverTypeId = unidentifiedReceiverTypeId;
    }

    public Long getEmployeeId() {
        return employeeId;
    }

    public void setEmployeeId(Long employeeId) {
        this.employeeId = employeeId;
    }

    public String getPostName() {
        return postName;
    }

    public void setPostName(String postName) {
        this.postName = postName;
    }

    public Integer getPostStatusId() {
        return postStatusId;
    }

    public void setPostStatusId(Integer postStatusId) {
        this.postStatusId = postStatusId;
    }

    public String getPostComment() {
        return postComment;
    }

    public void setPostComment(String postComment) {
        this.postComment = postComment;
    }

    public String getCourierName() {
        return courierName;
    }

    public void setCourierName(String courierName) {
        this.courierName = courierName;
    }

    public String getCourierComment() {
        return courierComment;
    }

    public void setCourierComment(String courierComment) {
        this.courierComment = courierComment;
    }

    public String getEnvelopedByFullName() {
        return envelopedByFullName;
    }

    public void setEnvelopedByFullName(String envelopedByFullName) {
        this.envelopedByFullName = envelopedByFullName;
    }

    public Long getEnvelopedByLocalPersonId() {
        return envelopedByLocalPersonId;
    }

    public void setEnvelopedByLocalPersonId(Long envelopedByLocalPersonId) {
        this.envelopedByLocalPersonId = envelopedByLocalPersonId;
    }

    public Integer getAddToManifest() {
        return addToManifest;
    }

    public void setAddToManifest(Integer addToManifest) {
        this.addToManifest = addToManifest;
    }

    public Integer getIsCopy() {
        return isCopy;
    }

    public void setIsCopy(Integer isCopy) {
        this.isCopy = isCopy;
    }

    public Integer getCopied() {
        return copied;
    }

    public void setCopied(Integer copied) {
        this.copied = copied;
    }

    public String getSignatureFileId() {
        return signatureFileId;
    }

    public void setSignatureFileId(String signatureFileId) {
        this.signatureFileId = signatureFileId;
    }

    public Long getDistrictId() {
        return districtId;
    }

    public void setDistrictId(Long districtId) {
        this.districtId = districtId;
    }
}
