/*
 * JPA entity for DOCUMENT_STAFF_RELATIONS. Each row ties a document id to a staff unit id, a
 * person id and a client id, all held as plain Long columns rather than mapped associations.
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
 * Marks that a staff unit and person took part in a document.
 */
@Entity
@Table(name = "DOCUMENT_STAFF_RELATIONS")
public class DocumentStaffRelation {

    /**
     * The key comes from DOCUMENT_STAFF_RELATIONS_SEQ one value per insert because allocationSize
     * is 1. It stays null until the entity is persisted.
     */
    @Id
    @SequenceGenerator(name = "DOCUMENT_STAFF_RELATIONS_SEQ_GEN", sequenceName = "DOCUMENT_STAFF_RELATIONS_SEQ", allocationSize = 1)
    @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DOCUMENT_STAFF_RELATIONS_SEQ_GEN")
    @Column(name = "ID")
    private Long id;

    /**
     * This and the other id columns are raw values, so the mapping neither loads nor checks the
     * document, unit, person or client rows they point at.
     */
    @Column(name = "DOC_ID")
    private Long docId;

    @Column(name = "STAFF_UNIT_ID")
    private Long staffUnitId;

    @Column(name = "PERSON_ID")
    private Long personId;

    @Column(name = "CLIENT_ID")
    private Long clientId;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getDocId() {
        return docId;
    }

    public void setDocId(Long docId) {
        this.docId = docId;
    }

    public Long getStaffUnitId() {
        return staffUnitId;
    }

    public void setStaffUnitId(Long staffUnitId) {
        this.staffUnitId = staffUnitId;
    }

    public Long getPersonId() {
        return personId;
    }

    public void setPersonId(Long personId) {
        this.personId = personId;
    }

    public Long getClientId() {
        return clientId;
    }

    public void setClientId(Long clientId) {
        this.clientId = clientId;
    }
}
