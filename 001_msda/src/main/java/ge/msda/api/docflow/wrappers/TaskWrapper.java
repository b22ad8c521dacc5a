/*
 * Carries seven plain fields, six Long identifiers and a free-text comment, with getters and
 * setters and no validation.
 */
package ge.msda.api.docflow.wrappers;

public class TaskWrapper
{
	private Long id;
    /**
     * parentId is just another Long: nothing checks that it differs from id or points to an
     * existing record, so null or a self-reference is accepted.
     */
    private Long parentId;
    /**
     * Receiver and sender each have a unit id and a person id stored separately; either or both
     * may be null, and nothing requires them to match.
     */
    private Long receiverUnitId;
    private Long receiverPersonId;
    private Long senderUnitId;
    private Long senderPersonId;
    private String comment;
	
	public Long getId() {
		return id;
	}
	public void setId(Long id) {
		this.id = id;
	}
	public Long getParentId()
    {
        return parentId;
    }
    public void setParentId(Long parentId)
    {
        this.parentId = parentId;
    }
    public Long getReceiverUnitId()
    {
        return receiverUnitId;
    }
    public void setReceiverUnitId(Long receiverUnitId)
    {
        this.receiverUnitId = receiverUnitId;
    }
    public Long getReceiverPersonId()
    {
        return receiverPersonId;
    }
    public void setReceiverPersonId(Long receiverPersonId)
    {
        this.receiverPersonId = receiverPersonId;
    }
    public Long getSenderUnitId()
    {
        return senderUnitId;
    }
    public void setSenderUnitId(Long senderUnitId)
    {
        this.senderUnitId = senderUnitId;
    }
    public Long getSenderPersonId()
    {
        return senderPersonId;
    }
    public void setSenderPersonId(Long senderPersonId)
    {
        this.senderPersonId = senderPersonId;
    }
    public String getComment()
    {
        return comment;
    }
    /**
     * The comment is stored as given, with no trimming or length check.
     */
    public void setComment(String comment)
    {
        this.comment = comment;
    }
    
   
}
