/*
 * Maps a DELIVERY_BY_HAND row recording a hand delivery of a document: its document id, a delivery
 * type code, the registrator id, a delivery timestamp, two text file ids and a person or
 * organization id. It is a field holder with getters and setters only, so any rule tying the
 * delivery type to the recipient fields is enforced elsewhere.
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
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * Records a document handed over to a person or an organization.
 */
@Entity
@Table(name = "DELIVERY_BY_HAND")
public class DeliveryByHand {

    /**
     * The id is drawn from DELIVERY_BY_HAND_SEQ, one value per new row.
     */
    @Id
    @SequenceGenerator(name = "DELIVERY_BY_HAND_SEQ_GEN", sequenceName = "DELIVERY_BY_HAND_SEQ", allocationSize = 1)
    @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DELIVERY_BY_HAND_SEQ_GEN")
    @Column(name = "ID")
    private Long id;

    /**
     * A plain document id, so one document may have several delivery rows and nothing here
     * prevents it.
     */
    @Column(name = "DOCUMENT_ID")
    private Long documentId;

    /**
     * deliveryType is a raw Integer code with no enum mapping.
     */
    @Column(name = "DELIVERY_TYPE")
    private Integer deliveryType;

    @Column(name = "REGISTRATOR_ID")
    private Long registratorId;

    /**
     * TIMESTAMP keeps the hour and minute of delivery, not just the day; the class never sets it
     * itself.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "DELIVERY_DATE")
    private Date deliveryDate;

    /**
     * Both file ids are text, unlike the numeric person and organization ids, and either may be
     * null.
     */
    @Column(name = "SIGNER_FILE_ID")
    private String signerFileId;

    @Column(name = "TRUSTED_DOC_FILE_ID")
    private String trustedDocFileId;

    /**
     * personId and organizationId are independent nullable columns; nothing here enforces that
     * exactly one is filled.
     */
    @Column(name = "PERSON_ID")
    private Long personId;

    @Column(name = "ORGANIZATION_ID")
    private Long organizationId;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getDocumentId() {
        return documentId;
    }

    public void setDocumentId(Long documentId) {
        this.documentId = documentId;
    }

    public Integer getDeliveryType() {
        return deliveryType;
    }

    public void setDeliveryType(Integer deliveryType) {
        this.deliveryType = deliveryType;
    }

    public Long getRegistratorId() {
        return registratorId;
    }

    public void setRegistratorId(Long registratorId) {
        this.registratorId = registratorId;
    }

    public Date getDeliveryDate() {
        return deliveryDate;
    }

    public void setDeliveryDate(Date deliveryDate) {
        this.deliveryDate = deliveryDate;
    }

    public String getSignerFileId() {
        return signerFileId;
    }

    public void setSignerFileId(String signerFileId) {
        this.signerFileId = signerFileId;
    }

    public String getTrustedDocFileId() {
        return trustedDocFileId;
    }

    public void setTrustedDocFileId(String trustedDocFileId) {
        this.trustedDocFileId = trustedDocFileId;
    }

    public Long getPersonId() {
        return personId;
    }

    public void setPersonId(Long personId) {
        this.personId = personId;
    }

    public Long getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }
}
