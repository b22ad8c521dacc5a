/*
 * Maps a DEA_FORM row, linking a document id to a DEA document id together with an organization
 * id, a person id and a client id. All links are plain numbers, so the link is saved and read on
 * its own, and nothing loads or cascades to the documents it names.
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
 * Links a registered document to the DEA document it came from.
 */
@Entity
@Table(name = "DEA_FORM")
public class DeaForm {

    /**
     * The id comes from DEA_FORM_SEQ, one value per persist.
     */
    @Id
    @SequenceGenerator(name = "DEA_FORM_SEQ_GEN", sequenceName = "DEA_FORM_SEQ", allocationSize = 1)
    @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DEA_FORM_SEQ_GEN")
    @Column(name = "ID")
    private Long id;

    /**
     * docId and deaDocId are both raw ids; the mapping does not require either to be unique, so
     * several rows may name the same pair.
     */
    @Column(name = "DOC_ID")
    private Long docId;

    @Column(name = "DEA_DOC_ID")
    private Long deaDocId;

    /**
     * organizationId and personId are separate nullable columns; the class does not require
     * exactly one of them.
     */
    @Column(name = "ORGANIZATION_ID")
    private Long organizationId;

    @Column(name = "PERSON_ID")
    private Long personId;

    /**
     * The client id is stored as given and never filled in automatically.
     */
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

    public Long getDeaDocId() {
        return deaDocId;
    }

    public void setDeaDocId(Long deaDocId) {
        this.deaDocId = deaDocId;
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

    public Long getClientId() {
        return clientId;
    }

    public void setClientId(Long clientId) {
        this.clientId = clientId;
    }
}
