/*
 * Spring Data repository for MotionTemplate rows; JpaSpecificationExecutor lets callers run
 * Specification-built criteria queries with paging.
 */
package ge.msda.api.docflow.repository;

import ge.msda.api.docflow.entity.motion.MotionTemplate;

import org.springframework.data.jpa.repository.JpaSpecificationExecutor;
import org.springframework.data.repository.PagingAndSortingRepository;

public interface MotionTemplateRepository extends PagingAndSortingRepository<MotionTemplate, Long>, JpaSpecificationExecutor {

}
