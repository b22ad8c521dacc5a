/*
 * Describes one answer receiver as a mutable bean: the document and case document it belongs to,
 * how it is sent, whether it is a copy, and a receiver given either as a person or as an
 * organization.
 */
package ge.msda.api.docflow.wrappers;

import ge.msda.api.docflow.entity.Organization;
import ge.msda.api.docflow.entity.Person;

/**
 * One answer receiver of a document, with its person or organization resolved.
 */
public class AnswerWrapper {

    private Long docId;
    private Long caseDocId;
    private Integer sendingTypeId;
    /**
     * The copy marker is an Integer rather than a boolean, so it may be null as well as hold a
     * number.
     */
    private Integer isCopy;
    private String targetAddress;
    /**
     * The person and organization fields are separate. This class sets no rule that exactly one of
     * them is filled.
     */
    private Person person;
    private Organization organization;

    public Long getDocId() {
        return docId;
    }

    public void setDocId(Long docId) {
        this.docId = docId;
    }

    public Long getCaseDocId() {
        return caseDocId;
    }

    public void setCaseDocId(Long caseDocId) {
        this.caseDocId = caseDocId;
    }

    public Integer getSendingTypeId() {
        return sendingTypeId;
    }

    public void setSendingTypeId(Integer sendingTypeId) {
        this.sendingTypeId = sendingTypeId;
    }

    public Integer getIsCopy() {
        return isCopy;
    }

    public void setIsCopy(Integer isCopy) {
        this.isCopy = isCopy;
    }

    public String getTargetAddress() {
        return targetAddress;
    }

    public void setTargetAddress(String targetAddress) {
        this.targetAddress = targetAddress;
    }

    public Person getPerson() {
        return person;
    }

    public void setPerson(Person person) {
        this.person = person;
    }

    public Organization getOrganization() {
        return organization;
    }

    public void setOrganization(Organization organization) {
        this.organization = organization;
    }
}
