/*
 * Maps one FORM_FIELDS row to a JPA entity that links a document type id to a Fieldset, with an
 * ORDER_NUMBER and several flag columns. The id comes from the SEQ_FORM_FIELDS sequence on insert.
 * The Fieldset is loaded eagerly with each row.
 */
package ge.msda.api.docflow.entity.selectors;

import ge.msda.api.docflow.entity.document.Fieldset;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

@Entity
@Table(name = "FORM_FIELDS")
@SequenceGenerator(name = "seqFormField", sequenceName = "SEQ_FORM_FIELDS", allocationSize = 1)
public class FormFieldSelector {

    @Id
    @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "seqFormField")
    @Column(name = "ID")
    private Long id;

    @Column(name = "DOCUMENT_TYPE_ID")
    private Long documentTypeId;

    /**
     * EAGER loads the Fieldset through FIELDSET_ID together with each row.
     */
    @ManyToOne(fetch = FetchType.EAGER)
    @JoinColumn(name = "FIELDSET_ID", referencedColumnName = "ID")
    private Fieldset fieldset;

    /**
     * This is the only Boolean flag. The other flags are Integer, so callers compare those against
     * numbers rather than true or false.
     */
    @Column(name = "IS_TITLE_VISIBILLE")
    private Boolean isTitleVisible;

    @Column(name = "IS_CHANCELLERY")
    private Integer isChancellery;

    @Column(name = "IS_DOCFLOW")
    private Integer isDocflow;

    @Column(name = "IS_INNER")
    private Integer isInner;

    @Column(name = "ORDER_NUMBER")
    private Long orderNumber;

    /**
     * Reads the same field as getIsTitleVisible, so both getter names expose one value.
     */
    public Boolean getTitleVisible() {
        return isTitleVisible;
    }

    /**
     * Writes the same field as setIsTitleVisible, so either setter changes what both getters
     * return.
     */
    public void setTitleVisible(Boolean titleVisible) {
        isTitleVisible = titleVisible;
    }

    public Integer getIsInner() {
        return isInner;
    }

    public void setIsInner(Integer isInner) {
        this.isInner = isInner;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getDocumentTypeId() {
        return documentTypeId;
    }

    public void setDocumentTypeId(Long documentTypeId) {
        this.documentTypeId = documentTypeId;
    }

    public Fieldset getFieldset() {
        return fieldset;
    }

    public void setFieldset(Fieldset fieldset) {
        this.fieldset = fieldset;
    }

    public Boolean getIsTitleVisible() {
        return isTitleVisible;
    }

    public void setIsTitleVisible(Boolean titleVisible) {
        isTitleVisible = titleVisible;
    }

    public Integer getIsChancellery() {
        return isChancellery;
    }

    public void setIsChancellery(Integer chancellery) {
        isChancellery = chancellery;
    }

    public Integer getIsDocflow() {
        return isDocflow;
    }

    public void setIsDocflow(Integer docflow) {
        isDocflow = docflow;
    }

    public Long getOrderNumber() {
        return orderNumber;
    }

    /**
     * Only stores the number. This class applies no ordering itself.
     */
    public void setOrderNumber(Long orderNumber) {
        this.orderNumber = orderNumber;
    }
}
