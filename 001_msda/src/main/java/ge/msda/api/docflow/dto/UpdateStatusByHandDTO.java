/*
 * Carries a manual status change: a record id, a district id, the district courier's full name and
 * a numeric status. It has the same fields as the send-info status bean except the sending type
 * id, and shares no supertype with it.
 */
package ge.msda.api.docflow.dto;

public class UpdateStatusByHandDTO {

    private Long id;
    private Long districtId;
    private String districtCourierFullName;
    /**
     * Boxed, so an unset status reads null.
     */
    private Integer status;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getDistrictId() {
        return districtId;
    }

    public void setDistrictId(Long districtId) {
        this.districtId = districtId;
    }

    public String getDistrictCourierFullName() {
        return districtCourierFullName;
    }

    public void setDistrictCourierFullName(String districtCourierFullName) {
        this.districtCourierFullName = districtCourierFullName;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }
}
