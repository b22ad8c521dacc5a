/*
 * Maps one row of ANSWER_TEMPLATE_GROUPS, tying a unit ID to a document result type ID with an
 * active flag; it only stores and exposes these values.
 */
package ge.msda.api.docflow.entity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

@Entity
@Table(name = "ANSWER_TEMPLATE_GROUPS")
public class AnswerTemplateGroup {

    /**
     * IDs come from SEQ_ANSWER_TEMPLATE_GROUPS, one value per insert, since allocationSize is 1.
     */
    @Id
    @SequenceGenerator(name = "seqAnswerTemplateGroup", sequenceName = "SEQ_ANSWER_TEMPLATE_GROUPS", allocationSize = 1)
    @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "seqAnswerTemplateGroup")
    @Column(name = "ID")
    private Long id;

    @Column(name = "UNIT_ID")
    private Long unitId;

    /**
     * Kept as a Long here, while AttachmentPDF maps its DOCUMENT_RESULT_TYPE_ID as Integer;
     * Long.equals(Integer) is false even for the same number, so compare the two only after
     * converting.
     */
    @Column(name = "DOCUMENT_RESULT_TYPE_ID")
    private Long documentResultTypeId;

    @Column(name = "IS_ACTIVE")
    private Integer isActive;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getUnitId() {
        return unitId;
    }

    public void setUnitId(Long unitId) {
        this.unitId = unitId;
    }

    public Long getDocumentResultTypeId() {
        return documentResultTypeId;
    }

    public void setDocumentResultTypeId(Long documentResultTypeId) {
        this.documentResultTypeId = documentResultTypeId;
    }

    public Integer getIsActive() {
        return isActive;
    }

    public void setIsActive(Integer isActive) {
        this.isActive = isActive;
    }
}
