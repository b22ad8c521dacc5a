/*
 * A mutable holder for one entry of the list in MotionAssignDTO: a person id plus type, position
 * and two layer ids, each with a plain getter and setter.
 */
package ge.msda.api.docflow.dto;

public class MotionAssignPersonDTO {
    public Long getPersonId() {
        return personId;
    }

    public void setPersonId(Long personId) {
        this.personId = personId;
    }

    public Integer getTypeId() {
        return typeId;
    }

    public void setTypeId(Integer typeId) {
        this.typeId = typeId;
    }

    public Long getPositionId() {
        return positionId;
    }

    public void setPositionId(Long positionId) {
        this.positionId = positionId;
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

    private Long personId;

    /**
     * typeId is an Integer while the other ids are Long; like them it starts null and is stored
     * with no range check.
     */
    private Integer typeId;

    private Long positionId;

    private Long layerGroupId;

    private Long layerId;
}
