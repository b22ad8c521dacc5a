/*
 * Describes one document addressed by docId: its signer, one receiver given in any of several
 * forms, a target person and address, sending and action type codes, thematic text, a letter
 * information type and a file id.
 */
package ge.msda.api.docflow.dto;

import ge.msda.api.docflow.entity.Organization;

public class DocumentInternalDTO {

    private Long docId;
    /**
     * signerStaffId and signerPersonId are separate nullable Longs, so a signer can be named by
     * either id or by both.
     */
    private Long signerStaffId;
    private Long signerPersonId;
    /**
     * receiverTypeId is an Integer code set alongside the receiver fields; no setter clears the
     * other receiver fields, so earlier values stay when the type changes.
     */
    private Integer receiverTypeId;
    private Long receiverStaffId;
    private Long receiverPersonId;
    /**
     * receiverOrganization is an Organization entity held by reference, while
     * receiverOrganizationDeaId is a bare Long id.
     */
    private Organization receiverOrganization;
    private Long receiverOrganizationDeaId;
    /**
     * The unidentified receiver is given as an Integer type code plus free-text name and address,
     * with no entity behind it.
     */
    private Integer receiverUnidentifiedTypeId;
    private String receiverUnidentifiedName;
    private String receiverUnidentifiedAddress;
    /**
     * targetPersonId and targetPersonStaffUnitId are kept apart from the receiver ids, so the
     * target can differ from the receiver.
     */
    private Long targetPersonId;
    private Long targetPersonStaffUnitId;
    /**
     * targetAddress is free text; CorrectTargetAddressDTO carries a replacement value for a field
     * of the same name.
     */
    private String targetAddress;
    /**
     * sendingType and actionTypeId are nullable Integer codes, and their values are not checked
     * here.
     */
    private Integer sendingType;
    /**
     * deaCorrelationId is a String while receiverOrganizationDeaId is a Long, so the two DEA
     * values are not interchangeable.
     */
    private String deaCorrelationId;
    private Integer actionTypeId;
    private String thematic;
    /**
     * letterInformationType is a Long, not an Integer like the other type codes here.
     */
    private Long letterInformationType;
    /**
     * fileId is a String file id, as in the CancelDocument request beans.
     */
    private String fileId;

    public Long getDocId() {
        return docId;
    }

    public void setDocId(Long docId) {
        this.docId = docId;
    }

    public Long getSignerStaffId() {
        return signerStaffId;
    }

    public void setSignerStaffId(Long signerStaffId) {
        this.signerStaffId = signerStaffId;
    }

    public Long getSignerPersonId() {
        return signerPersonId;
    }

    public void setSignerPersonId(Long signerPersonId) {
        this.signerPersonId = signerPersonId;
    }

    public Integer getReceiverTypeId() {
        return receiverTypeId;
    }

    public void setReceiverTypeId(Integer receiverTypeId) {
        this.receiverTypeId = receiverTypeId;
    }

    public Long getReceiverStaffId() {
        return receiverStaffId;
    }

    public void setReceiverStaffId(Long receiverStaffId) {
        this.receiverStaffId = receiverStaffId;
    }

    public Long getReceiverPersonId() {
        return receiverPersonId;
    }

    public void setReceiverPersonId(Long receiverPersonId) {
        this.receiverPersonId = receiverPersonId;
    }

    public Organization getReceiverOrganization() {
        return receiverOrganization;
    }

    public void setReceiverOrganization(Organization receiverOrganization) {
        this.receiverOrganization = receiverOrganization;
    }

    public Long getReceiverOrganizationDeaId() {
        return receiverOrganizationDeaId;
    }

    public void setReceiverOrganizationDeaId(Long receiverOrganizationDeaId) {
        this.receiverOrganizationDeaId = receiverOrganizationDeaId;
    }

    public Integer getReceiverUnidentifiedTypeId() {
        return receiverUnidentifiedTypeId;
    }

    public void setReceiverUnidentifiedTypeId(Integer receiverUnidentifiedTypeId) {
        this.receiverUnidentifiedTypeId = receiverUnidentifiedTypeId;
    }

    public String getReceiverUnidentifiedName() {
        return receiverUnidentifiedName;
    }

    public void setReceiverUnidentifiedName(String receiverUnidentifiedName) {
        this.receiverUnidentifiedName = receiverUnidentifiedName;
    }

    public String getReceiverUnidentifiedAddress() {
        return receiverUnidentifiedAddress;
    }

    public void setReceiverUnidentifiedAddress(String receiverUnidentifiedAddress) {
        this.receiverUnidentifiedAddress = receiverUnidentifiedAddress;
    }

    public Long getTargetPersonId() {
        return targetPersonId;
    }

    public void setTargetPersonId(Long targetPersonId) {
        this.targetPersonId = targetPersonId;
    }

    public Long getTargetPersonStaffUnitId() {
        return targetPersonStaffUnitId;
    }

    public void setTargetPersonStaffUnitId(Long targetPersonStaffUnitId) {
        this.targetPersonStaffUnitId = targetPersonStaffUnitId;
    }

    public String getTargetAddress() {
        return targetAddress;
    }

    public void setTargetAddress(String targetAddress) {
        this.targetAddress = targetAddress;
    }

    public Integer getSendingType() {
        return sendingType;
    }

    public void setSendingType(Integer sendingType) {
        this.sendingType = sendingType;
    }

    public String getDeaCorrelationId() {
        return deaCorrelationId;
    }

    public void setDeaCorrelationId(String deaCorrelationId) {
        this.deaCorrelationId = deaCorrelationId;
    }

    public Integer getActionTypeId() {
        return actionTypeId;
    }

    public void setActionTypeId(Integer actionTypeId) {
        this.actionTypeId = actionTypeId;
    }

    public String getThematic() {
        return thematic;
    }

    public void setThematic(String thematic) {
        this.thematic = thematic;
    }

    public Long getLetterInformationType() {
        return letterInformationType;
    }

    public void setLetterInformationType(Long letterInformationType) {
        this.letterInformationType = letterInformationType;
    }

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }
}
