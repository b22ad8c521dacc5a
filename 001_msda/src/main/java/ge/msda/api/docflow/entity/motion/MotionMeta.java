/*
 * Holds the id of the motion this extra data belongs to as a plain MOTION_ID value. There is no
 * JPA link to a motion entity, and the row has its own separate key.
 */
package ge.msda.api.docflow.entity.motion;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Extra data of a motion, one row per motion.
 */
@Entity
@Table(name = "MOTION_META")
public class MotionMeta {

    @Id
    @Column(name = "ID")
    private Long id;

    @Column(name = "MOTION_ID")
    private Long motionId;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getMotionId() {
        return motionId;
    }

    public void setMotionId(Long motionId) {
        this.motionId = motionId;
    }
}
