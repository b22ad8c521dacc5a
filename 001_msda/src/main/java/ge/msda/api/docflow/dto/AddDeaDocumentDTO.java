/*
 * Mutable request holder whose fields all start null. Setters store what they are given, lists
 * included, so the getter hands back the caller's own list and changes on either side are shared.
 */
package ge.msda.api.docflow.dto;

import ge.msda.api.docflow.entity.DocumentValue;
import ge.msda.api.docflow.entity.Organization;
import ge.msda.clients.naprservice.Person;

import java.util.List;

/**
 * Registers a received DEA document in the chancellery.
 */
public class AddDeaDocumentDTO {

    private Long deaId;
    /**
     * Named documentFormType, without the Id suffix that documentFormTypeId has in the other
     * request types, so code mapping between them must match the names by hand.
     */
    private Integer documentFormType;
    private Long unitId;
    /**
     * The sender can arrive as this id, as the full Organization entity below, or both; nothing
     * here keeps the two consistent.
     */
    private Long senderOrgId;
    private String prefix;
    private String suffix;
    /**
     * Entity objects from ge.msda.api.docflow.entity, passed in directly rather than through a
     * separate DTO.
     */
    private List<DocumentValue> documentValues;
    /**
     * Refers to the sender person only by id, while the receiver below is a full client-library
     * Person.
     */
    private Long senderLocalPersonId;
    private Organization senderOrganization;
    /**
     * Ids of other documents; null and an empty list are both accepted by the setter.
     */
    private List<Long> documentRelations;
    private Person receiverPerson;
    /**
     * The receiver is given as a Person plus a staff id; this class requires neither.
     */
    private Long receiverStaffId;

    public Long getDeaId() {
        return deaId;
    }

    public void setDeaId(Long deaId) {
        this.deaId = deaId;
    }

    public Integer getDocumentFormType() {
        return documentFormType;
    }

    public void setDocumentFormType(Integer documentFormType) {
        this.documentFormType = documentFormType;
    }

    public Long getUnitId() {
        return unitId;
    }

    public void setUnitId(Long unitId) {
        this.unitId = unitId;
    }

    public Long getSenderOrgId() {
        return senderOrgId;
    }

    public void setSenderOrgId(Long senderOrgId) {
        this.senderOrgId = senderOrgId;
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

    public List<DocumentValue> getDocumentValues() {
        return documentValues;
    }

    public void setDocumentValues(List<DocumentValue> documentValues) {
        this.documentValues = documentValues;
    }

    public Long getSenderLocalPersonId() {
        return senderLocalPersonId;
    }

    public void setSenderLocalPersonId(Long senderLocalPersonId) {
        this.senderLocalPersonId = senderLocalPersonId;
    }

    public Organization getSenderOrganization() {
        return senderOrganization;
    }

    public void setSenderOrganization(Organization senderOrganization) {
        this.senderOrganization = senderOrganization;
    }

    public List<Long> getDocumentRelations() {
        return documentRelations;
    }

    public void setDocumentRelations(List<Long> documentRelations) {
        this.documentRelations = documentRelations;
    }

    public Person getReceiverPerson() {
        return receiverPerson;
    }

    public void setReceiverPerson(Person receiverPerson) {
        this.receiverPerson = receiverPerson;
    }

    public Long getReceiverStaffId() {
        return receiverStaffId;
    }

    public void setReceiverStaffId(Long receiverStaffId) {
        this.receiverStaffId = receiverStaffId;
    }
}
