/*
 * Gathers a response draft. It holds the base document; the sender, author and action sender; an
 * action type and a file id; and the response form, tasks with receivers, receivers, document
 * values, field sets, base metadata, PDF attachments and a list of letter wrappers. Each field
 * starts null and each getter returns the stored reference, with no copying or validation. It
 * follows the same layout as PersonalFormDraftWrapper but holds a single ResponseForm where that
 * class holds a list of forms.
 */
package ge.msda.api.docflow.wrappers;

import ge.msda.api.docflow.entity.AttachmentPDF;
import ge.msda.api.docflow.entity.DocumentValue;
import ge.msda.api.docflow.entity.Person;
import ge.msda.api.docflow.entity.ResponseForm;
import ge.msda.api.docflow.entity.document.DocumentBase;
import ge.msda.api.docflow.entity.selectors.DocumentBaseMetaSelector;

import java.util.List;

public class ResponseDraftWrapper {
    private DocumentBase documentBase;
    private Person sender;
    private Person author;
    private Person actionSender;
    /**
     * Stored as a String with no format check, separately from the actionSender person itself.
     */
    private String actionSenderFileId;
    private Integer actionTypeId;
    private ResponseForm responseForm;
    private List<TaskReceiverWrapper> tasksWithReceivers;
    /**
     * Receivers are AnswerWrapper items rather than Person objects, and the list is null until
     * set.
     */
    private List<AnswerWrapper> receivers;
    private List<DocumentValue> documentValues;
    private List<FieldsetPojo> fieldSets;
    /**
     * Typed as DocumentBaseMetaSelector, not the DocumentBaseMeta entity that
     * OnlineRegistrationDocContentWrapper uses.
     */
    private DocumentBaseMetaSelector documentBaseMeta;
    private List<AttachmentPDF> attachmentPDFList;
    /**
     * Despite the singular name, this is a list. Each LetterDocumentWrapper bundles a send record,
     * a document, a receiver person and organization, and a sender.
     */
    private List<LetterDocumentWrapper> letterDocumentWrapper;

    public DocumentBaseMetaSelector getDocumentBaseMeta() {
        return documentBaseMeta;
    }

    public void setDocumentBaseMeta(DocumentBaseMetaSelector documentBaseMeta) {
        this.documentBaseMeta = documentBaseMeta;
    }

    public DocumentBase getDocumentBase() {
        return documentBase;
    }

    public void setDocumentBase(DocumentBase documentBase) {
        this.documentBase = documentBase;
    }

    public ResponseForm getResponseForm() {
        return responseForm;
    }

    public void setResponseForm(ResponseForm responseForm) {
        this.responseForm = responseForm;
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

    public List<TaskReceiverWrapper> getTasksWithReceivers() {
        return tasksWithReceivers;
    }

    public void setTasksWithReceivers(List<TaskReceiverWrapper> tasksWithReceivers) {
        this.tasksWithReceivers = tasksWithReceivers;
    }

    public List<AnswerWrapper> getReceivers() {
        return receivers;
    }

    public void setReceivers(List<AnswerWrapper> receivers) {
        this.receivers = receivers;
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

    /**
     * Returns the live list, so letters added through it change this draft.
     */
    public List<LetterDocumentWrapper> getLetterDocumentWrapper() {
        return letterDocumentWrapper;
    }

    public void setLetterDocumentWrapper(List<LetterDocumentWrapper> letterDocumentWrapper) {
        this.letterDocumentWrapper = letterDocumentWrapper;
    }
}
