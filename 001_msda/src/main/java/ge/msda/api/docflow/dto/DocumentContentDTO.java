/*
 * Carries the content of a document: its type, price and case ids, the chosen action categories, a
 * related category group id and the list of document values. Values are stored as given, with no
 * validation.
 */
package ge.msda.api.docflow.dto;

import ge.msda.api.docflow.entity.DocumentValue;

import java.util.List;

public class DocumentContentDTO {
    private Long documentTypeId;
    private Long priceId;
    private Integer caseId;
    private List<ActionCategoryDTO> categoryActionIds;
    private Long relatedCategoryGroupId;
    /**
     * This field has no access modifier, so code in the same package can read or replace it
     * directly without the accessors. The getter still returns the same list reference.
     */
    List<DocumentValue> documentValues;

    public Long getDocumentTypeId() {
        return documentTypeId;
    }

    public void setDocumentTypeId(Long documentTypeId) {
        this.documentTypeId = documentTypeId;
    }

    public Long getPriceId() {
        return priceId;
    }

    public void setPriceId(Long priceId) {
        this.priceId = priceId;
    }

    public Integer getCaseId() {
        return caseId;
    }

    public void setCaseId(Integer caseId) {
        this.caseId = caseId;
    }

    public List<ActionCategoryDTO> getCategoryActionIds() {
        return categoryActionIds;
    }

    public void setCategoryActionIds(List<ActionCategoryDTO> categoryActionIds) {
        this.categoryActionIds = categoryActionIds;
    }

    public Long getRelatedCategoryGroupId() {
        return relatedCategoryGroupId;
    }

    public void setRelatedCategoryGroupId(Long relatedCategoryGroupId) {
        this.relatedCategoryGroupId = relatedCategoryGroupId;
    }

    public List<DocumentValue> getDocumentValues() {
        return documentValues;
    }

    public void setDocumentValues(List<DocumentValue> documentValues) {
        this.documentValues = documentValues;
    }
}
