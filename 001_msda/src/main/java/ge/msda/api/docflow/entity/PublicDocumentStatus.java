/*
 * Maps PUBLIC_DOCUMENT_STATUSES rows to an assigned id and one text column of status ids.
 */
package ge.msda.api.docflow.entity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * documentStatusIds holds comma separated document status ids, e.g. "1,2,3".
 */
@Entity
@Table(name = "PUBLIC_DOCUMENT_STATUSES")
public class PublicDocumentStatus {

    @Id
    @Column(name = "ID")
    private Long id;

    /**
     * The list is stored as a single String, so readers split it themselves; a row naming one
     * status holds "4" with no comma, and nothing here checks the format.
     */
    @Column(name = "DOCUMENT_STATUS_IDS")
    private String documentStatusIds;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getDocumentStatusIds() {
        return documentStatusIds;
    }

    public void setDocumentStatusIds(String documentStatusIds) {
        this.documentStatusIds = documentStatusIds;
    }
}
