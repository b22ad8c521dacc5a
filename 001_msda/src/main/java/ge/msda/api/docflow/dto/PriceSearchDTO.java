/*
 * A mutable holder of eight search values, a list of stage ids and seven scalar ids, each with a
 * plain getter and setter. Every field starts null and values are stored with no check, so
 * whatever reads the object decides which combination it needs.
 */
package ge.msda.api.docflow.dto;

import java.util.List;

public class PriceSearchDTO {
    /**
     * Returns the stored list itself, so changes made through the result alter this object. Null
     * differs from an empty list.
     */
    public List<Long> getStageIds() {
        return stageIds;
    }

    /**
     * Keeps the caller's list reference, so the caller's later edits to that list show here too.
     */
    public void setStageIds(List<Long> stageIds) {
        this.stageIds = stageIds;
    }

    public Long getClientId() {
        return clientId;
    }

    public void setClientId(Long clientId) {
        this.clientId = clientId;
    }

    /**
     * caseId and destinationId are Integer while the other ids are Long, so those two cannot hold
     * values above 2147483647.
     */
    public Integer getCaseId() {
        return caseId;
    }

    public void setCaseId(Integer caseId) {
        this.caseId = caseId;
    }

    public Long getLegalizationTypeId() {
        return legalizationTypeId;
    }

    public void setLegalizationTypeId(Long legalizationTypeId) {
        this.legalizationTypeId = legalizationTypeId;
    }

    public Long getStageGroupId() {
        return stageGroupId;
    }

    public void setStageGroupId(Long stageGroupId) {
        this.stageGroupId = stageGroupId;
    }

    public Long getRelatedCategoryGroupId() {
        return relatedCategoryGroupId;
    }

    public void setRelatedCategoryGroupId(Long relatedCategoryGroupId) {
        this.relatedCategoryGroupId = relatedCategoryGroupId;
    }

    public Long getUnitId() {
        return unitId;
    }

    public void setUnitId(Long unitId) {
        this.unitId = unitId;
    }

    public Integer getDestinationId() {
        return destinationId;
    }

    public void setDestinationId(Integer destinationId) {
        this.destinationId = destinationId;
    }

    /**
     * Related category group id.
     */
    private Long relatedCategoryGroupId;
    private Long unitId;

    private Integer destinationId;

    private Integer caseId;

    private Long clientId;

    private Long legalizationTypeId;

    /**
     * Both a list of stage ids and a single stage group id can be set; nothing here relates them
     * or makes one exclude the other.
     */
    private List<Long> stageIds;

    private Long stageGroupId;
}
