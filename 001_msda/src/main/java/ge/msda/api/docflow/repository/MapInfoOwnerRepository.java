/*
 * Spring Data repository for MapInfoOwner rows grouped by a group id. Callers take that id from an
 * Oracle sequence, save rows under it, and later look the group up by it.
 */
package ge.msda.api.docflow.repository;

import ge.msda.api.docflow.entity.document.MapInfoOwner;

import java.util.List;

import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.PagingAndSortingRepository;
import org.springframework.stereotype.Repository;

@Repository
public interface MapInfoOwnerRepository extends PagingAndSortingRepository<MapInfoOwner, Long> {

	/**
	 * Each call advances the sequence and returns a value that no earlier call returned.
	 */
	@Query(value = "select MAP_INFO_OWNERS_GROUP_ID_SEQ.nextval from dual", nativeQuery = true)
	Long findNextGroupId();

	/**
	 * Derived equality on groupId with no isActive filter.
	 */
	List<MapInfoOwner> findByGroupId(Long groupId);
}
