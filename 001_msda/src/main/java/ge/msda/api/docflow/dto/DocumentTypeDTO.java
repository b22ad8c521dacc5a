/*
 * Carries a type id together with the case, category group, stage group, building status, class
 * and legalization type that describe it; every value may be null.
 */
package ge.msda.api.docflow.dto;

/**
 * Its fields are copied onto DocumentType by name to resolve a type id.
 */
public class DocumentTypeDTO {

    /**
     * id and the descriptive ids are independent: setting one neither clears nor derives the
     * others, so a caller can pass a type id, its parts, or both.
     */
    private Long id;
    /**
     * caseId is an Integer, unlike the Long ids beside it.
     */
    private Integer caseId;
    private Long categoryGroupId;
    private Long stageGroupId;
    private Long buildingStatusId;
    private Long classId;
    private Long legalizationTypeId;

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
}
