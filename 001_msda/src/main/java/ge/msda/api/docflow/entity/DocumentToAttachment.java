/*
 * JPA entity for DOCUMENT_TO_ATTACHMENT, a link table with one row per document and attachment
 * pair.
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
 * Links a document to an attachment PDF.
 */
@Entity
@Table(name = "DOCUMENT_TO_ATTACHMENT")
public class DocumentToAttachment {

    /**
     * The key is a surrogate key from DOCUMENT_TO_ATTACHMENT_SEQ, not the pair itself. The mapping
     * therefore does not stop the same document and attachment from being linked twice.
     */
    @Id
    @SequenceGenerator(name = "DOCUMENT_TO_ATTACHMENT_SEQ_GEN", sequenceName = "DOCUMENT_TO_ATTACHMENT_SEQ", allocationSize = 1)
    @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DOCUMENT_TO_ATTACHMENT_SEQ_GEN")
    @Column(name = "ID")
    private Long id;

    @Column(name = "DOC_ID")
    private Long docId;

    /**
     * Raw id with no mapped relation, so loading a link does not load the attachment itself.
     */
    @Column(name = "ATTACHMENT_ID")
    private Long attachmentId;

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

    public Long getAttachmentId() {
        return attachmentId;
    }

    public void setAttachmentId(Long attachmentId) {
        this.attachmentId = attachmentId;
    }
}
