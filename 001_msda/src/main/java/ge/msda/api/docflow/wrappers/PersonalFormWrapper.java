/*
 * Holds the inputs for a personal form as plain values: a form type, sender and author person ids,
 * a document id, receiver staff, person and organization ids, a sender staff id, a file id, a
 * thematic string and an action type. Every field is boxed or a String, so each starts null. The
 * bean does not check which combination of receivers is present.
 */
package ge.msda.api.docflow.wrappers;

public class PersonalFormWrapper {
    private Integer personalFormTypeId;
    private Long senderPersonId;
    private Long authorPersonId;
    private Long docId;
    /**
     * Three receiver ids sit side by side, for staff, person and organization. None is required,
     * and more than one may be set.
     */
    private Long receiverStaffId;
    private Long receiverPersonId;
    private Long receiverOrgId;
    private Long senderStaffId;
    /**
     * A String id, stored as given with no format check.
     */
    private String fileId;
    private String thematic;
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

    public Long getSenderStaffId() {
        return senderStaffId;
    }

    public void setSenderStaffId(Long senderStaffId) {
        this.senderStaffId = senderStaffId;
    }

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public Integer getPersonalFormTypeId() {
        return personalFormTypeId;
    }

    public void setPersonalFormTypeId(Integer personalFormTypeId) {
        this.personalFormTypeId = personalFormTypeId;
    }

    public String getThematic() {
        return thematic;
    }

    public void setThematic(String thematic) {
        this.thematic = thematic;
    }

    public Integer getActionTypeId() {
        return actionTypeId;
    }

    public void setActionTypeId(Integer actionTypeId) {
        this.actionTypeId = actionTypeId;
    }
}
