/*
 * Maps a SIGNATURE_STAFFS row to a JPA entity that ties a staff member, a staff record and an
 * organization to four integer flags (signature, internal receiver, outer receiver, public
 * information sender). It also holds a from/to date window, an index string and a client id. The
 * class only stores these values: it does not read meaning into the flags or check whether the
 * date window is current. Callers do that when they read rows.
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
@Table(name = "SIGNATURE_STAFFS")
public class SignatureStaff {

    @Id
    @SequenceGenerator(name = "SIGNATURE_STAFFS_SEQ", sequenceName = "SIGNATURE_STAFFS_SEQ", allocationSize = 1)
    @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "SIGNATURE_STAFFS_SEQ")
    private Long id;

    /**
     * columnDefinition is used only when the provider generates the schema, where it writes NOT
     * NULL into the DDL. It adds no check on the Java side, so a null staffId is rejected only if
     * the database column enforces it.
     */
    @Column(name = "STAFF_ID", columnDefinition = "NUMBER NOT NULL")
    private Long staffId;

    @Column(name = "STAFF_RECORD_ID", columnDefinition = "NUMBER NOT NULL")
    private Long staffRecordId;

    @Column(name = "ORGANIZATION_ID", columnDefinition = "NUMBER NOT NULL")
    private Long organizationId;

    /**
     * The flags are nullable Integers, not booleans, so a row can hold null as well as any numeric
     * code a caller writes. This class gives no meaning to particular values.
     */
    @Column(name = "IS_SIGNATURE")
    private Integer isSignature;

    @Column(name = "IS_INTERNAL_RECEIVER")
    private Integer isInternalReceiver;

    @Column(name = "IS_OUTER_RECEIVER")
    private Integer isOuterReceiver;

    @Column(name = "IS_PUBLIC_INFORMATION_SENDER")
    private Integer isPublicInformationSender;

    @Column(name = "FROM_DATE")
    private Date fromDate;

    @Column(name = "TO_DATE")
    private Date toDate;

    /**
     * VARCHAR2(50 CHAR) is an Oracle type that counts characters, not bytes, so up to 50
     * characters fit even when they are multi-byte. The Java field has no length check of its own.
     */
    @Column(name = "INDEX_STRING", columnDefinition = "VARCHAR2(50 CHAR)")
    private String indexString;

    /**
     * clientId is a bare key with no NOT NULL definition, unlike the staff and organization
     * columns above.
     */
    @Column(name = "CLIENT_ID")
    private Long clientId;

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

    public Date getFromDate() {
        return fromDate;
    }

    public void setFromDate(Date fromDate) {
        this.fromDate = fromDate;
    }

    public Date getToDate() {
        return toDate;
    }

    public void setToDate(Date toDate) {
        this.toDate = toDate;
    }

    public String getIndexString() {
        return indexString;
    }

    public void setIndexString(String indexString) {
        this.indexString = indexString;
    }

    public Long getClientId() {
        return clientId;
    }

    public void setClientId(Long clientId) {
        this.clientId = clientId;
    }

    public Long getStaffRecordId() {
        return staffRecordId;
    }

    public void setStaffRecordId(Long staffRecordId) {
        this.staffRecordId = staffRecordId;
    }

    public Integer getIsPublicInformationSender() {
        return isPublicInformationSender;
    }

    public void setIsPublicInformationSender(Integer isPublicInformationSender) {
        this.isPublicInformationSender = isPublicInformationSender;
    }
}
