/*
 * Names one person linked to a document by originId and first and last name, with a personType
 * code beside them.
 */
package ge.msda.api.docflow.dto;

/**
 * personType 1 is the sender and 2 the receiver.
 */
public class DeaPersonDTO {

    /**
     * personType is a nullable Integer, and no setter restricts it to the documented values, so
     * other codes or null pass through unchanged.
     */
    private Integer personType;
    private Long originId;
    private String firstName;
    private String lastName;

    public Integer getPersonType() {
        return personType;
    }

    public void setPersonType(Integer personType) {
        this.personType = personType;
    }

    public Long getOriginId() {
        return originId;
    }

    public void setOriginId(Long originId) {
        this.originId = originId;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }
}
