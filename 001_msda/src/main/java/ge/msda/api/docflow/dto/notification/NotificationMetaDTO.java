/*
 * Mutable carrier of the document, task and review context for one notification, nested as the
 * meta part of NotificationRequestDTO. Each of its thirteen fields is a boxed number, a String or
 * a Person, so an unset field stays null. Every getter returns the field exactly as it was stored.
 */
package ge.msda.api.docflow.dto.notification;

import ge.msda.api.docflow.entity.Person;

/**
 * Document, task and review data attached to a notification.
 */
public class NotificationMetaDTO {

    /**
     * caseDocId and documentId are separate Longs, and neither setter checks one against the
     * other, so the two can disagree.
     */
    private Long caseDocId;
    private Long documentId;
    private String documentNo;
    /**
     * documentStatusId and incomingTypeId are Integer codes while the ids above are Long. Unboxing
     * either one to int when it is null throws NullPointerException.
     */
    private Integer documentStatusId;
    private Integer incomingTypeId;
    /**
     * An Integer rather than a boolean, so besides the values callers set it can be null. Compare
     * it with equals, not ==, and check for null before unboxing.
     */
    private Integer isSecondary;
    private Long taskId;
    /**
     * The four caseDocReview fields use the same Long id type as CaseDocReviewGroup, CaseDocReview
     * and CaseDocReviewParticipant. The group name and review text are held as separate Strings
     * beside those ids.
     */
    private Long caseDocReviewGroupId;
    private String caseDocReviewGroupName;
    private Long caseDocReviewId;
    private Long caseDocReviewParticipantId;
    private String caseDocReviewText;
    /**
     * Holds a reference to a Person entity, not a copy, so changes made to that object after
     * setPerson show through getPerson.
     */
    private Person person;

    public Long getCaseDocId() {
        return caseDocId;
    }

    public void setCaseDocId(Long caseDocId) {
        this.caseDocId = caseDocId;
    }

    public Long getDocumentId() {
        return documentId;
    }

    public void setDocumentId(Long documentId) {
        this.documentId = documentId;
    }

    public String getDocumentNo() {
        return documentNo;
    }

    public void setDocumentNo(String documentNo) {
        this.documentNo = documentNo;
    }

    public Integer getDocumentStatusId() {
        return documentStatusId;
    }

    public void setDocumentStatusId(Integer documentStatusId) {
        this.documentStatusId = documentStatusId;
    }

    public Integer getIncomingTypeId() {
        return incomingTypeId;
    }

    public void setIncomingTypeId(Integer incomingTypeId) {
        this.incomingTypeId = incomingTypeId;
    }

    public Integer getIsSecondary() {
        return isSecondary;
    }

    public void setIsSecondary(Integer isSecondary) {
        this.isSecondary = isSecondary;
    }

    public Long getTaskId() {
        return taskId;
    }

    public void setTaskId(Long taskId) {
        this.taskId = taskId;
    }

    public Long getCaseDocReviewGroupId() {
        return caseDocReviewGroupId;
    }

    public void setCaseDocReviewGroupId(Long caseDocReviewGroupId) {
        this.caseDocReviewGroupId = caseDocReviewGroupId;
    }

    public String getCaseDocReviewGroupName() {
        return caseDocReviewGroupName;
    }

    public void setCaseDocReviewGroupName(String caseDocReviewGroupName) {
        this.caseDocReviewGroupName = caseDocReviewGroupName;
    }

    public Long getCaseDocReviewId() {
        return caseDocReviewId;
    }

    public void setCaseDocReviewId(Long caseDocReviewId) {
        this.caseDocReviewId = caseDocReviewId;
    }

    public Long getCaseDocReviewParticipantId() {
        return caseDocReviewParticipantId;
    }

    public void setCaseDocReviewParticipantId(Long caseDocReviewParticipantId) {
        this.caseDocReviewParticipantId = caseDocReviewParticipantId;
    }

    public String getCaseDocReviewText() {
        return caseDocReviewText;
    }

    public void setCaseDocReviewText(String caseDocReviewText) {
        this.caseDocReviewText = caseDocReviewText;
    }

    public Person getPerson() {
        return person;
    }

    public void setPerson(Person person) {
        this.person = person;
    }
}
