/*
 * Describes one incoming document through text fields, a date, a list of DeaPersonDTO entries, and
 * DeaDocumentWrapper file parts split into one main document and a list of attachments.
 */
package ge.msda.api.docflow.dto;

import ge.msda.api.docflow.wrappers.DeaDocumentWrapper;

import java.util.Date;
import java.util.List;

/**
 * A document received from DEA; its plain fields are copied onto DeaDocument by name.
 */
public class DeaDocumentDTO {

    /**
     * reference and originalReference are independent Strings; setting one does not fill the
     * other.
     */
    private String reference;
    private String originalReference;
    private String subject;
    private String docNumber;
    /**
     * docDate is a java.util.Date kept by reference, so later changes to the Date that was passed
     * in show through the getter.
     */
    private Date docDate;
    /**
     * persons may hold several entries, told apart by personType in DeaPersonDTO; the list is
     * stored as given and is null when absent.
     */
    private List<DeaPersonDTO> persons;
    /**
     * mainDoc holds one wrapper and attachedDocs is a separate list; the two are set
     * independently, so reading attachedDocs alone does not give the main file.
     */
    private DeaDocumentWrapper mainDoc;
    private List<DeaDocumentWrapper> attachedDocs;

    public String getReference() {
        return reference;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

    public String getOriginalReference() {
        return originalReference;
    }

    public void setOriginalReference(String originalReference) {
        this.originalReference = originalReference;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getDocNumber() {
        return docNumber;
    }

    public void setDocNumber(String docNumber) {
        this.docNumber = docNumber;
    }

    public Date getDocDate() {
        return docDate;
    }

    public void setDocDate(Date docDate) {
        this.docDate = docDate;
    }

    public List<DeaPersonDTO> getPersons() {
        return persons;
    }

    public void setPersons(List<DeaPersonDTO> persons) {
        this.persons = persons;
    }

    public DeaDocumentWrapper getMainDoc() {
        return mainDoc;
    }

    public void setMainDoc(DeaDocumentWrapper mainDoc) {
        this.mainDoc = mainDoc;
    }

    public List<DeaDocumentWrapper> getAttachedDocs() {
        return attachedDocs;
    }

    public void setAttachedDocs(List<DeaDocumentWrapper> attachedDocs) {
        this.attachedDocs = attachedDocs;
    }
}
