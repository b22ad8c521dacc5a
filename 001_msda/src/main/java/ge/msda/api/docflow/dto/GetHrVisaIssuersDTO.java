/*
 * Holds one addressee and a list of visators, both as EmployeeUnitGraphWrapper; incoming
 * properties beyond these two are ignored rather than raising an error.
 */
package ge.msda.api.docflow.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import ge.msda.api.docflow.wrappers.EmployeeUnitGraphWrapper;

import java.util.List;

/**
 * HR addressee and visa issuers; id is the staff unit id and prId the person.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class GetHrVisaIssuersDTO {

    private EmployeeUnitGraphWrapper addressee;
    /**
     * Stays null, not empty, when the incoming data has no visators property; the getter returns
     * the stored list itself.
     */
    private List<EmployeeUnitGraphWrapper> visators;

    public EmployeeUnitGraphWrapper getAddressee() {
        return addressee;
    }

    public void setAddressee(EmployeeUnitGraphWrapper addressee) {
        this.addressee = addressee;
    }

    public List<EmployeeUnitGraphWrapper> getVisators() {
        return visators;
    }

    public void setVisators(List<EmployeeUnitGraphWrapper> visators) {
        this.visators = visators;
    }
}
