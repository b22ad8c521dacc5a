/*
 * Maps one DOCUMENT_INTERNAL row in which every party and reference is stored as a raw column
 * value, not a mapped association, so the entity joins nothing and cascades nothing. The ID comes
 * from a sequence on persist. Every other field is a nullable wrapper set through a plain setter,
 * and the class sets no rule about which of the alternative staff, person, local person or
 * organization IDs is filled. Because @Id sits on a field, the provider reads and writes the
 * fields directly and bypasses these getters and setters.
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
 * One receiver row of an internal document: author, signer, receiver and answer template of the document docId.
 */
@Entity
@Table(name = "DOCUMENT_INTERNAL")
public class DocumentInternal {

    /**
     * With allocationSize 1, each insert draws exactly one value from DOCUMENT_INTERNAL_SEQ rather
     * than reserving a block in memory; the field stays null until persist.
     */
    @Id
    @SequenceGenerator(name = "DOCUMENT_INTERNAL_SEQ_GEN", sequenceName = "DOCUMENT_INTERNAL_SEQ", allocationSize = 1)
    @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DOCUMENT_INTERNAL_SEQ_GEN")
    @Column(name = "ID")
    private Long id;

    /**
     * The owning document is a bare number, so deleting or changing that document never reaches
     * this row through JPA.
     */
    @Column(name = "DOC_ID")
    private Long docId;

    /**
     * Type and action codes are Integer while most IDs are Long; keep each field's Java type
     * matching its column when editing, and unbox only after a null check.
     */
    @Column(name = "INCOMING_TYPE_ID")
    private Integer incomingTypeId;

    @Column(name = "CLIENT_ID")
    private Long clientId;

    @Column(name = "ACTION_TYPE_ID")
    private Integer actionTypeId;

    /**
     * The author is recorded under several alternative ID columns (staff, local person and
     * person), the last two each with an action variant; any of them may be null.
     */
    @Column(name = "AUTHOR_STAFF_ID")
    private Long authorStaffId;

    @Column(name = "AUTHOR_LOCAL_PERSON_ID")
    private Long authorLocalPersonId;

    @Column(name = "AUTHOR_ACTION_LOCAL_PERSON_ID")
    private Long authorActionLocalPersonId;

    @Column(name = "AUTHOR_PERSON_ID")
    private Long authorPersonId;

    @Column(name = "AUTHOR_ACTION_PERSON_ID")
    private Long authorActionPersonId;

    /**
     * The signer columns mirror the author group, with SIGNER_ACTION_TYPE_ID added as an Integer
     * code.
     */
    @Column(name = "SIGNER_STAFF_ID")
    private Long signerStaffId;

    @Column(name = "SIGNER_PERSON_ID")
    private Long signerPersonId;

    @Column(name = "SIGNER_LOCAL_PERSON_ID")
    private Long signerLocalPersonId;

    @Column(name = "SIGNER_ACTION_LOCAL_PERSON_ID")
    private Long signerActionLocalPersonId;

    @Column(name = "SIGNER_ACTION_PERSON_ID")
    private Long signerActionPersonId;

    @Column(name = "SIGNER_ACTION_TYPE_ID")
    private Integer signerActionTypeId;

    /**
     * RECEIVER_TYPE_ID sits beside staff, person, local person, two organization IDs and an
     * unidentified name and address; this class does not tie the code to which of those columns is
     * filled.
     */
    @Column(name = "RECEIVER_TYPE_ID")
    private Integer receiverTypeId;

    @Column(name = "RECEIVER_STAFF_ID")
    private Long receiverStaffId;

    @Column(name = "RECEIVER_PERSON_ID")
    private Long receiverPersonId;

    @Column(name = "RECEIVER_LOCAL_PERSON_ID")
    private Long receiverLocalPersonId;

    /**
     * The local and DEA organization IDs are separate columns; if both are set, both are stored.
     */
    @Column(name = "RECEIVER_ORGANIZATION_LOCAL_ID")
    private Long receiverOrganizationLocalId;

    @Column(name = "RECEIVER_ORGANIZATION_DEA_ID")
    private Long receiverOrganizationDeaId;

    @Column(name = "RECEIVER_UNIDENTIFIED_TYPE_ID")
    private Integer receiverUnidentifiedTypeId;

    /**
     * Free text for a receiver without an ID; the String is stored as given, with no length check
     * here.
     */
    @Column(name = "RECEIVER_UNIDENTIFIED_NAME")
    private String receiverUnidentifiedName;

    @Column(name = "RECEIVER_UNIDENTIFIED_ADDRESS")
    private String receiverUnidentifiedAddress;

