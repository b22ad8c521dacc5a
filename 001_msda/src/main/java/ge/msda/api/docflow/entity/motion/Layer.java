/*
 * Stores one layer of a motion template: the template it belongs to by MOTION_TEMPLATE_ID, its
 * place in order and an active flag. The template link is a plain Long id rather than a JPA
 * association, so loading a layer does not load its MotionTemplate.
 */
package ge.msda.api.docflow.entity.motion;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Step of a motion template; orderId gives the position, starting at 1.
 */
@Entity
@Table(name = "LAYERS")
public class Layer {

    @Id
    @Column(name = "ID")
    private Long id;

    @Column(name = "MOTION_TEMPLATE_ID")
    private Long motionTemplateId;

    @Column(name = "ORDER_ID")
    private Integer orderId;

    /**
     * IS_ACTIVE is read as a nullable Integer. Compare it with equals, because unboxing a null
     * value into an int throws NullPointerException.
     */
    @Column(name = "IS_ACTIVE")
    private Integer isActive;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getMotionTemplateId() {
        return motionTemplateId;
    }

    public void setMotionTemplateId(Long motionTemplateId) {
        this.motionTemplateId = motionTemplateId;
    }

    public Integer getOrderId() {
        return orderId;
    }

    public void setOrderId(Integer orderId) {
        this.orderId = orderId;
    }

    public Integer getIsActive() {
        return isActive;
    }

    public void setIsActive(Integer isActive) {
        this.isActive = isActive;
    }
}
