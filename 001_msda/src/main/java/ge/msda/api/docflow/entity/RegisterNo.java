/*
 * Entity for REGISTER_NOS with a sequence-generated key, a two-part number (a text first part and
 * a Long second part), the CLIENT_ID it belongs to, and an optimistic-lock version.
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
 * Daily post register number counter per client; the version backs the repository's READ lock.
 */
@Entity
@Table(name = "REGISTER_NOS")
public class RegisterNo {

    @Id
    @SequenceGenerator(name = "REGISTER_NOS_SEQ_GEN", sequenceName = "REGISTER_NOS_SEQ", allocationSize = 1)
    @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "REGISTER_NOS_SEQ_GEN")
    @Column(name = "ID")
    private Long id;

    @Column(name = "ID_FIRST_PART")
    private String idFirstPart;

    /**
     * Because this is a boxed Long, a row loaded with a null second part throws
     * NullPointerException when it is unboxed to compute the next number.
     */
    @Column(name = "ID_SECOND_PART")
    private Long idSecondPart;

    @Column(name = "CLIENT_ID")
    private Long clientId;

    /**
     * Only the provider manages this value: each update increments it and fails if another
     * transaction changed the row first, so two concurrent callers cannot both save the same next
     * number.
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
