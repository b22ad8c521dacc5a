package ge.msda.api.docflow.wrappers;

/**
 * A file attached to a document that is sent to DEA, given as base64 content.
 */
public class DeaAttachedFileWrapper {

    /**
     * This holds the same three values as DeaDocumentWrapper, but the content is named
     * base64String there data. So the two do not fill each other by property name.
     */
    private String base64String;
    private String contentType;
    private String fileName;

    public String getBase64String() {
        return base64String;
    }

    public void setBase64String(String base64String) {
        this.base64String = base64String;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }
}
