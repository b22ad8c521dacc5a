/*
 * Carries the inputs of a category action lookup: a category id, a destination id, a related
 * category group id and a building status id.
 */
package ge.msda.api.docflow.dto.docRegister;

public class CategoryProperActionDTO {

    private Long categoryId;
    /**
     * destinationId is an Integer while the other three ids are Longs, so it cannot be passed
     * unconverted where a Long is expected.
     */
    private Integer destinationId;
    private Long relatedCategoryGroupId;
    private Long buildingStatusId;

    public Long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public Integer getDestinationId() {
        return destinationId;
    }

    public void setDestinationId(Integer destinationId) {
        this.destinationId = destinationId;
    }

    public Long getRelatedCategoryGroupId() {
        return relatedCategoryGroupId;
    }

    public void setRelatedCategoryGroupId(Long relatedCategoryGroupId) {
        this.relatedCategoryGroupId = relatedCategoryGroupId;
    }

    public Long getBuildingStatusId() {
        return buildingStatusId;
    }

    public void setBuildingStatusId(Long buildingStatusId) {
        this.buildingStatusId = buildingStatusId;
    }
}
