/*
 * JPA entity for EXTERNAL_FORMS that records, for one document id, the sender, the author and the
 * receiver, along with sending, action and letter information types and a subject text. Every
 * party is stored as a plain numeric id column with no JPA relationship, so the entity loads no
 * person, staff or organization rows. Keeping those ids consistent is left to callers. A receiver
 * can be given by local person or organization id, by the DEA organization id, or by a free-text
 * name, address and type; the class requires none of them.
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
@Table(name = "EXTERNAL_FORMS")
public class ExternalForm {

    @Id
    @SequenceGenerator(name = "EXTERNAL_FORMS_GEN_SEQ", sequenceName = "EXTERNAL_FORMS_SEQ", allocationSize = 1)
    @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "EXTERNAL_FORMS_GEN_SEQ")
    private Long id;

    @Column(name = "DOC_ID")
    private Long docId;

    /**
     * The sender is described from several sides: local person id, staff id, person id and DEA
     * organization id. Each is a nullable Long, and the mapping requires none.
     */
    @Column(name = "SENDER_LOCAL_PERSON_ID")
    private Long senderLocalPersonId;

    /**
     * Sending type is an Integer code whose values are not defined in this class.
     */
    @Column(name = "SENDING_TYPE")
    private Integer sendingType;

    @Column(name = "AUTHOR_LOCAL_PERSON_ID")
    private Long authorLocalPersonId;

    @Column(name = "SENDER_STAFF_ID")
    private Long senderStaffId;

    @Column(name = "SENDER_PERSON_ID")
    private Long senderPersonId;

    @Column(name = "SENDER_ORGANIZATION_DEA_ID")
    private Long senderOrganizationDeaId;

    @Column(name = "RECEIVER_ORGANIZATION_DEA_ID")
    private Long receiverOrganizationDeaId;

    /**
     * The only identifier typed as text, carried alongside the numeric DEA organization ids.
     */
    @Column(name = "DEA_CORRELATION_Id")
    private String deaCorrelationId;

    @Column(name = "RECEIVER_PERSON_LOCAL_ID")
    private Long receiverPersonLocalId;

    @Column(name = "RECEIVER_ORGANIZATION_LOCAL_ID")
    private Long receiverOrganizationLocalId;

    /**
     * Free-text receiver details, nullable and not validated here, kept beside the id-based
     * receiver columns.
     */
    @Column(name = "RECEIVER_UNIDENTIFIED_NAME")
    private String receiverUnidentifiedName;

    @Column(name = "RECEIVER_UNIDENTIFIED_ADDRESS")
    private String receiverUnidentifiedAddress;

    @Column(name = "RECEIVER_UNIDENTIFIED_TYPE_ID")
    private Integer receiverUnidentifiedTypeId;

    /**
     * A third local person id, separate from senderLocalPersonId and authorLocalPersonId; the
     * entity stores all three independently.
     */
    @Column(name = "SENDER_ACTION_LOCAL_PERSON_ID")
    private Long senderActionLocalPersonId;

    @Column(name = "ACTION_TYPE_ID")
    private Integer actionTypeId;

    /**
     * Plain String column with no length in the mapping, so its limit is whatever the table
     * defines.
     */
    @Column(name = "THEMATIC")
    private String thematic;

    /**
     * Mapped as a Long, while the other type codes in this entity are Integers.
     */
    @Column(name = "LETTER_INFORMATION_TYPE")
    private Long letterInformationType;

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

    public Long getSenderLocalPersonId() {
        return senderLocalPersonId;
    }

    public void setSenderLocalPersonId(Long senderLocalPersonId) {
        this.senderLocalPersonId = senderLocalPersonId;
    }

    public Long getAuthorLocalPersonId() {
        return authorLocalPersonId;
    }

    public void setAuthorLocalPersonId(Long authorLocalPersonId) {
        this.authorLocalPersonId = authorLocalPersonId;
    }

    public Long getSenderStaffId() {
        return senderStaffId;
    }

    public void setSenderStaffId(Long senderStaffId) {
        this.senderStaffId = senderStaffId;
    }

    public Long getSenderPersonId() {
        return senderPersonId;
    }

    public void setSenderPersonId(Long senderPersonId) {
        this.senderPersonId = senderPersonId;
    }

    public Long getSenderOrganizationDeaId() {
        return senderOrganizationDeaId;
    }

    public void setSenderOrganizationDeaId(Long senderOrganizationDeaId) {
        this.senderOrganizationDeaId = senderOrganizationDeaId;
    }

    public Long getReceiverOrganizationDeaId() {
        return receiverOrganizationDeaId;
    }

    public void setReceiverOrganizationDeaId(Long receiverOrganizationDeaId) {
        this.receiverOrganizationDeaId = receiverOrganizationDeaId;
    }

    public String getDeaCorrelationId() {
        return deaCorrelationId;
    }

    public void setDeaCorrelationId(String deaCorrelationId) {
        this.deaCorrelationId = deaCorrelationId;
    }

    public Long getReceiverPersonLocalId() {
        return receiverPersonLocalId;
    }

    public void setReceiverPersonLocalId(Long receiverPersonLocalId) {
        this.receiverPersonLocalId = receiverPersonLocalId;
    }

    public Long getReceiverOrganizationLocalId() {
        return receiverOrganizationLocalId;
    }

    public void setReceiverOrganizationLocalId(Long receiverOrganizationLocalId) {
        this.receiverOrganizationLocalId = receiverOrganizationLocalId;
    }

    public String getReceiverUnidentifiedName() {
        return receiverUnidentifiedName;
    }

    public void setReceiverUnidentifiedName(String receiverUnidentifiedName) {
        this.receiverUnidentifiedName = receiverUnidentifiedName;
    }

    public String getReceiverUnidentifiedAddress() {
        return receiverUnidentifiedAddress;
    }

    public void setReceiverUnidentifiedAddress(String receiverUnidentifiedAddress) {
        this.receiverUnidentifiedAddress = receiverUnidentifiedAddress;
    }

    public Integer getSendingType() {
        return sendingType;
    }

    public void setSendingType(Integer sendingType) {
        this.sendingType = sendingType;
    }

    public Integer getReceiverUnidentifiedTypeId() {
        return receiverUnidentifiedTypeId;
    }

    public void setReceiverUnidentifiedTypeId(Integer receiverUnidentifiedTypeId) {
        this.receiverUnidentifiedTypeId = receiverUnidentifiedTypeId;
    }

    public Long getSenderActionLocalPersonId() {
        return senderActionLocalPersonId;
    }

    public void setSenderActionLocalPersonId(Long senderActionLocalPersonId) {
        this.senderActionLocalPersonId = senderActionLocalPersonId;
    }

    public Integer getActionTypeId() {
        return actionTypeId;
    }

    public void setActionTypeId(Integer actionTypeId) {
        this.actionTypeId = actionTypeId;
    }

    public String getThematic() {
        return thematic;
    }

    public void setThematic(String thematic) {
        this.thematic = thematic;
    }

    public Long getLetterInformationType() {
        return letterInformationType;
    }

    public void setLetterInformationType(Long letterInformationType) {
        this.letterInformationType = letterInformationType;
    }
}
