/*
 * Output holder for one signature-staff record. It carries the record's own id, the staff,
 * organization and client ids, an index string and the same four Integer flags as
 * SignatureStaffAddDTO. SignatureStaffFullInfoDTO extends it with a name and an Employee. Unlike
 * the add request, it holds no date, so the date it applies to is only known to whoever built it.
 */
package ge.msda.api.docflow.dto.signatureStaff;

/**
 * The signature-staff period active on the asked date.
 */
public class SignatureStaffInfoDTO {

    /**
     * The id of the record itself, separate from staffId. SignatureStaffAddDTO has no such field.
     */
    private Long id;
    private Long staffId;
    private Long organizationId;
    /**
     * SignatureStaffAddDTO has no clientId field, so this value cannot be copied from that request
     * body.
     */
    private Long clientId;
    private String indexString;
    /**
     * Integer flags that may be null. Compare them with equals and check for null before unboxing.
     */
    private Integer isSignature;
    private Integer isInternalReceiver;
    private Integer isOuterReceiver;
    private Integer isPublicInformationSender;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getStaffId() {
        return staffId;
    }

    public void setStaffId(Long staffId) {
        this.staffId = staffId;
    }

    public Long getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    public Long getClientId() {
        return clientId;
    }

    public void setClientId(Long clientId) {
        this.clientId = clientId;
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
