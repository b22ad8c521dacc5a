/*
 * Request holder for a document with external parts. It carries content, type ids, a case id, a
 * staff unit or a client-library Person, and related document ids; fields start null and setters
 * store values as given without checks.
 */
package ge.msda.api.docflow.dto;

import ge.msda.clients.naprservice.Person;

import java.util.List;

public class AddDocumentExternalDTO {

    private DocumentContentDTO documentContent;
    private Integer incomingTypeId;
    private String prefix;
    private String suffix;
    private Integer documentFormTypeId;
    private Long unitId;
    /**
     * Spelled docCaseId here, while AddDocumentDTO and the other add requests use caseDocId, so
     * code copying between them must map this name by hand.
     */
    private Long docCaseId;
    /**
     * A list despite the singular name; items are DocumentExternalDTO and the list is kept by
     * reference.
     */
    private List<DocumentExternalDTO> documentExternal;
    /**
     * staffUnitId and person are independent; this class does not require either or prevent both
     * being set.
     */
    private Long staffUnitId;
    private Person person;
    /**
     * Stored unchanged, so null, empty and duplicate ids reach the reader as given.
     */
    private List<Long> documentRelations;

    public DocumentContentDTO getDocumentContent() {
        return documentContent;
    }

    public void setDocumentContent(DocumentContentDTO documentContent) {
        this.documentContent = documentContent;
    }

    public Integer getIncomingTypeId() {
        return incomingTypeId;
    }

    public void setIncomingTypeId(Integer incomingTypeId) {
        this.incomingTypeId = incomingTypeId;
    }

    public String getPrefix() {
        return prefix;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public String getSuffix() {
        return suffix;
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix;
    }

    public Integer getDocumentFormTypeId() {
        return documentFormTypeId;
    }

    public void setDocumentFormTypeId(Integer documentFormTypeId) {
        this.documentFormTypeId = documentFormTypeId;
    }

    public Long getUnitId() {
        return unitId;
    }

    public void setUnitId(Long unitId) {
        this.unitId = unitId;
    }

    public Long getDocCaseId() {
        return docCaseId;
    }

    public void setDocCaseId(Long docCaseId) {
        this.docCaseId = docCaseId;
    }

    public List<DocumentExternalDTO> getDocumentExternal() {
        return documentExternal;
    }

    public void setDocumentExternal(List<DocumentExternalDTO> documentExternal) {
        this.documentExternal = documentExternal;
    }

    public Long getStaffUnitId() {
        return staffUnitId;
    }

    public void setStaffUnitId(Long staffUnitId) {
        this.staffUnitId = staffUnitId;
    }

    public Person getPerson() {
        return person;
    }

    public void setPerson(Person person) {
        this.person = person;
    }

    public List<Long> getDocumentRelations() {
        return documentRelations;
    }

    public void setDocumentRelations(List<Long> documentRelations) {
        this.documentRelations = documentRelations;
    }
}
