/*
 * Maps rows of V_DOC_CLASS_CALCULATOR_VALUES to an entity keyed by ID that carries a document id
 * and an activity flag, with plain field accessors and no mapped relations.
 */
package ge.msda.api.docflow.entity.views;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Row of V_DOC_CLASS_CALCULATOR_VALUES, a calculator value of a document.
 */
@Entity
@Table(name = "V_DOC_CLASS_CALCULATOR_VALUES")
public class VDocClassCalculatorValue {

    @Id
    @Column(name = "ID")
    private Long id;

    @Column(name = "DOCUMENT_ID")
    private Long documentId;

    /**
     * Boxed, so an empty column stays null. Unboxing it to int would throw NullPointerException.
     */
    @Column(name = "IS_ACTIVE")
    private Integer isActive;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getDocumentId() {
        return documentId;
    }

    public void setDocumentId(Long documentId) {
        this.documentId = documentId;
    }

    public Integer getIsActive() {
        return isActive;
    }

    public void setIsActive(Integer isActive) {
        this.isActive = isActive;
    }
}
