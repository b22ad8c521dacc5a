/*
 * Describes a pairing of two stage ids, with an active flag, an insert date, a client id and a
 * unit id; all fields are nullable and unchecked.
 */
package ge.msda.api.docflow.dto;

import java.util.Date;

public class IncompatibleStageDTO {

    private Long id;
    /**
     * Nothing orders the two ids: stageIdOne 5 with stageIdTwo 7 is a different value from
     * stageIdOne 7 with stageIdTwo 5, and the same id may sit in both slots.
     */
    private Long stageIdOne;
    private Long stageIdTwo;
    /**
     * isActive is an Integer, so null is a further state beside any codes in use.
     */
    private Integer isActive;
    private Date insertDate;
    private Long clientId;
    private Long unitId;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getStageIdOne() {
        return stageIdOne;
    }

    public void setStageIdOne(Long stageIdOne) {
        this.stageIdOne = stageIdOne;
    }

    public Long getStageIdTwo() {
        return stageIdTwo;
    }

    public void setStageIdTwo(Long stageIdTwo) {
        this.stageIdTwo = stageIdTwo;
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

    public Long getUnitId() {
        return unitId;
    }

    public void setUnitId(Long unitId) {
        this.unitId = unitId;
    }
}
