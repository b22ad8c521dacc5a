/*
 * Holds a disk's id and its mount path as stored text, with no trimming or separator handling.
 * NFSFile rows point here through their DISK_ID value, which is a plain Long with no JPA
 * relationship between the two classes.
 */
package ge.msda.api.docflow.entity.file;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Disk whose mount path prefixes the stored files.
 */
@Entity
@Table(name = "DISKS")
public class Disk {

    /**
     * No generator is declared, so the id must be assigned before persisting.
     */
    @Id
    @Column(name = "ID")
    private Long id;

    @Column(name = "MOUNT_PATH")
    private String mountPath;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getMountPath() {
        return mountPath;
    }

    public void setMountPath(String mountPath) {
        this.mountPath = mountPath;
    }
}
