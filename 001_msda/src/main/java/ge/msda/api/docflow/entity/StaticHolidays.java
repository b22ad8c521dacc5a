/*
 * Maps STATIC_HOLIDAYS rows to an assigned id plus a month and a day.
 */
package ge.msda.api.docflow.entity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * A fixed yearly holiday; month is zero-based as in Calendar.
 */
@Entity
@Table(name = "STATIC_HOLIDAYS")
public class StaticHolidays {

    @Id
    @Column(name = "ID")
    private Long id;

    /**
     * With no year column, the date repeats every year; 1 January is stored as month 0, day 1,
     * matching Calendar.get(Calendar.MONTH) and Calendar.get(Calendar.DAY_OF_MONTH) for that day.
     */
    @Column(name = "MONTH")
    private Integer month;

    @Column(name = "DAY")
    private Integer day;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getMonth() {
        return month;
    }

    public void setMonth(Integer month) {
        this.month = month;
    }

    public Integer getDay() {
        return day;
    }

    public void setDay(Integer day) {
        this.day = day;
    }
}
