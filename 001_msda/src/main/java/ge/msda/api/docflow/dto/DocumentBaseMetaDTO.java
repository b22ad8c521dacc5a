/*
 * Stores settings kept beside a document: its own id, the documentId it refers to, two Integer
 * change permissions, three answer template ids and a free-text answer motivation. The accessors
 * pass values through unchanged, and every field may be null.
 */
package ge.msda.api.docflow.dto;

public class DocumentBaseMetaDTO {
    private Long id;
    /**
     * id identifies this record and documentId identifies the document it belongs to. The two are
     * distinct, and neither setter fills in the other.
     */
    private Long documentId;
    private Integer canChangeMapInfo;
    /**
     * DocumentBaseDTO has a field with the same name and type. This class neither reads nor writes
     * that field, so keeping the two in step is up to the caller.
     */
    private Integer canChangeDocType;
    private Long answerTemplateId;
    private Long answerTemplateLowId;
    private Long answerTemplateNoteId;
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

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getDocumentId() {
        return documentId;
    }

    public void setDocumentId(Long documentId) {
        this.documentId = documentId;
    }

    public Integer getCanChangeMapInfo() {
        return canChangeMapInfo;
    }

    public void setCanChangeMapInfo(Integer canChangeMapInfo) {
        this.canChangeMapInfo = canChangeMapInfo;
    }

    public Integer getCanChangeDocType() {
        return canChangeDocType;
    }

    public void setCanChangeDocType(Integer canChangeDocType) {
        this.canChangeDocType = canChangeDocType;
    }


}
