/*
 * Entity for PERSONAL_DOCUMENT_NOS rows with a sequence key, a number split into a text part and a
 * Long part, a client id and a version column for optimistic locking.
 */
package ge.msda.api.docflow.entity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.Version;

/**
 * Daily personal document number counter; the version backs the repository's READ lock.
 */
@Entity
@Table(name = "PERSONAL_DOCUMENT_NOS")
public class PersonalDocumentNo {

    @Id
    @SequenceGenerator(name = "PERSONAL_DOCUMENT_NOS_SEQ_GEN", sequenceName = "PERSONAL_DOCUMENT_NOS_SEQ", allocationSize = 1)
    @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "PERSONAL_DOCUMENT_NOS_SEQ_GEN")
    @Column(name = "ID")
    private Long id;

    @Column(name = "ID_FIRST_PART")
    private String idFirstPart;

    @Column(name = "ID_SECOND_PART")
    private Long idSecondPart;

    @Column(name = "CLIENT_ID")
    private Long clientId;

    /**
     * The provider increments VERSION on each update and puts the version it read into the
     * UPDATE's WHERE clause. If two transactions both read version 5, the first commit writes 6,
     * and the second finds no matching row and fails instead of overwriting the counter. There are
     * no accessors, so only the provider touches it.
     */
    @Version
    @Column(name = "VERSION")
    private Long version;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getIdFirstPart() {
        return idFirstPart;
    }

    public void setIdFirstPart(String idFirstPart) {
        this.idFirstPart = idFirstPart;
    }

    public Long getIdSecondPart() {
        return idSecondPart;
    }

    public void setIdSecondPart(Long idSecondPart) {
        this.idSecondPart = idSecondPart;
    }

    public Long getClientId() {
        return clientId;
    }

    public void setClientId(Long clientId) {
        this.clientId = clientId;
    }
}
