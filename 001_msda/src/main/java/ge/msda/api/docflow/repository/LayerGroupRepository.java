/*
 * Spring Data repository for LayerGroup rows, listing a layer's active groups in insertion order.
 */
package ge.msda.api.docflow.repository;

import ge.msda.api.docflow.entity.motion.LayerGroup;

import java.util.List;

import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.PagingAndSortingRepository;

public interface LayerGroupRepository extends PagingAndSortingRepository<LayerGroup, Long> {

	/**
	 * Sorting by insertDate ascending puts the earliest-inserted group first; rows with equal
	 * dates have no fixed order.
	 */
	@Query("SELECT t FROM LayerGroup t WHERE t.layerId = ?1 and t.isActive = 1 order by t.insertDate asc")
	List<LayerGroup> findAllByLayerId(Long layerId);
	
}
