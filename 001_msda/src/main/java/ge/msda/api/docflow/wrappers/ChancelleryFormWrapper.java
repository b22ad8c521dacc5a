/*
 * Bundles a chancellery form with the organization and people it points to, all held as separate
 * mutable fields. A caller resolves each party and sets it, and the wrapper does not check that
 * they belong to the form.
 */
package ge.msda.api.docflow.wrappers;

import ge.msda.api.docflow.entity.ChancelleryForm;
import ge.msda.api.docflow.entity.Organization;
import ge.msda.api.docflow.entity.Person;

/**
 * The chancellery form of a document with the parties it refers to resolved.
 */
public class ChancelleryFormWrapper {

    /**
     * The form entity itself. The party fields beside it are filled independently, and any of them
     * may be null.
     */
    private ChancelleryForm chancelleryForm;
    private Organization senderOrg;
    /**
     * Government courier, representative, courier and other recipient are all Person entities,
     * each kept in its own field.
     */
    private Person governmentCourier;
    private Person representative;
    private Person courier;
    private Person otherRecipient;
    /**
     * The courier's mail address is a plain String, kept separately from the courier Person
     * object.
     */
    private String courierMail;

    public ChancelleryForm getChancelleryForm() {
        return chancelleryForm;
    }

    public void setChancelleryForm(ChancelleryForm chancelleryForm) {
        this.chancelleryForm = chancelleryForm;
    }

    public Organization getSenderOrg() {
        return senderOrg;
    }

    public void setSenderOrg(Organization senderOrg) {
        this.senderOrg = senderOrg;
    }

    public Person getGovernmentCourier() {
        return governmentCourier;
    }

    public void setGovernmentCourier(Person governmentCourier) {
        this.governmentCourier = governmentCourier;
    }

    public Person getRepresentative() {
        return representative;
    }

    public void setRepresentative(Person representative) {
        this.representative = representative;
    }

    public Person getCourier() {
        return courier;
    }

    public void setCourier(Person courier) {
        this.courier = courier;
    }

    public Person getOtherRecipient() {
        return otherRecipient;
    }

    public void setOtherRecipient(Person otherRecipient) {
        this.otherRecipient = otherRecipient;
    }

    public String getCourierMail() {
        return courierMail;
    }

    public void setCourierMail(String courierMail) {
        this.courierMail = courierMail;
    }
}
