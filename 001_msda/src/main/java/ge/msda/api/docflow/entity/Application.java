/*
 * Maps one row of APPLICATIONS: an ID, a short name, a full name, a prefix, a launch flag, a
 * client ID and an insert timestamp. It does not extend BaseEntity, so INSERT_DATE is declared
 * here and is not filled automatically; it stays null until a caller sets it.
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
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * IDs come from SEQ_APPLICATIONS, one sequence value per inserted row, because allocationSize is
 * 1.
 */
@Entity
@Table(name = "APPLICATIONS")
@SequenceGenerator(name = "seqApplication", sequenceName = "SEQ_APPLICATIONS", allocationSize = 1)
public class Application {

    @Id
    @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "seqApplication")
    @Column(name = "APPLICATION_ID")
    private Long applicationId;

    @Column(name = "APPLICATION_NAME")
    private String applicationName;

    @Column(name = "APPLICATION_PREFIX")
    private String applicationPrefix;

    /**
     * Integer flag mapped to a numeric column; it can be null and its values are not restricted
     * here.
     */
    @Column(name = "IS_LAUNCHED_ON_MSDA")
    private Integer isLAunchedOnMsda;

    @Column(name = "APPLICATION_FULL_NAME")
    private String applicationFullName;

    /**
     * Stored as a bare ID with no relation, so no client record is loaded with the application.
     */
    @Column(name = "CLIENT_ID")
    private Long clientId;

    /**
     * TIMESTAMP keeps both the date and the time of day in the column, not just the date.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "INSERT_DATE")
    private Date insertDate;

    public Long getApplicationId() {
        return applicationId;
    }

    public void setApplicationId(Long applicationId) {
        this.applicationId = applicationId;
    }

    public String getApplicationName() {
        return applicationName;
    }

    public void setApplicationName(String applicationName) {
        this.applicationName = applicationName;
    }

    public String getApplicationPrefix() {
        return applicationPrefix;
    }

    public void setApplicationPrefix(String applicationPrefix) {
        this.applicationPrefix = applicationPrefix;
    }

    public Integer getIsLAunchedOnMsda() {
        return isLAunchedOnMsda;
    }

    public void setIsLAunchedOnMsda(Integer isLAunchedOnMsda) {
        this.isLAunchedOnMsda = isLAunchedOnMsda;
    }

    public String getApplicationFullName() {
        return applicationFullName;
    }

    public void setApplicationFullName(String applicationFullName) {
        this.applicationFullName = applicationFullName;
    }

    public Long getClientId() {
        return clientId;
    }

    public void setClientId(Long clientId) {
        this.clientId = clientId;
    }

    public Date getInsertDate() {
        return insertDate;
    }

    public void setInsertDate(Date insertDate) {
        this.insertDate = insertDate;
    }
}
