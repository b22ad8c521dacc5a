/*
 * Maps an owner row, exposing only its id and GROUP_ID. The group is a plain value with no JPA
 * link to MAP_INFO, and ids come from SEQ_MAP_INFO_OWNERS on persist.
 */
package ge.msda.api.docflow.entity.document;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

/**
 * Owner of a map object; owners of one map object share a group id.
 */
@Entity
@Table(name = "MAP_INFO_OWNERS")
@SequenceGenerator(name = "seqMapInfoOwner", sequenceName = "SEQ_MAP_INFO_OWNERS", allocationSize = 1)
public class MapInfoOwner {

    @Id
    @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "seqMapInfoOwner")
    @Column(name = "ID")
    private Long id;

    /**
     * Several owner rows can carry the same group id; nothing here makes it unique.
     */
    @Column(name = "GROUP_ID")
    private Long groupId;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getGroupId() {
        return groupId;
    }

    public void setGroupId(Long groupId) {
        this.groupId = groupId;
    }
}
