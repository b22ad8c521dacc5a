/*
 * Maps a RESPONSE_FORM row to a JPA entity that holds a response tied to a document: author and
 * sender ids, the response text, answer document and result types, an action type, a letter
 * information type, a file reference and a thematic. The id is drawn from RESPONSE_FORM_SEQ on
 * insert. Every other field is plain state that callers set, and related records are kept as raw
 * ids, not associations.
 */
package ge.msda.api.docflow.entity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Lob;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

@Entity
@Table(name = "RESPONSE_FORM")
public class ResponseForm {
    /**
     * With allocationSize 1, each insert takes one value straight from RESPONSE_FORM_SEQ. The id
     * is null on a new instance until the row is persisted.
     */
    @Id
    @SequenceGenerator(name = "RESPONSE_FORM_SEQ_GEN", sequenceName = "RESPONSE_FORM_SEQ", allocationSize = 1)
    @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "RESPONSE_FORM_SEQ_GEN")
    private Long id;
    /**
     * docId, authorId and senderId are bare numeric keys, and the entity does not check that the
     * rows they name exist.
     */
    @Column(name = "DOC_ID")
    private Long docId;
    @Column(name = "AUTHOR_ID")
    private Long authorId;
    @Column(name = "SENDER_ID")
    private Long senderId;

    @Lob
    @Column(name = "TEXT")
    private String text;

    /**
     * The answer document type and result type are Integer codes with no enum mapping, so their
     * meanings are not defined in this class.
     */
    @Column(name = "ANSWER_DOCUMENT_TYPE_ID")
    private Integer answerDocumentTypeId;

    @Column(name = "RESULT_TYPE_ID")
    private Integer resultTypeId;

    /**
     * The Java name senderStaffId differs from the column name SENDER_STUFF_ID. JPQL queries must
     * use senderStaffId, native SQL must use SENDER_STUFF_ID, and renaming only one side breaks
     * the mapping.
     */
    @Column(name = "SENDER_STUFF_ID")
    private Long senderStaffId;

    @Column(name = "FILE_ID")
    private String fileId;

    @Column(name = "SENDER_ACTION_LOCAL_PERSON_ID")
    private Long senderActionLocalPersonId;

    @Column(name = "ACTION_TYPE_ID")
    private Integer actionTypeId;

    /**
     * letterInformationType is a Long, while the other type codes in this entity are Integer, so
     * it is read and bound as a wider number.
     */
    @Column(name = "LETTER_INFORMATION_TYPE")
    private Long letterInformationType;

    @Column(name = "THEMATIC")
    private String thematic;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getDocId() {
        return docId;
    }

    public void setDocId(Long docId) {
        this.docId = docId;
    }

    public Long getAuthorId() {
        return authorId;
    }

    public void setAuthorId(Long authorId) {
        this.authorId = authorId;
    }

    public Long getSenderId() {
        return senderId;
    }

    public void setSenderId(Long senderId) {
        this.senderId = senderId;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public Integer getAnswerDocumentTypeId() {
        return answerDocumentTypeId;
    }

    public void setAnswerDocumentTypeId(Integer answerDocumentTypeId) {
        this.answerDocumentTypeId = answerDocumentTypeId;
    }

    public Integer getResultTypeId() {
        return resultTypeId;
    }

    public void setResultTypeId(Integer resultTypeId) {
        this.resultTypeId = resultTypeId;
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

    public Long getSenderActionLocalPersonId() {
        return senderActionLocalPersonId;
    }

    public void setSenderActionLocalPersonId(Long senderActionLocalPersonId) {
        this.senderActionLocalPersonId = senderActionLocalPersonId;
    }

    public Integer getActionTypeId() {
        return actionTypeId;
    }

    public void setActionTypeId(Integer actionTypeId) {
        this.actionTypeId = actionTypeId;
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
}
