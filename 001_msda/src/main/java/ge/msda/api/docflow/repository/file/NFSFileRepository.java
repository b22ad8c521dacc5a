/*
 * Paging and sorting repository for NFSFile entities keyed by Long id, with no custom queries.
 */
package ge.msda.api.docflow.repository.file;

import ge.msda.api.docflow.entity.file.NFSFile;

import org.springframework.data.repository.PagingAndSortingRepository;

public interface NFSFileRepository extends PagingAndSortingRepository<NFSFile, Long> {
}
