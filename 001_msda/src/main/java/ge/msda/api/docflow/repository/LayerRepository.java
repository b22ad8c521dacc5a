/*
 * Spring Data repository for Layer rows, finding the active layer at a given position inside a
 * motion template.
 */
package ge.msda.api.docflow.repository;

import ge.msda.api.docflow.entity.motion.Layer;

import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.PagingAndSortingRepository;

public interface LayerRepository extends PagingAndSortingRepository<Layer, Long> {

	/**
	 * Here ?1 is the template id and ?2 is orderId. The method returns null when no row matches,
	 * and Spring Data throws when more than one active row does.
	 */
	@Query("SELECT t from Layer t where t.orderId = ?2 and t.isActive=1 and t.motionTemplateId =?1")
	Layer getFirstLayerByMotionTemplateIdAndOrderId(Long motionTemplateId, Integer orderId);
	
}
