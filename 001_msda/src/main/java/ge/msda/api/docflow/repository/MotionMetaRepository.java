/*
 * Spring Data repository for MotionMeta rows, looked up by motionId.
 */
package ge.msda.api.docflow.repository;

import ge.msda.api.docflow.entity.motion.MotionMeta;

import org.springframework.data.repository.PagingAndSortingRepository;

public interface MotionMetaRepository extends PagingAndSortingRepository<MotionMeta, Long> {
	
	/**
	 * Returns null when none matches and throws when several rows share the motionId.
	 */
	MotionMeta findOneByMotionId(Long motionId);
}
