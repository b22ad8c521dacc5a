/*
 * Groups one letter's send record, its base document, the receiving person and organization, and
 * the sender into a single mutable bean with no logic of its own. Every field starts null, and
 * each accessor pair simply stores or returns the reference, so callers fill in whichever parts
 * they have.
 */
package ge.msda.api.docflow.wrappers;

import ge.msda.api.docflow.entity.Organization;
import ge.msda.api.docflow.entity.Person;
import ge.msda.api.docflow.entity.document.DocumentBase;
import ge.msda.api.docflow.entity.views.DocumentSendInfoView;

public class LetterDocumentWrapper {

    private DocumentSendInfoView documentSendInfo;
    private DocumentBase documentBase;
    /**
     * The receiver is held both as a person and, separately, as an organization. Nothing here ties
     * the two together or requires either one to be set.
     */
    private Person receiver;
    private Organization receiverOrg;
    private Person sender;

    public DocumentSendInfoView getDocumentSendInfo() {
        return documentSendInfo;
    }

    public void setDocumentSendInfo(DocumentSendInfoView documentSendInfo) {
        this.documentSendInfo = documentSendInfo;
    }

    public DocumentBase getDocumentBase() {
        return documentBase;
    }

    public void setDocumentBase(DocumentBase documentBase) {
        this.documentBase = documentBase;
    }

    public Person getReceiver() {
        return receiver;
    }

    public void setReceiver(Person receiver) {
        this.receiver = receiver;
    }

    public Organization getReceiverOrg() {
        return receiverOrg;
    }

    public void setReceiverOrg(Organization receiverOrg) {
        this.receiverOrg = receiverOrg;
    }

    public Person getSender() {
        return sender;
    }

    public void setSender(Person sender) {
        this.sender = sender;
    }
}
