/*
 * Data holder for an organisation record exchanged as JSON with the service center. Jackson
 * ignores unknown fields when reading and leaves out null fields when writing. An instance can be
 * filled in three ways: left empty or given an id number and name to serve as a search example,
 * filled by Jackson through its setters, or built by the id-number constructor, which fetches the
 * record through NaprService and copies it field by field. The initialized flag marks only that
 * last path. The representatives list is used to test whether a person, identified by pid,
 * represents the organisation.
 */
package ge.msda.clients.naprservice;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import ge.msda.commons.rest.response.ResponseObject;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * NON_NULL keeps unset fields out of request bodies, so a search example carries only what the
 * caller set.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
public class Organisation {

    private String name;
    private String stateRegNumber;
    private String idNumber;
    private Integer statusId;
    private String status;
    private String address;
    private String registrationMunicipality;
    private Integer legalFormId;
    private String legalForm;
    private Date govRegDate;
    private Date lastChangeDate;
    private String comments;
    private String taxAuthority;
    private Long taxAuthorityId;
    private String taxAuthorityCode;
    private String systemCode;
    private Long registrationMunicipalityId;
    /**
     * The JSON key is spelled representators. Each entry is a string map, and isRepresentedBy
     * reads its pid key.
     */
    @JsonProperty("representators")
    private List<Map<String, String>> representatives;
    private List<ContactInfo> contacts;

    public Organisation() {
        super();
    }

    /**
     * Builds a plain example for findOrganisation and does not contact the service.
     */
    public Organisation(String idNumber, String name) {
        this.idNumber = idNumber;
        this.name = name;
    }

    /**
     * Scans the representative maps in order and compares each pid key with equals. A null list,
     * entries without a pid, or a null argument all give false. For representatives [{pid: 1},
     * {name: x}] and pid 1, the first entry matches and the method returns true.
     */
    public boolean isRepresentedBy(String pid) {
        if (this.representatives == null)
            return false;
        for (Map<String, String> representative: this.representatives) {
            String foundPid = representative.get("pid");
            if (foundPid != null && foundPid.equals(pid)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Compares by pid only, so any Person with the same pid counts, whether initialized or not.
     */
    public boolean isRepresentedBy(Person person) {
        return isRepresentedBy(person.getPid());
    }

    /**
     * Fetches the record through NaprService.initializeOrganisation, so a null idNumber ends in
     * the ORGANISATION_ID_OR_NAME_REQUIRED error. The copied lists are the same list objects held
     * by the fetched record.
     */
    public Organisation(String idNumber) throws ResponseObject {
        Organisation o = NaprService.initializeOrganisation(idNumber);
        this.name = o.getName();
        this.stateRegNumber = o.getStateRegNumber();
        this.idNumber = o.getIdNumber();
        this.statusId = o.getStatusId();
        this.status = o.getStatus();
        this.address = o.getAddress();
        this.registrationMunicipality = o.getRegistrationMunicipality();
        this.legalFormId = o.getLegalFormId();
        this.legalForm = o.getLegalForm();
        this.govRegDate = o.getGovRegDate();
        this.lastChangeDate = o.getLastChangeDate();
        this.comments = o.getComments();
        this.taxAuthority = o.getTaxAuthority();
        this.taxAuthorityId = o.getTaxAuthorityId();
        this.taxAuthorityCode = o.getTaxAuthorityCode();
        this.systemCode = o.getSystemCode();
        this.registrationMunicipalityId = o.getRegistrationMunicipalityId();
        this.representatives = o.getRepresentatives();
        this.contacts = o.getContacts();
        // Set only here. The setters below leave it unchanged.
        this.initialized = true;
    }

    private boolean initialized = false;

    /**
     * JsonIgnore keeps the flag out of serialized bodies.
     */
    @JsonIgnore
    public boolean isInitialized() {
        return initialized;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStateRegNumber() {
        return stateRegNumber;
    }

    public void setStateRegNumber(String stateRegNumber) {
        this.stateRegNumber = stateRegNumber;
    }

    public Integer getStatusId() {
        return statusId;
    }

    public void setStatusId(Integer statusId) {
        this.statusId = statusId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getRegistrationMunicipality() {
        return registrationMunicipality;
    }

    public void setRegistrationMunicipality(String registrationMunicipality) {
        this.registrationMunicipality = registrationMunicipality;
    }

    public Integer getLegalFormId() {
        return legalFormId;
    }

    public void setLegalFormId(Integer legalFormId) {
        this.legalFormId = legalFormId;
    }

    public String getLegalForm() {
        return legalForm;
    }

    public void setLegalForm(String legalForm) {
        this.legalForm = legalForm;
    }

    public Date getGovRegDate() {
        return govRegDate;
    }

    public void setGovRegDate(Date govRegDate) {
        this.govRegDate = govRegDate;
    }

    public Date getLastChangeDate() {
        return lastChangeDate;
    }

    public void setLastChangeDate(Date lastChangeDate) {
        this.lastChangeDate = lastChangeDate;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public String getTaxAuthority() {
        return taxAuthority;
    }

    public void setTaxAuthority(String taxAuthority) {
        this.taxAuthority = taxAuthority;
    }

    public Long getTaxAuthorityId() {
        return taxAuthorityId;
    }

    public void setTaxAuthorityId(Long taxAuthorityId) {
        this.taxAuthorityId = taxAuthorityId;
    }

    public String getTaxAuthorityCode() {
        return taxAuthorityCode;
    }

    public void setTaxAuthorityCode(String taxAuthorityCode) {
        this.taxAuthorityCode = taxAuthorityCode;
    }

    public String getSystemCode() {
        return systemCode;
    }

    public void setSystemCode(String systemCode) {
        this.systemCode = systemCode;
    }

    public Long getRegistrationMunicipalityId() {
        return registrationMunicipalityId;
    }

    public void setRegistrationMunicipalityId(Long registrationMunicipalityId) {
        this.registrationMunicipalityId = registrationMunicipalityId;
    }

    public List<Map<String, String>> getRepresentatives() {
        return representatives;
    }

    public void setRepresentatives(List<Map<String, String>> representatives) {
        this.representatives = representatives;
    }

    public List<ContactInfo> getContacts() {
        return contacts;
    }

    public void setContacts(List<ContactInfo> contacts) {
        this.contacts = contacts;
    }

    /**
     * Returns the name alone, so this returns null when no name is set.
     */
    @Override
    public String toString() {
        return this.name;
    }
}
