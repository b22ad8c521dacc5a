/*
 * Holds a unit id, a start bound, an end bound and a day count for the search; each may be null.
 */
package ge.msda.api.docflow.dto;

/**
 * Search sent to the HR calendar service; the dates are epoch milliseconds.
 */
public class HRWorkingDatesSearchDTO {

    private Long unitId;
    /**
     * Taken as epoch milliseconds, one whole day is 86400000, so startDate 0 and endDate 86400000
     * span one day; no order between the two bounds is checked.
     */
    private Long startDate;
    private Long endDate;
    private Integer dayCount;

    public Long getUnitId() {
        return unitId;
    }

    public void setUnitId(Long unitId) {
        this.unitId = unitId;
    }

    public Long getStartDate() {
        return startDate;
    }

    public void setStartDate(Long startDate) {
        this.startDate = startDate;
    }

    public Long getEndDate() {
        return endDate;
    }

    public void setEndDate(Long endDate) {
        this.endDate = endDate;
    }

    public Integer getDayCount() {
        return dayCount;
    }

    public void setDayCount(Integer dayCount) {
        this.dayCount = dayCount;
    }
}
