/*
 * Pairs one document with the categories of its type as a mutable bean.
 */
package ge.msda.api.docflow.wrappers;

import ge.msda.api.docflow.entity.Category;
import ge.msda.api.docflow.entity.document.DocumentBase;

import java.util.List;

/**
 * A document together with the categories of its document type.
 */
public class AllDocumentWrapper {

    private DocumentBase documentBase;
    /**
     * Holds the caller's list reference. It stays null until it is set.
     */
    private List<Category> categories;

    public DocumentBase getDocumentBase() {
        return documentBase;
    }

    public void setDocumentBase(DocumentBase documentBase) {
        this.documentBase = documentBase;
    }

    public List<Category> getCategories() {
        return categories;
    }

    public void setCategories(List<Category> categories) {
        this.categories = categories;
    }
}
