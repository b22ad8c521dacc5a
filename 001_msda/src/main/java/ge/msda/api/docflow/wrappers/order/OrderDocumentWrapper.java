/*
 * Gathers the parts shown for one order document into one mutable holder: the document base and
 * its order form, the persons involved, the tasks with their receivers, the field values and
 * fieldsets, the addressees, the PDF attachments and the related documents. Each setter stores the
 * reference it is given and each getter returns it unchanged, so the entities and lists are shared
 * with whoever filled the wrapper, not copied. Nothing is derived or checked here, and every field
 * stays null until set.
 */
package ge.msda.api.docflow.wrappers.order;

import ge.msda.api.docflow.entity.AttachmentPDF;
import ge.msda.api.docflow.entity.DocumentValue;
import ge.msda.api.docflow.entity.OrderDocumentAddressat;
import ge.msda.api.docflow.entity.OrderForm;
import ge.msda.api.docflow.entity.Person;
import ge.msda.api.docflow.entity.document.DocumentBase;
import ge.msda.api.docflow.wrappers.FieldsetPojo;
import ge.msda.api.docflow.wrappers.TaskReceiverWrapper;

import java.util.List;

/**
 * The read view of an order document.
 */
public class OrderDocumentWrapper {

    /**
     * The order's own document base; documentRelations below holds other documents of the same
     * DocumentBase type.
     */
    private DocumentBase documentBase;
    private OrderForm orderForm;
    /**
     * Author, sender and action sender are three separate Person fields; the class does not
     * require them to differ or to be set together.
     */
    private Person author;
    private Person sender;
    private Person actionSender;
    /**
     * The action sender's file id and the action type id are set on their own, apart from the
     * action sender; as a boxed Integer, actionTypeId is null when no type was set.
     */
    private String actionSenderFileId;
    private Integer actionTypeId;
    /**
     * Every list is held by reference, so adding to one returned by a getter changes this wrapper;
     * an unset list is null rather than empty.
     */
    private List<TaskReceiverWrapper> tasksWithReceivers;
    private List<DocumentValue> documentValues;
    private List<FieldsetPojo> fieldSets;
    private List<OrderDocumentAddressat> orderDocumentAddressats;
    private List<AttachmentPDF> attachmentPDFList;
    private List<DocumentBase> documentRelations;

    public DocumentBase getDocumentBase() {
        return documentBase;
    }

    public void setDocumentBase(DocumentBase documentBase) {
        this.documentBase = documentBase;
    }

    public OrderForm getOrderForm() {
        return orderForm;
    }

    public void setOrderForm(OrderForm orderForm) {
        this.orderForm = orderForm;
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

    public List<OrderDocumentAddressat> getOrderDocumentAddressats() {
        return orderDocumentAddressats;
    }

    public void setOrderDocumentAddressats(List<OrderDocumentAddressat> orderDocumentAddressats) {
        this.orderDocumentAddressats = orderDocumentAddressats;
    }

    public List<AttachmentPDF> getAttachmentPDFList() {
        return attachmentPDFList;
    }

    public void setAttachmentPDFList(List<AttachmentPDF> attachmentPDFList) {
        this.attachmentPDFList = attachmentPDFList;
    }

    public List<DocumentBase> getDocumentRelations() {
        return documentRelations;
    }

    public void setDocumentRelations(List<DocumentBase> documentRelations) {
        this.documentRelations = documentRelations;
    }
}
