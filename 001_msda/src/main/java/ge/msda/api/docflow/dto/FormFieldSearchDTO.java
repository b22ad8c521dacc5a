/*
 * Carries the input for a form field lookup: the document type either as a full DocumentTypeDTO or
 * as a bare id, an optional document id, three Integer flags and a list of fieldset ids.
 */
package ge.msda.api.docflow.dto;

import java.util.List;

/**
 * The type id is taken from documentType when it is set, otherwise from documentTypeId.
 */
public class FormFieldSearchDTO {

    private DocumentTypeDTO documentType;
    private Long documentTypeId;
    private Long documentId;
    /**
     * isChancellery, isDocflow and isInner are Integer, not Boolean, so null, 0 and any other
     * value all stay distinct; no range is enforced here.
     */
    private Integer isChancellery;
    private Integer isDocflow;
    private Integer isInner;
    /**
     * The getter returns the stored list, so a caller that adds to it changes this search; null
     * and empty stay different.
     */
    private List<Long> fieldsetIds;

    public DocumentTypeDTO getDocumentType() {
        return documentType;
    }

    public void setDocumentType(DocumentTypeDTO documentType) {
        this.documentType = documentType;
    }

    public Long getDocumentTypeId() {
        return documentTypeId;
    }

    public void setDocumentTypeId(Long documentTypeId) {
        this.documentTypeId = documentTypeId;
    }

    public Long getDocumentId() {
        return documentId;
    }

    public void setDocumentId(Long documentId) {
        this.documentId = documentId;
    }

    public Integer getIsChancellery() {
        return isChancellery;
    }

    public void setIsChancellery(Integer isChancellery) {
        this.isChancellery = isChancellery;
    }

    public Integer getIsDocflow() {
        return isDocflow;
    }

    public void setIsDocflow(Integer isDocflow) {
        this.isDocflow = isDocflow;
    }

    public Integer getIsInner() {
        return isInner;
    }

    public void setIsInner(Integer isInner) {
        this.isInner = isInner;
    }

    public List<Long> getFieldsetIds() {
        return fieldsetIds;
    }

    public void setFieldsetIds(List<Long> fieldsetIds) {
        this.fieldsetIds = fieldsetIds;
    }
}
