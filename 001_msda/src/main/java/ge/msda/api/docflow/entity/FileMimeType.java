/*
 * JPA entity for FILE_MIME_TYPES that pairs a generated id with a MIME type name.
 */
package ge.msda.api.docflow.entity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

@Entity
@Table(name = "FILE_MIME_TYPES")
public class FileMimeType {

    /**
     * Ids come from SEQ_DOC_FIELD_ALLOWED_MIMES, a sequence whose name differs from the table;
     * allocationSize 1 fetches one value per insert.
     */
    @Id
    @SequenceGenerator(name = "FILE_MIME_TYPES_SEQ", sequenceName = "SEQ_DOC_FIELD_ALLOWED_MIMES", allocationSize = 1)
    @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "FILE_MIME_TYPES_SEQ")
    @Column(name = "ID")
    private Long id;

    /**
     * The name is stored as given; no format or uniqueness check is made here.
     */
    @Column(name = "FILE_MIME_TYPE_NAME")
    private String fileMimeTypeName;



    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getFileMimeTypeName() {
        return fileMimeTypeName;
    }

    public void setFileMimeTypeName(String fileMimeTypeName) {
        this.fileMimeTypeName = fileMimeTypeName;
    }



}
