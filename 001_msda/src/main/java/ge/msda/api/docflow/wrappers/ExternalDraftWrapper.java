/*
 * Holds one DocumentBase together with the data gathered around it: sender, author and
 * action-sender Person values, an action file id and type, ExternalForm entries, task receivers,
 * document values, fieldsets, related documents, a parent task id, receiver organizations and
 * persons, PDF attachments and letter wrappers. Each field is read and written through a getter
 * and setter that do no checks. Every field starts null, and no order of calls is required.
 * Setters keep the reference they receive, so a list passed in stays shared with the caller, and a
 * later change on either side shows up on both.
 */
package ge.msda.api.docflow.wrappers;

import ge.msda.api.docflow.entity.AttachmentPDF;
import ge.msda.api.docflow.entity.DocumentValue;
import ge.msda.api.docflow.entity.ExternalForm;
import ge.msda.api.docflow.entity.Organization;
import ge.msda.api.docflow.entity.Person;
import ge.msda.api.docflow.entity.document.DocumentBase;

import java.util.List;

public class ExternalDraftWrapper {

    /**
     * documentRelations has the same DocumentBase type, but it is a separate field and nothing
     * here links it to this one.
     */
    private DocumentBase documentBase;
    private Person sender;
    private Person author;
    private Person actionSender;
    /**
     * This is a String, unlike the numeric ids in this class, and nothing here ties it to
     * actionSender, so the two can be set independently.
     */
    private String actionSenderFileId;
    /**
     * This is a boxed Integer, so it is null until set. Compare it with equals, because == tests
     * identity and matches reliably only inside the Integer cache range of -128 to 127. For
     * example, two Integer objects both holding 200 may differ under ==.
     */
    private Integer actionTypeId;
    private List<ExternalForm> externalFormList;
    private List<TaskReceiverWrapper> tasksWithReceivers;
    private List<DocumentValue> documentValues;
    private List<FieldsetPojo> fieldSets;
    private List<DocumentBase> documentRelations;
    /**
     * Unboxing this to long while it is unset throws NullPointerException.
     */
    private Long parentTaskId;
    /**
     * Organizations and persons are kept in two separate lists, and the class neither merges them
     * nor requires either one to be non-empty.
     */
    private List<Organization> receiverOrganizations;
    private List<Person> receiverPersons;
    private List<AttachmentPDF> attachmentPDFList;
    /**
     * The name is singular but the field holds a list, and its accessors keep that name as
     * getLetterDocumentWrapper and setLetterDocumentWrapper.
     */
    private List<LetterDocumentWrapper> letterDocumentWrapper;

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

    public List<ExternalForm> getExternalFormList() {
        return externalFormList;
    }

    public void setExternalFormList(List<ExternalForm> externalFormList) {
        this.externalFormList = externalFormList;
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

    public Long getParentTaskId() {
        return parentTaskId;
    }

    public void setParentTaskId(Long parentTaskId) {
        this.parentTaskId = parentTaskId;
    }

    public List<Organization> getReceiverOrganizations() {
        return receiverOrganizations;
    }

    public void setReceiverOrganizations(List<Organization> receiverOrganizations) {
        this.receiverOrganizations = receiverOrganizations;
    }

    public List<Person> getReceiverPersons() {
        return receiverPersons;
    }

    public void setReceiverPersons(List<Person> receiverPersons) {
        this.receiverPersons = receiverPersons;
    }

    public Person getActionSender() {
        return actionSender;
    }

    public void setActionSender(Person actionSender) {
        this.actionSender = actionSender;
    }

    public Integer getActionTypeId() {
        return actionTypeId;
    }

    public void setActionTypeId(Integer actionTypeId) {
        this.actionTypeId = actionTypeId;
    }

    public String getActionSenderFileId() {
        return actionSenderFileId;
    }

    public void setActionSenderFileId(String actionSenderFileId) {
        this.actionSenderFileId = actionSenderFileId;
    }

    public List<AttachmentPDF> getAttachmentPDFList() {
        return attachmentPDFList;
    }

    public void setAttachmentPDFList(List<AttachmentPDF> attachmentPDFList) {
        this.attachmentPDFList = attachmentPDFList;
    }

    public List<LetterDocumentWrapper> getLetterDocumentWrapper() {
        return letterDocumentWrapper;
    }

    public void setLetterDocumentWrapper(List<LetterDocumentWrapper> letterDocumentWrapper) {
        this.letterDocumentWrapper = letterDocumentWrapper;
    }
}
