/*
 * Maps one link row between two documents, each held as a plain numeric ID rather than an
 * association, so loading it never fetches either document. New instances start active, and the ID
 * comes from a sequence at persist.
 */
package ge.msda.api.docflow.entity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

/**
 * Links a document to a related document.
 */
@Entity
@Table(name = "DOCUMENT_RELATIONSHIPS")
public class DocumentRelationship {

    /**
     * allocationSize 1 makes the provider ask the sequence for every new row instead of reserving
     * a block.
     */
    @Id
    @SequenceGenerator(name = "DOCUMENT_RELATIONSHIPS_SEQ_GEN", sequenceName = "DOCUMENT_RELATIONSHIPS_SEQ", allocationSize = 1)
    @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DOCUMENT_RELATIONSHIPS_SEQ_GEN")
    @Column(name = "ID")
    private Long id;

    @Column(name = "DOC_ID")
    private Long docId;

    @Column(name = "RELATED_DOC_ID")
    private Long relatedDocId;

    /**
     * The initializer only affects objects built with new; on load, the provider overwrites it
     * with whatever the column holds.
     */
    @Column(name = "IS_ACTIVE")
    private Integer isActive = 1;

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

    public Long getRelatedDocId() {
        return relatedDocId;
    }

    public void setRelatedDocId(Long relatedDocId) {
        this.relatedDocId = relatedDocId;
    }

    public Integer getIsActive() {
        return isActive;
    }

    public void setIsActive(Integer isActive) {
        this.isActive = isActive;
    }
}
