/*
 * Describes one receiver of a document in several alternative ways: a sending type, a receiver
 * organization id, a Person or Organization entity, or a free-text name, type and address for an
 * unidentified receiver, plus a thematic text.
 */
package ge.msda.api.docflow.dto;

import ge.msda.api.docflow.entity.Organization;
import ge.msda.api.docflow.entity.Person;

/**
 * One receiver of an external document.
 */
public class ExternalFormDTO {

    private Integer sendingType;
    /**
     * The receiver can be given as this id, as receiverPerson, as organization or through the
     * unidentified fields; the class does not require exactly one of these and does not choose
     * between them when several are set.
     */
    private Long receiverOrganizationDeaId;
    /**
     * receiverPerson and organization hold entity objects rather than ids, and the getters return
     * those same objects, so changes made through them show up here.
     */
    private Person receiverPerson;
    private Organization organization;
    private String unidentifiedName;
    private Integer unidentifiedReceiverTypeId;
    private String unidentifiedAddress;
    private String thematic;

    public Integer getSendingType() {
        return sendingType;
    }

    public void setSendingType(Integer sendingType) {
        this.sendingType = sendingType;
    }

    public Long getReceiverOrganizationDeaId() {
        return receiverOrganizationDeaId;
    }

    public void setReceiverOrganizationDeaId(Long receiverOrganizationDeaId) {
        this.receiverOrganizationDeaId = receiverOrganizationDeaId;
    }

    public Person getReceiverPerson() {
        return receiverPerson;
    }

    public void setReceiverPerson(Person receiverPerson) {
        this.receiverPerson = receiverPerson;
    }

    public Organization getOrganization() {
        return organization;
    }

    public void setOrganization(Organization organization) {
        this.organization = organization;
    }

    public String getUnidentifiedName() {
        return unidentifiedName;
    }

    public void setUnidentifiedName(String unidentifiedName) {
        this.unidentifiedName = unidentifiedName;
    }

    public Integer getUnidentifiedReceiverTypeId() {
        return unidentifiedReceiverTypeId;
    }

    public void setUnidentifiedReceiverTypeId(Integer unidentifiedReceiverTypeId) {
        this.unidentifiedReceiverTypeId = unidentifiedReceiverTypeId;
    }

    public String getUnidentifiedAddress() {
        return unidentifiedAddress;
    }

    public void setUnidentifiedAddress(String unidentifiedAddress) {
        this.unidentifiedAddress = unidentifiedAddress;
    }

    public String getThematic() {
        return thematic;
    }

    public void setThematic(String thematic) {
        this.thematic = thematic;
    }
}
