/*
 * Maps one row of the CATEGORIES table to a JPA entity and exposes each column through a getter
 * and setter pair, with no logic between them. The key comes from the SEQ_CATEGORIES sequence
 * through the class-level generator, and every other field is a nullable wrapper read straight
 * from its named column. References to other rows, such as the parent category, the document type
 * and the HR action ids, are held as plain numeric ids rather than JPA associations. Loading a
 * category therefore never loads those rows, and any join has to be done by querying on the ids.
 */
package ge.msda.api.docflow.entity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

/**
 * The generator is declared at class level under the name seqCategory, and generator names share
 * one namespace across the persistence unit, so another entity reusing this name would clash. An
 * allocationSize of 1 makes each insert take exactly one value from SEQ_CATEGORIES, so ids follow
 * the sequence one for one as long as the sequence increments by 1.
 */
@Entity
@Table(name = "CATEGORIES")
@SequenceGenerator(name = "seqCategory", sequenceName = "SEQ_CATEGORIES", allocationSize = 1)
public class Category
        extends BaseEntity {
    /**
     * Null on a new instance until the entity is persisted and the provider assigns the next
     * sequence value. Because the mapping annotations sit on fields, JPA uses field access, and
     * the getters and setters are not called when rows are loaded or saved.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "seqCategory")
    @Column(name = "CATEGORY_ID")
    private Long categoryId;

    @Column(name = "TRANSLATION_KEYWORD")
    private String translationKeyword;

    /**
     * Holds another row's id as a bare Long with no JPA relationship mapping, so nothing in this
     * mapping checks that the referenced row exists; a missing value is stored as SQL NULL.
     */
    @Column(name = "CATEGORY_PARENT_ID")
    private Long categoryParentId;

    @Column(name = "CATEGORY_TYPE_ID")
    private Integer categoryTypeId;

    @Column(name = "DOCUMENT_TYPE_ID")
    private Long documentTypeId;

    @Column(name = "CLASS_ID")
    private Integer classId;

    /**
     * This and the other Integer columns are wrappers, so a NULL column arrives as null rather
     * than 0, and unboxing one into an int, for example when comparing it with a literal, throws
     * NullPointerException.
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
     * Stored as its own column and read back as is; nothing in this class derives it from other
     * rows, so its value is whatever was last stored or set.
     */
    @Column(name="CHILDREN_CNT")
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

    public String getCategoryName() {
        return null;
    }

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

    /**
     * The sequence mapping fills the id on persist, so new categories are normally saved with it
     * left null; setting it makes the instance stand for the row with that key when it is merged.
     */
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
    public void setClassId(Integer classId) {
        this.classId = classId;
    }

    public Integer getClassId() {
        return classId;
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

    public void setIsInner(Integer isInner) {
        this.isInner = isInner;
    }
}
