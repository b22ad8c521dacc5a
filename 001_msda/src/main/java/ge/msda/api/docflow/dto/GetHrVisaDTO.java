/*
 * Holds an Integer type code and a unit id; neither is checked, and both may be null.
 */
package ge.msda.api.docflow.dto;

public class GetHrVisaDTO {

    private Integer type;
    private Long unitId;

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Long getUnitId() {
        return unitId;
    }

    public void setUnitId(Long unitId) {
        this.unitId = unitId;
    }
}
