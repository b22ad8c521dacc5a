package ge.msda.api.docflow.dto.MyTaggedDocument;

import ge.msda.api.docflow.entity.MyTaggedDocument.MyTaggedDocument;

import java.util.List;

/**
 * Folder items on the way from a document's folders up to the root, with the ids of those folders.
 */
public class GetFromDocItemToRoot {

    private List<MyTaggedDocument> myTaggedDocuments;
    private List<Long> docParentIds;

    /**
     * This is the only constructor, so there is no no-argument one and both lists must be given.
     * The lists are kept as passed, so later changes by the caller show here.
     */
    public GetFromDocItemToRoot(List<MyTaggedDocument> myTaggedDocuments, List<Long> docParentIds) {
        this.myTaggedDocuments = myTaggedDocuments;
        this.docParentIds = docParentIds;
    }

    public List<MyTaggedDocument> getMyTaggedDocuments() {
        return myTaggedDocuments;
    }

    public void setMyTaggedDocuments(List<MyTaggedDocument> myTaggedDocuments) {
        this.myTaggedDocuments = myTaggedDocuments;
    }

    public List<Long> getDocParentIds() {
        return docParentIds;
    }

    public void setDocParentIds(List<Long> docParentIds) {
        this.docParentIds = docParentIds;
    }
}
