/*
 * Reads one sent document with its client, unit, document number, registration time, the receiving
 * organization's DEA id and the sender's local person id. All links are plain Long ids, so nothing
 * else is loaded with a row.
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
 * Row of DEA_SEND_DOCUMENT_VIEW, a document sent to a DEA organization.
 */
@Entity
@Table(name = "DEA_SEND_DOCUMENT_VIEW")
public class DeaSendDocumentView {

    /**
     * Rows are keyed by ID, and two rows with the same ID load as one instance within a
     * persistence context. The view therefore needs to give each row its own ID.
     */
    @Id
    @Column(name = "ID")
    private Long id;

    @Column(name = "CLIENT_ID")
    private Long clientId;

    @Column(name = "UNIT_ID")
    private Long unitId;

    /**
     * documentNo is text, so numbers compare and sort as strings: "10" sorts before "9".
     */
    @Column(name = "DOCUMENT_NO")
    private String documentNo;

    /**
     * TIMESTAMP keeps the time of day as well as the date.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "REGISTRATION_DATE")
    private Date registrationDate;

    @Column(name = "RECEIVER_ORGANIZATION_DEA_ID")
    private Long receiverOrganizationDeaId;

    @Column(name = "SENDER_LOCAL_PERSON_ID")
    private Long senderLocalPersonId;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getClientId() {
        return clientId;
    }

    public void setClientId(Long clientId) {
        this.clientId = clientId;
    }

    public Long getUnitId() {
        return unitId;
    }

    public void setUnitId(Long unitId) {
        this.unitId = unitId;
    }

    public String getDocumentNo() {
        return documentNo;
    }

    public void setDocumentNo(String documentNo) {
        this.documentNo = documentNo;
    }

    public Date getRegistrationDate() {
        return registrationDate;
    }

    public void setRegistrationDate(Date registrationDate) {
        this.registrationDate = registrationDate;
    }

    public Long getReceiverOrganizationDeaId() {
        return receiverOrganizationDeaId;
    }

    public void setReceiverOrganizationDeaId(Long receiverOrganizationDeaId) {
        this.receiverOrganizationDeaId = receiverOrganizationDeaId;
    }

    public Long getSenderLocalPersonId() {
        return senderLocalPersonId;
    }

    public void setSenderLocalPersonId(Long senderLocalPersonId) {
        this.senderLocalPersonId = senderLocalPersonId;
    }
}
