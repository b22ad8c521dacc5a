package ge.msda.api.docflow.entity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Rows of CLASSES; the key column ID is read as classId.
 */
@Entity
@Table(name = "CLASSES")
public class Klass extends BaseEntity {

    /**
     * The column ID maps to the field classId, so JPQL must name classId, not id. The key is
     * assigned, not generated.
     */
    @Id
    @Column(name = "ID")
    private Long classId;

    public Long getClassId() {
        return classId;
    }

    public void setClassId(Long classId) {
        this.classId = classId;
    }
}
