package ge.msda.api.docflow.entity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Links a legalisation type to the action, building status and category it applies to.
 */
@Entity
@Table(name = "LEGALISATION_JOINS")
public class LegalisationJoin {

    @Id
    @Column(name = "ID")
    private Long id;

    @Column(name = "ACTION_ID")
    private Long actionId;

    @Column(name = "BUILDING_STATUS_ID")
    private Long buildingStatusId;

    @Column(name = "CATEGORY_ID")
    private Long categoryId;

    @Column(name = "LEGALISATION_TYPE_ID")
    private Long legalisationTypeId;
}
