/*
 * JPA entity mapped to ANSWER_TEMPLATES with an id, a group id and an Integer active flag. The id
 * has no generator, so it must be assigned before a new row is persisted. AnswerTemplateLow and
 * AnswerTemplateNote map the same three columns on their own tables.
 */
package ge.msda.api.docflow.entity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Rows of ANSWER_TEMPLATES, read by answer template group and active flag.
 */
@Entity
@Table(name = "ANSWER_TEMPLATES")
public class AnswerTemplate {

    @Id
    @Column(name = "ID")
    private Long id;

    @Column(name = "ANSWER_TEMPLATE_GROUP_ID")
    private Long answerTemplateGroupId;

    /**
     * An Integer, not a boolean, matching the column, so it may be null when the column is empty.
     */
    @Column(name = "IS_ACTIVE")
    private Integer isActive;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getAnswerTemplateGroupId() {
        return answerTemplateGroupId;
    }

    public void setAnswerTemplateGroupId(Long answerTemplateGroupId) {
        this.answerTemplateGroupId = answerTemplateGroupId;
    }

    public Integer getIsActive() {
        return isActive;
    }

    public void setIsActive(Integer isActive) {
        this.isActive = isActive;
    }
}
