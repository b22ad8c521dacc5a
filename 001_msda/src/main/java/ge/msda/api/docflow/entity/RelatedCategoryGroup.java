/*
 * Entity for RELATED_CATEGORY_GROUPS rows, keyed by an assigned id and holding an LR_ID value, a
 * destination id and an active flag, all as boxed numbers that load as null when the column is
 * empty.
 */
package ge.msda.api.docflow.entity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "RELATED_CATEGORY_GROUPS")
public class RelatedCategoryGroup {

    @Id
    @Column(name = "ID")
    private Long id;

    @Column(name = "LR_ID")
    private Long lrId;

    @Column(name = "DESTINATION_ID")
    private Integer destinationId;

    /**
     * This is an Integer flag, not a boolean, so callers compare its value, and unboxing a null
     * here throws NullPointerException.
     */
    @Column(name = "IS_ACTIVE")
    private Integer isActive;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getLrId() {
        return lrId;
    }

    public void setLrId(Long lrId) {
        this.lrId = lrId;
    }

    public Integer getDestinationId() {
        return destinationId;
    }

    public void setDestinationId(Integer destinationId) {
        this.destinationId = destinationId;
    }

    public Integer getIsActive() {
        return isActive;
    }

    public void setIsActive(Integer isActive) {
        this.isActive = isActive;
    }
}
