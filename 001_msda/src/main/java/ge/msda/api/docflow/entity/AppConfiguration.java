/*
 * Maps one row of APPLICATION_CONFIGURATIONS and, unlike the other entities shown, inherits
 * IS_ACTIVE, INSERT_DATE, CLIENT_ID and UNIT_ID from BaseEntity, so those columns must exist on
 * this table too. Each row stores a unit name, a keyword and suffix, record state codes for
 * chancellery and docflow, a legal form, a DEA ID with a main flag, an order number, postal city,
 * country and note, and a parent ID. Because it is a BaseEntity, every new instance starts with
 * insertDate set to the moment it is constructed.
 */
package ge.msda.api.docflow.entity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

/**
 * The class-level generator uses allocationSize 1, so each insert takes one new value from
 * SEQ_APPLICATION_CONFIGURATIONS.
 */
@Entity
@Table(name = "APPLICATION_CONFIGURATIONS")
@SequenceGenerator(name = "seqAppConfiguration", sequenceName = "SEQ_APPLICATION_CONFIGURATIONS", allocationSize = 1)

public class AppConfiguration extends BaseEntity {
    @Id
    @GeneratedValue(generator = "seqAppConfiguration", strategy = GenerationType.SEQUENCE)
    @Column(name = "ID")
    private Long id;


    @Column(name = "UNIT_NAME")
    private String unitName;

    /**
     * The two record-state columns are independent Integer codes; nothing here keeps them in step
     * or limits their values.
     */
    @Column(name = "RECORD_STATE_IN_CHANCELLERY")
    private Integer recordStateInChancellery;

    @Column(name = "RECORD_STATE_IN_DOCFLOW")
    private Integer recordStateInDocflow;

    @Column(name = "KEYWORD")
    private String keyword;

    @Column(name = "SUFFIX")
    private String suffix;

    /**
     * Legal form is stored as a Long code, not as text, and may be null.
     */
    @Column(name = "LEGAL_FORM")
    private Long legalForm;

    @Column(name = "DEA_ID")
    private Long deaId;

    @Column(name = "IS_CLIENT")
    private Integer isClient;

    /**
     * Nullable Integer, so anything that sorts by it has to deal with rows where it is null.
     */
    @Column(name = "ORDER_NUMBER")
    private Integer orderNumber;

    @Column(name = "POST_CITY_ID")
    private Integer postCityId;

    @Column(name = "POST_ADDRESS_NOTE")
    private String postAddressNote;

    @Column(name = "POST_COUNTRY_ID")
    private Integer postCountryId;

    @Column(name = "DEA_MAIN")
    private Integer deaMain;

    /**
     * A plain Long, not a mapped relation, so no parent configuration is loaded with this one; an
     * empty column reads as null.
     */
    @Column(name = "PARENT_ID")
    private Long parentId;

    public Long getLegalForm() {
        return legalForm;
    }

    public void setLegalForm(Long legalForm) {
        this.legalForm = legalForm;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public Integer getRecordStateInChancellery() {
        return recordStateInChancellery;
    }

    public void setRecordStateInChancellery(Integer recordStateInChancellery) {
        this.recordStateInChancellery = recordStateInChancellery;
    }

    public Integer getRecordStateInDocflow() {
        return recordStateInDocflow;
    }

    public void setRecordStateInDocflow(Integer recordStateInDocflow) {
        this.recordStateInDocflow = recordStateInDocflow;
    }

    public String getSuffix() {
        return suffix;
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix;
    }


    public Long getDeaId() {
        return deaId;
    }

    public void setDeaId(Long deaId) {
        this.deaId = deaId;
    }

    public Integer getIsClient() {
        return isClient;
    }

    public void setIsClient(Integer isClient) {
        this.isClient = isClient;
    }

    public Integer getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(Integer orderNumber) {
        this.orderNumber = orderNumber;
    }

    public Integer getPostCityId() {
        return postCityId;
    }

    public void setPostCityId(Integer postCityId) {
        this.postCityId = postCityId;
    }

    public String getPostAddressNote() {
        return postAddressNote;
    }

    public void setPostAddressNote(String postAddressNote) {
        this.postAddressNote = postAddressNote;
    }

    public Integer getPostCountryId() {
        return postCountryId;
    }

    public void setPostCountryId(Integer postCountryId) {
        this.postCountryId = postCountryId;
    }

    public Integer getDeaMain() {
        return deaMain;
    }

    public void setDeaMain(Integer deaMain) {
        this.deaMain = deaMain;
    }

    public Long getParentId() {
        return parentId;
    }

    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }

}
