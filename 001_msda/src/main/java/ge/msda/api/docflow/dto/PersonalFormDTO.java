/*
 * A mutable holder of three receiver ids and a text value, each with a plain getter and setter
 * that store values unchanged.
 */
package ge.msda.api.docflow.dto;

public class PersonalFormDTO {

    public Long getReceiverStaffId() {
        return receiverStaffId;
    }

    public void setReceiverStaffId(Long receiverStaffId) {
        this.receiverStaffId = receiverStaffId;
    }

    public Long getReceiverOrgId() {
        return receiverOrgId;
    }

    public void setReceiverOrgId(Long receiverOrgId) {
        this.receiverOrgId = receiverOrgId;
    }

    public Long getReceiverPersonId() {
        return receiverPersonId;
    }

    public void setReceiverPersonId(Long receiverPersonId) {
        this.receiverPersonId = receiverPersonId;
    }

    public String getThematic() {
        return thematic;
    }

    public void setThematic(String thematic) {
        this.thematic = thematic;
    }

    /**
     * The three ids are independent: nothing requires one, forbids setting all of them, or checks
     * that they match each other. Each starts null.
     */
    private Long receiverStaffId;
    private Long receiverOrgId;
    private Long receiverPersonId;
    /**
     * Text is kept as given; null and an empty string stay distinct states.
     */
    private String thematic;

}
