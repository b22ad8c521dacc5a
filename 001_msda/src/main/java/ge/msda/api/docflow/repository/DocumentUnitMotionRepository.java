/*
 * Spring Data repository for DocumentUnitMotion rows keyed by Long, adding a lookup of a
 * document's motions.
 */
package ge.msda.api.docflow.repository;

import ge.msda.api.docflow.entity.DocumentUnitMotion;

import java.util.List;

import org.springframework.data.repository.PagingAndSortingRepository;

public interface DocumentUnitMotionRepository extends PagingAndSortingRepository<DocumentUnitMotion, Long> {
	
	/**
	 * Derived equality query on docId with no isActive filter, so inactive rows come back too.
	 */
	List<DocumentUnitMotion> findByDocId(Long docId);
}
