/*
 * Loads a related category together with its RelatedCategoryGroup and Action through two
 * many-to-one joins, plus the plain category id and an active flag. Both joins are eager by JPA
 * default, so reading a selector also reads its group and action.
 */
package ge.msda.api.docflow.entity.selectors;

import ge.msda.api.docflow.entity.Action;
import ge.msda.api.docflow.entity.RelatedCategoryGroup;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * Maps RELATED_CATEGORIES, the table RelatedCategory also maps, with its group and action.
 */
@Entity
@Table(name = "RELATED_CATEGORIES")
public class RelatedCategorySelector {

	@Id
	@Column(name = "ID")
	private Long id;

	@Column(name = "CATEGORY_ID")
	private Long categoryId;

	/**
	 * A NULL RELATED_CATEGORY_GROUP_ID leaves relatedCategoryGroup null.
	 */
	@ManyToOne
	@JoinColumn(name = "RELATED_CATEGORY_GROUP_ID", referencedColumnName = "ID")
	private RelatedCategoryGroup relatedCategoryGroup;

	/**
	 * This join matches ACTION_ID on this table to the ACTION_ID column of Action, while the group
	 * join above uses the group's ID column.
	 */
	@ManyToOne
	@JoinColumn(name = "ACTION_ID", referencedColumnName = "ACTION_ID")
	private Action action;

	@Column(name = "IS_ACTIVE")
	private Integer isActive;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Long getCategoryId() {
		return categoryId;
	}

	public void setCategoryId(Long categoryId) {
		this.categoryId = categoryId;
	}

	public RelatedCategoryGroup getRelatedCategoryGroup() {
		return relatedCategoryGroup;
	}

	public void setRelatedCategoryGroup(RelatedCategoryGroup relatedCategoryGroup) {
		this.relatedCategoryGroup = relatedCategoryGroup;
	}

	public Action getAction() {
		return action;
	}

	public void setAction(Action action) {
		this.action = action;
	}

	public Integer getIsActive() {
		return isActive;
	}

	public void setIsActive(Integer isActive) {
		this.isActive = isActive;
	}
}
