/*
 * Maps a user record to two numeric ids, a pid string and first and last names. Because of the
 * class annotation, unknown JSON properties are skipped instead of causing an error.
 */
package ge.msda.api.docflow.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * A user as the user management service returns it; personId is the person's prId.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class UMUserDTO {

    /**
     * id and personId are two separate Long values; they are not interchangeable.
     */
    private Long id;
    private Long personId;
    /**
     * Held as a String, so the value is kept character for character with no numeric parsing.
     */
    private String pid;
    /**
     * The name is stored in two fields; this bean builds no full-name form.
     */
    private String firstName;
    private String lastName;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getPersonId() {
        return personId;
    }

    public void setPersonId(Long personId) {
        this.personId = personId;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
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
