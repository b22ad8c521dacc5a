/*
 * Wraps a single Long documentTypeId, which is null until set.
 */
package ge.msda.api.docflow.dto;

public class GetNomenclatureDTO {

    private Long documentTypeId;

    public Long getDocumentTypeId() {
        return documentTypeId;
    }

    public void setDocumentTypeId(Long documentTypeId) {
        this.documentTypeId = documentTypeId;
    }
}
