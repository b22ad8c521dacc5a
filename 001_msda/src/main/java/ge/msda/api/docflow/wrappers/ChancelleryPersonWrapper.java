/*
 * Pairs a person applicant record with its Person entity as a mutable bean.
 */
package ge.msda.api.docflow.wrappers;

import ge.msda.api.docflow.entity.ApplicantPerson;
import ge.msda.api.docflow.entity.Person;

/**
 * A person applicant of a chancellery document with the person record.
 */
public class ChancelleryPersonWrapper {

    private ApplicantPerson applicantPerson;
    /**
     * Set independently of the applicant record. It stays null until set.
     */
    private Person person;

    public ApplicantPerson getApplicantPerson() {
        return applicantPerson;
    }

    public void setApplicantPerson(ApplicantPerson applicantPerson) {
        this.applicantPerson = applicantPerson;
    }

    public Person getPerson() {
        return person;
    }

    public void setPerson(Person person) {
        this.person = person;
    }
}
