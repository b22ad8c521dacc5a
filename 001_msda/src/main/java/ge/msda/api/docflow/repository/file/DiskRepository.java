/*
 * JPA repository for Disk entities keyed by Long id, with no custom queries.
 */
package ge.msda.api.docflow.repository.file;

import ge.msda.api.docflow.entity.file.Disk;

import org.springframework.data.jpa.repository.JpaRepository;

public interface DiskRepository extends JpaRepository<Disk, Long> {
}
