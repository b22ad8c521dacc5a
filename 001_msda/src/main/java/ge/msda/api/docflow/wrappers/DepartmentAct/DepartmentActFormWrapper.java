/*
 * Holds a flat set of numeric identifiers plus an action type and a thematic string, each reached
 * through a matching getter and setter with no validation and no field derived from another.
 */
package ge.msda.api.docflow.wrappers.DepartmentAct;

public class DepartmentActFormWrapper
{
    /**
     * All six id fields are boxed Long, so an unset one reads as null rather than zero, and
     * unboxing it without a null check throws NullPointerException.
     */
    private Long senderPersonId;
    private Long authorPersonId;
    private Long docId;
    private Long senderStaffId;
    private Long authorStaffId;
    private Long senderActionLocalPersonId;
    /**
     * Integer rather than int, so a missing action type stays distinguishable from a type of zero.
     */
    private Integer actionTypeId;
    private String thematic;

    public Long getSenderPersonId()
    {
        return senderPersonId;
    }

    public void setSenderPersonId(Long senderPersonId)
    {
        this.senderPersonId = senderPersonId;
    }

    public Long getAuthorPersonId()
    {
        return authorPersonId;
    }

    public void setAuthorPersonId(Long authorPersonId)
    {
        this.authorPersonId = authorPersonId;
    }

    public Long getDocId()
    {
        return docId;
    }

    public void setDocId(Long docId)
    {
        this.docId = docId;
    }

    public Long getSenderStaffId()
    {
        return senderStaffId;
    }

    public void setSenderStaffId(Long senderStaffId)
    {
        this.senderStaffId = senderStaffId;
    }

    public Long getAuthorStaffId()
    {
        return authorStaffId;
    }

    public void setAuthorStaffId(Long authorStaffId)
    {
        this.authorStaffId = authorStaffId;
    }

    public Long getSenderActionLocalPersonId()
    {
        return senderActionLocalPersonId;
    }

    public void setSenderActionLocalPersonId(Long senderActionLocalPersonId)
    {
        this.senderActionLocalPersonId = senderActionLocalPersonId;
    }

    public Integer getActionTypeId()
    {
        return actionTypeId;
    }

    public void setActionTypeId(Integer actionTypeId)
    {
        this.actionTypeId = actionTypeId;
    }

    public String getThematic() {
        return thematic;
    }

    /**
     * The value is stored exactly as given; null and empty strings pass through unchanged.
     */
    public void setThematic(String thematic) {
        this.thematic = thematic;
    }
}
