/*
 * Records when and by whom a document was handed over, with String file ids for a signer file and
 * a trusted document, and embeds Person and Organization entities directly instead of their ids.
 */
package ge.msda.api.docflow.dto.DeliveryByHand;

import ge.msda.api.docflow.entity.Organization;
import ge.msda.api.docflow.entity.Person;

import java.util.Date;

/**
 * A hand delivery of a document to either a person or an organization; request body of add and result of getInfo.
 */
public class DeliveryByHandDTO {

    private Long id;
    private Long documentId;
    /**
     * deliveryType is a nullable Integer code; nothing here ties it to which of person or
     * organization is filled, so both may be set or both may be null.
     */
    private Integer deliveryType;
    private Long registratorId;
    /**
     * deliveryDate is a java.util.Date held by reference, so later edits to the Date that was
     * passed in show through the getter.
     */
    private Date deliveryDate;
    /**
     * signerFileId and trustedDocFileId are String file ids, unlike the Long ids of the document
     * and the registrator.
     */
    private String signerFileId;
    private String trustedDocFileId;
    /**
     * person and organization are entity objects held by reference, so edits made through the
     * getters change the same instances the caller passed in.
     */
    private Person person;
    private Organization organization;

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

    public Person getPerson() {
        return person;
    }

    public void setPerson(Person person) {
        this.person = person;
    }

    public Organization getOrganization() {
        return organization;
    }

    public void setOrganization(Organization organization) {
        this.organization = organization;
    }
}
