/*
 * Carries the order-form input as plain properties with no logic: each setter stores its value and
 * each getter returns it, every field null until set.
 */
package ge.msda.api.docflow.wrappers.order;

/**
 * Values for the order form of an order document.
 */
public class OrderFormWrapper {

    /**
     * The document id ties these values to one document; as a boxed Long it is null when none was
     * given.
     */
    private Long docId;
    /**
     * Sender and author each come as a person id and a staff id, kept as separate fields with no
     * check that the two belong together.
     */
    private Long senderPersonId;
    private Long senderStaffId;
    private Long authorPersonId;
    private Long authorStaffId;
    private Long senderActionLocalPersonId;
    /**
     * A boxed Integer, so null means no action type was chosen, apart from a code of 0.
     */
    private Integer actionTypeId;
    private String thematic;

    public Long getDocId() {
        return docId;
    }

    public void setDocId(Long docId) {
        this.docId = docId;
    }

    public Long getSenderPersonId() {
        return senderPersonId;
    }

    public void setSenderPersonId(Long senderPersonId) {
        this.senderPersonId = senderPersonId;
    }

    public Long getSenderStaffId() {
        return senderStaffId;
    }

    public void setSenderStaffId(Long senderStaffId) {
        this.senderStaffId = senderStaffId;
    }

    public Long getAuthorPersonId() {
        return authorPersonId;
    }

    public void setAuthorPersonId(Long authorPersonId) {
        this.authorPersonId = authorPersonId;
    }

    public Long getAuthorStaffId() {
        return authorStaffId;
    }

    public void setAuthorStaffId(Long authorStaffId) {
        this.authorStaffId = authorStaffId;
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
}
