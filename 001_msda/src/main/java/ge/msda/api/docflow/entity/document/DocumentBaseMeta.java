/*
 * Holds per-document settings keyed by the plain DOCUMENT_ID value, here the CAN_CHANGE_DOC_TYPE
 * column. Its id is drawn from SEQ_DOCUMENT_BASE_META on persist.
 */
package ge.msda.api.docflow.entity.document;

import ge.msda.api.docflow.entity.BaseEntity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

/**
 * Row of DOCUMENT_BASE_META, the table DocumentBaseMetaSelector also maps.
 */
@Entity
@Table(name = "DOCUMENT_BASE_META")
@SequenceGenerator(name = "seqDocumentBaseMeta", sequenceName = "SEQ_DOCUMENT_BASE_META", allocationSize = 1)
public class DocumentBaseMeta extends BaseEntity {

    /**
     * The generator is declared on the class and referenced here by the name seqDocumentBaseMeta.
     * With allocationSize 1, each insert reads the sequence once, and getId stays null until
     * persist.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "seqDocumentBaseMeta")
    @Column(name = "ID")
    private Long id;

    @Column(name = "DOCUMENT_ID")
    private Long documentId;

    /**
     * An Integer column rather than a boolean, so a NULL column loads as null; compare with equals
     * instead of unboxing.
     */
    @Column(name = "CAN_CHANGE_DOC_TYPE")
    private Integer canChangeDocType;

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

    public Integer getCanChangeDocType() {
        return canChangeDocType;
    }

    public void setCanChangeDocType(Integer canChangeDocType) {
        this.canChangeDocType = canChangeDocType;
    }
}
