/*
 * Holds the answer template ids and motivation text of a document as a mutable bean with no logic.
 */
package ge.msda.api.docflow.wrappers;

/**
 * The answer template choices and motivation text stored on the internal forms of a document.
 */
public class AnswerTemplateWrapper {

    /**
     * The three template ids are independent Long fields, so any of them may be null while the
     * others are set.
     */
    private Long answerTemplateId;
    private Long answerTemplateLowId;
    private Long answerTemplateNoteId;
    /**
     * The motivation text is free text and is not checked for length or emptiness.
     */
    private String answerMotivationText;

    public Long getAnswerTemplateId() {
        return answerTemplateId;
    }

    public void setAnswerTemplateId(Long answerTemplateId) {
        this.answerTemplateId = answerTemplateId;
    }

    public Long getAnswerTemplateLowId() {
        return answerTemplateLowId;
    }

    public void setAnswerTemplateLowId(Long answerTemplateLowId) {
        this.answerTemplateLowId = answerTemplateLowId;
    }

    public Long getAnswerTemplateNoteId() {
        return answerTemplateNoteId;
    }

    public void setAnswerTemplateNoteId(Long answerTemplateNoteId) {
        this.answerTemplateNoteId = answerTemplateNoteId;
    }

    public String getAnswerMotivationText() {
        return answerMotivationText;
    }

    public void setAnswerMotivationText(String answerMotivationText) {
        this.answerMotivationText = answerMotivationText;
    }
}
