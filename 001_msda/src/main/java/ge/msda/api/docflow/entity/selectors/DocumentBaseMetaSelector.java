/*
 * Maps DOCUMENT_BASE_META rows: a document id, two indicator columns, three answer template
 * references resolved to entities, and a motivation text. Like the category mapping it extends
 * BaseEntity. Its id is assigned rather than generated, so callers must set it before persisting.
 */
package ge.msda.api.docflow.entity.selectors;

import ge.msda.api.docflow.entity.AnswerTemplate;
import ge.msda.api.docflow.entity.AnswerTemplateLow;
import ge.msda.api.docflow.entity.AnswerTemplateNote;
import ge.msda.api.docflow.entity.BaseEntity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

@Entity
@Table(name = "DOCUMENT_BASE_META")
public class DocumentBaseMetaSelector extends BaseEntity {
	@Id
	@Column(name = "ID")
	private Long id;
	
	/**
	 * A plain column rather than a relation, so reading this row does not load the document it
	 * names.
	 */
	@Column(name = "DOCUMENT_ID")
	private Long documentId;
    
    @Column(name = "CAN_CHANGE_MAP_INFO")
    private Integer canChangeMapInfo;
    
    @Column(name = "CAN_CHANGE_DOC_TYPE")
    private Integer canChangeDocType;
    
    /**
     * Each of the three template relations has its own join column and uses JPA's eager
     * many-to-one default, so one load can pull up to three extra rows. A NULL column leaves the
     * field null.
     */
    @ManyToOne
    @JoinColumn(name = "ANSWER_TEMPLATE_ID", referencedColumnName = "ID")
    private AnswerTemplate answerTemplate;
    
    @ManyToOne
    @JoinColumn(name = "ANSWER_TEMPLATE_LOW_ID", referencedColumnName = "ID")
    private AnswerTemplateLow answerTemplateLow;
    
    @ManyToOne
    @JoinColumn(name = "ANSWER_TEMPLATE_NOTE_ID", referencedColumnName = "ID")
    private AnswerTemplateNote answerTemplateNote;
    
    @Column(name = "ANSWER_MOTIVATION_TEXT")
    private String answerMotivationText;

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

	public AnswerTemplate getAnswerTemplate() {
		return answerTemplate;
	}

	public void setAnswerTemplate(AnswerTemplate answerTemplate) {
		this.answerTemplate = answerTemplate;
	}

	public AnswerTemplateLow getAnswerTemplateLow() {
		return answerTemplateLow;
	}

	public void setAnswerTemplateLow(AnswerTemplateLow answerTemplateLow) {
		this.answerTemplateLow = answerTemplateLow;
	}

	public AnswerTemplateNote getAnswerTemplateNote() {
		return answerTemplateNote;
	}

	public void setAnswerTemplateNote(AnswerTemplateNote answerTemplateNote) {
		this.answerTemplateNote = answerTemplateNote;
	}

	public String getAnswerMotivationText() {
		return answerMotivationText;
	}

	public void setAnswerMotivationText(String answerMotivationText) {
		this.answerMotivationText = answerMotivationText;
	}
}
