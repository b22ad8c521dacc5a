/*
 * Data holder for a person record exchanged as JSON with the service center. Jackson ignores
 * unknown fields when reading and leaves out null fields when writing. The pid and id constructors
 * load the record through NaprService, copy each field and mark the object initialized. Every
 * setter clears that flag, so it stays true only while the object still matches what was loaded.
 * The same class serves as the example for NaprService.findPersons, which uses only first name,
 * last name and pid.
 */
package ge.msda.clients.naprservice;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Date;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
public class Person {

    private Long id;
    private String pid;
    private Boolean isDead;
    private String firstName;
    private String lastName;
    /**
     * The service's middleName value is stored as fatherName.
     */
    @JsonProperty(value = "middleName")
    private String fatherName;
    private String livingPlace;
    private Date birthDate;
    private Integer gender;
    private String birthPlace;
    private String citizenship;
    private Date livingPlaceRegDate;
    private String region;

    public Person() {

    }

    /**
     * Builds an example for a name search and makes no remote call.
     */
    public Person(String firstName, String lastName) {
        this.firstName = firstName;
        this.lastName = lastName;
    }

    /**
     * Throws the recordNotFound error unless the pid matches exactly one record. Fields are read
     * directly from the loaded copy rather than through setters, so the flag set just above stays
     * true.
     */
    public Person(String pid) {
        Person p = NaprService.initializePerson(pid);
        this.initialized = true;
        this.id = p.id;
        this.pid = p.pid;
        this.isDead = p.isDead;
        this.firstName = p.firstName;
        this.lastName = p.lastName;
        this.fatherName = p.fatherName;
        this.livingPlace = p.livingPlace;
        this.birthDate = p.birthDate;
        this.gender = p.gender;
        this.birthPlace = p.birthPlace;
        this.citizenship = p.citizenship;
        this.livingPlaceRegDate = p.livingPlaceRegDate;
        this.region = p.region;
    }

    /**
     * Loads by the remote numeric id with no match-count check, then copies fields directly, as
     * the pid constructor does.
     */
    public Person(Long prId) {
        Person p = NaprService.initializePerson(prId);
        this.initialized = true;
        this.id = p.id;
        this.pid = p.pid;
        this.isDead = p.isDead;
        this.firstName = p.firstName;
        this.lastName = p.lastName;
        this.fatherName = p.fatherName;
        this.livingPlace = p.livingPlace;
        this.birthDate = p.birthDate;
        this.gender = p.gender;
        this.birthPlace = p.birthPlace;
        this.citizenship = p.citizenship;
        this.livingPlaceRegDate = p.livingPlaceRegDate;
        this.region = p.region;
    }

    /**
     * Cleared by every setter, including the setters Jackson calls while reading JSON, so
     * deserialized objects report false.
     */
    @JsonIgnore
    private boolean initialized = false;

    @JsonIgnore
    public boolean isInitialized() {
        return initialized;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
        this.initialized = false;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
        this.initialized = false;
    }

    public Boolean getIsDead() {
        return isDead;
    }

    public void setIsDead(Boolean dead) {
        isDead = dead;
        this.initialized = false;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
        this.initialized = false;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
        this.initialized = false;
    }

    public String getFatherName() {
        return fatherName;
    }

    public void setFatherName(String fatherName) {
        this.fatherName = fatherName;
        this.initialized = false;
    }

    public String getLivingPlace() {
        return livingPlace;
    }

    public void setLivingPlace(String livingPlace) {
        this.livingPlace = livingPlace;
        this.initialized = false;
    }

    public Date getBirthDate() {
        return birthDate;
    }

    public void setBirthDate(Date birthDate) {
        this.birthDate = birthDate;
        this.initialized = false;
    }

    public Integer getGender() {
        return gender;
    }

    public void setGender(Integer gender) {
        this.gender = gender;
        this.initialized = false;
    }

    public String getBirthPlace() {
        return birthPlace;
    }

    public void setBirthPlace(String birthPlace) {
        this.birthPlace = birthPlace;
        this.initialized = false;
    }

    public String getCitizenship() {
        return citizenship;
    }

    public void setCitizenship(String citizenship) {
        this.citizenship = citizenship;
        this.initialized = false;
    }

    public Date getLivingPlaceRegDate() {
        return livingPlaceRegDate;
    }

    public void setLivingPlaceRegDate(Date livingPlaceRegDate) {
        this.livingPlaceRegDate = livingPlaceRegDate;
        this.initialized = false;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
        this.initialized = false;
    }

    /**
     * A second accessor pair for isDead. Because getIsDead is also present, Jackson sees two
     * properties, isDead and dead, that hold the same value.
     */
    public Boolean getDead() {
        return isDead;
    }

    public void setDead(Boolean dead) {
        isDead = dead;
        this.initialized = false;
    }

    /**
     * String concatenation prints a missing part as null. For example, first name A with no last
     * name gives "A null".
     */
    @Override
    public String toString() {
        return this.firstName + " " + this.lastName;
    }
}
