/*
 * Single-field bean carrying a folder id, which stays null until set.
 */
package ge.msda.api.docflow.dto.MyTaggedDocument;

public class GetTaggedDocumentDTO {

    private Long folderId;

    public Long getFolderId() {
        return folderId;
    }

    public void setFolderId(Long folderId) {
        this.folderId = folderId;
    }
}
