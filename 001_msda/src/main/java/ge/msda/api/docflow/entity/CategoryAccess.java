/*
 * Maps one CATEGORY_ACCESS row that pairs a user id with a category id under a sequence-generated
 * key; the other shared columns are inherited from the superclass.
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
 * Grants a user access to a category; the active flag, client and insert date come from BaseEntity.
 */
@Entity
@Table(name = "CATEGORY_ACCESS")
public class CategoryAccess extends BaseEntity {

    /**
     * The key stays null until the provider draws a value from CATEGORY_ACCESS_SEQ on persist, and
     * allocationSize 1 takes one sequence value per new row rather than reserving a block.
     */
    @Id
    @SequenceGenerator(name = "CATEGORY_ACCESS_SEQ_GEN", sequenceName = "CATEGORY_ACCESS_SEQ", allocationSize = 1)
    @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "CATEGORY_ACCESS_SEQ_GEN")
    @Column(name = "ID")
    private Long id;

    /**
     * Only the raw number is mapped, not a relation, so reading the user itself takes a separate
     * query.
     */
    @Column(name = "USER_ID")
    private Long userId;

    /**
     * A plain id like userId, so deleting or loading this row never cascades to the category.
     */
    @Column(name = "CATEGORY_ID")
    private Long categoryId;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }
}
