/*
 * Holds a DocumentBase together with sender, author and action-sender Person values, an action
 * file id and type, InternalForm entries, task receivers, document values, fieldsets, related
 * documents, PDF attachments and categories, all through unchecked getters and setters. It shares
 * most field names and types with ExternalDraftWrapper. Unlike that class, it has no parent task,
 * receiver or letter fields, and it adds categories. References are stored as given, so lists stay
 * shared with whoever set them.
 */
package ge.msda.api.docflow.wrappers;

import ge.msda.api.docflow.entity.AttachmentPDF;
import ge.msda.api.docflow.entity.Category;
import ge.msda.api.docflow.entity.DocumentValue;
import ge.msda.api.docflow.entity.InternalForm;
import ge.msda.api.docflow.entity.Person;
import ge.msda.api.docflow.entity.document.DocumentBase;

import java.util.List;

public class InternalDraftWrapper {

    private DocumentBase documentBase;
    private Person sender;
    private Person author;
    private Person actionSender;
    /**
     * This String id is independent of actionSender, and nothing here ties the two together.
     */
    private String actionSenderFileId;
    /**
     * This is a boxed Integer, so it is null until set. Compare it with equals rather than ==,
     * because == matches reliably only within -128 to 127.
     */
    private Integer actionTypeId;
    private List<InternalForm> internalFormList;
    private List<TaskReceiverWrapper> tasksWithReceivers;
    private List<DocumentValue> documentValues;
    private List<FieldsetPojo> fieldSets;
    /**
     * This field has the same type as documentBase but is separate from it, and nothing here links
     * the two.
     */
    private List<DocumentBase> documentRelations;
    private List<AttachmentPDF> attachmentPDFList;
    /**
     * The category list is stored by reference, with no check for null or duplicate entries.
     */
    private List<Category> categories;

    public DocumentBase getDocumentBase() {
        return documentBase;
    }

    public void setDocumentBase(DocumentBase documentBase) {
        this.documentBase = documentBase;
    }

    public List<TaskReceiverWrapper> getTasksWithReceivers() {
        return tasksWithReceivers;
    }

    public void setTasksWithReceivers(List<TaskReceiverWrapper> tasksWithReceivers) {
        this.tasksWithReceivers = tasksWithReceivers;
    }

    public List<InternalForm> getInternalFormList() {
        return internalFormList;
    }

    public void setInternalFormList(List<InternalForm> internalFormList) {
        this.internalFormList = internalFormList;
    }

    public Person getAuthor() {
        return author;
    }

    public void setAuthor(Person author) {
        this.author = author;
    }

    public Person getSender() {
        return sender;
    }

    public void setSender(Person sender) {
        this.sender = sender;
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

    public List<Category> getCategories() {
        return categories;
    }

    public void setCategories(List<Category> categories) {
        this.categories = categories;
    }
}
