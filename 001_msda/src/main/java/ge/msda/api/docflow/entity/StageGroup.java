/*
 * Entity for STAGE_GROUPS rows, keyed from STAGE_GROUPS_SEQ one value per insert; each row links a
 * stage id to a group id, with the group's stage mask copied onto the row.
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
 * One row per stage of a group; stageMask lists the group's sorted stage ids, e.g. "3,7,".
 */
@Entity
@Table(name = "STAGE_GROUPS")
public class StageGroup {

    @Id
    @SequenceGenerator(name = "STAGE_GROUPS_SEQ_GEN", sequenceName = "STAGE_GROUPS_SEQ", allocationSize = 1)
    @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "STAGE_GROUPS_SEQ_GEN")
    @Column(name = "ID")
    private Long id;

    @Column(name = "STAGE_ID")
    private Long stageId;

    @Column(name = "STAGE_GROUP_ID")
    private Long stageGroupId;

    /**
     * Because the mask is repeated on every row, a group holding stages 7 and 3 is two rows, with
     * stageId 7 and 3, sharing one stageGroupId and both carrying "3,7,". Changing the group's
     * stages means rewriting the mask on each of its rows.
     */
    @Column(name = "STAGE_MASK")
    private String stageMask;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getStageId() {
        return stageId;
    }

    public void setStageId(Long stageId) {
        this.stageId = stageId;
    }

    public Long getStageGroupId() {
        return stageGroupId;
    }

    public void setStageGroupId(Long stageGroupId) {
        this.stageGroupId = stageGroupId;
    }

    public String getStageMask() {
        return stageMask;
    }

    public void setStageMask(String stageMask) {
        this.stageMask = stageMask;
    }
}
