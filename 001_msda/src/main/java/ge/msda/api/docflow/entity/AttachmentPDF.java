/*
 * Maps one row of ATTACHMENT_PDF. A row holds image IDs for the header, footer, background and
 * stamp, plus an attachment name, a language ID, a letter type and special regalia text. It also
 * carries org unit, client and document result type IDs. The class has only fields and accessors,
 * with no lookup or selection logic of its own.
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
@Table(name = "ATTACHMENT_PDF")
public class AttachmentPDF {

    @Id
    @SequenceGenerator(
            name = "ATTACHMENT_PDF_SEQ_GEN",
            sequenceName = "ATTACHMENT_PDF_SEQ",
            allocationSize = 1
    )
    @GeneratedValue(
            strategy = GenerationType.SEQUENCE,
            generator = "ATTACHMENT_PDF_SEQ_GEN"
    )
    private Long id;

    /**
     * The image and stamp IDs are Strings, not numbers, so they are stored and compared as text;
     * none of them is checked for format or presence here.
     */
    @Column(name = "HEADER_IMAGE_ID")
    private String headerImageId;

    @Column(name = "FOOTER_IMAGE_ID")
    private String footerImageId;

    @Column(name = "BACKGROUND_IMAGE_ID")
    private String backgroundImageId;

    /**
     * Named orgUnitId and mapped to ORG_UNIT_ID, unlike the UNIT_ID column used by the other
     * entities shown.
     */
    @Column(name = "ORG_UNIT_ID")
    private Long orgUnitId;

    @Column(name = "CLIENT_ID")
    private Long clientId;

    /**
     * Integer here, while AnswerTemplateGroup maps its DOCUMENT_RESULT_TYPE_ID as Long, so equals
     * between the two boxed values is false even for the same number.
     */
    @Column(name = "DOCUMENT_RESULT_TYPE_ID")
    private Integer documentResultTypeId;

    @Column(name = "STAMP_ID")
    private String stampId;

    @Column(name = "LETTER_TYPE")
    private Integer letterType;

    @Column(name = "ATTACHMENT_NAME")
    private String attachmentName;

    @Column(name = "LANGUAGE_ID")
    private Integer languageId;

    /**
     * Free text with no length or content check in this class; only the column's own limits apply
     * on insert.
     */
    @Column(name = "SPECIAL_REGALIA_TEXT")
    private String specialRegaliaText;


    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getHeaderImageId() {
        return headerImageId;
    }

    public void setHeaderImageId(String headerImageId) {
        this.headerImageId = headerImageId;
    }

    public String getFooterImageId() {
        return footerImageId;
    }

    public void setFooterImageId(String footerImageId) {
        this.footerImageId = footerImageId;
    }

    public String getBackgroundImageId() {
        return backgroundImageId;
    }

    public void setBackgroundImageId(String backgroundImageId) {
        this.backgroundImageId = backgroundImageId;
    }

    public Long getOrgUnitId() {
        return orgUnitId;
    }

    public void setOrgUnitId(Long orgUnitId) {
        this.orgUnitId = orgUnitId;
    }

    public Long getClientId() {
        return clientId;
    }

    public void setClientId(Long clientId) {
        this.clientId = clientId;
    }

    public Integer getDocumentResultTypeId() {
        return documentResultTypeId;
    }

    public void setDocumentResultTypeId(Integer documentResultTypeId) {
        this.documentResultTypeId = documentResultTypeId;
    }

    public String getStampId() {
        return stampId;
    }

    public void setStampId(String stampId) {
        this.stampId = stampId;
    }

    public Integer getLetterType() {
        return letterType;
    }

    public void setLetterType(Integer letterType) {
        this.letterType = letterType;
    }

    public String getAttachmentName() {
        return attachmentName;
    }

    public void setAttachmentName(String attachmentName) {
        this.attachmentName = attachmentName;
    }

    public Integer getLanguageId() {
        return languageId;
    }

    public void setLanguageId(Integer languageId) {
        this.languageId = languageId;
    }

    public String getSpecialRegaliaText() {
        return specialRegaliaText;
    }

    public void setSpecialRegaliaText(String specialRegaliaText) {
        this.specialRegaliaText = specialRegaliaText;
    }
}
