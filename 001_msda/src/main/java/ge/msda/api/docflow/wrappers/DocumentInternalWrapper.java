/*
 * Keeps a DocumentInternal beside four Person fields, a signature string and an Organization in a
 * mutable bean. Each party field is filled separately by its setter and stays null when not set,
 * so a reader must null-check each one.
 */
package ge.msda.api.docflow.wrappers;

import ge.msda.api.docflow.entity.DocumentInternal;
import ge.msda.api.docflow.entity.Organization;
import ge.msda.api.docflow.entity.Person;

/**
 * An internal form of a document with its parties resolved.
 */
public class DocumentInternalWrapper {

    private DocumentInternal documentInternal;
    private Person author;
    private Person signer;
    /**
     * actionSigner is a separate Person field from signer. The class does not require the two to
     * differ or both to be present.
     */
    private Person actionSigner;
    /**
     * Held as a plain String. Its pairing with actionSigner rests only on the caller setting both.
     */
    private String actionSignerSignature;
    /**
     * A receiver may be given as a Person, an Organization or both, since the two fields are set
     * independently.
     */
    private Person receiver;
    private Organization receiverOrganization;

    public DocumentInternal getDocumentInternal() {
        return documentInternal;
    }

    public void setDocumentInternal(DocumentInternal documentInternal) {
        this.documentInternal = documentInternal;
    }

    public Person getAuthor() {
        return author;
    }

    public void setAuthor(Person author) {
        this.author = author;
    }

    public Person getSigner() {
        return signer;
    }

    public void setSigner(Person signer) {
        this.signer = signer;
    }

    public Person getActionSigner() {
        return actionSigner;
    }

    public void setActionSigner(Person actionSigner) {
        this.actionSigner = actionSigner;
    }

    public String getActionSignerSignature() {
        return actionSignerSignature;
    }

    public void setActionSignerSignature(String actionSignerSignature) {
        this.actionSignerSignature = actionSignerSignature;
    }

    public Person getReceiver() {
        return receiver;
    }

    public void setReceiver(Person receiver) {
        this.receiver = receiver;
    }

    public Organization getReceiverOrganization() {
        return receiverOrganization;
    }

    public void setReceiverOrganization(Organization receiverOrganization) {
        this.receiverOrganization = receiverOrganization;
    }
}
