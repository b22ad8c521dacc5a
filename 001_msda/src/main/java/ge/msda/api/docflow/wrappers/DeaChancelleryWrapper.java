/*
 * Groups one DeaDocument with two lists in a mutable bean. The setters keep the caller's list
 * objects as given, so later changes to those lists show through the getters, and unset lists stay
 * null rather than empty.
 */
package ge.msda.api.docflow.wrappers;

import ge.msda.api.docflow.entity.DeaDocument;
import ge.msda.api.docflow.entity.DeaDocumentAttachment;

import java.util.List;

/**
 * A document received from DEA with its persons and attachments.
 */
public class DeaChancelleryWrapper {

    private DeaDocument deaDocument;
    /**
     * Each entry is a DeaPersonWrapper, so every Person travels with its own originId and type
     * values.
     */
    private List<DeaPersonWrapper> deaPersons;
    private List<DeaDocumentAttachment> deaDocumentAttachments;

    public DeaDocument getDeaDocument() {
        return deaDocument;
    }

    public void setDeaDocument(DeaDocument deaDocument) {
        this.deaDocument = deaDocument;
    }

    public List<DeaPersonWrapper> getDeaPersons() {
        return deaPersons;
    }

    public void setDeaPersons(List<DeaPersonWrapper> deaPersons) {
        this.deaPersons = deaPersons;
    }

    public List<DeaDocumentAttachment> getDeaDocumentAttachments() {
        return deaDocumentAttachments;
    }

    public void setDeaDocumentAttachments(List<DeaDocumentAttachment> deaDocumentAttachments) {
        this.deaDocumentAttachments = deaDocumentAttachments;
    }
}
