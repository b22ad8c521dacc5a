/*
 * Holds a unit id and a name string; both are unchecked and stay null until set.
 */
package ge.msda.api.docflow.dto;

public class SearchDistrictDTO {

    private Long unitId;
    private String name;

    public Long getUnitId() {
        return unitId;
    }

    public void setUnitId(Long unitId) {
        this.unitId = unitId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
