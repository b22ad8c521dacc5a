/*
 * Holds a prId, a unitStaffId and an Integer selectType; selectType has no range check here, and
 * each value is null until set, so an unset selectType is not the same as zero.
 */
package ge.msda.api.docflow.dto;

public class GetTaskByUnitDTO {

    private Long prId;
    private Long unitStaffId;
    private Integer selectType;

    public Long getPrId() {
        return prId;
    }

    public void setPrId(Long prId) {
        this.prId = prId;
    }

    public Long getUnitStaffId() {
        return unitStaffId;
    }

    public void setUnitStaffId(Long unitStaffId) {
        this.unitStaffId = unitStaffId;
    }

    public Integer getSelectType() {
        return selectType;
    }

    public void setSelectType(Integer selectType) {
        this.selectType = selectType;
    }
}
