/*
 * Gathers the reference lists a client loads at once, one typed list per kind of lookup data. The
 * bean is filled by setters and read back by getters, and has no logic of its own. Every list
 * starts as null. Each setter stores the caller's list reference, so the caller and this wrapper
 * share the same list object, and changes made to that list after it is set show through here.
 */
package ge.msda.api.docflow.wrappers;

import ge.msda.api.docflow.entity.DocumentFormType;
import ge.msda.api.docflow.entity.DocumentNoPrefix;
import ge.msda.api.docflow.entity.DocumentResultType;
import ge.msda.api.docflow.entity.DocumentStatus;
import ge.msda.api.docflow.entity.LetterInformationType;
import ge.msda.api.docflow.entity.NotificationType;
import ge.msda.api.docflow.entity.OrderTextTemplate;
import ge.msda.api.docflow.entity.PersonalFormType;
import ge.msda.api.docflow.entity.PostOffice;
import ge.msda.api.docflow.entity.PublicDocumentStatus;
import ge.msda.api.docflow.entity.TaskStatus;
import ge.msda.api.docflow.entity.TaskType;

import java.util.List;

/**
 * The reference lists that clients cache: statuses, types, prefixes, templates and post offices.
 */
public class CacheInfoWrapper {

    /**
     * Task statuses and task types are kept as two separate lists with their own element types.
     */
    private List<TaskStatus> taskStatuses;
    private List<TaskType> taskTypes;
    /**
     * Form types and result types of documents are distinct entity types held in separate lists.
     */
    private List<DocumentFormType> documentFormTypes;
    private List<DocumentResultType> documentResultTypes;
    /**
     * Document statuses and public document statuses use different entity types and are not
     * merged.
     */
    private List<DocumentStatus> documentStatuses;
    /**
     * Notification types have a list of their own, which stays null until it is set.
     */
    private List<NotificationType> notificationTypes;
    /**
     * Holds DocumentNoPrefix entities, one per document number prefix kind returned by the loader.
     */
    private List<DocumentNoPrefix> documentNoPrefixes;
    /**
     * Despite the short name, the elements are OrderTextTemplate entities.
     */
    private List<OrderTextTemplate> orderTexts;
    /**
     * Post offices travel with the other lookup lists in the same bean.
     */
    private List<PostOffice> postOffices;
    private List<PublicDocumentStatus> publicDocumentStatuses;
    /**
     * Personal form types have their own list, separate from the document form types.
     */
    private List<PersonalFormType> personalFormTypes;
    /**
     * Unlike the plural names of the other properties, this one ends in List. Code that reaches it
     * by property name must use getLetterInformationTypeList and setLetterInformationTypeList.
     */
    private List<LetterInformationType> letterInformationTypeList;

    public List<TaskStatus> getTaskStatuses() {
        return taskStatuses;
    }

    /**
     * Stores the reference without copying it, as every setter here does.
     */
    public void setTaskStatuses(List<TaskStatus> taskStatuses) {
        this.taskStatuses = taskStatuses;
    }

    public List<TaskType> getTaskTypes() {
        return taskTypes;
    }

    public void setTaskTypes(List<TaskType> taskTypes) {
        this.taskTypes = taskTypes;
    }

    public List<DocumentFormType> getDocumentFormTypes() {
        return documentFormTypes;
    }

    public void setDocumentFormTypes(List<DocumentFormType> documentFormTypes) {
        this.documentFormTypes = documentFormTypes;
    }

    public List<DocumentResultType> getDocumentResultTypes() {
        return documentResultTypes;
    }

    public void setDocumentResultTypes(List<DocumentResultType> documentResultTypes) {
        this.documentResultTypes = documentResultTypes;
    }

    public List<DocumentStatus> getDocumentStatuses() {
        return documentStatuses;
    }

    public void setDocumentStatuses(List<DocumentStatus> documentStatuses) {
        this.documentStatuses = documentStatuses;
    }

    public List<NotificationType> getNotificationTypes() {
        return notificationTypes;
    }

    public void setNotificationTypes(List<NotificationType> notificationTypes) {
        this.notificationTypes = notificationTypes;
    }

    public List<DocumentNoPrefix> getDocumentNoPrefixes() {
        return documentNoPrefixes;
    }

    public void setDocumentNoPrefixes(List<DocumentNoPrefix> documentNoPrefixes) {
        this.documentNoPrefixes = documentNoPrefixes;
    }

    public List<OrderTextTemplate> getOrderTexts() {
        return orderTexts;
    }

    public void setOrderTexts(List<OrderTextTemplate> orderTexts) {
        this.orderTexts = orderTexts;
    }

    public List<PostOffice> getPostOffices() {
        return postOffices;
    }

    public void setPostOffices(List<PostOffice> postOffices) {
        this.postOffices = postOffices;
    }

    public List<PublicDocumentStatus> getPublicDocumentStatuses() {
        return publicDocumentStatuses;
    }

    public void setPublicDocumentStatuses(List<PublicDocumentStatus> publicDocumentStatuses) {
        this.publicDocumentStatuses = publicDocumentStatuses;
    }

    public List<PersonalFormType> getPersonalFormTypes() {
        return personalFormTypes;
    }

    public void setPersonalFormTypes(List<PersonalFormType> personalFormTypes) {
        this.personalFormTypes = personalFormTypes;
    }

    public List<LetterInformationType> getLetterInformationTypeList() {
        return letterInformationTypeList;
    }

    public void setLetterInformationTypeList(List<LetterInformationType> letterInformationTypeList) {
        this.letterInformationTypeList = letterInformationTypeList;
    }
}
