/*
 * Maps a DEA_DOCUMENT_ATTACHMENTS row: one file of a document, given by document id, file name,
 * content type, text content, a document type code, a main-file marker and a text file id.
 */
package ge.msda.api.docflow.entity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Lob;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

/**
 * A file of a DEA document; isMain 1 marks the main file.
 */
@Entity
@Table(name = "DEA_DOCUMENT_ATTACHMENTS")
public class DeaDocumentAttachment {

    /**
     * The key is drawn from DEA_DOCUMENT_ATTACHMENTS_SEQ one value at a time on persist.
     */
    @Id
    @SequenceGenerator(name = "DEA_DOCUMENT_ATTACHMENTS_SEQ_GEN", sequenceName = "DEA_DOCUMENT_ATTACHMENTS_SEQ", allocationSize = 1)
    @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DEA_DOCUMENT_ATTACHMENTS_SEQ_GEN")
    @Column(name = "ID")
    private Long id;

    /**
     * docId is a bare number, so attachments are found by querying on it rather than by navigating
     * from the document entity.
     */
    @Column(name = "DOC_ID")
    private Long docId;

    @Column(name = "FILE_NAME")
    private String fileName;

    @Column(name = "CONTENT_TYPE")
    private String contentType;

    @Lob
    @Column(name = "DATA")
    private String data;

    /**
     * docType is a raw Integer code with no enum behind it.
     */
    @Column(name = "DOC_TYPE")
    private Integer docType;

    /**
     * The marker is a plain Integer, and nothing here stops several attachments of one docId from
     * carrying it at once.
     */
    @Column(name = "IS_MAIN")
    private Integer isMain;

    /**
     * fileId is text, unlike the numeric ids, and is stored exactly as given.
     */
    @Column(name = "FILE_ID")
    private String fileId;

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

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public Integer getDocType() {
        return docType;
    }

    public void setDocType(Integer docType) {
        this.docType = docType;
    }

    public Integer getIsMain() {
        return isMain;
    }

    public void setIsMain(Integer isMain) {
        this.isMain = isMain;
    }

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }
}
