/*
 * Groups the inputs a document type is worked out from: a case, category groups, a stage group and
 * stage ids, a building status, a class, a legalization type, a related category group and a
 * destination, all nullable and unchecked.
 */
package ge.msda.api.docflow.dto;

import java.util.List;

/**
 * The parts a document type is resolved from; also filled from a DocumentType by name.
 */
public class DocumentTypeContentDTO {

    private Long documentTypeId;
    /**
     * caseId is an Integer while the other ids are Long; keep its type matching the same-named
     * property on the other side of any by-name copy, or the copy can skip it.
     */
    private Integer caseId;
    /**
     * Category groups are a list here, where DocumentTypeDTO has a single categoryGroupId, so a
     * by-name copy between the two does not carry this one across.
     */
    private List<CategoryGroupDTO> categoryGroups;
    private Long stageGroupId;
    /**
     * stageIds is a list next to the single stageGroupId; the getter returns the stored list, so
     * changes made through it show up here.
     */
    private List<Long> stageIds;
    private Long buildingStatusId;
    private Long classId;
    private Long legalizationTypeId;
    private Long relatedCategoryGroupId;
    private DestinationDTO destination;

    public Long getDocumentTypeId() {
        return documentTypeId;
    }

    public void setDocumentTypeId(Long documentTypeId) {
        this.documentTypeId = documentTypeId;
    }

    public Integer getCaseId() {
        return caseId;
    }

    public void setCaseId(Integer caseId) {
        this.caseId = caseId;
    }

    public List<CategoryGroupDTO> getCategoryGroups() {
        return categoryGroups;
    }

    public void setCategoryGroups(List<CategoryGroupDTO> categoryGroups) {
        this.categoryGroups = categoryGroups;
    }

    public Long getStageGroupId() {
        return stageGroupId;
    }

    public void setStageGroupId(Long stageGroupId) {
        this.stageGroupId = stageGroupId;
    }

    public List<Long> getStageIds() {
        return stageIds;
    }

    public void setStageIds(List<Long> stageIds) {
        this.stageIds = stageIds;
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

    public DestinationDTO getDestination() {
        return destination;
    }

    public void setDestination(DestinationDTO destination) {
        this.destination = destination;
    }
}
