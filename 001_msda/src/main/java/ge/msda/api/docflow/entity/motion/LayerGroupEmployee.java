/*
 * Assigns one person and position to a layer group, holding both the group id and the layer id,
 * all as plain Long values with no JPA associations. layerId and layerGroupId are stored and set
 * separately, and this class never derives one from the other.
 */
package ge.msda.api.docflow.entity.motion;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Employee position assigned to a layer group.
 */
@Entity
@Table(name = "LAYER_GROUP_EMPLOYEES")
public class LayerGroupEmployee {

    /**
     * No generator is declared, so the id must be set before a new row is persisted.
     */
    @Id
    @Column(name = "ID")
    private Long id;

    @Column(name = "LAYER_GROUP_ID")
    private Long layerGroupId;

    @Column(name = "LAYER_ID")
    private Long layerId;

    @Column(name = "PERSON_ID")
    private Long personId;

    /**
     * Ids are boxed Long values, so compare them with equals. == compares references and is false
     * for two separately loaded Longs of 128 or more.
     */
    @Column(name = "POSITION_ID")
    private Long positionId;

    /**
     * A NULL IS_ACTIVE reads as null, and unboxing it into an int throws NullPointerException.
     */
    @Column(name = "IS_ACTIVE")
    private Integer isActive;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getLayerGroupId() {
        return layerGroupId;
    }

    public void setLayerGroupId(Long layerGroupId) {
        this.layerGroupId = layerGroupId;
    }

    public Long getLayerId() {
        return layerId;
    }

    public void setLayerId(Long layerId) {
        this.layerId = layerId;
    }

    public Long getPersonId() {
        return personId;
    }

    public void setPersonId(Long personId) {
        this.personId = personId;
    }

    public Long getPositionId() {
        return positionId;
    }

    public void setPositionId(Long positionId) {
        this.positionId = positionId;
    }

    public Integer getIsActive() {
        return isActive;
    }

    public void setIsActive(Integer isActive) {
        this.isActive = isActive;
    }
}
