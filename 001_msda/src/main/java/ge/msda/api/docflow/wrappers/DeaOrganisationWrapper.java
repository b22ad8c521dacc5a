/*
 * Maps name and address from a JSON reply. Unknown properties are ignored during deserialization,
 * so extra fields cause no failure, and absent ones leave the strings null.
 */
package ge.msda.api.docflow.wrappers;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * A government organisation as DEA returns it.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class DeaOrganisationWrapper {

    private String name;
    private String address;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
