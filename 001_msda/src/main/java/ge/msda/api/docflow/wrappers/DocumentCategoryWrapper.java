/*
 * Holds one document together with its categories, case status, tag and folder markers, a sender
 * and several kinds of receiver, as one mutable holder. Every field is independent and starts
 * null, and setters store what they are given without checks. Receivers are split by kind across
 * four lists, and zero-task authors across two, so a complete picture means reading each of them.
 */
package ge.msda.api.docflow.wrappers;

import ge.msda.api.docflow.entity.Category;
import ge.msda.api.docflow.entity.DocumentCaseStatus;
import ge.msda.api.docflow.entity.Organization;
import ge.msda.api.docflow.entity.Person;
import ge.msda.api.docflow.entity.document.DocumentBase;
import ge.msda.api.docflow.entity.views.DocumentBaseStaffRelationView;

import java.util.List;

public class DocumentCategoryWrapper {
    /**
     * documentBase2 holds a DocumentBase entity, while documentBase holds a
     * DocumentBaseStaffRelationView. getDocumentBase therefore returns the view, not the entity.
     * The two are set separately, and nothing here ensures they describe the same document.
     */
    private DocumentBase documentBase2;
    private DocumentBaseStaffRelationView documentBase;
    private List<Category> categories;
    /**
     * Zero-task authors are split into a Person list and an Organization list, either of which may
     * be null or empty on its own.
     */
    private List<Person> zeroTaskAuthorPerson;
    private List<Organization> zeroTaskAuthorOrganization;
    private DocumentCaseStatus documentCaseStatus;
    /**
     * An Integer rather than a boolean, so any int value or null can be stored and readers decide
     * what counts as tagged.
     */
    private Integer isTagged;
    /**
     * Free-form String, stored exactly as set.
     */
    private String inFolder;
    private Person sender;
    /**
     * Receivers come in four separate lists: persons here, organizations, DEA organization ids and
     * plain unidentified names. None is derived from another, so a document with one person and
     * two named receivers has one entry here and two in receiverUnidentifiedName.
     */
    private List<Person> receivers;
    private List<Organization> receiversOrg;
    private String thematic;
    /**
     * Boxed Long ids; an element may be null since the list is stored as given.
     */
    private List<Long> receiverDeaIdList;
    private List<String> receiverUnidentifiedName;


    public List<Category> getCategories() {
        return categories;
    }

    public void setCategories(List<Category> categories) {
        this.categories = categories;
    }

    public List<Person> getZeroTaskAuthorPerson() {
        return zeroTaskAuthorPerson;
    }

    public void setZeroTaskAuthorPerson(List<Person> zeroTaskAuthorPerson) {
        this.zeroTaskAuthorPerson = zeroTaskAuthorPerson;
    }

    public List<Organization> getZeroTaskAuthorOrganization() {
        return zeroTaskAuthorOrganization;
    }

    public void setZeroTaskAuthorOrganization(List<Organization> zeroTaskAuthorOrganization) {
        this.zeroTaskAuthorOrganization = zeroTaskAuthorOrganization;
    }

    public DocumentCaseStatus getDocumentCaseStatus() {
        return documentCaseStatus;
    }

    public void setDocumentCaseStatus(DocumentCaseStatus documentCaseStatus) {
        this.documentCaseStatus = documentCaseStatus;
    }

    public DocumentBase getDocumentBase2() {
        return documentBase2;
    }

    public void setDocumentBase2(DocumentBase documentBase2) {
        this.documentBase2 = documentBase2;
    }

    public DocumentBaseStaffRelationView getDocumentBase() {
        return documentBase;
    }

    public void setDocumentBase(DocumentBaseStaffRelationView documentBase) {
        this.documentBase = documentBase;
    }

    public Integer getIsTagged() {
        return isTagged;
    }


    public void setIsTagged(Integer isTagged) {
        this.isTagged = isTagged;
    }

    public String getInFolder() {
        return inFolder;
    }

    public void setInFolder(String inFolder) {
        this.inFolder = inFolder;
    }

    public List<Organization> getReceiversOrg() {
        return receiversOrg;
    }

    public void setReceiversOrg(List<Organization> receiversOrg) {
        this.receiversOrg = receiversOrg;
    }

    public List<Person> getReceivers() {
        return receivers;
    }

    public void setReceivers(List<Person> receivers) {
        this.receivers = receivers;
    }

    public Person getSender() {
        return sender;
    }

    public void setSender(Person sender) {
        this.sender = sender;
    }

    public String getThematic() {
        return thematic;
    }

    public void setThematic(String thematic) {
        this.thematic = thematic;
    }

    public List<Long> getReceiverDeaIdList() {
        return receiverDeaIdList;
    }

    public void setReceiverDeaIdList(List<Long> receiverDeaIdList) {
        this.receiverDeaIdList = receiverDeaIdList;
    }

    public List<String> getReceiverUnidentifiedName() {
        return receiverUnidentifiedName;
    }

    public void setReceiverUnidentifiedName(List<String> receiverUnidentifiedName) {
        this.receiverUnidentifiedName = receiverUnidentifiedName;
    }

}
