/*
 * Mutable request holder for a new document: content, type ids, case and project links, and the
 * staff lists for executors and visa issuers. Every field starts null and no setter validates or
 * copies, so lists set here remain the caller's own lists and unset type ids read as null, not 0.
 */
package ge.msda.api.docflow.dto;

import ge.msda.api.docflow.wrappers.AnswerTemplateWrapper;
import ge.msda.api.docflow.wrappers.StaffWrapper;

import java.util.List;

public class AddDocumentDTO {

    /**
     * Held by reference, so changes made to the content object after setDocumentContent show
     * through getDocumentContent.
     */
    private DocumentContentDTO documentContent;
    /**
     * The form, result and incoming type ids are Integers, while the other ids here are Longs, so
     * mixing them needs an explicit conversion.
     */
    private Integer documentFormTypeId;
    private Long unitId;
    private Integer documentResultTypeId;
    /**
     * AddDocumentExternalDTO spells a similar field docCaseId, so code copying between the two
     * must map the names by hand.
     */
    private Long caseDocId;
    private Integer incomingTypeId;
    private Long projectGroupId;
    /**
     * Items are DocumentInternalDTO; an empty list and null are both stored as given.
     */
    private List<DocumentInternalDTO> documentInternalList;
    private AnswerTemplateWrapper answerTemplateWrapper;
    private String prefix;
    private String suffix;
    /**
     * tempExecutors and visaIssuers are separate StaffWrapper lists; the same entry may appear in
     * both, since nothing here compares them.
     */
    private List<StaffWrapper> tempExecutors;
    /**
     * Only an id; the parent task itself is not loaded or checked here.
     */
    private Long parentTaskId;
    private List<StaffWrapper> visaIssuers;
    private Long activeDocId;
    /**
     * taskFileId and taskNote are free strings with no length or format check in this class.
     */
    private String taskFileId;
    private String taskNote;
    /**
     * Duplicates are kept, because the list is stored unchanged.
     */
    private List<Long> documentRelations;
    private Long attachmentId;
    /**
     * Ids, not unit objects; null and an empty list stay distinct, since the setter stores either
     * without substitution.
     */
    private List<Long> receiverUnitIds;

    public DocumentContentDTO getDocumentContent() {
        return documentContent;
    }

    public void setDocumentContent(DocumentContentDTO documentContent) {
        this.documentContent = documentContent;
    }

    public Integer getDocumentFormTypeId() {
        return documentFormTypeId;
    }

    public void setDocumentFormTypeId(Integer documentFormTypeId) {
        this.documentFormTypeId = documentFormTypeId;
    }

    public Long getUnitId() {
        return unitId;
    }

    public void setUnitId(Long unitId) {
        this.unitId = unitId;
    }

    public Integer getDocumentResultTypeId() {
        return documentResultTypeId;
    }

    public void setDocumentResultTypeId(Integer documentResultTypeId) {
        this.documentResultTypeId = documentResultTypeId;
    }

    public Long getCaseDocId() {
        return caseDocId;
    }

    public void setCaseDocId(Long caseDocId) {
        this.caseDocId = caseDocId;
    }

    public Integer getIncomingTypeId() {
        return incomingTypeId;
    }

    public void setIncomingTypeId(Integer incomingTypeId) {
        this.incomingTypeId = incomingTypeId;
    }

    public Long getProjectGroupId() {
        return projectGroupId;
    }

    public void setProjectGroupId(Long projectGroupId) {
        this.projectGroupId = projectGroupId;
    }

    public List<DocumentInternalDTO> getDocumentInternalList() {
        return documentInternalList;
    }

    public void setDocumentInternalList(List<DocumentInternalDTO> documentInternalList) {
        this.documentInternalList = documentInternalList;
    }

    public AnswerTemplateWrapper getAnswerTemplateWrapper() {
        return answerTemplateWrapper;
    }

    public void setAnswerTemplateWrapper(AnswerTemplateWrapper answerTemplateWrapper) {
        this.answerTemplateWrapper = answerTemplateWrapper;
    }

    public String getPrefix() {
        return prefix;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public String getSuffix() {
        return suffix;
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix;
    }

    public List<StaffWrapper> getTempExecutors() {
        return tempExecutors;
    }

    public void setTempExecutors(List<StaffWrapper> tempExecutors) {
        this.tempExecutors = tempExecutors;
    }

    public Long getParentTaskId() {
        return parentTaskId;
    }

    public void setParentTaskId(Long parentTaskId) {
        this.parentTaskId = parentTaskId;
    }

    public List<StaffWrapper> getVisaIssuers() {
        return visaIssuers;
    }

    public void setVisaIssuers(List<StaffWrapper> visaIssuers) {
        this.visaIssuers = visaIssuers;
    }

    public Long getActiveDocId() {
        return activeDocId;
    }

    public void setActiveDocId(Long activeDocId) {
        this.activeDocId = activeDocId;
    }

    public String getTaskFileId() {
        return taskFileId;
    }

    public void setTaskFileId(String taskFileId) {
        this.taskFileId = taskFileId;
    }

    public String getTaskNote() {
        return taskNote;
    }

    public void setTaskNote(String taskNote) {
        this.taskNote = taskNote;
    }

    public List<Long> getDocumentRelations() {
        return documentRelations;
    }

    public void setDocumentRelations(List<Long> documentRelations) {
        this.documentRelations = documentRelations;
    }

    public Long getAttachmentId() {
        return attachmentId;
    }

    public void setAttachmentId(Long attachmentId) {
        this.attachmentId = attachmentId;
    }

    public List<Long> getReceiverUnitIds() {
        return receiverUnitIds;
    }

    public void setReceiverUnitIds(List<Long> receiverUnitIds) {
        this.receiverUnitIds = receiverUnitIds;
    }
}
