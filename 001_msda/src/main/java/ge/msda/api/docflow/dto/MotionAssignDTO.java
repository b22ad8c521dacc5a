/*
 * A mutable holder that groups a list of per-person entries (MotionAssignPersonDTO) with four
 * shared ids, so one object carries the whole set of assignments. Getters and setters store and
 * return values unchanged, and every field starts null.
 */
package ge.msda.api.docflow.dto;

import java.util.List;

public class MotionAssignDTO {
    /**
     * Returns the stored list itself, so changes made through the result alter this object. The
     * class does not check for duplicate persons or an empty list.
     */
    public List<MotionAssignPersonDTO> getMotionAssignPersons() {
        return motionAssignPersons;
    }

    public void setMotionAssignPersons(List<MotionAssignPersonDTO> motionAssignPersons) {
        this.motionAssignPersons = motionAssignPersons;
    }

    public Long getMotionTemplateId() {
        return motionTemplateId;
    }

    public void setMotionTemplateId(Long motionTemplateId) {
        this.motionTemplateId = motionTemplateId;
    }

    public Integer getMotionTypeId() {
        return motionTypeId;
    }

    public void setMotionTypeId(Integer motionTypeId) {
        this.motionTypeId = motionTypeId;
    }

    public Long getClientId() {
        return clientId;
    }

    public void setClientId(Long clientId) {
        this.clientId = clientId;
    }

    public Long getUnitId() {
        return unitId;
    }

    public void setUnitId(Long unitId) {
        this.unitId = unitId;
    }

    private List<MotionAssignPersonDTO> motionAssignPersons;

    private Long motionTemplateId;

    private Integer motionTypeId;

    private Long clientId;

    private Long unitId;
}
