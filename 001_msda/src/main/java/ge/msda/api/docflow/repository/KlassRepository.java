/*
 * Spring Data repository for Klass rows, listing the active ones that belong to a client and unit.
 */
package ge.msda.api.docflow.repository;

import ge.msda.api.docflow.entity.Klass;

import java.util.List;

import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.PagingAndSortingRepository;
import org.springframework.stereotype.Repository;

@Repository
public interface KlassRepository extends PagingAndSortingRepository<Klass, Long> {

	/**
	 * Both clientId and unitId must match; passing null for either matches no row, because JPQL
	 * equality with null is never true.
	 */
	@Query("select t from Klass t where t.isActive =1 and t.clientId =?1 and t.unitId =?2")
	List<Klass> getKlasses(Long clientId, Long unitId);

}
