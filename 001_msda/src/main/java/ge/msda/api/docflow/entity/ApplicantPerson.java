/*
 * JPA entity for CHANCELLERY_APPLICANT_PERSON that joins a document id to a person id, both as
 * plain Long columns. There is no JPA relationship mapping, so loading a row never loads the
 * document or the person, and JPA does not check that either one exists.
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
 * Links a document to an applicant person by local person id.
 */
@Entity
@Table(name = "CHANCELLERY_APPLICANT_PERSON")
public class ApplicantPerson {

    /**
     * The id is drawn from CHANCELLERY_APPLICANT_PERSON_SEQ when the entity is persisted.
     * allocationSize 1 means each insert fetches one sequence value instead of reserving a block
     * of ids.
     */
    @Id
    @SequenceGenerator(name = "CHANCELLERY_APPLICANT_PERSON_SEQ_GEN", sequenceName = "CHANCELLERY_APPLICANT_PERSON_SEQ", allocationSize = 1)
    @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "CHANCELLERY_APPLICANT_PERSON_SEQ_GEN")
    @Column(name = "ID")
    private Long id;

    /**
     * Nothing in this class stops two rows from having the same documentId and personId pair.
     */
    @Column(name = "DOCUMENT_ID")
    private Long documentId;

    @Column(name = "PERSON_ID")
    private Long personId;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getDocumentId() {
        return documentId;
    }

    public void setDocumentId(Long documentId) {
        this.documentId = documentId;
    }

    public Long getPersonId() {
        return personId;
    }

    public void setPersonId(Long personId) {
        this.personId = personId;
    }
}
