/*
 * Pairs a receiver staff unit id with a count of active documents as two nullable Long values. The
 * constructor assigns both through the setters, so anything added to them also runs at
 * construction.
 */
package ge.msda.api.docflow.entity.pojos;

public class LessBusyStaff {
	
	private Long receiverStaffUnitId;
	private Long activeDocCnt;
	
	public LessBusyStaff(Long receiverStaffUnitId, Long activeDocCnt) {
		setReceiverStaffUnitId(receiverStaffUnitId);
		setActiveDocCnt(activeDocCnt);
	}

	public Long getReceiverStaffUnitId() {
		return receiverStaffUnitId;
	}

	public void setReceiverStaffUnitId(Long receiverStaffUnitId) {
		this.receiverStaffUnitId = receiverStaffUnitId;
	}

	public Long getActiveDocCnt() {
		return activeDocCnt;
	}

	public void setActiveDocCnt(Long activeDocCnt) {
		this.activeDocCnt = activeDocCnt;
	}
}
