/*
 * Holds six optional identifiers, each boxed so an unset one reads as null, with a plain getter
 * and setter per field and no validation.
 */
package ge.msda.api.docflow.wrappers;

public class TaskSearchWrapper 
{
	private Long clientId;
	
	private Long docId;
	/**
	 * typeId and statusId are Integer while the other four are Long, so callers must pass the
	 * matching boxed type.
	 */
	private Integer typeId;
	private Integer statusId;
	private Long caseDocId;
	private Long senderStaffUnitId;
	
	public Long getClientId() {
		return clientId;
	}

	public void setClientId(Long clientId) {
		this.clientId = clientId;
	}

	public Long getCaseDocId()
	{
		return caseDocId;
	}

	public void setCaseDocId(Long caseDocId)
	{
		this.caseDocId = caseDocId;
	}

	public Integer getStatusId() {
		return statusId;
	}

	public void setStatusId(Integer statusId) {
		this.statusId = statusId;
	}

	public Integer getTypeId() {
		return typeId;
	}

	public void setTypeId(Integer typeId) {
		this.typeId = typeId;
	}

	public Long getDocId() {
		return docId;
	}

	public void setDocId(Long docId) {
		this.docId = docId;
	}

	public Long getSenderStaffUnitId()
	{
		return senderStaffUnitId;
	}

	public void setSenderStaffUnitId(Long senderStaffUnitId)
	{
		this.senderStaffUnitId = senderStaffUnitId;
	}
}
