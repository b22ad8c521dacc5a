/*
 * Holds a price and deadline settings for a combination of document type, destination, related
 * category group, legalization type and stage group. All keys are plain column values with no JPA
 * relations, so choosing the matching row is done in queries. The id is assigned by the caller, as
 * no generator is declared.
 */
package ge.msda.api.docflow.entity.document;

import ge.msda.api.docflow.entity.BaseEntity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Price and deadline of a document type or related category group for a destination.
 */
@Entity
@Table(name = "PRICES")
public class Price extends BaseEntity {

    @Id
    @Column(name = "ID")
    private Long id;

    /**
     * Neither this column nor RELATED_CATEGORY_GROUP_ID is declared non-null here. A row can
     * therefore carry either one or both, and a getter can return null.
     */
    @Column(name = "DOCUMENT_TYPE_ID")
    private Long documentTypeId;

    /**
     * DESTINATION_ID is an Integer while the other ids are Long.
     * Integer.valueOf(2).equals(Long.valueOf(2)) is false, so compare by longValue when matching
     * it against Long ids.
     */
    @Column(name = "DESTINATION_ID")
    private Integer destinationId;

    @Column(name = "RELATED_CATEGORY_GROUP_ID")
    private Long relatedCategoryGroupId;

    @Column(name = "LEGALIZATION_TYPE_ID")
    private Long legalizationTypeId;

    @Column(name = "STAGE_GROUP_ID")
    private Long stageGroupId;

    /**
     * PRICE is an Integer, so only whole numbers fit in this field, and a NULL column loads as
     * null.
     */
    @Column(name = "PRICE")
    private Integer price;

    @Column(name = "DEADLINE_TYPE")
    private Integer deadlineType;

    /**
     * days and daysForEmployees are two separate counts. Each is a nullable Integer, and neither
     * is computed from the other here.
     */
    @Column(name = "DAYS")
    private Integer days;

    @Column(name = "DAYS_FOR_EMPLOYEES")
    private Integer daysForEmployees;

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
}
