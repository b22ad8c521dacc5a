/*
 * Assembles one document's data for a single response: a DocumentBase plus ten lists of related
 * records, from values and fieldsets to send-info rows. Each member is set independently through
 * its setter, so a partly filled wrapper is possible, and unset lists read as null rather than
 * empty. List setters store the caller's lists without copying them.
 */
package ge.msda.api.docflow.wrappers;

import ge.msda.api.docflow.dto.NomenclatureDTO;
import ge.msda.api.docflow.entity.AttachmentPDF;
import ge.msda.api.docflow.entity.Category;
import ge.msda.api.docflow.entity.DocumentValue;
import ge.msda.api.docflow.entity.document.DocumentBase;
import ge.msda.api.docflow.entity.views.DocumentSendInfoView;

import java.util.List;

/**
 * The full view of one document: values, fieldsets, forms, visa tasks, attachments and letters.
 */
public class DocumentWrapper {

    private DocumentBase documentBase;
    private List<DocumentValue> documentValues;
    /**
     * Uses the same element type as the fieldSets list in DeaDocumentBaseWrapper.
     */
    private List<FieldsetPojo> fieldsetPojoList;
    private List<Category> categories;
    /**
     * Related documents are bare DocumentBase objects, without their own values or lists.
     */
    private List<DocumentBase> relatedDocuments;
    /**
     * Internal forms are carried as DocumentInternalWrapper entries, so each one brings its own
     * author, signer, action signer and receiver parties.
     */
    private List<DocumentInternalWrapper> documentInternalList;
    /**
     * External forms use a different wrapper type from internal ones and are kept in their own
     * list.
     */
    private List<DocumentExternalWrapper> documentExternalList;
    private List<TaskReceiverWrapper> taskReceivers;
    /**
     * Attachments are held as AttachmentPDF entities, in a list that is null when not set.
     */
    private List<AttachmentPDF> attachmentPDFList;
    /**
     * Nomenclature entries come from the dto package, unlike the entity types used by
     * documentValues, categories and attachmentPDFList.
     */
    private List<NomenclatureDTO> nomenclatureList;
    private List<DocumentSendInfoView> documentSendInfoList;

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

    public List<FieldsetPojo> getFieldsetPojoList() {
        return fieldsetPojoList;
    }

    public void setFieldsetPojoList(List<FieldsetPojo> fieldsetPojoList) {
        this.fieldsetPojoList = fieldsetPojoList;
    }

    public List<Category> getCategories() {
        return categories;
    }

    public void setCategories(List<Category> categories) {
        this.categories = categories;
    }

    public List<DocumentBase> getRelatedDocuments() {
        return relatedDocuments;
    }

    public void setRelatedDocuments(List<DocumentBase> relatedDocuments) {
        this.relatedDocuments = relatedDocuments;
    }

    public List<DocumentInternalWrapper> getDocumentInternalList() {
        return documentInternalList;
    }

    public void setDocumentInternalList(List<DocumentInternalWrapper> documentInternalList) {
        this.documentInternalList = documentInternalList;
    }

    public List<DocumentExternalWrapper> getDocumentExternalList() {
        return documentExternalList;
    }

    public void setDocumentExternalList(List<DocumentExternalWrapper> documentExternalList) {
        this.documentExternalList = documentExternalList;
    }

    public List<TaskReceiverWrapper> getTaskReceivers() {
        return taskReceivers;
    }

    public void setTaskReceivers(List<TaskReceiverWrapper> taskReceivers) {
        this.taskReceivers = taskReceivers;
    }

    public List<AttachmentPDF> getAttachmentPDFList() {
        return attachmentPDFList;
    }

    public void setAttachmentPDFList(List<AttachmentPDF> attachmentPDFList) {
        this.attachmentPDFList = attachmentPDFList;
    }

    public List<NomenclatureDTO> getNomenclatureList() {
        return nomenclatureList;
    }

    public void setNomenclatureList(List<NomenclatureDTO> nomenclatureList) {
        this.nomenclatureList = nomenclatureList;
    }

    public List<DocumentSendInfoView> getDocumentSendInfoList() {
        return documentSendInfoList;
    }

    public void setDocumentSendInfoList(List<DocumentSendInfoView> documentSendInfoList) {
        this.documentSendInfoList = documentSendInfoList;
    }
}
