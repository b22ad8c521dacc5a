/*
 * Carries the inputs of an answer draft as a mutable bean: two Person records, several ids, a file
 * id and two free-text strings. Fields are set one by one and none are checked or defaulted here,
 * so every unset value is null.
 */
package ge.msda.api.docflow.wrappers;

import ge.msda.api.docflow.entity.Person;

/**
 * Values for the response form of an answer draft.
 */
public class DraftFormWrapper {

    private Long docId;
    private Person author;
    /**
     * The sender appears twice, as a Person and as senderStaffId, a Long staff id, and nothing
     * keeps the two in step.
     */
    private Person sender;
    private Long senderStaffId;
    /**
     * fileId is a String, not a number, so it is passed on as given.
     */
    private String fileId;
    private String text;
    /**
     * incomingTypeId, resultTypeId, answerDocumentTypeId and actionTypeId are Integer, while
     * letterInformationType is held as a Long.
     */
    private Integer incomingTypeId;
    private Integer resultTypeId;
    private Integer answerDocumentTypeId;
    private Long letterInformationType;
    /**
     * thematic and text are free strings, with no length limit or trimming applied here.
     */
    private String thematic;
    private Integer actionTypeId;

    public Long getDocId() {
        return docId;
    }

    public void setDocId(Long docId) {
        this.docId = docId;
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

    public Long getSenderStaffId() {
        return senderStaffId;
    }

    public void setSenderStaffId(Long senderStaffId) {
        this.senderStaffId = senderStaffId;
    }

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public Integer getIncomingTypeId() {
        return incomingTypeId;
    }

    public void setIncomingTypeId(Integer incomingTypeId) {
        this.incomingTypeId = incomingTypeId;
    }

    public Integer getResultTypeId() {
        return resultTypeId;
    }

    public void setResultTypeId(Integer resultTypeId) {
        this.resultTypeId = resultTypeId;
    }

    public Integer getAnswerDocumentTypeId() {
        return answerDocumentTypeId;
    }

    public void setAnswerDocumentTypeId(Integer answerDocumentTypeId) {
        this.answerDocumentTypeId = answerDocumentTypeId;
    }

    public Long getLetterInformationType() {
        return letterInformationType;
    }

    public void setLetterInformationType(Long letterInformationType) {
        this.letterInformationType = letterInformationType;
    }

    public String getThematic() {
        return thematic;
    }

    public void setThematic(String thematic) {
        this.thematic = thematic;
    }

    public Integer getActionTypeId() {
        return actionTypeId;
    }

    public void setActionTypeId(Integer actionTypeId) {
        this.actionTypeId = actionTypeId;
    }
}
