/*
 * Holds a single Long docId, which stays null until it is set.
 */
package ge.msda.api.docflow.dto;

public class EditChancelleryDTO {

    private Long docId;

    public Long getDocId() {
        return docId;
    }

    public void setDocId(Long docId) {
        this.docId = docId;
    }
}
