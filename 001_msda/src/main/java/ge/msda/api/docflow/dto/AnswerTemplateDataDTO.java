/*
 * Bundles lists of AnswerTemplate, AnswerTemplateLow and AnswerTemplateNote entities so they
 * travel together as one result.
 */
package ge.msda.api.docflow.dto;

import ge.msda.api.docflow.entity.AnswerTemplate;
import ge.msda.api.docflow.entity.AnswerTemplateLow;
import ge.msda.api.docflow.entity.AnswerTemplateNote;

import java.util.List;

public class AnswerTemplateDataDTO {
	/**
	 * Each list is stored and returned by reference with no copying; nothing ties the three lists'
	 * sizes or order to one another, and any may be null.
	 */
	private List<AnswerTemplate> answerTemplateList;
    private List<AnswerTemplateLow> answerTemplateLowList;
    private List<AnswerTemplateNote> answerTemplateNoteList;
	
	public List<AnswerTemplate> getAnswerTemplateList() {
		return answerTemplateList;
	}
	public void setAnswerTemplateList(List<AnswerTemplate> answerTemplateList) {
		this.answerTemplateList = answerTemplateList;
	}
	public List<AnswerTemplateLow> getAnswerTemplateLowList() {
		return answerTemplateLowList;
	}
	public void setAnswerTemplateLowList(List<AnswerTemplateLow> answerTemplateLowList) {
		this.answerTemplateLowList = answerTemplateLowList;
	}
	public List<AnswerTemplateNote> getAnswerTemplateNoteList() {
		return answerTemplateNoteList;
	}
	public void setAnswerTemplateNoteList(List<AnswerTemplateNote> answerTemplateNoteList) {
		this.answerTemplateNoteList = answerTemplateNoteList;
	}
	
	
}
