/*
 * Maps one row of the ACTIONS table to a JPA entity with plain getters and setters and no logic. A
 * row can point to another action through PARENT_ACTION_ID and carries client and unit IDs, but
 * none of these links is enforced in this class.
 */
package ge.msda.api.docflow.entity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

/**
 * The sequence generator uses allocationSize 1, so the provider fetches a fresh value from
 * SEQ_ACTIONS for every insert instead of reserving a block.
 */
@Entity
@Table(name = "ACTIONS")
@SequenceGenerator(name = "seqAction", sequenceName = "SEQ_ACTIONS", allocationSize = 1)
public class Action {

    /**
     * Null on a new object until it is persisted, when the provider assigns it from SEQ_ACTIONS.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "seqAction")
    @Column(name = "ACTION_ID")
    private Long actionId;

    @Column(name = "TRANSLATION_KEYWORD")
    private String translationKeyword;

    /**
     * A plain Long rather than a mapped relation, so loading an action never loads its parent; an
     * empty column reads as null.
     */
    @Column(name = "PARENT_ACTION_ID")
    private Long parentActionId;

    @Column(name = "ACTION_TYPE_ID")
    private Integer actionTypeId;

    /**
     * Integer flags map directly to numeric columns and can be null; nothing here limits them to
     * particular values.
     */
    @Column(name = "IS_ACTIVE")
    private Integer isActive;

    @Column(name = "MUST_NOT_PAY")
    private Integer mustNotPay;

    @Column(name = "CLIENT_ID")
    private Long clientId;

    @Column(name = "UNIT_ID")
    private Long unitId;


    public Long getClientId() {
        return clientId;
    }

    public void setClientId(Long clientId) {
        this.clientId = clientId;
    }

    public Long getActionId() {
        return actionId;
    }

    public void setActionId(Long actionId) {
        this.actionId = actionId;
    }

    public Long getParentActionId() {
        return parentActionId;
    }

    public void setParentActionId(Long parentActionId) {
        this.parentActionId = parentActionId;
    }

    public void setActionTypeId(Integer actionTypeId) {
        this.actionTypeId = actionTypeId;
    }

    public Integer getActionTypeId() {
        return actionTypeId;
    }

    public void setIsActive(Integer isActive) {
        this.isActive = isActive;
    }

    public Integer getIsActive() {
        return isActive;
    }

    public Integer getMustNotPay() {
        return this.mustNotPay;
    }

    public void setMustNotPay(Integer mustNotPay) {
        this.mustNotPay = mustNotPay;
    }

    public Long getUnitId() {
        return unitId;
    }

    public void setUnitId(Long unitId) {
        this.unitId = unitId;
    }

    public String getTranslationKeyword() {
        return translationKeyword;
    }

    public void setTranslationKeyword(String translationKeyword) {
        this.translationKeyword = translationKeyword;
    }
}
