/*
 * Aggregates several separate DTOs into one result: a list of categories, a single action, a
 * building status, a legalization type, a list of stages and a class id. The bean only stores them
 * and does not check that the categories and the action belong together.
 */
package ge.msda.api.docflow.dto;

import java.util.List;

/**
 * Nomenclature of a document type: categories and action of one category group, with case data.
 */
public class NomenclatureDTO {

    /**
     * The lists are held as given, neither copied nor wrapped, so a caller that adds to the list
     * returned by getCategories or getStages changes this object's content.
     */
    private List<CategoryDTO> categories;
    private ActionDTO action;
    private BuildingStatusDTO buildingStatus;
    private LegalizationTypeDTO legalizationType;
    private List<StageDTO> stages;
    /**
     * classId is a bare Long, not a nested DTO like the other members.
     */
    private Long classId;

    public List<CategoryDTO> getCategories() {
        return categories;
    }

    public void setCategories(List<CategoryDTO> categories) {
        this.categories = categories;
    }

    public ActionDTO getAction() {
        return action;
    }

    public void setAction(ActionDTO action) {
        this.action = action;
    }

    public BuildingStatusDTO getBuildingStatus() {
        return buildingStatus;
    }

    public void setBuildingStatus(BuildingStatusDTO buildingStatus) {
        this.buildingStatus = buildingStatus;
    }

    public LegalizationTypeDTO getLegalizationType() {
        return legalizationType;
    }

    public void setLegalizationType(LegalizationTypeDTO legalizationType) {
        this.legalizationType = legalizationType;
    }

    public List<StageDTO> getStages() {
        return stages;
    }

    public void setStages(List<StageDTO> stages) {
        this.stages = stages;
    }

    public Long getClassId() {
        return classId;
    }

    public void setClassId(Long classId) {
        this.classId = classId;
    }
}