    /**
     * Only one sender column exists, an organization ID in the same DEA_ID form as the receiver's.
     */
    @Column(name = "SENDER_ORGANIZATION_DEA_ID")
    private Long senderOrganizationDeaId;

    /**
     * The target person is kept as person, local and staff IDs plus a free-text address,
     * independent of the receiver columns above.
     */
    @Column(name = "TARGET_PERSON_ID")
    private Long targetPersonId;

    @Column(name = "TARGET_PERSON_LOCAL_ID")
    private Long targetPersonLocalId;

    @Column(name = "TARGET_PERSON_STAFF_ID")
    private Long targetPersonStaffId;

    @Column(name = "TARGET_ADDRESS")
    private String targetAddress;

    @Column(name = "SENDING_TYPE")
    private Integer sendingType;

    /**
     * Correlation and file references are Strings, so non-numeric identifiers fit; compare them
     * with equals, not ==.
     */
    @Column(name = "DEA_CORRELATION_ID")
    private String deaCorrelationId;

    @Column(name = "THEMATIC")
    private String thematic;

    /**
     * This type code is mapped as Long, unlike the Integer codes elsewhere in the entity.
     */
    @Column(name = "LETTER_INFORMATION_TYPE")
    private Long letterInformationType;

    @Column(name = "FILE_ID")
    private String fileId;

    /**
     * Three answer template references and a free-text motivation; each is optional and
     * independent of the others here.
     */
    @Column(name = "ANSWER_TEMPLATE_ID")
    private Long answerTemplateId;

    @Column(name = "ANSWER_TEMPLATE_LOW_ID")
    private Long answerTemplateLowId;

    @Column(name = "ANSWER_TEMPLATE_NOTE_ID")
    private Long answerTemplateNoteId;

    @Column(name = "ANSWER_MOTIVATION_TEXT")
    private String answerMotivationText;

    /**
     * Returns null until the provider has persisted the entity and assigned a sequence value.
     */
    public Long getId() {
        return id;
    }

    /**
     * An ID set by hand on a detached copy is what merge uses to find the row whose state it
     * overwrites.
     */
    public void setId(Long id) {
        this.id = id;
    }

    public Long getDocId() {
        return docId;
    }

    /**
     * Any Long is accepted; nothing here checks that the document exists.
     */
    public void setDocId(Long docId) {
        this.docId = docId;
    }

    public Integer getIncomingTypeId() {
        return incomingTypeId;
    }

    public void setIncomingTypeId(Integer incomingTypeId) {
        this.incomingTypeId = incomingTypeId;
    }

    public Long getClientId() {
        return clientId;
    }

    public void setClientId(Long clientId) {
        this.clientId = clientId;
    }

    /**
     * Returns the boxed code; comparing two such Integers with == tests identity, so use equals.
     */
    public Integer getActionTypeId() {
        return actionTypeId;
    }

    public void setActionTypeId(Integer actionTypeId) {
        this.actionTypeId = actionTypeId;
    }

    public Long getAuthorStaffId() {
        return authorStaffId;
    }

    public void setAuthorStaffId(Long authorStaffId) {
        this.authorStaffId = authorStaffId;
    }

    public Long getAuthorLocalPersonId() {
        return authorLocalPersonId;
    }

    public void setAuthorLocalPersonId(Long authorLocalPersonId) {
        this.authorLocalPersonId = authorLocalPersonId;
    }

    public Long getAuthorActionLocalPersonId() {
        return authorActionLocalPersonId;
    }

    public void setAuthorActionLocalPersonId(Long authorActionLocalPersonId) {
        this.authorActionLocalPersonId = authorActionLocalPersonId;
    }

    public Long getAuthorPersonId() {
        return authorPersonId;
    }

    public void setAuthorPersonId(Long authorPersonId) {
        this.authorPersonId = authorPersonId;
    }

    public Long getAuthorActionPersonId() {
        return authorActionPersonId;
    }

    public void setAuthorActionPersonId(Long authorActionPersonId) {
        this.authorActionPersonId = authorActionPersonId;
    }

    public Long getSignerStaffId() {
        return signerStaffId;
    }

    public void setSignerStaffId(Long signerStaffId) {
        this.signerStaffId = signerStaffId;
    }

    public Long getSignerPersonId() {
        return signerPersonId;
    }

    public void setSignerPersonId(Long signerPersonId) {
        this.signerPersonId = signerPersonId;
    }

    public Long getSignerLocalPersonId() {
        return signerLocalPersonId;
    }

    public void setSignerLocalPersonId(Long signerLocalPersonId) {
        this.signerLocalPersonId = signerLocalPersonId;
    }

    public Long getSignerActionLocalPersonId() {
        return signerActionLocalPersonId;
    }

