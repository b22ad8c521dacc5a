/*
 * Maps rows of the CATEGORIES table. Scalar columns become wrapper-typed fields, CLASS_ID is
 * resolved into a Klass object, and two lists sit outside the mapping for callers to fill. Since
 * @Id sits on a field, the persistence provider reads and writes the fields directly. The getters
 * and setters below therefore serve application code only, and logic placed in them does not
 * affect loading or saving.
 */
package ge.msda.api.docflow.entity.selectors;

import ge.msda.api.docflow.dto.RelatedCategoryDTO;
import ge.msda.api.docflow.entity.BaseEntity;
import ge.msda.api.docflow.entity.CategoryFile;
import ge.msda.api.docflow.entity.Klass;

import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Transient;

@Entity
@Table(name = "CATEGORIES")
public class CategorySelector extends BaseEntity {

	@Id
	@Column(name = "CATEGORY_ID")
	private Long categoryId;
	
	@Column(name = "TRANSLATION_KEYWORD")
	private String translationKeyword;
	
	/**
	 * Held as a raw id rather than a relation, so loading a category never loads the row this id
	 * points to; it stays null when the column is NULL.
	 */
	@Column(name = "CATEGORY_PARENT_ID")
	private Long categoryParentId;
	
	@Column(name = "CATEGORY_TYPE_ID")
	private Integer categoryTypeId;
	
	@Column(name = "DOCUMENT_TYPE_ID")
	private Long documentTypeId;
	
	/**
	 * With no fetch setting, JPA's default for many-to-one is eager, so the Klass row is loaded
	 * along with each category; a NULL CLASS_ID gives a null classObj.
	 */
	@ManyToOne
	@JoinColumn(name = "CLASS_ID", referencedColumnName = "ID")
	private Klass classObj;
	
	/**
	 * This and the following indicator columns are Integer rather than int, so a NULL column
	 * arrives as null and callers must check for null before unboxing.
	 */
	@Column(name = "MUST_PAY_CULTURE")
	private Integer mustPayCulture;
	
	@Column(name = "CAN_ADD_AN_ARCHITECT")
	private Integer canAddAnArchitect;
	
	@Column(name = "MIGHT_BE_SEND_IN_OLD_TBILISI")
	private Integer mightBeSendInOldTbilisi;
	
	@Column(name = "REJECT_CULTURE_MONUMENT")
	private Integer rejectCultureMonument;
	
	@Column(name = "ADD_ADDITIONAL_VIEWER1")
	private Integer addAdditionalViewer1;
	
	@Column(name = "FOR_SPECIAL_ORGS")
	private Integer forSpecialOrgs;
	
	@Column(name = "CASE_ID")
	private Integer caseId;
	
	@Column(name = "LR_ID")
	private Long lrId;
	
	@Column(name = "STOP_REGISTER_REASON")
	private String stopRegisterReason;
	
	@Column(name = "MOTION_TYPE_ID")
	private Integer motionTypeId;
	
	/**
	 * Read from the column as stored; nothing here counts categories, so this value is not kept in
	 * step with any list on this object.
	 */
	@Column(name = "CHILDREN_CNT")
	private Long childrenCnt;
	
	@Column(name = "IS_CHANCELLERY")
	private Integer isChancellery;
	
	@Column(name = "IS_DOCFLOW")
	private Integer isDocflow;
	
	@Column(name = "IS_INNER")
	private Integer isInner;
	
	@Column(name = "IS_FREE")
	private Integer isFree;
	
	@Column(name = "CATEGORY_TARGET")
	private Integer categoryTarget;
	
	@Column(name = "ACTION_ID_IN_HR")
	private Integer actionIdInHr;
	
	@Column(name = "SUB_ACTION_ID_IN_HR")
	private Integer subActionIdInHr;

	public Integer getSubActionIdInHr() {
		return subActionIdInHr;
	}

	public void setSubActionIdInHr(Integer subActionIdInHr) {
		this.subActionIdInHr = subActionIdInHr;
	}

	public Integer getActionIdInHr() {
		return actionIdInHr;
	}

	public void setActionIdInHr(Integer actionIdInHr) {
		this.actionIdInHr = actionIdInHr;
	}

	public Integer getCategoryTarget() {
		return categoryTarget;
	}

	public void setCategoryTarget(Integer categoryTarget) {
		this.categoryTarget = categoryTarget;
	}

	public Integer getIsFree() {
		return isFree;
	}

	public void setIsFree(Integer isFree) {
		this.isFree = isFree;
	}

	@Transient
	private List<RelatedCategoryDTO> relatedCategoryList;
	
	@Transient
	private List<CategoryFile> categoryFiles;

