/*
 * A mutable holder of six search values, five Long ids and one Integer, each with a plain getter
 * and setter that store it unchanged. Every field starts null, so a reader can tell an unset value
 * apart from zero.
 */
package ge.msda.api.docflow.dto;

/**
 * Motion receiver search dto
 */
public class MotionReceiverSearchDTO {

  public Long getRelatedCategoryGroupId() {
    return relatedCategoryGroupId;
  }

  public void setRelatedCategoryGroupId(Long relatedCategoryGroupId) {
    this.relatedCategoryGroupId = relatedCategoryGroupId;
  }

  public Long getClassId() {
    return classId;
  }

  public void setClassId(Long classId) {
    this.classId = classId;
  }

  public Long getClientCustomMotionCaseId() {
    return clientCustomMotionCaseId;
  }

  public void setClientCustomMotionCaseId(Long clientCustomMotionCaseId) {
    this.clientCustomMotionCaseId = clientCustomMotionCaseId;
  }

  public Integer getDestinationId() {
    return destinationId;
  }

  public void setDestinationId(Integer destinationId) {
    this.destinationId = destinationId;
  }

  public Long getUnitId() {
    return unitId;
  }

  public void setUnitId(Long unitId) {
    this.unitId = unitId;
  }

  public Long getClientId() {
    return clientId;
  }

  public void setClientId(Long clientId) {
    this.clientId = clientId;
  }

  /**
   * Related category group id.
   */
  private Long relatedCategoryGroupId;

  /**
   * Class id.
   */
  private Long classId;

  /**
   * Client custom motion case id.
   */
  private Long clientCustomMotionCaseId;

  /**
   * The only Integer here, so values above 2147483647, which the Long fields could hold, cannot be
   * stored in it.
   */
  private Integer destinationId;

  private Long unitId;

  private Long clientId;
}
