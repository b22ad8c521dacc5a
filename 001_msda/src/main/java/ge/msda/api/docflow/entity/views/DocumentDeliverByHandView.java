/*
 * Reads, for each document delivered by hand, its client and unit plus an organization id and a
 * person id, all as plain Long values that load nothing else.
 */
package ge.msda.api.docflow.entity.views;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Row of DOCUMENT_DELIVER_BY_HAND_VIEW, a document delivered by hand.
 */
@Entity
@Table(name = "DOCUMENT_DELIVER_BY_HAND_VIEW")
public class DocumentDeliverByHandView {

    /**
     * Rows sharing one ID load as a single instance within a persistence context.
     */
    @Id
    @Column(name = "ID")
    private Long id;

    @Column(name = "CLIENT_ID")
    private Long clientId;

    @Column(name = "UNIT_ID")
    private Long unitId;

    /**
     * A NULL ORGANIZATION_ID or PERSON_ID reads as null rather than 0, so check for null before
     * unboxing.
     */
    @Column(name = "ORGANIZATION_ID")
    private Long organizationId;

    @Column(name = "PERSON_ID")
    private Long personId;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getClientId() {
        return clientId;
    }

    public void setClientId(Long clientId) {
        this.clientId = clientId;
    }

    public Long getUnitId() {
        return unitId;
    }

    public void setUnitId(Long unitId) {
        this.unitId = unitId;
    }

    public Long getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    public Long getPersonId() {
        return personId;
    }

    public void setPersonId(Long personId) {
        this.personId = personId;
    }
}
