/*
 * Pairs one ExternalForm with one DocumentBase through plain getters and setters, with no check
 * that the two belong together. Both fields start null.
 */
package ge.msda.api.docflow.wrappers;

import ge.msda.api.docflow.entity.ExternalForm;
import ge.msda.api.docflow.entity.document.DocumentBase;

public class ExternalFormDocumentWrapper {
    private ExternalForm externalForm;
    private DocumentBase documentBase;

    public ExternalForm getExternalForm() {
        return externalForm;
    }

    public void setExternalForm(ExternalForm externalForm) {
        this.externalForm = externalForm;
    }

    public DocumentBase getDocumentBase() {
        return documentBase;
    }

    public void setDocumentBase(DocumentBase documentBase) {
        this.documentBase = documentBase;
    }
}
