/*
 * Maps STAGES rows to an assigned id and a TRANSLATION_KEYWORD string, on top of whatever
 * BaseEntity declares; the id has no generator, so it must be set before an instance is persisted.
 */
package ge.msda.api.docflow.entity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "STAGES")
public class Stage extends BaseEntity {

    @Id
    @Column(name = "ID")
    private Long id;

    @Column(name = "TRANSLATION_KEYWORD")
    private String translationKeyword;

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
}
