/*
 * JPA entity mapped on MY_TAGGED_DOCUMENT_TREE_VIEW that reads only the id, user and client
 * columns, so queries can select tree items by owner.
 */
package ge.msda.api.docflow.entity.MyTaggedDocument;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Row of MY_TAGGED_DOCUMENT_TREE_VIEW, an item of a user's tagged-document tree.
 */
@Entity
@Table(name = "MY_TAGGED_DOCUMENT_TREE_VIEW")
public class MyTaggedDocumentTreeView {

    /**
     * The view's ID serves as the entity key, so it must be unique across the view's rows or
     * entities with the same id will be merged when loaded.
     */
    @Id
    @Column(name = "ID")
    private Long id;

    @Column(name = "USER_ID")
    private Long userId;

    @Column(name = "CLIENT_ID")
    private Long clientId;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Long getClientId() {
        return clientId;
    }

    public void setClientId(Long clientId) {
        this.clientId = clientId;
    }
}
