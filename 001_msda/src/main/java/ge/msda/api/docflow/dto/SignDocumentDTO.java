/*
 * Identifies a document and a sign task and carries two strings, prefix and suffix, as plain
 * fields with getters and setters.
 */
package ge.msda.api.docflow.dto;

public class SignDocumentDTO {

    private Long docId;
    private Long signTaskId;
    /**
     * Prefix and suffix are stored as given; null and empty strings stay distinct.
     */
    private String prefix;
    private String suffix;

    public Long getDocId() {
        return docId;
    }

    public void setDocId(Long docId) {
        this.docId = docId;
    }

    public Long getSignTaskId() {
        return signTaskId;
    }

    public void setSignTaskId(Long signTaskId) {
        this.signTaskId = signTaskId;
    }

    public String getPrefix() {
        return prefix;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public String getSuffix() {
        return suffix;
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix;
    }
}
