/*
 * Maps one row of CHANCELLERY_APPLICANT_ORG, linking a document id to an organization, a
 * responsible person, a signer with a position and announcement document details, each exposed
 * through a plain getter and setter. It has the same shape as ChancelleryApplicantGovernment,
 * without the parent id and with a responsible person added. Like that class, it keeps every
 * reference as a bare Long id and draws its key from its own sequence.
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

@Entity
@Table(name  = "CHANCELLERY_APPLICANT_ORG")
public class ChancelleryApplicantOrganization {
    /**
     * One sequence value is taken per insert because allocationSize is 1, and the key stays null
     * on a new instance until it is persisted.
     */
    @Id
    @SequenceGenerator(name = "CHANCELLERY_APPLICANT_ORG_SEQ_GEN", sequenceName = "CHANCELLERY_APPLICANT_ORG_SEQ", allocationSize = 1)
    @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "CHANCELLERY_APPLICANT_ORG_SEQ_GEN")
    private Long id;

    @Column(name = "DOCUMENT_ID")
    private Long documentId;

    @Column(name = "ORGANIZATION_ID")
    private Long organizationId;

    /**
     * Held as a Long id, not an entity, so reading the field yields only the number and loads no
     * other row.
     */
    @Column(name = "RESPONSIBLE_PERSON")
    private Long responsiblePerson;

    @Column(name = "ANNOUNCEMENT_DOC_ID")
    private String announcementDocId;

    @Column(name = "ANNOUNCEMENT_DOC_DATE")
    private Date announcementDocDate;
    
    @Column(name = "SIGNER_ID")
    private Long signerId;
    
    @Column(name = "SIGNER_POSITION")
    private String signerPosition;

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

    public Long getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    public Long getResponsiblePerson() {
        return responsiblePerson;
    }

    public void setResponsiblePerson(Long responsiblePerson) {
        this.responsiblePerson = responsiblePerson;
    }

    public String getAnnouncementDocId() {
        return announcementDocId;
    }

    public void setAnnouncementDocId(String announcementDocId) {
        this.announcementDocId = announcementDocId;
    }

    public Date getAnnouncementDocDate() {
        return announcementDocDate;
    }

    public void setAnnouncementDocDate(Date announcementDocDate) {
        this.announcementDocDate = announcementDocDate;
    }

    public Long getSignerId() {
        return signerId;
    }

    public void setSignerId(Long signerId) {
        this.signerId = signerId;
    }

    public String getSignerPosition() {
        return signerPosition;
    }

    public void setSignerPosition(String signerPosition) {
        this.signerPosition = signerPosition;
    }
}
