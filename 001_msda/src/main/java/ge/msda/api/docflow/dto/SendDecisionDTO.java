/*
 * Groups the inputs of one decision: a draft document id, a task id, an author Person entity, an
 * integer form type, lists of DocumentValue entities and DocumentReceiver wrappers, an integer
 * endCase and an AnswerTemplateWrapper. Entity and wrapper objects are held directly, not copied,
 * and no field is checked.
 */
package ge.msda.api.docflow.dto;

import ge.msda.api.docflow.entity.DocumentValue;
import ge.msda.api.docflow.entity.Person;
import ge.msda.api.docflow.wrappers.AnswerTemplateWrapper;
import ge.msda.api.docflow.wrappers.DocumentReceiver;

import java.util.List;

public class SendDecisionDTO {

    /**
     * draftDocId and taskId are both optional Longs; the bean does not require either of them.
     */
    private Long draftDocId;
    private Long taskId;
    /**
     * author holds a Person entity instance, so changes made through getAuthor affect that same
     * object.
     */
    private Person author;
    private Integer documentFormTypeId;
    /**
     * documentValues and documentReceivers are independent lists; nothing here keeps their sizes
     * or order in step.
     */
    private List<DocumentValue> documentValues;
    private List<DocumentReceiver> documentReceivers;
    /**
     * endCase is an Integer, not a Boolean, so it is not limited to two values and may also be
     * null.
     */
    private Integer endCase;
    private AnswerTemplateWrapper answerTemplateWrapper;

    public Long getDraftDocId() {
        return draftDocId;
    }

    public void setDraftDocId(Long draftDocId) {
        this.draftDocId = draftDocId;
    }

    public Long getTaskId() {
        return taskId;
    }

    public void setTaskId(Long taskId) {
        this.taskId = taskId;
    }

    public Person getAuthor() {
        return author;
    }

    public void setAuthor(Person author) {
        this.author = author;
    }

    public Integer getDocumentFormTypeId() {
        return documentFormTypeId;
    }

    public void setDocumentFormTypeId(Integer documentFormTypeId) {
        this.documentFormTypeId = documentFormTypeId;
    }

    public List<DocumentValue> getDocumentValues() {
        return documentValues;
    }

    public void setDocumentValues(List<DocumentValue> documentValues) {
        this.documentValues = documentValues;
    }

    public List<DocumentReceiver> getDocumentReceivers() {
        return documentReceivers;
    }

    public void setDocumentReceivers(List<DocumentReceiver> documentReceivers) {
        this.documentReceivers = documentReceivers;
    }

    public Integer getEndCase() {
        return endCase;
    }

    public void setEndCase(Integer endCase) {
        this.endCase = endCase;
    }

    public AnswerTemplateWrapper getAnswerTemplateWrapper() {
        return answerTemplateWrapper;
    }

    public void setAnswerTemplateWrapper(AnswerTemplateWrapper answerTemplateWrapper) {
        this.answerTemplateWrapper = answerTemplateWrapper;
    }
}
