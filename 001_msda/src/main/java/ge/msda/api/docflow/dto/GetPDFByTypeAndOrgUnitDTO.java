/*
 * Holds an Integer letter type and a Long org unit id; letterType has no range check here, and
 * both start as null.
 */
package ge.msda.api.docflow.dto;

public class GetPDFByTypeAndOrgUnitDTO {

    private Integer letterType;
    private Long orgUnitId;

    public Integer getLetterType() {
        return letterType;
    }

    public void setLetterType(Integer letterType) {
        this.letterType = letterType;
    }

    public Long getOrgUnitId() {
        return orgUnitId;
    }

    public void setOrgUnitId(Long orgUnitId) {
        this.orgUnitId = orgUnitId;
    }
}
