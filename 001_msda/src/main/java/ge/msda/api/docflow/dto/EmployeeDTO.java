/*
 * Holds the id, prId, first and last name and signature file id of an employee, read from a
 * response that may carry more properties than these.
 */
package ge.msda.api.docflow.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * An employee as returned by the HR service; copied onto a local Person by name.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class EmployeeDTO {

    /**
     * id and prId are two separate Long identifiers; neither is derived from the other, and either
     * may be null.
     */
    private Long id;
    private Long prId;
    private String firstName;
    private String lastName;
    /**
     * Stored as a String; no file data is held here.
     */
    private String signatureFileId;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getPrId() {
        return prId;
    }

    public void setPrId(Long prId) {
        this.prId = prId;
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

    public String getSignatureFileId() {
        return signatureFileId;
    }

    public void setSignatureFileId(String signatureFileId) {
        this.signatureFileId = signatureFileId;
    }
}
