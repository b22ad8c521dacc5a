/*
 * JPA entity for LANGUAGES, a lookup keyed by a caller-assigned ID, with a text prefix and an
 * IS_ACTIVE flag.
 */
package ge.msda.api.docflow.entity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "LANGUAGES")
public class Language {

    @Id
    @Column(name = "ID")
    private Long id;

    @Column(name = "LANGUAGE_PREFIX")
    private String languagePrefix;

    /**
     * An Integer flag, not a Boolean. Callers compare the stored number directly and must allow
     * for null before unboxing.
     */
    @Column(name = "IS_ACTIVE")
    private Integer isActive;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getLanguagePrefix() {
        return languagePrefix;
    }

    public void setLanguagePrefix(String languagePrefix) {
        this.languagePrefix = languagePrefix;
    }

    public Integer getIsActive() {
        return isActive;
    }

    public void setIsActive(Integer isActive) {
        this.isActive = isActive;
    }
}
