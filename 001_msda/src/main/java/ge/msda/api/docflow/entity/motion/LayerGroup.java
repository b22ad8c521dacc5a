/*
 * Stores one group of a layer, linked to its Layer by the plain LAYER_ID value, with a type id, a
 * responsible status, an active flag and the time the row was inserted. LayerGroupEmployee rows
 * name their group through LAYER_GROUP_ID, again as a plain id, so neither side loads the other.
 */
package ge.msda.api.docflow.entity.motion;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * Group of receivers within a layer.
 */
@Entity
@Table(name = "LAYER_GROUPS")
public class LayerGroup {

    @Id
    @Column(name = "ID")
    private Long id;

    @Column(name = "LAYER_ID")
    private Long layerId;

    @Column(name = "TYPE_ID")
    private Integer typeId;

    @Column(name = "RESPONSIBLE_STATUS")
    private Integer responsibleStatus;

    @Column(name = "IS_ACTIVE")
    private Integer isActive;

    /**
     * TIMESTAMP keeps both the date and the time of day. The getter returns the stored Date object
     * itself, so mutating it changes this entity's state.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "INSERT_DATE")
    private Date insertDate;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getLayerId() {
        return layerId;
    }

    public void setLayerId(Long layerId) {
        this.layerId = layerId;
    }

    public Integer getTypeId() {
        return typeId;
    }

    public void setTypeId(Integer typeId) {
        this.typeId = typeId;
    }

    public Integer getResponsibleStatus() {
        return responsibleStatus;
    }

    public void setResponsibleStatus(Integer responsibleStatus) {
        this.responsibleStatus = responsibleStatus;
    }

    public Integer getIsActive() {
        return isActive;
    }

    public void setIsActive(Integer isActive) {
        this.isActive = isActive;
    }

    public Date getInsertDate() {
        return insertDate;
    }

    public void setInsertDate(Date insertDate) {
        this.insertDate = insertDate;
    }
}
