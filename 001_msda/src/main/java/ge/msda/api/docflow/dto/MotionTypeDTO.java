/*
 * A mutable holder of a type id and two flags with plain accessors.
 */
package ge.msda.api.docflow.dto;

public class MotionTypeDTO {

    /**
     * Boolean rather than boolean, so the flag has three states and an unset flag is null. Using
     * the getter directly in a condition such as if (dto.getCanMakeDecision()) then throws
     * NullPointerException on unboxing.
     */
    public Boolean getCanMakeDecision() {
        return canMakeDecision;
    }

    public void setCanMakeDecision(Boolean canMakeDecision) {
        this.canMakeDecision = canMakeDecision;
    }

    public Integer getMotionTypeId() {
        return motionTypeId;
    }

    public void setMotionTypeId(Integer motionTypeId) {
        this.motionTypeId = motionTypeId;
    }

    public Boolean getCanSendNextLayer() {
        return canSendNextLayer;
    }

    public void setCanSendNextLayer(Boolean canSendNextLayer) {
        this.canSendNextLayer = canSendNextLayer;
    }

    private Integer motionTypeId;
    private Boolean canSendNextLayer;
    private Boolean canMakeDecision;
}
