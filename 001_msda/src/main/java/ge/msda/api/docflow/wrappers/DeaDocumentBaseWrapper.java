/*
 * Collects a DocumentBase, its DocumentValue list, related DocumentBase entries, a sender as both
 * Person and Organization, and a FieldsetPojo list into one mutable bean. Nothing in the class
 * links these members: the caller fills each through its setter, and any left unset is null. List
 * setters keep the given list objects without copying.
 */
package ge.msda.api.docflow.wrappers;

import ge.msda.api.docflow.entity.DocumentValue;
import ge.msda.api.docflow.entity.Organization;
import ge.msda.api.docflow.entity.Person;
import ge.msda.api.docflow.entity.document.DocumentBase;

import java.util.List;

/**
 * The read view of a document created from a DEA document.
 */
public class DeaDocumentBaseWrapper {

    private DocumentBase documentBase;
    private List<DocumentValue> documentValues;
    /**
     * Related documents are held as bare DocumentBase objects, without their own values or
     * fieldsets.
     */
    private List<DocumentBase> relatedDocumentBaseList;
    /**
     * The sender is kept twice, as a Person and as an Organization. No check ties them, so both,
     * one or neither may be set.
     */
    private Person sender;
    private Organization senderOrg;
    private List<FieldsetPojo> fieldSets;

    public DocumentBase getDocumentBase() {
        return documentBase;
    }

    public void setDocumentBase(DocumentBase documentBase) {
        this.documentBase = documentBase;
    }

    public List<DocumentValue> getDocumentValues() {
        return documentValues;
    }

    public void setDocumentValues(List<DocumentValue> documentValues) {
        this.documentValues = documentValues;
    }

    public List<DocumentBase> getRelatedDocumentBaseList() {
        return relatedDocumentBaseList;
    }

    public void setRelatedDocumentBaseList(List<DocumentBase> relatedDocumentBaseList) {
        this.relatedDocumentBaseList = relatedDocumentBaseList;
    }

    public Person getSender() {
        return sender;
    }

    public void setSender(Person sender) {
        this.sender = sender;
    }

    public Organization getSenderOrg() {
        return senderOrg;
    }

    public void setSenderOrg(Organization senderOrg) {
        this.senderOrg = senderOrg;
    }

    public List<FieldsetPojo> getFieldSets() {
        return fieldSets;
    }

    public void setFieldSets(List<FieldsetPojo> fieldSets) {
        this.fieldSets = fieldSets;
    }
}
