/*
 * Request bean carrying one documentId; the field stays null until set.
 */
package ge.msda.api.docflow.dto.DeliveryByHand;

public class DeliveryByHandGetInfoDTO {

    private Long documentId;

    public Long getDocumentId() {
        return documentId;
    }

    public void setDocumentId(Long documentId) {
        this.documentId = documentId;
    }
}
