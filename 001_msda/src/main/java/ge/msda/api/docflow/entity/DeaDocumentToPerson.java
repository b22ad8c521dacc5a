/*
 * Maps one row of DEA_DOCUMENT_TO_PERSON, relating a document id and a local person id together
 * with an Integer type and a deaOrgId value. All of these are plain numbers behind simple
 * accessors.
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
@Table(name = "DEA_DOCUMENT_TO_PERSON")
public class DeaDocumentToPerson {
    @Id
    @SequenceGenerator(name = "DEA_DOCUMENT_GEN", sequenceName = "DEA_DOCUMENT_GEN_SEQ", allocationSize = 1)
    @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DEA_DOCUMENT_GEN")
    private Long id;

    @Column(name = "DOC_ID")
    private Long docId;

    @Column(name = "LOCAL_PERSON_ID")
    private Long localPersonId;

    /**
     * TYPE is mapped as a nullable Integer; the class attaches no meaning to its values and
     * accepts any number.
     */
    @Column(name = "TYPE")
    private Integer type;

    @Column(name = "DEA_ORG_ID")
    private Long deaOrgId;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getDocId() {
        return docId;
    }

    public void setDocId(Long docId) {
        this.docId = docId;
    }

    public Long getLocalPersonId() {
        return localPersonId;
    }

    public void setLocalPersonId(Long localPersonId) {
        this.localPersonId = localPersonId;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Long getDeaOrgId() {
        return deaOrgId;
    }

    public void setDeaOrgId(Long deaOrgId) {
        this.deaOrgId = deaOrgId;
    }
}
