/*
 * JPA entity for LEGALISATION_TYPES. Its key column LEGALISATION_TYPE_ID is read as
 * legalisationTypeId, it inherits whatever BaseEntity declares, and its id is assigned by the
 * caller.
 */
package ge.msda.api.docflow.entity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "LEGALISATION_TYPES")
public class LegalisationType extends BaseEntity {

    @Id
    @Column(name = "LEGALISATION_TYPE_ID")
    private Long legalisationTypeId;

    /**
     * Stores a keyword rather than display text; the entity does no lookup with it.
     */
    @Column(name = "TRANSLATION_KEYWORD")
    private String translationKeyword;

    public Long getLegalisationTypeId() {
        return legalisationTypeId;
    }

    public void setLegalisationTypeId(Long legalisationTypeId) {
        this.legalisationTypeId = legalisationTypeId;
    }

    public String getTranslationKeyword() {
        return translationKeyword;
    }

    public void setTranslationKeyword(String translationKeyword) {
        this.translationKeyword = translationKeyword;
    }
}
