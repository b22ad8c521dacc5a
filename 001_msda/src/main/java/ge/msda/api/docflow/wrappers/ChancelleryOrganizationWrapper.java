/*
 * Groups an organization applicant record with the organization, responsible person and signer it
 * refers to. Each is a separate field set independently through its setter.
 */
package ge.msda.api.docflow.wrappers;

import ge.msda.api.docflow.entity.ChancelleryApplicantOrganization;
import ge.msda.api.docflow.entity.Organization;
import ge.msda.api.docflow.entity.Person;

/**
 * An organization applicant of a chancellery document with its organization, responsible person and signer.
 */
public class ChancelleryOrganizationWrapper {

    /**
     * The applicant entity. The resolved parties are held in the fields beside it.
     */
    private ChancelleryApplicantOrganization chancelleryApplicantOrganization;
    private Organization organization;
    /**
     * The responsible person and the signer are both Person entities. Nothing here requires them
     * to differ or both to be set.
     */
    private Person responsiblePerson;
    private Person signer;

    public ChancelleryApplicantOrganization getChancelleryApplicantOrganization() {
        return chancelleryApplicantOrganization;
    }

    public void setChancelleryApplicantOrganization(ChancelleryApplicantOrganization chancelleryApplicantOrganization) {
        this.chancelleryApplicantOrganization = chancelleryApplicantOrganization;
    }

    public Organization getOrganization() {
        return organization;
    }

    public void setOrganization(Organization organization) {
        this.organization = organization;
    }

    public Person getResponsiblePerson() {
        return responsiblePerson;
    }

    public void setResponsiblePerson(Person responsiblePerson) {
        this.responsiblePerson = responsiblePerson;
    }

    public Person getSigner() {
        return signer;
    }

    public void setSigner(Person signer) {
        this.signer = signer;
    }
}
