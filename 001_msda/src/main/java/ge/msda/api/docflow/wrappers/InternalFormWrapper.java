/*
 * A flat set of Long ids, a String file id, a String theme and an Integer action type, set and
 * read through plain accessors. Every field starts null. Nothing requires a receiver staff, person
 * or organization id to be chosen over the others, and all three can be set together.
 */
package ge.msda.api.docflow.wrappers;

public class InternalFormWrapper {

    private Long senderPersonId;
    private Long authorPersonId;
    /**
     * This is a Long, so unboxing it while it is unset throws NullPointerException.
     */
    private Long docId;
    private Long receiverStaffId;
    private Long receiverPersonId;
    private Long receiverOrgId;
    private Long senderStaffId;
    /**
     * This is a String, unlike the Long ids beside it.
     */
    private String fileId;
    private String internalDocTheme;
    /**
     * This is a boxed Integer, so compare it with equals, because == on Integer objects matches
     * reliably only from -128 to 127.
     */
    private Integer actionTypeId;

    public Long getSenderPersonId() {
        return senderPersonId;
    }

    public void setSenderPersonId(Long senderPersonId) {
        this.senderPersonId = senderPersonId;
    }

    public Long getAuthorPersonId() {
        return authorPersonId;
    }

    public void setAuthorPersonId(Long authorPersonId) {
        this.authorPersonId = authorPersonId;
    }

    public Long getDocId() {
        return docId;
    }

    public void setDocId(Long docId) {
        this.docId = docId;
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

    public Long getReceiverOrgId() {
        return receiverOrgId;
    }

    public void setReceiverOrgId(Long receiverOrgId) {
        this.receiverOrgId = receiverOrgId;
    }

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public Long getSenderStaffId() {
        return senderStaffId;
    }

    public void setSenderStaffId(Long senderStaffId) {
        this.senderStaffId = senderStaffId;
    }

    public String getInternalDocTheme() {
        return internalDocTheme;
    }

    public void setInternalDocTheme(String internalDocTheme) {
        this.internalDocTheme = internalDocTheme;
    }

    public Integer getActionTypeId() {
        return actionTypeId;
    }

    public void setActionTypeId(Integer actionTypeId) {
        this.actionTypeId = actionTypeId;
    }
}
