/*
 * Maps one row of CHANCELLERY_APPLICANT_GOV, tying a document id to an organization id, a signer
 * id and position, announcement document details and a parent id through plain accessors. The key
 * comes from CHANCELLERY_APPLICANT_GOV_SEQ. Every reference is a bare Long, so no related entity
 * is loaded with the row, and lookups by those ids are left to the caller.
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
@Table(name = "CHANCELLERY_APPLICANT_GOV")
public class ChancelleryApplicantGovernment {
    @Id
    @SequenceGenerator(name = "CHANCELLERY_APPLICANT_GOV_SEQ_GEN", sequenceName = "CHANCELLERY_APPLICANT_GOV_SEQ", allocationSize = 1)
    @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "CHANCELLERY_APPLICANT_GOV_SEQ_GEN")
    private Long id;

    @Column(name = "DOCUMENT_ID")
    private Long documentId;

    @Column(name = "ORGANIZATION_ID")
    private Long organizationId;

    @Column(name = "SIGNER_ID")
    private Long signerId;

    /**
     * Stored as a String, so the value keeps any letters or leading zeros exactly as set, and it
     * is compared as text, not as a number.
     */
    @Column(name = "ANNOUNCEMENT_DOC_ID")
    private String announcementDocId;

    @Column(name = "ANNOUNCEMENT_DOC_DATE")
    private Date announcementDocDate;

    @Column(name = "PARENT_ID")
    private Long parentId;
    
    @Column(name = "SIGNER_POSITION")
    private String signerPosition;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    public Long getSignerId() {
        return signerId;
    }

    public void setSignerId(Long signerId) {
        this.signerId = signerId;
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

    public Long getDocumentId() {
        return documentId;
    }

    public void setDocumentId(Long documentId) {
        this.documentId = documentId;
    }

    public Long getParentId() {
        return parentId;
    }

    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }

    public String getSignerPosition() {
        return signerPosition;
    }

    public void setSignerPosition(String signerPosition) {
        this.signerPosition = signerPosition;
    }
}
