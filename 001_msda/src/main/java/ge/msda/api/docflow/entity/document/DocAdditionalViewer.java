package ge.msda.api.docflow.entity.document;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Additional viewer record of a document, carried in the document info wrappers.
 */
@Entity
@Table(name = "DOC_ADDITIONAL_VIEWERS")
public class DocAdditionalViewer {

    /**
     * There is no generator. The caller assigns the id, and persisting with a null id fails.
     */
    @Id
    @Column(name = "ID")
    private Long id;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