    public void setSignerActionLocalPersonId(Long signerActionLocalPersonId) {
        this.signerActionLocalPersonId = signerActionLocalPersonId;
    }

    public Long getSignerActionPersonId() {
        return signerActionPersonId;
    }

    public void setSignerActionPersonId(Long signerActionPersonId) {
        this.signerActionPersonId = signerActionPersonId;
    }

    public Integer getSignerActionTypeId() {
        return signerActionTypeId;
    }

    public void setSignerActionTypeId(Integer signerActionTypeId) {
        this.signerActionTypeId = signerActionTypeId;
    }

    public Integer getReceiverTypeId() {
        return receiverTypeId;
    }

    public void setReceiverTypeId(Integer receiverTypeId) {
        this.receiverTypeId = receiverTypeId;
    }

    public Long getReceiverStaffId() {
        return receiverStaffId;
    }

    public void setReceiverStaffId(Long receiverStaffId) {
        this.receiverStaffId = receiverStaffId;
    }

    public Long getReceiverPersonId() {
        return receiverPersonId;
    }

    public void setReceiverPersonId(Long receiverPersonId) {
        this.receiverPersonId = receiverPersonId;
    }

    public Long getReceiverLocalPersonId() {
        return receiverLocalPersonId;
    }

    public void setReceiverLocalPersonId(Long receiverLocalPersonId) {
        this.receiverLocalPersonId = receiverLocalPersonId;
    }

    public Long getReceiverOrganizationLocalId() {
        return receiverOrganizationLocalId;
    }

    public void setReceiverOrganizationLocalId(Long receiverOrganizationLocalId) {
        this.receiverOrganizationLocalId = receiverOrganizationLocalId;
    }

    public Long getReceiverOrganizationDeaId() {
        return receiverOrganizationDeaId;
    }

    public void setReceiverOrganizationDeaId(Long receiverOrganizationDeaId) {
        this.receiverOrganizationDeaId = receiverOrganizationDeaId;
    }

    public Integer getReceiverUnidentifiedTypeId() {
        return receiverUnidentifiedTypeId;
    }

    public void setReceiverUnidentifiedTypeId(Integer receiverUnidentifiedTypeId) {
        this.receiverUnidentifiedTypeId = receiverUnidentifiedTypeId;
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

    public Long getSenderOrganizationDeaId() {
        return senderOrganizationDeaId;
    }

    public void setSenderOrganizationDeaId(Long senderOrganizationDeaId) {
        this.senderOrganizationDeaId = senderOrganizationDeaId;
    }

    public Long getTargetPersonId() {
        return targetPersonId;
    }

    public void setTargetPersonId(Long targetPersonId) {
        this.targetPersonId = targetPersonId;
    }

    public Long getTargetPersonLocalId() {
        return targetPersonLocalId;
    }

    public void setTargetPersonLocalId(Long targetPersonLocalId) {
        this.targetPersonLocalId = targetPersonLocalId;
    }

    public Long getTargetPersonStaffId() {
        return targetPersonStaffId;
    }

    public void setTargetPersonStaffId(Long targetPersonStaffId) {
        this.targetPersonStaffId = targetPersonStaffId;
    }

    public String getTargetAddress() {
        return targetAddress;
    }

    public void setTargetAddress(String targetAddress) {
        this.targetAddress = targetAddress;
    }

    public Integer getSendingType() {
        return sendingType;
    }

    public void setSendingType(Integer sendingType) {
        this.sendingType = sendingType;
    }

    public String getDeaCorrelationId() {
        return deaCorrelationId;
    }

    public void setDeaCorrelationId(String deaCorrelationId) {
        this.deaCorrelationId = deaCorrelationId;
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

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    /**
     * Answer template IDs are returned as stored; null means the row holds no template reference.
     */
    public Long getAnswerTemplateId() {
        return answerTemplateId;
    }

    public void setAnswerTemplateId(Long answerTemplateId) {
        this.answerTemplateId = answerTemplateId;
    }

    public Long getAnswerTemplateLowId() {
        return answerTemplateLowId;
    }

    public void setAnswerTemplateLowId(Long answerTemplateLowId) {
        this.answerTemplateLowId = answerTemplateLowId;
    }

    public Long getAnswerTemplateNoteId() {
        return answerTemplateNoteId;
    }

    public void setAnswerTemplateNoteId(Long answerTemplateNoteId) {
        this.answerTemplateNoteId = answerTemplateNoteId;
    }

    public String getAnswerMotivationText() {
        return answerMotivationText;
    }

    /**
     * Like every setter here, it only assigns the field, so the change reaches the database at the
     * next flush, and only while the entity is managed.
     */
    public void setAnswerMotivationText(String answerMotivationText) {
        this.answerMotivationText = answerMotivationText;
    }
}
