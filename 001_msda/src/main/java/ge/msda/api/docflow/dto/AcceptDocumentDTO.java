/*
 * Plain mutable holder for an accept request: every field starts null and no setter checks its
 * value, so whatever reads it must handle missing ids itself.
 */
package ge.msda.api.docflow.dto;

import ge.msda.clients.naprservice.Person;

/**
 * Accepts a chancellery draft; with no staffUnitId the receivers are searched by unit and related category group.
 */
public class AcceptDocumentDTO {

    private Long docId;
    private Long unitId;
    private Long staffUnitId;
    private Long relatedCategoryGroupId;
    /**
     * This Person is the client-library type from ge.msda.clients.naprservice, not the docflow
     * entity of the same simple name used by AddCourierDTO.
     */
    private Person person;
    /**
     * Kept as a String, unlike the Long ids above.
     */
    private String signerFileId;

    public Long getDocId() {
        return docId;
    }

    public void setDocId(Long docId) {
        this.docId = docId;
    }

    public Long getUnitId() {
        return unitId;
    }

    public void setUnitId(Long unitId) {
        this.unitId = unitId;
    }

    public Long getStaffUnitId() {
        return staffUnitId;
    }

    public void setStaffUnitId(Long staffUnitId) {
        this.staffUnitId = staffUnitId;
    }

    public Long getRelatedCategoryGroupId() {
        return relatedCategoryGroupId;
    }

    public void setRelatedCategoryGroupId(Long relatedCategoryGroupId) {
        this.relatedCategoryGroupId = relatedCategoryGroupId;
    }

    public Person getPerson() {
        return person;
    }

    public void setPerson(Person person) {
        this.person = person;
    }

    public String getSignerFileId() {
        return signerFileId;
    }

    public void setSignerFileId(String signerFileId) {
        this.signerFileId = signerFileId;
    }
}
