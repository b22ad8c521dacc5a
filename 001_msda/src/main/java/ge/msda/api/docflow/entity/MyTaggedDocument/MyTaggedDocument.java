/*
 * JPA entity for MY_TAGGED_DOCUMENTS, where the rows of one user and client form a tree through
 * parentId. A row either names a folder or points at a document through docId, with typeId as an
 * Integer code beside them. docChildrenCnt is a stored number, not something the entity computes.
 * The sequence generator is declared on the class and referenced by name from the id.
 */
package ge.msda.api.docflow.entity.MyTaggedDocument;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

/**
 * Folder (parentId 0 at the root) or tagged document (docId set) of a user's document tree.
 */
@Entity
@Table(name = "MY_TAGGED_DOCUMENTS")
@SequenceGenerator(name = "seqMyTaggedDocument", sequenceName = "SEQ_MY_TAGGED_DOCUMENTS", allocationSize = 1)
public class MyTaggedDocument {

    /**
     * allocationSize 1 means each persisted node takes exactly one SEQ_MY_TAGGED_DOCUMENTS value.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "seqMyTaggedDocument")
    @Column(name = "ID")
    private Long id;

    @Column(name = "USER_ID")
    private Long userId;

    @Column(name = "CLIENT_ID")
    private Long clientId;

    /**
     * A plain Long, not a mapped parent, so moving or deleting a folder through JPA does not
     * cascade to its children.
     */
    @Column(name = "PARENT_ID")
    private Long parentId;

    @Column(name = "NAME")
    private String name;

    @Column(name = "TYPE_ID")
    private Integer typeId;

    @Column(name = "DOC_ID")
    private Long docId;

    /**
     * A stored column the entity never recalculates. Code that adds or removes children has to
     * update it, or it drifts from the real count.
     */
    @Column(name = "DOC_CHILDREN_CNT")
    private Integer docChildrenCnt;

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

    public Long getParentId() {
        return parentId;
    }

    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getTypeId() {
        return typeId;
    }

    public void setTypeId(Integer typeId) {
        this.typeId = typeId;
    }

    public Long getDocId() {
        return docId;
    }

    public void setDocId(Long docId) {
        this.docId = docId;
    }

    public Integer getDocChildrenCnt() {
        return docChildrenCnt;
    }

    public void setDocChildrenCnt(Integer docChildrenCnt) {
        this.docChildrenCnt = docChildrenCnt;
    }
}
