/*
 * Holds three strings about one file as a plain mutable bean, with no decoding or checks of its
 * own.
 */
package ge.msda.api.docflow.wrappers;

/**
 * An attached file of a DEA document, given as base64 data.
 */
public class DeaDocumentWrapper {

    /**
     * The file content stays base64-encoded here; any decoding is left to whoever reads it.
     */
    private String data;
    private String fileName;
    private String contentType;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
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
}
