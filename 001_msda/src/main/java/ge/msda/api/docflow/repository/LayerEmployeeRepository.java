/*
 * Spring Data repository for LayerGroupEmployee rows, listing the active employees of one group
 * within one layer.
 */
package ge.msda.api.docflow.repository;

import ge.msda.api.docflow.entity.motion.LayerGroupEmployee;

import java.util.List;

import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.PagingAndSortingRepository;

public interface LayerEmployeeRepository extends PagingAndSortingRepository<LayerGroupEmployee, Long> {
		/**
		 * Both layerGroupId and layerId must match. The explicit query adds the isActive = 1
		 * filter that the derived-style name does not express.
		 */
		@Query("SELECT t FROM LayerGroupEmployee t where t.layerGroupId =?1 and t.layerId = ?2 and t.isActive =1")
		List<LayerGroupEmployee> findAllByLayerGroupIdAndLayerId(Long layerGroupId, Long layerId);
	
}
