/*
 * Bundles what a send to another organization needs into one mutable holder: the document view,
 * the sending person and the receiving organization's id. All three fields start null and change
 * only through their setters.
 */
package ge.msda.api.docflow.wrappers;

import ge.msda.api.docflow.entity.Person;
import ge.msda.api.docflow.entity.views.DeaSendDocumentView;

public class DeaSendDocumentWrapper {

    private DeaSendDocumentView deaSendDocumentView;
    private Person sender;
    /**
     * Boxed Long, so a receiver that was never set reads as null rather than zero.
     */
    private Long receiverDeaOrgId;

    public DeaSendDocumentView getDeaSendDocumentView() {
        return deaSendDocumentView;
    }

    public void setDeaSendDocumentView(DeaSendDocumentView deaSendDocumentView) {
        this.deaSendDocumentView = deaSendDocumentView;
    }

    public Person getSender() {
        return sender;
    }

    public void setSender(Person sender) {
        this.sender = sender;
    }

    public Long getReceiverDeaOrgId() {
        return receiverDeaOrgId;
    }

    public void setReceiverDeaOrgId(Long receiverDeaOrgId) {
        this.receiverDeaOrgId = receiverDeaOrgId;
    }
}
