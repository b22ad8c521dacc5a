/*
 * Binds a map object to a document. The row holds the document id, a map info type, the LR_ID and
 * OBJECT_ID values, a CAD_CODE string and the IS_BOUNDED_ON_DOC flag. Owners live in their own
 * table and are tied only through OWNERS_GROUP_ID. Ids come from SEQ_MAP_INFO on persist.
 */
package ge.msda.api.docflow.entity.document;

import ge.msda.api.docflow.entity.BaseEntity;

import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.Transient;

/**
 * Map object bound to a document; owners are not mapped, they come by ownersGroupId.
 */
@Entity
@Table(name = "MAP_INFO")
@SequenceGenerator(name = "seqMapInfo", sequenceName = "SEQ_MAP_INFO", allocationSize = 1)
public class MapInfo extends BaseEntity {

    /**
     * allocationSize 1 gives one sequence read per insert; getId is null until persist.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "seqMapInfo")
    @Column(name = "ID")
    private Long id;

    @Column(name = "DOCUMENT_ID")
    private Long documentId;

    @Column(name = "MAP_INFO_TYPE_ID")
    private Long mapInfoTypeId;

    @Column(name = "LR_ID")
    private Long lrId;

    @Column(name = "OBJECT_ID")
    private Long objectId;

    @Column(name = "CAD_CODE")
    private String cadCode;

    /**
     * The value the owners of this object carry in their GROUP_ID column. JPA knows no relation
     * between the two, so owners are neither loaded nor cascaded through this field.
     */
    @Column(name = "OWNERS_GROUP_ID")
    private Long ownersGroupId;

    @Column(name = "IS_BOUNDED_ON_DOC")
    private Integer isBoundedOnDoc;

    @Transient
    private List<MapInfoOwner> owners;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getDocumentId() {
        return documentId;
    }

    public void setDocumentId(Long documentId) {
        this.documentId = documentId;
    }

    public Long getMapInfoTypeId() {
        return mapInfoTypeId;
    }

    public void setMapInfoTypeId(Long mapInfoTypeId) {
        this.mapInfoTypeId = mapInfoTypeId;
    }

    public Long getLrId() {
        return lrId;
    }

    public void setLrId(Long lrId) {
        this.lrId = lrId;
    }

    public Long getObjectId() {
        return objectId;
    }

    public void setObjectId(Long objectId) {
        this.objectId = objectId;
    }

    public String getCadCode() {
        return cadCode;
    }

    public void setCadCode(String cadCode) {
        this.cadCode = cadCode;
    }

    public Long getOwnersGroupId() {
        return ownersGroupId;
    }

    public void setOwnersGroupId(Long ownersGroupId) {
        this.ownersGroupId = ownersGroupId;
    }

    public Integer getIsBoundedOnDoc() {
        return isBoundedOnDoc;
    }

    public void setIsBoundedOnDoc(Integer isBoundedOnDoc) {
        this.isBoundedOnDoc = isBoundedOnDoc;
    }

    public List<MapInfoOwner> getOwners() {
        return owners;
    }

    public void setOwners(List<MapInfoOwner> owners) {
        this.owners = owners;
    }
}
