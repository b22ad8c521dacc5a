/*
 * Maps COMMISSION_EMPLOYEES rows, each linking a commission id to a status, with ids drawn one at
 * a time from SEQ_COMMISSION_EMPLOYEES.
 */
package ge.msda.api.docflow.entity.selectors;

import ge.msda.api.docflow.entity.pojos.Employee;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.Transient;

@Entity
@Table(name = "COMMISSION_EMPLOYEES")
@SequenceGenerator(name = "seqCommissionEmployee", sequenceName = "SEQ_COMMISSION_EMPLOYEES", allocationSize=1)
public class CommissionEmployeeSelector {
	
	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "seqCommissionEmployee")
    @Column(name = "COMMISSION_EMPLOYEE_ID")
	private Long commissionEmployeeId;
	
	/**
	 * Stored as Integer while the row's own id is Long, so values beyond Integer range cannot be
	 * held here.
	 */
	@Column(name = "COMMISSION_ID")
	private Integer commissionId;
	
	@Transient
	private Employee employee;

	@Column(name = "STATUS")
	private Integer status;
	
	public Long getCommissionEmployeeId() {
		return commissionEmployeeId;
	}
	public void setCommissionEmployeeId(Long commissionEmployeeId) {
		this.commissionEmployeeId = commissionEmployeeId;
	}
	
	public Integer getCommissionId() {
		return commissionId;
	}
	public void setCommissionId(Integer commissionId) {
		this.commissionId = commissionId;
	}
	
	public Employee getEmployee() {
		return employee;
	}
	public void setEmployee(Employee employee) {
		this.employee = employee;
	}
	
	public void setStatus(Integer status) {
		this.status = status;
	}
	public Integer getStatus() {
		return status;
	}
}
