/*
 * Describes one delivery target as a mutable bean: a Person or Organization, an Integer copy
 * value, an address string and a sending type id. Every field is a boxed value or a reference, so
 * each is null until set.
 */
package ge.msda.api.docflow.wrappers;

import ge.msda.api.docflow.entity.Organization;
import ge.msda.api.docflow.entity.Person;

/**
 * One receiver of an answer document: a person or an organization and how it is sent.
 */
public class DocumentReceiver {

    private Person person;
    private Organization organization;
    /**
     * Boxed Integer, so an unset copy value is null, not zero. Code that unboxes it must check for
     * null first.
     */
    private Integer copy;
    private String targetAddress;
    /**
     * The sending type is held as a raw Integer id, with no range check here.
     */
    private Integer sendingTypeId;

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

    public Integer getCopy() {
        return copy;
    }

    public void setCopy(Integer copy) {
        this.copy = copy;
    }

    public String getTargetAddress() {
        return targetAddress;
    }

    public void setTargetAddress(String targetAddress) {
        this.targetAddress = targetAddress;
    }

    public Integer getSendingTypeId() {
        return sendingTypeId;
    }

    public void setSendingTypeId(Integer sendingTypeId) {
        this.sendingTypeId = sendingTypeId;
    }
}
