/*
 * Input holder for adding a signature-staff record. It carries the staff, staff record and
 * organization ids, the date the record applies from, an index string and four Integer flags. It
 * has the same indexString and flag fields as SignatureStaffInfoDTO, but it lacks id and clientId
 * and adds staffRecordId and operationDate.
 */
package ge.msda.api.docflow.dto.signatureStaff;

import java.util.Date;

/**
 * Request body opening a new signature-staff period from operationDate.
 */
public class SignatureStaffAddDTO {

    /**
     * staffId and staffRecordId are two distinct Longs, and neither is derived from the other
     * here.
     */
    private Long staffId;
    private Long staffRecordId;
    private Long organizationId;
    /**
     * java.util.Date is mutable, and setOperationDate keeps the caller's instance, so changing
     * that Date afterwards changes this request too.
     */
    private Date operationDate;
    private String indexString;
    /**
     * The four flags are Integer, not boolean. Each may be null, so check for null before unboxing
     * and compare with equals rather than ==.
     */
    private Integer isSignature;
    private Integer isInternalReceiver;
    private Integer isOuterReceiver;
    private Integer isPublicInformationSender;

    public Long getStaffId() {
        return staffId;
    }

    public void setStaffId(Long staffId) {
        this.staffId = staffId;
    }

    public Long getStaffRecordId() {
        return staffRecordId;
    }

    public void setStaffRecordId(Long staffRecordId) {
        this.staffRecordId = staffRecordId;
    }

    public Long getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    public Date getOperationDate() {
        return operationDate;
    }

    public void setOperationDate(Date operationDate) {
        this.operationDate = operationDate;
    }

    public String getIndexString() {
        return indexString;
    }

    public void setIndexString(String indexString) {
        this.indexString = indexString;
    }

    public Integer getIsSignature() {
        return isSignature;
    }

    public void setIsSignature(Integer isSignature) {
        this.isSignature = isSignature;
    }

    public Integer getIsInternalReceiver() {
        return isInternalReceiver;
    }

    public void setIsInternalReceiver(Integer isInternalReceiver) {
        this.isInternalReceiver = isInternalReceiver;
    }

    public Integer getIsOuterReceiver() {
        return isOuterReceiver;
    }

    public void setIsOuterReceiver(Integer isOuterReceiver) {
        this.isOuterReceiver = isOuterReceiver;
    }

    public Integer getIsPublicInformationSender() {
        return isPublicInformationSender;
    }

    public void setIsPublicInformationSender(Integer isPublicInformationSender) {
        this.isPublicInformationSender = isPublicInformationSender;
    }
}
