/*
 * Maps CLASS_DOC_TYPES rows, each tying a class id to a document type id.
 */
package ge.msda.api.docflow.entity.document;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "CLASS_DOC_TYPES")
public class ClassDocType {
    
    /**
     * No generator is declared, so classDocTypeId must be assigned by the caller before the entity
     * is persisted.
     */
    @Id
    @Column(name = "CLASS_DOC_TYPE_ID")
    private Long classDocTypeId;
    
    /**
     * classId is an Integer here, while DocClassCalculatorValue holds its classId as a Long, so
     * comparing the two needs a conversion.
     */
    @Column(name = "CLASS_ID")
    private Integer classId;
    
    @Column(name = "DOCUMENT_TYPE_ID")
    private Long documentTypeId;

    public Long getClassDocTypeId() {
        return classDocTypeId;
    }

    public void setClassDocTypeId(Long classDocTypeId) {
        this.classDocTypeId = classDocTypeId;
    }

    public Integer getClassId() {
        return classId;
    }

    public void setClassId(Integer classId) {
        this.classId = classId;
    }

    public Long getDocumentTypeId() {
        return documentTypeId;
    }

    public void setDocumentTypeId(Long documentTypeId) {
        this.documentTypeId = documentTypeId;
    }
    
    
    
}
