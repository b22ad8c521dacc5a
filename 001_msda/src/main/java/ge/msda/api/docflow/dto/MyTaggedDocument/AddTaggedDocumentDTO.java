/*
 * Carries the fields of one folder-tree item: its own id, the id of its parent item, a display
 * name, an integer type, an optional document id and a children count. Every field is boxed, so
 * each may be null.
 */
package ge.msda.api.docflow.dto.MyTaggedDocument;

/**
 * Request body for adding or editing a folder or a tagged document; a null id adds a new one.
 */
public class AddTaggedDocumentDTO {

    private Long id;
    /**
     * parentId links the item to another item of the same tree; this bean does not check that the
     * parent exists or that it differs from id.
     */
    private Long parentId;
    private String name;
    private Integer typeId;
    private Long docId;
    /**
     * docChildrenCnt is only a stored number; nothing here recomputes it from real children.
     */
    private Integer docChildrenCnt;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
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
