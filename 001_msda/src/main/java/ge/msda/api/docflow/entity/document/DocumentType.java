/*
 * Describes a document type by the ids of its case, category group, stage group, building status,
 * class, legalization type and related category group. Each of these is a plain column value with
 * no JPA relation to the rows it names. New types get their id from SEQ_DOCUMENT_TYPES when
 * persisted.
 */
package ge.msda.api.docflow.entity.document;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

/**
 * Document type: a case with its category, stage, related category and other group ids.
 */
@Entity
@Table(name = "DOCUMENT_TYPES")
@SequenceGenerator(name = "seqDocumentType", sequenceName = "SEQ_DOCUMENT_TYPES", allocationSize = 1)
public class DocumentType {

    /**
     * allocationSize 1 means one sequence read per insert and no in-memory id block, so ids follow
     * the sequence directly. getId returns null before persist.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "seqDocumentType")
    @Column(name = "ID")
    private Long id;

    /**
     * CASE_ID is the one Integer id here, while the group ids are Long. Mixing them in comparisons
     * needs an explicit conversion, because Integer.valueOf(5).equals(Long.valueOf(5)) is false
     * even though both numbers are 5.
     */
    @Column(name = "CASE_ID")
    private Integer caseId;

    @Column(name = "CATEGORY_GROUP_ID")
    private Long categoryGroupId;

    @Column(name = "STAGE_GROUP_ID")
    private Long stageGroupId;

    @Column(name = "BUILDING_STATUS_ID")
    private Long buildingStatusId;

    @Column(name = "CLASS_ID")
    private Long classId;

    @Column(name = "LEGALIZATION_TYPE_ID")
    private Long legalizationTypeId;

    /**
     * Price has a column of the same name. Any join between the two is made by value in queries,
     * not by a mapping here.
     */
    @Column(name = "RELATED_CATEGORY_GROUP_ID")
    private Long relatedCategoryGroupId;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getCaseId() {
        return caseId;
    }

    public void setCaseId(Integer caseId) {
        this.caseId = caseId;
    }

    public Long getCategoryGroupId() {
        return categoryGroupId;
    }

    public void setCategoryGroupId(Long categoryGroupId) {
        this.categoryGroupId = categoryGroupId;
    }

    public Long getStageGroupId() {
        return stageGroupId;
    }

    public void setStageGroupId(Long stageGroupId) {
        this.stageGroupId = stageGroupId;
    }

    public Long getBuildingStatusId() {
        return buildingStatusId;
    }

    public void setBuildingStatusId(Long buildingStatusId) {
        this.buildingStatusId = buildingStatusId;
    }

    public Long getClassId() {
        return classId;
    }

    public void setClassId(Long classId) {
        this.classId = classId;
    }

    public Long getLegalizationTypeId() {
        return legalizationTypeId;
    }

    public void setLegalizationTypeId(Long legalizationTypeId) {
        this.legalizationTypeId = legalizationTypeId;
    }

    public Long getRelatedCategoryGroupId() {
        return relatedCategoryGroupId;
    }

    public void setRelatedCategoryGroupId(Long relatedCategoryGroupId) {
        this.relatedCategoryGroupId = relatedCategoryGroupId;
    }
}
