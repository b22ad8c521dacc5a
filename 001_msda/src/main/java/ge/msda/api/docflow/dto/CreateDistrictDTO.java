/*
 * Holds a district name and a unitId; both are nullable and the setters accept any value.
 */
package ge.msda.api.docflow.dto;

public class CreateDistrictDTO {

    private String name;
    private Long unitId;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Long getUnitId() {
        return unitId;
    }

    public void setUnitId(Long unitId) {
        this.unitId = unitId;
    }
}
