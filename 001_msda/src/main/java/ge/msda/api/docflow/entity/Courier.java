/*
 * Maps one row of COURIERS to an entity with a sequence-generated key, a status and four id
 * references (local person, staff unit, employee, client). Each is read and written through a
 * plain accessor with no validation. The references are bare Long values, so loading a courier
 * loads none of the rows they point to.
 */
package ge.msda.api.docflow.entity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

@Entity
@Table(name = "COURIERS")
public class Courier {
    /**
     * The COURIER_GEN generator draws one value per insert from COURIER_GEN_SEQ, so the id is null
     * until the entity is persisted.
     */
    @Id
    @SequenceGenerator(name = "COURIER_GEN", sequenceName = "COURIER_GEN_SEQ", allocationSize = 1)
    @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "COURIER_GEN")
    private Long id;

    @Column(name = "LOCAL_PERSON_ID")
    private Long localPersonId;

    @Column(name = "STATUS")
    private Integer status;

    @Column(name = "STAFF_UNIT_ID")
    private Long staffUnitId;

    @Column(name = "EMPLOYEE_ID")
    private Long employeeId;

    @Column(name = "CLIENT_ID")
    private Long clientId;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getLocalPersonId() {
        return localPersonId;
    }

    public void setLocalPersonId(Long localPersonId) {
        this.localPersonId = localPersonId;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Long getStaffUnitId() {
        return staffUnitId;
    }

    public void setStaffUnitId(Long staffUnitId) {
        this.staffUnitId = staffUnitId;
    }

    public Long getEmployeeId() {
        return employeeId;
    }

    public void setEmployeeId(Long employeeId) {
        this.employeeId = employeeId;
    }

    public Long getClientId() {
        return clientId;
    }

    public void setClientId(Long clientId) {
        this.clientId = clientId;
    }
}
