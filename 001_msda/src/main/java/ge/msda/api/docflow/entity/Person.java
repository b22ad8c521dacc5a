/*
 * Entity for PERSONS rows whose key is drawn from PERSONS_SEQ, one value per insert. The generator
 * is declared on the class rather than on the field, but generator names are shared across the
 * whole persistence unit either way, so PERSONS_SEQ_GEN must not be reused for another sequence.
 * Fields map column by column under field access, and insertDate is the only temporal value.
 */
package ge.msda.api.docflow.entity;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * Local copy of a person; prId is the person id in the NAPR service.
 */
@Entity
@Table(name = "PERSONS")
@SequenceGenerator(name = "PERSONS_SEQ_GEN", sequenceName = "PERSONS_SEQ", allocationSize = 1)
public class Person {

    @Id
    @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "PERSONS_SEQ_GEN")
    @Column(name = "ID")
    private Long id;

    @Column(name = "PR_ID")
    private Long prId;

    /**
     * PID is kept as a String, so leading zeros in the stored value survive, unlike the numeric
     * PR_ID beside it.
     */
    @Column(name = "PID")
    private String pid;

    @Column(name = "FIRST_NAME")
    private String firstName;

    @Column(name = "LAST_NAME")
    private String lastName;

    @Column(name = "LIVING_PLACE")
    private String livingPlace;

    @Column(name = "CONTACT_ID")
    private Long contactId;

    /**
     * PASSPORT_FILE_ID is text, not a Long like the other id columns, so it is never parsed as a
     * number.
     */
    @Column(name = "PASSPORT_FILE_ID")
    private String passportFileId;

    /**
     * TemporalType.TIMESTAMP keeps both the date and the time of day; nothing in the entity sets
     * this field, so the caller must fill it before saving or null is written.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "INSERT_DATE")
    private Date insertDate;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getPrId() {
        return prId;
    }

    public void setPrId(Long prId) {
        this.prId = prId;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getLivingPlace() {
        return livingPlace;
    }

    public void setLivingPlace(String livingPlace) {
        this.livingPlace = livingPlace;
    }

    public Long getContactId() {
        return contactId;
    }

    public void setContactId(Long contactId) {
        this.contactId = contactId;
    }

    public String getPassportFileId() {
        return passportFileId;
    }

    public void setPassportFileId(String passportFileId) {
        this.passportFileId = passportFileId;
    }

    public Date getInsertDate() {
        return insertDate;
    }

    public void setInsertDate(Date insertDate) {
        this.insertDate = insertDate;
    }
}
