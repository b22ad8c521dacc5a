/*
 * A mutable holder of several alternative ways to describe one receiver: five Long ids, an
 * Organization entity object, two strings and an Integer type id. Fields are declared first,
 * followed by plain getters and setters that store and return values unchanged. Nothing here
 * requires any field, forbids several being set together, or checks that the ids, the entity and
 * the text fields agree. Whatever reads this object decides which fields it uses and in what
 * order.
 */
package ge.msda.api.docflow.dto;

import ge.msda.api.docflow.entity.Organization;

public class ReceiversDTO {

    /** The Receiver organization DEA id. */
    private Long receiverOrganizationDeaId;

    /** The Receiver local person id. */
    private Long receiverLocalPersonId;

    /** The Receiver person id. */
    private Long receiverPersonId;

    /** The Receiver staff id. */
    private Long receiverStaffId;

    /** The Receiver organization local id. */
    private Long receiverOrganizationLocalId;

    /** The Receiver organization. */
    private Organization receiverOrganization;

    /** The Receiver unidentified name. */
    private String receiverUnidentifiedName;

    /** The Receiver unidentified address. */
    private String receiverUnidentifiedAddress;

    /** The Receiver unidentified type id. */
    private Integer receiverUnidentifiedTypeId;

    public Long getReceiverOrganizationDeaId() {
        return receiverOrganizationDeaId;
    }

    public void setReceiverOrganizationDeaId(Long receiverOrganizationDeaId) {
        this.receiverOrganizationDeaId = receiverOrganizationDeaId;
    }

    public Long getReceiverLocalPersonId() {
        return receiverLocalPersonId;
    }

    public void setReceiverLocalPersonId(Long receiverLocalPersonId) {
        this.receiverLocalPersonId = receiverLocalPersonId;
    }

    public Long getReceiverPersonId() {
        return receiverPersonId;
    }

    public void setReceiverPersonId(Long receiverPersonId) {
        this.receiverPersonId = receiverPersonId;
    }

    public Long getReceiverStaffId() {
        return receiverStaffId;
    }

    public void setReceiverStaffId(Long receiverStaffId) {
        this.receiverStaffId = receiverStaffId;
    }

    public Long getReceiverOrganizationLocalId() {
        return receiverOrganizationLocalId;
    }

    public void setReceiverOrganizationLocalId(Long receiverOrganizationLocalId) {
        this.receiverOrganizationLocalId = receiverOrganizationLocalId;
    }

    /**
     * Returns the stored entity object itself, not a copy, so changes made through the result
     * reach whatever else holds that same Organization instance.
     */
    public Organization getReceiverOrganization() {
        return receiverOrganization;
    }

    /**
     * Stores the reference given without filling the id fields from it, so setting the entity
     * leaves receiverOrganizationDeaId and receiverOrganizationLocalId as they were.
     */
    public void setReceiverOrganization(Organization receiverOrganization) {
        this.receiverOrganization = receiverOrganization;
    }

    /**
     * Text is stored as given; null and an empty string are kept as different states.
     */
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

    /**
     * Integer, so null is the unset state. The class does not tie it to the two string fields,
     * which may be set with or without it.
     */
    public Integer getReceiverUnidentifiedTypeId() {
        return receiverUnidentifiedTypeId;
    }

    public void setReceiverUnidentifiedTypeId(Integer receiverUnidentifiedTypeId) {
        this.receiverUnidentifiedTypeId = receiverUnidentifiedTypeId;
    }
}
