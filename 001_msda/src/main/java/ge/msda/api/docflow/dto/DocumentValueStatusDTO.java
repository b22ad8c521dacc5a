/*
 * Pairs a document, one of its fields and a fieldset with a status id; all four are nullable and
 * unchecked.
 */
package ge.msda.api.docflow.dto;

/**
 * Its fields are copied onto DocumentValueStatus by name.
 */
public class DocumentValueStatusDTO {

    private Long documentId;
    private Long documentFieldId;
    private Long fieldsetId;
    /**
     * statusId is an Integer while the three ids are Long; a status left unset is null, not zero.
     */
    private Integer statusId;

    public Long getDocumentId() {
        return documentId;
    }

    public void setDocumentId(Long documentId) {
        this.documentId = documentId;
    }

    public Long getDocumentFieldId() {
        return documentFieldId;
    }

    public void setDocumentFieldId(Long documentFieldId) {
        this.documentFieldId = documentFieldId;
    }

    public Long getFieldsetId() {
        return fieldsetId;
    }

    public void setFieldsetId(Long fieldsetId) {
        this.fieldsetId = fieldsetId;
    }

    public Integer getStatusId() {
        return statusId;
    }

    public void setStatusId(Integer statusId) {
        this.statusId = statusId;
    }
}