	/**
	 * Returns the held list itself, not a copy, so changes the caller makes show through this
	 * entity.
	 */
	public List<CategoryFile> getCategoryFiles() {
		return categoryFiles;
	}

	public void setCategoryFiles(List<CategoryFile> categoryFiles) {
		this.categoryFiles = categoryFiles;
	}

	public List<RelatedCategoryDTO> getRelatedCategoryList() {
		return relatedCategoryList;
	}

	public void setRelatedCategoryList(List<RelatedCategoryDTO> relatedCategoryList) {
		this.relatedCategoryList = relatedCategoryList;
	}

	public Long getLrId() {
		return lrId;
	}

	public void setLrId(Long lrId) {
		this.lrId = lrId;
	}

	public Integer getCaseId() {
		return caseId;
	}

	public void setCaseId(Integer caseId) {
		this.caseId = caseId;
	}

	public Long getCategoryId() {
		return categoryId;
	}

	public void setCategoryId(Long categoryId) {
		this.categoryId = categoryId;
	}

	public String getTranslationKeyword() {
		return translationKeyword;
	}

	public void setTranslationKeyword(String translationKeyword) {
		this.translationKeyword = translationKeyword;
	}

	public Long getCategoryParentId() {
		return categoryParentId;
	}

	public void setCategoryParentId(Long categoryParentId) {
		this.categoryParentId = categoryParentId;
	}

	public Integer getCategoryTypeId() {
		return categoryTypeId;
	}

	public void setCategoryTypeId(Integer categoryTypeId) {
		this.categoryTypeId = categoryTypeId;
	}

	public Long getDocumentTypeId() {
		return documentTypeId;
	}

	public void setDocumentTypeId(Long documentTypeId) {
		this.documentTypeId = documentTypeId;
	}

	/**
	 * The relation declares no cascade, so saving this category does not save changes made to the
	 * returned Klass.
	 */
	public Klass getClassObj() {
		return classObj;
	}

	public void setClassObj(Klass classObj) {
		this.classObj = classObj;
	}

	public void setMustPayCulture(Integer mustPayCulture) {
		this.mustPayCulture = mustPayCulture;
	}

	public Integer getMustPayCulture() {
		return mustPayCulture;
	}

	public Integer getCanAddAnArchitect() {
		return canAddAnArchitect;
	}

	public void setCanAddAnArchitect(Integer canAddAnArchitect) {
		this.canAddAnArchitect = canAddAnArchitect;
	}

	public Integer getMightBeSendInOldTbilisi() {
		return mightBeSendInOldTbilisi;
	}

	public void setMightBeSendInOldTbilisi(Integer mightBeSendInOldTbilisi) {
		this.mightBeSendInOldTbilisi = mightBeSendInOldTbilisi;
	}

	public Integer getRejectCultureMonument() {
		return rejectCultureMonument;
	}

	public void setRejectCultureMonument(Integer rejectCultureMonument) {
		this.rejectCultureMonument = rejectCultureMonument;
	}

	public Integer getAddAdditionalViewer1() {
		return addAdditionalViewer1;
	}

	public void setAddAdditionalViewer1(Integer addAdditionalViewer1) {
		this.addAdditionalViewer1 = addAdditionalViewer1;
	}

	public Integer getForSpecialOrgs() {
		return forSpecialOrgs;
	}

	public void setForSpecialOrgs(Integer forSpecialOrgs) {
		this.forSpecialOrgs = forSpecialOrgs;
	}

	/**
	 * A free-text column, null when the column is NULL; this class applies no length or content
	 * rules to it.
	 */
	public String getStopRegisterReason() {
		return stopRegisterReason;
	}

	public void setStopRegisterReason(String stopRegisterReason) {
		this.stopRegisterReason = stopRegisterReason;
	}

	public Integer getMotionTypeId() {
		return motionTypeId;
	}

	public void setMotionTypeId(Integer motionTypeId) {
		this.motionTypeId = motionTypeId;
	}

	public Long getChildrenCnt() {
		return childrenCnt;
	}

	public void setChildrenCnt(Long childrenCnt) {
		this.childrenCnt = childrenCnt;
	}

	public Integer getIsChancellery() {
		return isChancellery;
	}

	public void setIsChancellery(Integer isChancellery) {
		this.isChancellery = isChancellery;
	}

	public Integer getIsDocflow() {
		return isDocflow;
	}

	public void setIsDocflow(Integer isDocflow) {
		this.isDocflow = isDocflow;
	}

	public Integer getIsInner() {
		return isInner;
	}

	/**
	 * Like the other flag setters, this stores the value unchecked, so any Integer is accepted,
	 * including null.
	 */
	public void setIsInner(Integer isInner) {
		this.isInner = isInner;
	}
}
