/*
 * Joins one DeaDocumentView row with two Person records in a mutable bean. The three fields are
 * independent, start null and are set without checks.
 */
package ge.msda.api.docflow.wrappers;

import ge.msda.api.docflow.entity.Person;
import ge.msda.api.docflow.entity.views.DeaDocumentView;

/**
 * A DEA document view row with its sender and receiver persons.
 */
public class DeaDocumentViewWrapper {

    private DeaDocumentView deaDocumentView;
    /**
     * Sender and receiver share the Person type, so only the field used tells them apart, and
     * swapping the setters would not be caught by the compiler.
     */
    private Person senderPerson;
    private Person receiverPerson;

    public DeaDocumentView getDeaDocumentView() {
        return deaDocumentView;
    }

    public void setDeaDocumentView(DeaDocumentView deaDocumentView) {
        this.deaDocumentView = deaDocumentView;
    }

    public Person getSenderPerson() {
        return senderPerson;
    }

    public void setSenderPerson(Person senderPerson) {
        this.senderPerson = senderPerson;
    }

    public Person getReceiverPerson() {
        return receiverPerson;
    }

    public void setReceiverPerson(Person receiverPerson) {
        this.receiverPerson = receiverPerson;
    }
}
