/*
 * Maps a CATEGORY_FILES row that ties a category id to an active flag; it has only fields with
 * getters and setters.
 */
package ge.msda.api.docflow.entity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * A file attached to a category.
 */
@Entity
@Table(name = "CATEGORY_FILES")
public class CategoryFile {

    /**
     * No generator is declared, so the caller must assign the id before persisting; the provider
     * will not produce one.
     */
    @Id
    @Column(name = "ID")
    private Long id;

    @Column(name = "CATEGORY_ID")
    private Long categoryId;

    /**
     * This is an Integer, not a boolean, so the stored number comes through unchanged and may be
     * null.
     */
    @Column(name = "IS_ACTIVE")
    private Integer isActive;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public Integer getIsActive() {
        return isActive;
    }

    public void setIsActive(Integer isActive) {
        this.isActive = isActive;
    }
}
