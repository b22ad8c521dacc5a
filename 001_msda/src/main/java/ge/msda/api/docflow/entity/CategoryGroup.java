/*
 * Maps one row of CATEGORY_GROUPS, pairing a category id with a group id, an action id, a mask
 * string, an activity value and an insert timestamp, all through plain accessors. The id comes
 * from CATEGORY_GROUPS_SEQ, and related rows are referenced only by numeric ids, not by JPA
 * associations.
 */
package ge.msda.api.docflow.entity;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name  = "CATEGORY_GROUPS")
public class CategoryGroup {
    @Id
    @SequenceGenerator(name = "CATEGORY_GROUPS_SEQ_GEN", sequenceName = "CATEGORY_GROUPS_SEQ", allocationSize = 1)
    @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "CATEGORY_GROUPS_SEQ_GEN")
    private Long id;

    @Column(name = "CATEGORY_ID")
    private Long categoryId;

    @Column(name = "CATEGORY_GROUP_ID")
    private Long categoryGroupId;

    @Column(name = "ACTION_ID")
    private Long actionId;

    @Column(name = "CATEGORY_MASK")
    private String categoryMask;

    @Column(name = "IS_ACTIVE")
    private Integer isActive;

    /**
     * TIMESTAMP keeps the time of day as well as the date. getInsertDate hands back the same
     * mutable Date held here, so changing that object changes the entity's state.
     */
    @Temporal(value = TemporalType.TIMESTAMP)
    @Column(name = "INSERT_DATE")
    private Date insertDate;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Date getInsertDate() {
        return insertDate;
    }

    public void setInsertDate(Date insertDate) {
        this.insertDate = insertDate;
    }

    public Long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public Long getCategoryGroupId() {
        return categoryGroupId;
    }

    public void setCategoryGroupId(Long categoryGroupId) {
        this.categoryGroupId = categoryGroupId;
    }

    public String getCategoryMask() {
        return categoryMask;
    }

    public void setCategoryMask(String categoryMask) {
        this.categoryMask = categoryMask;
    }

    public Integer getIsActive() {
        return isActive;
    }

    public void setIsActive(Integer isActive) {
        this.isActive = isActive;
    }

    public Long getActionId() {
        return actionId;
    }

    public void setActionId(Long actionId) {
        this.actionId = actionId;
    }
}
