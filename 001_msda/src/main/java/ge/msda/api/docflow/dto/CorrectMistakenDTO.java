/*
 * Groups the inputs for correcting a document: the person, staff unit and unit acting, the target
 * document id, a comment, replacement document values, the sender organisation and related
 * document ids. Fields are stored and returned as given, with no validation. Both lists are kept
 * by reference rather than copied.
 */
package ge.msda.api.docflow.dto;

import ge.msda.api.docflow.entity.DocumentValue;
import ge.msda.clients.naprservice.Person;

import java.util.List;

public class CorrectMistakenDTO {
    private Person person;
    private Long staffUnitId;
    private Long unitId;
    private Long docId;
    private String comment;
    /**
     * The list holds DocumentValue entity objects directly. A caller that edits this list or its
     * elements after setting it changes what later readers of this object see.
     */
    private List<DocumentValue> documentValues;
    private Long senderOrgId;
    private List<Long> documentRelations;

    public Person getPerson() {
        return person;
    }

    public void setPerson(Person person) {
        this.person = person;
    }

    public Long getStaffUnitId() {
        return staffUnitId;
    }

    public void setStaffUnitId(Long staffUnitId) {
        this.staffUnitId = staffUnitId;
    }

    public Long getUnitId() {
        return unitId;
    }

    public void setUnitId(Long unitId) {
        this.unitId = unitId;
    }

    public Long getDocId() {
        return docId;
    }

    public void setDocId(Long docId) {
        this.docId = docId;
    }

    public List<DocumentValue> getDocumentValues() {
        return documentValues;
    }

    public void setDocumentValues(List<DocumentValue> documentValues) {
        this.documentValues = documentValues;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public Long getSenderOrgId() {
        return senderOrgId;
    }

    public void setSenderOrgId(Long senderOrgId) {
        this.senderOrgId = senderOrgId;
    }

    public List<Long> getDocumentRelations() {
        return documentRelations;
    }

    public void setDocumentRelations(List<Long> documentRelations) {
        this.documentRelations = documentRelations;
    }
}
