/*
 * Spring Data repository for LegalisationType rows. Types are selected either directly by client
 * and unit or through LegalisationJoin rows. Each join row links a type to an action, a building
 * status and a category.
 */
package ge.msda.api.docflow.repository;

import ge.msda.api.docflow.entity.LegalisationType;

import java.util.List;

import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.PagingAndSortingRepository;

public interface LegalisationTypeRepository extends PagingAndSortingRepository<LegalisationType, Long> {

	/**
	 * Only active types are returned, and clientId and unitId must both match.
	 */
	@Query("select t from LegalisationType t where t.clientId = ?1 and t.unitId =?2 and t.isActive = 1")
	List<LegalisationType> getLegalisationTypes(Long clientId, Long unitId);

	/**
	 * The subquery collects type ids from LegalisationJoin rows that match all three ids. Because
	 * IN only tests membership, a type linked by several join rows still appears once. No isActive
	 * condition is applied here.
	 */
	@Query("select t from LegalisationType t where t.legalisationTypeId in  ( select j.legalisationTypeId from LegalisationJoin j "
			+ "where j.actionId = ?1 " + " and j.buildingStatusId = ?2 and j.categoryId = ?3 )")
	List<LegalisationType> getLegalisationTypesByJoin(Long actionId, Long buildingStatusId, Long categoryId);

}
