package ge.msda.api.docflow.entity.file;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Stored file record with the id of the disk that holds it.
 */
@Entity
@Table(name = "NFS_FILES")
public class NFSFile {

    @Id
    @Column(name = "ID")
    private Long id;

    /**
     * This is a plain id, not a link to Disk, so the disk and its mount path must be loaded
     * separately to locate the file.
     */
    @Column(name = "DISK_ID")
    private Long diskId;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getDiskId() {
        return diskId;
    }

    public void setDiskId(Long diskId) {
        this.diskId = diskId;
    }
}
