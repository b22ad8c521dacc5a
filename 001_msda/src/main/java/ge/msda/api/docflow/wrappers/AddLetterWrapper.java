/*
 * Collects the fields of one letter as a mutable bean. A caller fills it through setters, and the
 * receiving code reads them back through getters. It has no constructor of its own and does no
 * validation, so any field left unset is null.
 */
package ge.msda.api.docflow.wrappers;

import java.util.Date;

/**
 * Data for one outgoing letter (send record) of a document, as given to PostService.addLetter.
 */
public class AddLetterWrapper {

    /**
     * Every numeric field is a boxed type, so an absent value stays null instead of defaulting to
     * 0.
     */
    private Long caseId;
    private Long docId;
    private Long registrarLocalId;
    private Long registrarStaffId;
    private Long employeeId;
    /**
     * Sending type is an Integer code, unlike the Long ids around it.
     */
    private Integer sendingTypeId;
    private Long orgUnitId;
    /**
     * Person, organization, free-text address and contact are separate fields. This class sets no
     * rule on how many of them are filled.
     */
    private Long targetPersonId;
    private Long targetOrgId;
    private String targetAddress;
    private Long contactId;
    /**
     * The cached name and the unidentified receiver's name and type are kept apart from the
     * receiver ids, so a letter can carry a name even with no id set.
     */
    private String cachedReceiverName;
    private String unidentifiedReceiverName;
    private Integer unidentifiedReceiverTypeId;
    /**
     * The correlation id is a String, while receiverDeaId is a Long.
     */
    private String deaCorrelationId;
    private Long receiverDeaId;
    /**
     * Status is stored as a raw Integer, and no range is checked here.
     */
    private Integer status;
    /**
     * java.util.Date is mutable, and the getter hands back the same instance, so changing the
     * returned date changes this letter too.
     */
    private Date deliveryDate;

    public Long getCaseId() {
        return caseId;
    }

    public void setCaseId(Long caseId) {
        this.caseId = caseId;
    }

    public Long getDocId() {
        return docId;
    }

    public void setDocId(Long docId) {
        this.docId = docId;
    }

    public Long getRegistrarLocalId() {
        return registrarLocalId;
    }

    public void setRegistrarLocalId(Long registrarLocalId) {
        this.registrarLocalId = registrarLocalId;
    }

    public Long getRegistrarStaffId() {
        return registrarStaffId;
    }

    public void setRegistrarStaffId(Long registrarStaffId) {
        this.registrarStaffId = registrarStaffId;
    }

    public Long getEmployeeId() {
        return employeeId;
    }

    public void setEmployeeId(Long employeeId) {
        this.employeeId = employeeId;
    }

    public Integer getSendingTypeId() {
        return sendingTypeId;
    }

    public void setSendingTypeId(Integer sendingTypeId) {
        this.sendingTypeId = sendingTypeId;
    }

    public Long getOrgUnitId() {
        return orgUnitId;
    }

    public void setOrgUnitId(Long orgUnitId) {
        this.orgUnitId = orgUnitId;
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

    public Long getContactId() {
        return contactId;
    }

    public void setContactId(Long contactId) {
        this.contactId = contactId;
    }

    public String getCachedReceiverName() {
        return cachedReceiverName;
    }

    public void setCachedReceiverName(String cachedReceiverName) {
        this.cachedReceiverName = cachedReceiverName;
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

    public String getDeaCorrelationId() {
        return deaCorrelationId;
    }

    public void setDeaCorrelationId(String deaCorrelationId) {
        this.deaCorrelationId = deaCorrelationId;
    }

    public Long getReceiverDeaId() {
        return receiverDeaId;
    }

    public void setReceiverDeaId(Long receiverDeaId) {
        this.receiverDeaId = receiverDeaId;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Date getDeliveryDate() {
        return deliveryDate;
    }

    /**
     * Stores the caller's Date reference without copying it.
     */
    public void setDeliveryDate(Date deliveryDate) {
        this.deliveryDate = deliveryDate;
    }
}
