/*
 * Maps one row of the ANSWERS table, linking DOC_ID and CASE_DOC_ID to a person ID and an
 * organization ID, plus a sending type and a target address string. It holds only fields and
 * accessors, and nothing here checks which of the ID fields are set.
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
@Table(name = "ANSWERS")
public class Answer {

    @Id
    @SequenceGenerator(name = "ANSWERS_SEQ_GEN", sequenceName = "ANSWERS_SEQ", allocationSize = 1)
    @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "ANSWERS_SEQ_GEN")
    private Long id;

    @Column(name = "PERSON_ID")
    private Long personId;

    @Column(name = "ORGANIZATION_ID")
    private Long organizationId;

    /**
     * Integer rather than boolean, so it stores whatever number is set and may be null.
     */
    @Column( name = "IS_COPY")
    private Integer isCopy;

    @Column(name = "DOC_ID")
    private Long docId;

    @Column(name = "CASE_DOC_ID")
    private Long caseDocId;

    @Column(name = "SENDING_TYPE_ID")
    private Integer sendingTypeId;

    @Column(name = "TARGET_ADDRESS")
    private String targetAddress;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getPersonId() {
        return personId;
    }

    public void setPersonId(Long personId) {
        this.personId = personId;
    }

    public Long getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    public Integer getIsCopy() {
        return isCopy;
    }

    public void setIsCopy(Integer isCopy) {
        this.isCopy = isCopy;
    }

    public Long getDocId() {
        return docId;
    }

    public void setDocId(Long docId) {
        this.docId = docId;
    }

    public Long getCaseDocId() {
        return caseDocId;
    }

    public void setCaseDocId(Long caseDocId) {
        this.caseDocId = caseDocId;
    }

    public Integer getSendingTypeId() {
        return sendingTypeId;
    }

    public void setSendingTypeId(Integer sendingTypeId) {
        this.sendingTypeId = sendingTypeId;
    }

    public String getTargetAddress() {
        return targetAddress;
    }

    public void setTargetAddress(String targetAddress) {
        this.targetAddress = targetAddress;
    }
}
