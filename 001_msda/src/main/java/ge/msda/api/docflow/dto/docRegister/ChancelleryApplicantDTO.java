/*
 * Describes one applicant of a chancellery document: a type code, a signer and the signer's
 * position, a responsible person, an organization, a parent id, and an announcement document
 * reference with its date. Every field is independent and nullable, and the bean does not tie
 * applicantType to whether the signer or the organization is filled.
 */
package ge.msda.api.docflow.dto.docRegister;

import ge.msda.api.docflow.entity.Organization;
import ge.msda.api.docflow.entity.Person;

import java.util.Date;

/**
 * One applicant of a chancellery document; applicantType 1 is a person, 2 an organization, 3 a government body.
 */
public class ChancelleryApplicantDTO {

    private Integer applicantType;
    private Person signer;
    /**
     * The position is a free string kept beside the signer, not a field of the Person entity.
     */
    private String signerPosition;
    private Person responsiblePerson;
    private Organization organization;
    private Long parentId;
    /**
     * The announcement document id is a String, unlike the numeric ids, and has its own date
     * field.
     */
    private String announcementDocId;
    /**
     * The getter returns the stored mutable Date, not a copy.
     */
    private Date announcementDocDate;

    public Integer getApplicantType() {
        return applicantType;
    }

    public void setApplicantType(Integer applicantType) {
        this.applicantType = applicantType;
    }

    public Person getSigner() {
        return signer;
    }

    public void setSigner(Person signer) {
        this.signer = signer;
    }

    public String getSignerPosition() {
        return signerPosition;
    }

    public void setSignerPosition(String signerPosition) {
        this.signerPosition = signerPosition;
    }

    public Person getResponsiblePerson() {
        return responsiblePerson;
    }

    public void setResponsiblePerson(Person responsiblePerson) {
        this.responsiblePerson = responsiblePerson;
    }

    public Organization getOrganization() {
        return organization;
    }

    public void setOrganization(Organization organization) {
        this.organization = organization;
    }

    public Long getParentId() {
        return parentId;
    }

    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }

    public String getAnnouncementDocId() {
        return announcementDocId;
    }

    public void setAnnouncementDocId(String announcementDocId) {
        this.announcementDocId = announcementDocId;
    }

    public Date getAnnouncementDocDate() {
        return announcementDocDate;
    }

    public void setAnnouncementDocDate(Date announcementDocDate) {
        this.announcementDocDate = announcementDocDate;
    }
}
