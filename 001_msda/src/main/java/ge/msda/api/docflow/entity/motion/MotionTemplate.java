/*
 * Holds the keys by which a motion template is picked: motion type, destination, class, related
 * category group and a client custom motion case id. Each is a plain column value with no JPA
 * association, so loading a template loads nothing else. Layer rows refer back to a template
 * through their MOTION_TEMPLATE_ID.
 */
package ge.msda.api.docflow.entity.motion;

import ge.msda.api.docflow.entity.BaseEntity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Motion template chosen by destination, class, related category group, unit and client.
 */
@Entity
@Table(name = "MOTION_TEMPLATES")
public class MotionTemplate extends BaseEntity {

    /**
     * No generator is declared, so the id must be set before the template is persisted.
     */
    @Id
    @Column(name = "ID")
    private Long id;

    /**
     * motionTypeId and destinationId are Integer while classId and the other ids are Long. An
     * Integer 5 never equals a Long 5, so lookups must pass the matching boxed type.
     */
    @Column(name = "MOTION_TYPE_ID")
    private Integer motionTypeId;

    @Column(name = "DESTINATION_ID")
    private Integer destinationId;

    @Column(name = "CLASS_ID")
    private Long classId;

    @Column(name = "CLIENT_CUSTOM_MOTION_CASE_ID")
    private Long clientCustomMotionCaseId;

    @Column(name = "RELATED_CATEGORY_GROUP_ID")
    private Long relatedCategoryGroupId;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getMotionTypeId() {
        return motionTypeId;
    }

    public void setMotionTypeId(Integer motionTypeId) {
        this.motionTypeId = motionTypeId;
    }

    public Integer getDestinationId() {
        return destinationId;
    }

    public void setDestinationId(Integer destinationId) {
        this.destinationId = destinationId;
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

    public Long getRelatedCategoryGroupId() {
        return relatedCategoryGroupId;
    }

    public void setRelatedCategoryGroupId(Long relatedCategoryGroupId) {
        this.relatedCategoryGroupId = relatedCategoryGroupId;
    }
}
