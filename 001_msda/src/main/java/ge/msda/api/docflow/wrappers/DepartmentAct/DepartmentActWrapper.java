/*
 * Gathers one DocumentBase record with the people, form, tasks, values, fieldsets, other
 * DocumentBase records, addressees, PDF attachments and categories held alongside it, so they can
 * be passed around as a single object. Each field has a plain getter and setter. No field is
 * derived from another and nothing checks that the parts agree, so whoever fills the object
 * decides which parts are present and must keep them consistent.
 */
package ge.msda.api.docflow.wrappers.DepartmentAct;

import ge.msda.api.docflow.entity.AttachmentPDF;
import ge.msda.api.docflow.entity.Category;
import ge.msda.api.docflow.entity.DepartmentActAddressat;
import ge.msda.api.docflow.entity.DepartmentActForm;
import ge.msda.api.docflow.entity.DocumentValue;
import ge.msda.api.docflow.entity.Person;
import ge.msda.api.docflow.entity.document.DocumentBase;
import ge.msda.api.docflow.wrappers.FieldsetPojo;
import ge.msda.api.docflow.wrappers.TaskReceiverWrapper;

import java.util.List;

public class DepartmentActWrapper
{
    /**
     * documentBase and documentRelations share the DocumentBase type: the first is a single
     * record, the second a separate list of the same type, and nothing here links one to the
     * other.
     */
    private DocumentBase documentBase;
    /**
     * sender, author and actionSender are three independent Person references; nothing requires
     * them to differ or to be set together, and one Person instance may be stored in several of
     * them.
     */
    private Person sender;
    private Person author;
    private Person actionSender;
    /**
     * Kept as a String, unlike the numeric ids elsewhere, so its format is whatever the caller
     * supplies.
     */
    private String actionSenderFileId;
    /**
     * Boxed Integer, so an unset action type reads as null rather than zero.
     */
    private Integer actionTypeId;
    private DepartmentActForm departmentActForm;
    /**
     * Every list field is stored by reference: the setter keeps the caller's own list, so later
     * changes to that list show through the getter, and a list never set reads as null rather than
     * empty.
     */
    private List<TaskReceiverWrapper> tasksWithReceivers;
    private List<DocumentValue> documentValues;
    private List<FieldsetPojo> fieldSets;
    private List<DocumentBase> documentRelations;
    private List<DepartmentActAddressat> departmentActAddressats;
    private List<AttachmentPDF> attachmentPDFList;
    private List<Category> categories;

    public DocumentBase getDocumentBase()
    {
        return documentBase;
    }

    public void setDocumentBase(DocumentBase documentBase)
    {
        this.documentBase = documentBase;
    }

    public Person getSender()
    {
        return sender;
    }

    public void setSender(Person sender)
    {
        this.sender = sender;
    }

    public Person getAuthor()
    {
        return author;
    }

    public void setAuthor(Person author)
    {
        this.author = author;
    }

    public DepartmentActForm getDepartmentActForm()
    {
        return departmentActForm;
    }

    public void setDepartmentActForm(DepartmentActForm departmentActForm)
    {
        this.departmentActForm = departmentActForm;
    }

    public List<TaskReceiverWrapper> getTasksWithReceivers()
    {
        return tasksWithReceivers;
    }

    public void setTasksWithReceivers(List<TaskReceiverWrapper> tasksWithReceivers)
    {
        this.tasksWithReceivers = tasksWithReceivers;
    }

    public List<DocumentValue> getDocumentValues()
    {
        return documentValues;
    }

    public void setDocumentValues(List<DocumentValue> documentValues)
    {
        this.documentValues = documentValues;
    }

    public List<FieldsetPojo> getFieldSets()
    {
        return fieldSets;
    }

    public void setFieldSets(List<FieldsetPojo> fieldSets)
    {
        this.fieldSets = fieldSets;
    }

    public List<DocumentBase> getDocumentRelations()
    {
        return documentRelations;
    }

    public void setDocumentRelations(List<DocumentBase> documentRelations)
    {
        this.documentRelations = documentRelations;
    }

    public List<DepartmentActAddressat> getDepartmentActAddressats()
    {
        return departmentActAddressats;
    }

    public void setDepartmentActAddressats(List<DepartmentActAddressat> departmentActAddressats)
    {
        this.departmentActAddressats = departmentActAddressats;
    }

    public Person getActionSender()
    {
        return actionSender;
    }

    public void setActionSender(Person actionSender)
    {
        this.actionSender = actionSender;
    }

    public Integer getActionTypeId()
    {
        return actionTypeId;
    }

    public void setActionTypeId(Integer actionTypeId)
    {
        this.actionTypeId = actionTypeId;
    }

    public String getActionSenderFileId()
    {
        return actionSenderFileId;
    }

    public void setActionSenderFileId(String actionSenderFileId)
    {
        this.actionSenderFileId = actionSenderFileId;
    }

    /**
     * Getters return the stored list itself, not a copy, so a caller that adds or removes elements
     * changes this wrapper's contents too.
     */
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
