/*
 * JPA entity for EXTERNAL_VISA_ISSUERS that ties one document id to an issuer described by local
 * person, staff and person ids, plus a client id. All references are plain Long columns with no
 * JPA relationships. The mapping therefore allows several rows for the same document, and nothing
 * here checks that the ids exist.
 */
package ge.msda.api.docflow.entity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

@Entity
@Table(name = "EXTERNAL_VISA_ISSUERS")
public class ExternalVisaIssuer {

    /**
     * Ids come from EXTERNAL_VISA_ISSUERS_SEQ, one sequence call per insert.
     */
    @Id
    @SequenceGenerator(name = "EXTERNAL_VISA_ISSUERS_GEN_SEQ", sequenceName = "EXTERNAL_VISA_ISSUERS_SEQ", allocationSize = 1)
    @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "EXTERNAL_VISA_ISSUERS_GEN_SEQ")
    private Long id;

    @Column(name = "LOCAL_PERSON_ID")
    private Long localPersonId;

    @Column(name = "STAFF_ID")
    private Long staffId;

    @Column(name = "PERSON_ID")
    private Long personId;

    @Column(name = "DOC_ID")
    private Long docId;

    @Column(name = "CLIENT_ID")
    private Long clientId;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getLocalPersonId() {
        return localPersonId;
    }

    public void setLocalPersonId(Long localPersonId) {
        this.localPersonId = localPersonId;
    }

    public Long getStaffId() {
        return staffId;
    }

    public void setStaffId(Long staffId) {
        this.staffId = staffId;
    }

    public Long getPersonId() {
        return personId;
    }

    public void setPersonId(Long personId) {
        this.personId = personId;
    }

    public Long getDocId() {
        return docId;
    }

    public void setDocId(Long docId) {
        this.docId = docId;
    }

    public Long getClientId() {
        return clientId;
    }

    public void setClientId(Long clientId) {
        this.clientId = clientId;
    }

}
