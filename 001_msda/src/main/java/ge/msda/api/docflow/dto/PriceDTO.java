/*
 * One price entry keyed by document type, destination, related category group, legalization type
 * and stage group ids. It carries an integer price, a deadline type and two day counts, plus
 * client and unit ids. Values are set one by one, and the class does no arithmetic or checks.
 */
package ge.msda.api.docflow.dto;

/**
 * Copy of a Price row returned by the price search.
 */
public class PriceDTO {

    private Long id;
    private Long documentTypeId;
    /**
     * destinationId is an Integer, while the other reference ids here are Long.
     */
    private Integer destinationId;
    private Long relatedCategoryGroupId;
    private Long legalizationTypeId;
    private Long stageGroupId;
    /**
     * price is an Integer, so it holds whole units only and a fractional amount cannot be stored;
     * null means not set.
     */
    private Integer price;
    private Integer deadlineType;
    /**
     * days and daysForEmployees are stored independently; nothing here derives one from the other
     * or uses deadlineType to choose between them.
     */
    private Integer days;
    private Integer daysForEmployees;
    private Long clientId;
    private Long unitId;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getDocumentTypeId() {
        return documentTypeId;
    }

    public void setDocumentTypeId(Long documentTypeId) {
        this.documentTypeId = documentTypeId;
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

    public Integer getPrice() {
        return price;
    }

    public void setPrice(Integer price) {
        this.price = price;
    }

    public Integer getDeadlineType() {
        return deadlineType;
    }

    public void setDeadlineType(Integer deadlineType) {
        this.deadlineType = deadlineType;
    }

    public Integer getDays() {
        return days;
    }

    public void setDays(Integer days) {
        this.days = days;
    }

    public Integer getDaysForEmployees() {
        return daysForEmployees;
    }

    public void setDaysForEmployees(Integer daysForEmployees) {
        this.daysForEmployees = daysForEmployees;
    }

    public Long getClientId() {
        return clientId;
    }

    public void setClientId(Long clientId) {
        this.clientId = clientId;
    }

    public Long getUnitId() {
        return unitId;
    }

    public void setUnitId(Long unitId) {
        this.unitId = unitId;
    }
}
