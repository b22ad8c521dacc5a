/*
 * Maps a calculator row in CLASS_CALCULATORS that holds a sequence-generated id and a translation
 * keyword, with BaseEntity as its superclass.
 */
package ge.msda.api.docflow.entity.document;

import ge.msda.api.docflow.entity.BaseEntity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

@Entity
@Table(name = "CLASS_CALCULATORS")

@SequenceGenerator(name = "seqCalculator", 
sequenceName = "SEQ_CALCULATORS", 
allocationSize = 1)
public class ClassCalculator extends BaseEntity{
    
    /**
     * The field is named Id with a capital letter. setId still writes it only because the
     * parameter id differs in case; if the two names were made identical, the assignment would hit
     * only the parameter.
     */
    @Id
    @GeneratedValue( strategy = GenerationType.SEQUENCE, generator = "seqCalculator")
    @Column(name = "ID")
    private Long Id;
    
    @Column(name = "TRANSLATION_KEYWORD")
    private String translationKeyword;
    
    
    public Long getId() {
        return Id;
    }

    public void setId(Long id) {
        Id = id;
    }

    public String getTranslationKeyword() {
        return translationKeyword;
    }

    public void setTranslationKeyword(String translationKeyword) {
        this.translationKeyword = translationKeyword;
    }
    
}
