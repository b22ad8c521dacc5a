/*
 * Query holder asking for signature-staff info of a whole organization as of one date. It has the
 * same fields as SignatureStaffInfoGetDTO without staffId, and the Date is stored by reference.
 */
package ge.msda.api.docflow.dto.signatureStaff;

import java.util.Date;

public class SignatureStaffInfoGetByOrganizationDTO {

    private Long organizationId;
    private Date operationDate;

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
}
