/*
 * Gathers a personal form draft in one place. It holds the base document; the sender, author and
 * action sender as Person objects; an action type and a file id; and lists of personal forms,
 * tasks with receivers, document values, field sets, related documents, receiver persons, PDF
 * attachments and categories. It is a mutable bean with no logic. Every field starts null and
 * every getter returns the stored reference, so changes made to a returned list show up in the
 * wrapper. PersonalFormWrapper carries similar sender, author and receiver data as bare ids.
 */
package ge.msda.api.docflow.wrappers;

import ge.msda.api.docflow.entity.AttachmentPDF;
import ge.msda.api.docflow.entity.Category;
import ge.msda.api.docflow.entity.DocumentValue;
import ge.msda.api.docflow.entity.Person;
import ge.msda.api.docflow.entity.PersonalForm;
import ge.msda.api.docflow.entity.document.DocumentBase;

import java.util.List;

public class PersonalFormDraftWrapper {
    private DocumentBase documentBase;
    private Person sender;
    private Person author;
    /**
     * This person is kept apart from the sender and the author, and the bean does not require it
     * to match either of them.
     */
    private Person actionSender;
    /**
     * A String, unlike the numeric ids elsewhere, stored as given with no format check.
     */
    private String actionSenderFileId;
    /**
     * A boxed Integer, so an unset action type reads as null.
     */
    private Integer actionTypeId;
    private List<PersonalForm> personalForms;
    private List<TaskReceiverWrapper> tasksWithReceivers;
    private List<DocumentValue> documentValues;
    private List<FieldsetPojo> fieldSets;
    /**
     * Related documents are held as full DocumentBase entities, not ids.
     */
    private List<DocumentBase> documentRelations;
    /**
     * Here receivers are Person objects; ResponseDraftWrapper keeps its receivers as AnswerWrapper
     * items instead.
     */
    private List<Person> receiverPersons;
    private List<AttachmentPDF> attachmentPDFList;
    /**
     * Null until set, not an empty list.
     */
    private List<Category> categories;

    public DocumentBase getDocumentBase() {
        return documentBase;
    }

    public void setDocumentBase(DocumentBase documentBase) {
        this.documentBase = documentBase;
    }

    public Person getSender() {
        return sender;
    }

    public void setSender(Person sender) {
        this.sender = sender;
    }

    public Person getAuthor() {
        return author;
    }

    public void setAuthor(Person author) {
        this.author = author;
    }

    public Person getActionSender() {
        return actionSender;
    }

    public void setActionSender(Person actionSender) {
        this.actionSender = actionSender;
    }

    public String getActionSenderFileId() {
        return actionSenderFileId;
    }

    public void setActionSenderFileId(String actionSenderFileId) {
        this.actionSenderFileId = actionSenderFileId;
    }

    public Integer getActionTypeId() {
        return actionTypeId;
    }

    public void setActionTypeId(Integer actionTypeId) {
        this.actionTypeId = actionTypeId;
    }

    public List<PersonalForm> getPersonalForms() {
        return personalForms;
    }

    public void setPersonalForms(List<PersonalForm> personalForms) {
        this.personalForms = personalForms;
    }

    public List<TaskReceiverWrapper> getTasksWithReceivers() {
        return tasksWithReceivers;
    }

    public void setTasksWithReceivers(List<TaskReceiverWrapper> tasksWithReceivers) {
        this.tasksWithReceivers = tasksWithReceivers;
    }

    public List<DocumentValue> getDocumentValues() {
        return documentValues;
    }

    public void setDocumentValues(List<DocumentValue> documentValues) {
        this.documentValues = documentValues;
    }

    public List<FieldsetPojo> getFieldSets() {
        return fieldSets;
    }

    public void setFieldSets(List<FieldsetPojo> fieldSets) {
        this.fieldSets = fieldSets;
    }

    public List<DocumentBase> getDocumentRelations() {
        return documentRelations;
    }

    public void setDocumentRelations(List<DocumentBase> documentRelations) {
        this.documentRelations = documentRelations;
    }

    public List<Person> getReceiverPersons() {
        return receiverPersons;
    }

    public void setReceiverPersons(List<Person> receiverPersons) {
        this.receiverPersons = receiverPersons;
    }

    public List<AttachmentPDF> getAttachmentPDFList() {
        return attachmentPDFList;
    }

    public void setAttachmentPDFList(List<AttachmentPDF> attachmentPDFList) {
        this.attachmentPDFList = attachmentPDFList;
    }

    public List<Category> getCategories() {
        return categories;
    }

    public void setCategories(List<Category> categories) {
        this.categories = categories;
    }
}
