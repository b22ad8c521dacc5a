/*
 * Pairs a Long id with an Integer sending type id; both are nullable and unchecked.
 */
package ge.msda.api.docflow.dto;

public class ChangeSendingTypeDTO {
	private Long id;
	private Integer sendingTypeId;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Integer getSendingTypeId() {
		return sendingTypeId;
	}

	public void setSendingTypeId(Integer sendingTypeId) {
		this.sendingTypeId = sendingTypeId;
	}

}
