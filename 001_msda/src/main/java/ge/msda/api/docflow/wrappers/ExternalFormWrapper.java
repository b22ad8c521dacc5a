/*
 * Carries ids and values as boxed Longs, Integers and Strings, together with one Person and one
 * Organization, all read and written through unchecked getters and setters. Every field starts
 * null. Nothing here requires any field to be set, and nothing makes the receiver fields exclusive
 * of each other.
 */
package ge.msda.api.docflow.wrappers;

import ge.msda.api.docflow.entity.Organization;
import ge.msda.api.docflow.entity.Person;

public class ExternalFormWrapper {
    /**
     * The sender, staff and author ids are separate Long fields, and the class does not check that
     * they agree with each other.
     */
    private Long senderPersonId;
    private Long senderStaffId;
    private Long authorPersonId;
    /**
     * The sender and receiver variants of this id are independent fields with no shared rule here.
     */
    private Long senderOrganizationDeaId;
    private Long receiverOrganizationDeaId;
    /**
     * This is a boxed Integer, so it may be null, and unboxing an unset value to int throws
     * NullPointerException.
     */
    private Integer sendingType;
    /**
     * receiverPerson, organization and the unidentified fields can all be set at the same time,
     * and this class does not choose one over the others.
     */
    private Person receiverPerson;
    private Organization organization;
    private String unidentifiedName;
    private String unidentifiedAddress;
    private Integer unidentifiedReceiverTypeId;
    private String thematic;
    /**
     * This is a Long, unlike the Integer type ids around it. A caller therefore has to pass a long
     * value such as 5L, because a plain int literal like 5 does not autobox to Long and will not
     * compile here.
     */
    private Long letterInformationType;
    private Integer actionTypeId;

    public Long getSenderPersonId() {
        return senderPersonId;
    }

    public void setSenderPersonId(Long senderPersonId) {
        this.senderPersonId = senderPersonId;
    }

    public Long getSenderStaffId() {
        return senderStaffId;
    }

    public void setSenderStaffId(Long senderStaffId) {
        this.senderStaffId = senderStaffId;
    }

    public Long getAuthorPersonId() {
        return authorPersonId;
    }

    public void setAuthorPersonId(Long authorPersonId) {
        this.authorPersonId = authorPersonId;
    }

    public Long getSenderOrganizationDeaId() {
        return senderOrganizationDeaId;
    }

    public void setSenderOrganizationDeaId(Long senderOrganizationDeaId) {
        this.senderOrganizationDeaId = senderOrganizationDeaId;
    }

    public Long getReceiverOrganizationDeaId() {
        return receiverOrganizationDeaId;
    }

    public void setReceiverOrganizationDeaId(Long receiverOrganizationDeaId) {
        this.receiverOrganizationDeaId = receiverOrganizationDeaId;
    }

    public Integer getSendingType() {
        return sendingType;
    }

    public void setSendingType(Integer sendingType) {
        this.sendingType = sendingType;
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

    public String getUnidentifiedAddress() {
        return unidentifiedAddress;
    }

    public void setUnidentifiedAddress(String unidentifiedAddress) {
        this.unidentifiedAddress = unidentifiedAddress;
    }

    public Integer getUnidentifiedReceiverTypeId() {
        return unidentifiedReceiverTypeId;
    }

    public void setUnidentifiedReceiverTypeId(Integer unidentifiedReceiverTypeId) {
        this.unidentifiedReceiverTypeId = unidentifiedReceiverTypeId;
    }

    public String getThematic() {
        return thematic;
    }

    public void setThematic(String thematic) {
        this.thematic = thematic;
    }

    public Long getLetterInformationType() {
        return letterInformationType;
    }

    public void setLetterInformationType(Long letterInformationType) {
        this.letterInformationType = letterInformationType;
    }

    public Integer getActionTypeId() {
        return actionTypeId;
    }

    public void setActionTypeId(Integer actionTypeId) {
        this.actionTypeId = actionTypeId;
    }
}
