/*
 * Maps just three columns of DOCUMENT_INTERNAL: the row key, the document id in DOC_ID and the
 * author staff id in AUTHOR_STAFF_ID. Any other column of the table is neither loaded nor written
 * through this class.
 */
package ge.msda.api.docflow.entity.entityView;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Maps DOCUMENT_INTERNAL, the table DocumentInternal also maps, for reads and joins.
 */
@Entity
@Table(name = "DOCUMENT_INTERNAL")
public class DocumentInternalEntityView {

    /**
     * No generator is declared, so a new instance needs its id set before it is persisted.
     */
    @Id
    @Column(name = "ID")
    private Long id;

    @Column(name = "DOC_ID")
    private Long docId;

    @Column(name = "AUTHOR_STAFF_ID")
    private Long authorStaffId;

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

    public Long getAuthorStaffId() {
        return authorStaffId;
    }

    public void setAuthorStaffId(Long authorStaffId) {
        this.authorStaffId = authorStaffId;
    }
}
