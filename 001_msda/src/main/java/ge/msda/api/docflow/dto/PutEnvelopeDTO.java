/*
 * Collects the ids attached to one envelope record: its own id, the organisation unit, post, city,
 * courier, personPrId and employee, plus a postal bar code string.
 */
package ge.msda.api.docflow.dto;

public class PutEnvelopeDTO {

    private Long id;
    private Long orgUnitId;
    private Long postId;
    /**
     * postBarCode is a String, so leading zeros and letters are kept as given; no format check is
     * done.
     */
    private String postBarCode;
    /**
     * cityId is an Integer, while the other ids are Long.
     */
    private Integer cityId;
    /**
     * courierId, personPrId and employeeId are independent fields; the bean does not require any
     * one of them, or exactly one, to be set.
     */
    private Long courierId;
    private Long personPrId;
    private Long employeeId;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getOrgUnitId() {
        return orgUnitId;
    }

    public void setOrgUnitId(Long orgUnitId) {
        this.orgUnitId = orgUnitId;
    }

    public Long getPostId() {
        return postId;
    }

    public void setPostId(Long postId) {
        this.postId = postId;
    }

    public String getPostBarCode() {
        return postBarCode;
    }

    public void setPostBarCode(String postBarCode) {
        this.postBarCode = postBarCode;
    }

    public Integer getCityId() {
        return cityId;
    }

    public void setCityId(Integer cityId) {
        this.cityId = cityId;
    }

    public Long getCourierId() {
        return courierId;
    }

    public void setCourierId(Long courierId) {
        this.courierId = courierId;
    }

    public Long getPersonPrId() {
        return personPrId;
    }

    public void setPersonPrId(Long personPrId) {
        this.personPrId = personPrId;
    }

    public Long getEmployeeId() {
        return employeeId;
    }

    public void setEmployeeId(Long employeeId) {
        this.employeeId = employeeId;
    }
}
