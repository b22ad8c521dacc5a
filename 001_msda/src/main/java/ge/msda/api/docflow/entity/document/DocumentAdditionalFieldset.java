/*
 * Attaches a fieldset id to a document id in DOCUMENT_ADDITIONAL_FIELDSETS, with an integer active
 * flag. The key column is DOC_ADDITIONAL_FIELDSET_ID rather than ID, and its values come from
 * SEQ_DOCUMENT_ADTNL_FIELDSETS.
 */
package ge.msda.api.docflow.entity.document;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

@Entity
@Table(name = "DOCUMENT_ADDITIONAL_FIELDSETS")
@SequenceGenerator(name = "seqDocumentAdditionalFieldset", 
sequenceName = "SEQ_DOCUMENT_ADTNL_FIELDSETS", 
allocationSize = 1)
public class DocumentAdditionalFieldset {
    
    /**
     * The generator string must match the class-level name seqDocumentAdditionalFieldset. With
     * allocationSize 1, each persist takes exactly one sequence value and nothing is preallocated
     * on the client.
     */
    @Id
    @GeneratedValue( strategy = GenerationType.SEQUENCE, generator = "seqDocumentAdditionalFieldset")
    @Column(name = "DOC_ADDITIONAL_FIELDSET_ID")
    private Long docAdditionalFieldsetId;
    
    @Column(name = "DOCUMENT_ID")
    private Long documentId;
    
    @Column(name = "FIELDSET_ID")
    private Long fieldsetId;
    
    /**
     * isActive is a nullable Integer with no default in this class, so a new instance holds null
     * until setIsActive is called.
     */
    @Column(name = "IS_ACTIVE")
    private Integer isActive;

    public Long getDocAdditionalFieldsetId() {
        return docAdditionalFieldsetId;
    }

    public void setDocAdditionalFieldsetId(Long docAdditionalFieldsetId) {
        this.docAdditionalFieldsetId = docAdditionalFieldsetId;
    }

    public Long getDocumentId() {
        return documentId;
    }

    public void setDocumentId(Long documentId) {
        this.documentId = documentId;
    }

    public Long getFieldsetId() {
        return fieldsetId;
    }

    public void setFieldsetId(Long fieldsetId) {
        this.fieldsetId = fieldsetId;
    }

    public Integer getIsActive() {
        return isActive;
    }

    public void setIsActive(Integer isActive) {
        this.isActive = isActive;
    }
    
    
    
}
