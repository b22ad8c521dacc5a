/*
 * Supplies the shared IS_ACTIVE, INSERT_DATE, CLIENT_ID and UNIT_ID columns to entities that
 * extend it, such as AppConfiguration. As a mapped superclass, it has no table or ID of its own.
 */
package ge.msda.api.docflow.entity;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.MappedSuperclass;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@MappedSuperclass
public class BaseEntity {
    @Column(name = "IS_ACTIVE")
    private Integer isActive;

    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "INSERT_DATE")
    private Date insertDate;

    @Column(name = "CLIENT_ID")
    private Long clientId;

    @Column(name = "UNIT_ID")
    private Long unitId;

    /**
     * Sets insertDate to the current time on construction, so new objects need no explicit date;
     * when the provider loads a row, it overwrites this with the stored value.
     */
    public BaseEntity() {
        this.setInsertDate(new Date());
    }

    public Integer getIsActive() {
        return isActive;
    }

    public void setIsActive(Integer isActive) {
        this.isActive = isActive;
    }

    public Date getInsertDate() {
        return insertDate;
    }

    public void setInsertDate(Date insertDate) {
        this.insertDate = insertDate;
    }

    public Long getClientId() {
        return clientId;
    }

    public void setClientId(Long clientId) {
        this.clientId = clientId;
    }

    public void setUnitId(Long unitId) {
        this.unitId = unitId;
    }

    public Long getUnitId() {
        return unitId;
    }


}
