/*
 * Maps one SERVICE_DESK_COMMENTS row to a JPA entity that holds an employee comment with a status,
 * a defect type, a document id, a motion id and a motion date. The sequence generator is declared
 * on the class and referenced by name from the id. Values come one at a time from
 * SEQ_SERVICE_DESK_COMMENTS on insert.
 */
package ge.msda.api.docflow.entity;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

@Entity
@Table(name = "SERVICE_DESK_COMMENTS")
@SequenceGenerator(name = "seqServiceDeskComment", sequenceName = "SEQ_SERVICE_DESK_COMMENTS", allocationSize = 1)
public class ServiceDeskComment {
    @Id
    @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "seqServiceDeskComment")
    @Column(name = "ID")
    private Long id;

    @Column(name = "EMPLOYEE_COMMENT")
    private String employeeComment;

    /**
     * Status is a bare Integer code and defectType is free text; this class gives neither a fixed
     * set of values.
     */
    @Column(name = "STATUS")
    private Integer status;

    @Column(name = "DEFECT_TYPE")
    private String defectType;

    /**
     * documentId and motionId are Integer, unlike the Long ids in the other docflow entities, so
     * they hold values only up to 2147483647.
     */
    @Column(name = "DOCUMENT_ID")
    private Integer documentId;

    @Column(name = "MOTION_ID")
    private Integer motionId;

    @Column(name = "MOTION_DATE")
    private Date motionDate;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getEmployeeComment() {
        return employeeComment;
    }

    public void setEmployeeComment(String employeeComment) {
        this.employeeComment = employeeComment;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getDefectType() {
        return defectType;
    }

    public void setDefectType(String defectType) {
        this.defectType = defectType;
    }

    public Integer getDocumentId() {
        return documentId;
    }

    public void setDocumentId(Integer documentId) {
        this.documentId = documentId;
    }

    public Integer getMotionId() {
        return motionId;
    }

    public void setMotionId(Integer motionId) {
        this.motionId = motionId;
    }

    public Date getMotionDate() {
        return motionDate;
    }

    public void setMotionDate(Date motionDate) {
        this.motionDate = motionDate;
    }
}
