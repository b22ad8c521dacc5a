/*
 * Inherited CRUD, paging and sorting for IncompatibleStage rows keyed by Long, with no queries of
 * its own.
 */
package ge.msda.api.docflow.repository;

import ge.msda.api.docflow.entity.IncompatibleStage;

import org.springframework.data.repository.PagingAndSortingRepository;

public interface IncompatibleStageRepository extends PagingAndSortingRepository<IncompatibleStage, Long> {
	
}
