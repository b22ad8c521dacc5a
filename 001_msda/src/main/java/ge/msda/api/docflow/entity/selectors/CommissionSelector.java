/*
 * Loads a commission from COMMISSIONS by its key, the only column mapped.
 */
package ge.msda.api.docflow.entity.selectors;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Commission row of COMMISSIONS, read by its id.
 */
@Entity
@Table(name = "COMMISSIONS")
public class CommissionSelector {

	/**
	 * The key column is COMMISSION_ID, not ID, so queries on this class filter by commissionId.
	 */
	@Id
	@Column(name = "COMMISSION_ID")
	private Long commissionId;

	public Long getCommissionId() {
		return commissionId;
	}

	public void setCommissionId(Long commissionId) {
		this.commissionId = commissionId;
	}
}
