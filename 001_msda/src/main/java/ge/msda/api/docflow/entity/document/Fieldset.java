/*
 * Maps a fieldset's id, its translation keyword, its type id and a required flag. The id is
 * assigned by the caller, because no generator is declared.
 */
package ge.msda.api.docflow.entity.document;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Fieldset of a form; FORM_FIELDS.FIELDSET_ID points at its ID.
 */
@Entity
@Table(name = "FIELDSETS")
public class Fieldset {

    @Id
    @Column(name = "ID")
    private Long id;

    @Column(name = "TRANSLATION_KEYWORD")
    private String translationKeyword;

    @Column(name = "FIELDSET_TYPE_ID")
    private Integer fieldsetTypeId;

    /**
     * IS_REQUIRED is an Integer, so a NULL column loads as null and must be checked before
     * unboxing to int. Likewise, fieldsetTypeId can be null.
     */
    @Column(name = "IS_REQUIRED")
    private Integer isRequired;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTranslationKeyword() {
        return translationKeyword;
    }

    public void setTranslationKeyword(String translationKeyword) {
        this.translationKeyword = translationKeyword;
    }

    public Integer getFieldsetTypeId() {
        return fieldsetTypeId;
    }

    public void setFieldsetTypeId(Integer fieldsetTypeId) {
        this.fieldsetTypeId = fieldsetTypeId;
    }

    public Integer getIsRequired() {
        return isRequired;
    }

    public void setIsRequired(Integer isRequired) {
        this.isRequired = isRequired;
    }
}
