/*
 * Groups a government applicant record with its organization and signer as a mutable bean that a
 * caller fills through setters.
 */
package ge.msda.api.docflow.wrappers;

import ge.msda.api.docflow.entity.ChancelleryApplicantGovernment;
import ge.msda.api.docflow.entity.Organization;
import ge.msda.api.docflow.entity.Person;

/**
 * A government applicant of a chancellery document with its organization and signer.
 */
public class ChancelleryGovernmentWrapper {

    /**
     * The applicant entity, with its organization and signer kept as separate fields next to it.
     */
    private ChancelleryApplicantGovernment chancelleryApplicantGovernment;
    private Organization organization;
    /**
     * The signer is a Person, held apart from the organization. It may be null if never set.
     */
    private Person signer;

    public ChancelleryApplicantGovernment getChancelleryApplicantGovernment() {
        return chancelleryApplicantGovernment;
    }

    public void setChancelleryApplicantGovernment(ChancelleryApplicantGovernment chancelleryApplicantGovernment) {
        this.chancelleryApplicantGovernment = chancelleryApplicantGovernment;
    }

    public Organization getOrganization() {
        return organization;
    }

    public void setOrganization(Organization organization) {
        this.organization = organization;
    }

    public Person getSigner() {
        return signer;
    }

    public void setSigner(Person signer) {
        this.signer = signer;
    }
}
