/*
 * JPA entity for NOMENCLATURE_MAP_INFO_TYPES. It links a map info type id to a document type id,
 * an incoming type code and a related category group id, and carries an IS_ACTIVE flag. Every link
 * is a plain id with no JPA association, and the key is assigned outside the entity.
 */
package ge.msda.api.docflow.entity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "NOMENCLATURE_MAP_INFO_TYPES")
public class NomenclatureMapInfoType {

    @Id
    @Column(name = "ID")
    private Long id;

    /**
     * Holds a MapInfoType id as a raw Long with no mapped relation, so the MapInfoType row has to
     * be fetched separately.
     */
    @Column(name = "MAP_INFO_TYPE_ID")
    private Long mapInfoTypeId;

    @Column(name = "DOCUMENT_TYPE_ID")
    private Long documentTypeId;

    /**
     * Integer rather than Long, unlike the other id columns on this row.
     */
    @Column(name = "INCOMING_TYPE_ID")
    private Integer incomingTypeId;

    @Column(name = "RELATED_CATEGORY_GROUP_ID")
    private Long relatedCategoryGroupId;

    /**
     * Wrapper Integer flag, so an unset value reads as null.
     */
    @Column(name = "IS_ACTIVE")
    private Integer isActive;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getMapInfoTypeId() {
        return mapInfoTypeId;
    }

    public void setMapInfoTypeId(Long mapInfoTypeId) {
        this.mapInfoTypeId = mapInfoTypeId;
    }

    public Long getDocumentTypeId() {
        return documentTypeId;
    }

    public void setDocumentTypeId(Long documentTypeId) {
        this.documentTypeId = documentTypeId;
    }

    public Integer getIncomingTypeId() {
        return incomingTypeId;
    }

    public void setIncomingTypeId(Integer incomingTypeId) {
        this.incomingTypeId = incomingTypeId;
    }

    public Long getRelatedCategoryGroupId() {
        return relatedCategoryGroupId;
    }

    public void setRelatedCategoryGroupId(Long relatedCategoryGroupId) {
        this.relatedCategoryGroupId = relatedCategoryGroupId;
    }

    public Integer getIsActive() {
        return isActive;
    }

    public void setIsActive(Integer isActive) {
        this.isActive = isActive;
    }
}
