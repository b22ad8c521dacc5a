/*
 * JPA entity for DYNAMIC_COMBOS: one selectable entry with translation keywords, two prices, an
 * attached file reference and active and cascading flags. An entry points to its parent only
 * through parentComboId, a plain id with no JPA relationship. As a result, loading a combo never
 * loads its parent or its children, and nothing here checks that the parent id exists.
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
 * The generator is declared on the class, but its name is visible across the persistence unit; ids
 * are taken from SEQ_DYNAMIC_COMBOS one per insert.
 */
@Entity
@Table(name = "DYNAMIC_COMBOS")
@SequenceGenerator(name ="seqDynamicCombo", sequenceName="SEQ_DYNAMIC_COMBOS", allocationSize = 1)
public class DynamicCombo{

    @Id
    @GeneratedValue(strategy = GenerationType.SEQUENCE,generator = "seqDynamicCombo")
    @Column(name = "COMBO_ID")
    private Long comboId;

    @Column(name = "PARENT_COMBO_ID")
    private Long parentComboId;

    @Column(name = "TRANSLATION_KEYWORD")
    private String translationKeyword;

    @Column(name = "ATTACHED_FILE_ID")
    private Integer attachedFileId;

    @Column(name = "FILE_DESCRIPTION")
    private String fileDescription;

    /**
     * Both price columns are Integers, so a fractional amount cannot be held.
     */
    @Column(name = "PRICE")
    private Integer price;

    @Column(name = "PRICE2")
    private Integer price2;

    /**
     * Unlike translationKeyword, which is text, this keyword column is mapped as an Integer.
     */
    @Column(name = "COMBO_NAME_TRANSLATION_KEYWORD")
    private Integer comboNameTranslationKeyword;

    /**
     * Flags here are Integers rather than Booleans, so callers compare numeric values.
     */
    @Column(name = "IS_ACTIVE")
    private Integer isActive;

    @Column(name = "IS_CASCADING_COMBO")
    private Integer isCascadingCombo;
    
    
    
    /**
     * Only clientId has accessors; applicationId has none, yet with field access JPA still loads
     * and writes it. Other code, however, cannot read or set it through this class.
     */
    @Column(name = "CLIENT_ID")
    private Long clientId;

    @Column(name = "APPLICATION_ID")
    private Long applicationId;

    
    
    
    public Long getClientId() {
		return clientId;
	}

	public void setClientId(Long clientId) {
		this.clientId = clientId;
	}

	public Long getComboId() {
        return this.comboId;
    }

    public Long getParentComboId() {
        return this.parentComboId;
    }

    public void setComboId(Long comboId) {
         this.comboId = comboId;
    }

    public void setParentComboId(Long parentComboId) {
        this.parentComboId = parentComboId;
    }

    public void setPrice(Integer price){
        this.price = price;
    }

    public Integer getPrice(){
        return price;
    }


    public void setAttachedFileId(Integer attached_file_id){
        this.attachedFileId = attached_file_id;
    }

    public Integer getAttachedFileId(){
        return attachedFileId;
    }


    public void setFileDescription(String file_description){
        this.fileDescription = file_description;
    }

    public String getFileDescription(){
        return fileDescription;
    }


    public void setIsActive(Integer isActive){
        this.isActive = isActive;
    }

    public Integer getIsActive(){
        return isActive;
    }

    public Integer getPrice2(){
        return price2;
    }

    public void setPrice2(Integer price2){
        this.price2 = price2;
    }

    public Integer getIsCascadingCombo(){
        return this.isCascadingCombo;
    }

    public void setIsCascadingCombo(Integer isCascadingCombo){
        this.isCascadingCombo = isCascadingCombo;
    }

    public String getTranslationKeyword(){
        return this.translationKeyword;
    }

    public void setTranslationKeyword(String translationKeyword){
        this.translationKeyword = translationKeyword;
    }

    public Integer getComboNameTranslationKeyword(){
        return this.comboNameTranslationKeyword;
    }

    public void setComboNameTranslationKeyword(Integer comboNameTranslationKeyword){
        this.comboNameTranslationKeyword = comboNameTranslationKeyword;
    }
    
    

}
