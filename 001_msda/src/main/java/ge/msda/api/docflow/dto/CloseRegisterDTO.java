/*
 * Carries a single nullable Long register id through plain accessors.
 */
package ge.msda.api.docflow.dto;

public class CloseRegisterDTO {
	private Long registerId;

	public Long getRegisterId() {
		return registerId;
	}

	public void setRegisterId(Long registerId) {
		this.registerId = registerId;
	}
}
