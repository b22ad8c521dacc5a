package ge.msda.api.docflow.entity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Links a stage to the category, class and action of a building permission.
 */
@Entity
@Table(name = "CATEGORY_CLASS_STAGES")
public class CategoryClassStage {

    /**
     * The id is not generated, so it must be set before persisting. JPA reads and writes these
     * fields directly because the class has no accessors.
     */
    @Id
    @Column(name = "ID")
    private Long id;

    @Column(name = "CATEGORY_ID")
    private Long categoryId;

    @Column(name = "CLASS_ID")
    private Long classId;

    @Column(name = "ACTION_ID")
    private Long actionId;

    @Column(name = "STAGE_ID")
    private Long stageId;
}
