/*
 * Carries a new target address string for the record with the given id; neither field is checked
 * for null or blank.
 */
package ge.msda.api.docflow.dto;

public class CorrectTargetAddressDTO {

    private Long id;
    private String targetAddress;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTargetAddress() {
        return targetAddress;
    }

    public void setTargetAddress(String targetAddress) {
        this.targetAddress = targetAddress;
    }
}
