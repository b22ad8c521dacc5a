/*
 * Describes one entry of a folder listing: its place in the tree through id and parentId, its name
 * and type, the owning user and client ids, a children count and an attached DocumentBase entity.
 * The bean is filled through setters and has no behaviour of its own.
 */
package ge.msda.api.docflow.dto.MyTaggedDocument;

import ge.msda.api.docflow.entity.document.DocumentBase;

/**
 * One item of a folder; documentBase is filled only for tagged documents.
 */
public class GetFolderDataDTO {

    private Long id;
    private Long parentId;
    private String name;
    private Integer typeId;
    /**
     * userId and clientId are separate Long values, and the bean does not require either one to be
     * present.
     */
    private Long userId;
    private Long clientId;
    private Integer docChildrenCnt;
    /**
     * documentBase holds an entity object by reference rather than a copy of its fields, so
     * changes made through the getter reach the same DocumentBase instance.
     */
    private DocumentBase documentBase;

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

    public Integer getDocChildrenCnt() {
        return docChildrenCnt;
    }

    public void setDocChildrenCnt(Integer docChildrenCnt) {
        this.docChildrenCnt = docChildrenCnt;
    }

    public DocumentBase getDocumentBase() {
        return documentBase;
    }

    public void setDocumentBase(DocumentBase documentBase) {
        this.documentBase = documentBase;
    }
}
