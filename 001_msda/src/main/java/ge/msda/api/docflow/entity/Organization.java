/*
 * Entity for ORGANIZATIONS rows whose key comes from ORGANIZATIONS_SEQ, one value per insert since
 * allocationSize is 1. The remaining fields mirror their columns through plain getters and setters
 * under field access.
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
@Table(name = "ORGANIZATIONS")
public class Organization {

    @Id
    @SequenceGenerator(name = "ORGANIZATIONS_SEQ_GEN", sequenceName = "ORGANIZATIONS_SEQ", allocationSize = 1)
    @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "ORGANIZATIONS_SEQ_GEN")
    @Column(name = "ID")
    private Long id;

    @Column(name = "ORGANIZATION_NAME")
    private String organizationName;

    @Column(name = "ORGANIZATION_CODE")
    private String organizationCode;

    @Column(name = "ADDRESS")
    private String address;

    /**
     * Holds only the CONTACT_ID value as a Long, not a mapped relation, so loading an organization
     * loads no contact row; callers look that up by id themselves.
     */
    @Column(name = "CONTACT_ID")
    private Long contactId;

    /**
     * Stored as an Integer rather than a boolean, so any number or null can come back from the
     * column; comparing it with an int unboxes it and throws NullPointerException on null.
     */
    @Column(name = "IS_GOVERNMENT")
    private Integer isGovernment;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getOrganizationName() {
        return organizationName;
    }

    public void setOrganizationName(String organizationName) {
        this.organizationName = organizationName;
    }

    public String getOrganizationCode() {
        return organizationCode;
    }

    public void setOrganizationCode(String organizationCode) {
        this.organizationCode = organizationCode;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public Long getContactId() {
        return contactId;
    }

    public void setContactId(Long contactId) {
        this.contactId = contactId;
    }

    public Integer getIsGovernment() {
        return isGovernment;
    }

    public void setIsGovernment(Integer isGovernment) {
        this.isGovernment = isGovernment;
    }
}
