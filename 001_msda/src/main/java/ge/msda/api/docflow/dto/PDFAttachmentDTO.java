/*
 * Describes one attachment: its id and name, integer codes for letter type, document result type
 * and language, an organisation unit id, and four string ids for the header, footer and background
 * images and the stamp. Every field is an optional boxed or String value.
 */
package ge.msda.api.docflow.dto;

public class PDFAttachmentDTO {

    private Long id;
    private String name;
    /**
     * letterType, documentResultType and languageId are plain integers; no enum or range check
     * limits the values they accept.
     */
    private Integer letterType;
    private Integer documentResultType;
    private Integer languageId;
    private Long orgUnitId;
    /**
     * The four image and stamp references are kept as String ids, not as file content, and the
     * bean does not check that they are non-empty or that they point to existing files.
     */
    private String headerImageId;
    private String footerImageId;
    private String backgroundImageId;
    private String stampId;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getLetterType() {
        return letterType;
    }

    public void setLetterType(Integer letterType) {
        this.letterType = letterType;
    }

    public Integer getDocumentResultType() {
        return documentResultType;
    }

    public void setDocumentResultType(Integer documentResultType) {
        this.documentResultType = documentResultType;
    }

    public Integer getLanguageId() {
        return languageId;
    }

    public void setLanguageId(Integer languageId) {
        this.languageId = languageId;
    }

    public Long getOrgUnitId() {
        return orgUnitId;
    }

    public void setOrgUnitId(Long orgUnitId) {
        this.orgUnitId = orgUnitId;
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

    public String getStampId() {
        return stampId;
    }

    public void setStampId(String stampId) {
        this.stampId = stampId;
    }
}
