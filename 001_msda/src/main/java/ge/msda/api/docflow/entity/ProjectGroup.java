/*
 * Entity for PROJECT_GROUPS whose only column is its key; persisting a new, empty instance draws a
 * fresh value from PROJECT_GROUPS_SEQ, and getId returns that value once the insert has run.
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
 * Only a generated id, which groups the project documents of one case.
 */
@Entity
@Table(name = "PROJECT_GROUPS")
public class ProjectGroup {

    @Id
    @SequenceGenerator(name = "PROJECT_GROUPS_SEQ_GEN", sequenceName = "PROJECT_GROUPS_SEQ", allocationSize = 1)
    @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "PROJECT_GROUPS_SEQ_GEN")
    @Column(name = "ID")
    private Long id;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
