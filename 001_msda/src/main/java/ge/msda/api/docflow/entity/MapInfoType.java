/*
 * JPA entity for MAP_INFO_TYPES, a lookup of named types that can nest through parentId. A hint
 * keyword is kept alongside the name.
 */
package ge.msda.api.docflow.entity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "MAP_INFO_TYPES")
public class MapInfoType {

    @Id
    @Column(name = "ID")
    private Long id;

    @Column(name = "MAP_INFO_TYPE_NAME")
    private String mapInfoTypeName;

    @Column(name = "HINT_KEYWORD")
    private String hintKeyword;

    /**
     * Another row's id held as a plain Long with no mapped self-reference. JPA neither loads the
     * parent nor checks that it exists, so walking up the tree takes one lookup per level.
     */
    @Column(name = "PARENT_ID")
    private Long parentId;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getMapInfoTypeName() {
        return mapInfoTypeName;
    }

    public void setMapInfoTypeName(String mapInfoTypeName) {
        this.mapInfoTypeName = mapInfoTypeName;
    }

    public String getHintKeyword() {
        return hintKeyword;
    }

    public void setHintKeyword(String hintKeyword) {
        this.hintKeyword = hintKeyword;
    }

    public Long getParentId() {
        return parentId;
    }

    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }
}
