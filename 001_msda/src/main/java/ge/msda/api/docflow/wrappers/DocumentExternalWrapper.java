/*
 * Collects the parties around one external document alongside the DocumentExternal entity itself.
 * These include the applicant as a person or an organization, the signer, receiver, responsible
 * person, DEA sender, author, sender organization, representative, two kinds of courier and
 * another recipient. It is a plain mutable holder: each field starts null and is set only through
 * its setter. No rule links the fields, so, for example, both applicantPerson and
 * applicantOrganization may be set at once, or neither.
 */
package ge.msda.api.docflow.wrappers;

import ge.msda.api.docflow.entity.DocumentExternal;
import ge.msda.api.docflow.entity.Organization;
import ge.msda.api.docflow.entity.Person;

public class DocumentExternalWrapper {


    /**
     * The applicant may be recorded as a Person, an Organization or both; the class enforces no
     * choice between them.
     */
    private Person applicantPerson;
    private Organization applicantOrganization;
    private Person applicantSigner;
    private Person receiver;
    private Person responsiblePerson;
    private Person deaSenderPerson;
    private Person author;
    private Organization senderOrganization;
    /**
     * The entity is held by reference, so getDocumentExternal returns the same instance the setter
     * received.
     */
    private DocumentExternal documentExternal;
    private Person representative;
    /**
     * courier and governmentCourier are distinct Person slots and may be set independently or
     * refer to the same object.
     */
    private Person courier;
    private Person governmentCourier;
    private Person otherRecipient;

    /**
     * Getters return the stored Person without copying, so changes made to a returned Person are
     * visible to every holder of this wrapper.
     */
    public Person getApplicantPerson() {
        return applicantPerson;
    }

    public void setApplicantPerson(Person applicantPerson) {
        this.applicantPerson = applicantPerson;
    }

    public Organization getApplicantOrganization() {
        return applicantOrganization;
    }

    public void setApplicantOrganization(Organization applicantOrganization) {
        this.applicantOrganization = applicantOrganization;
    }

    public Person getApplicantSigner() {
        return applicantSigner;
    }

    public void setApplicantSigner(Person applicantSigner) {
        this.applicantSigner = applicantSigner;
    }

    public Person getReceiver() {
        return receiver;
    }

    public void setReceiver(Person receiver) {
        this.receiver = receiver;
    }

    public Person getResponsiblePerson() {
        return responsiblePerson;
    }

    public void setResponsiblePerson(Person responsiblePerson) {
        this.responsiblePerson = responsiblePerson;
    }

    public Person getDeaSenderPerson() {
        return deaSenderPerson;
    }

    public void setDeaSenderPerson(Person deaSenderPerson) {
        this.deaSenderPerson = deaSenderPerson;
    }

    public Person getAuthor() {
        return author;
    }

    public void setAuthor(Person author) {
        this.author = author;
    }

    public Organization getSenderOrganization() {
        return senderOrganization;
    }

    public void setSenderOrganization(Organization senderOrganization) {
        this.senderOrganization = senderOrganization;
    }

    public DocumentExternal getDocumentExternal() {
        return documentExternal;
    }

    public void setDocumentExternal(DocumentExternal documentExternal) {
        this.documentExternal = documentExternal;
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

    public Person getGovernmentCourier() {
        return governmentCourier;
    }

    public void setGovernmentCourier(Person governmentCourier) {
        this.governmentCourier = governmentCourier;
    }

    public Person getOtherRecipient() {
        return otherRecipient;
    }

    public void setOtherRecipient(Person otherRecipient) {
        this.otherRecipient = otherRecipient;
    }
}
