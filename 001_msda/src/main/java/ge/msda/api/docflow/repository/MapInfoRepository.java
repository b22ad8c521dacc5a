/*
 * Spring Data repository for MapInfo rows, found by document and binding flag, by the lrId and
 * objectId pair, or by document and client.
 */
package ge.msda.api.docflow.repository;

import ge.msda.api.docflow.entity.document.MapInfo;

import java.util.List;

import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.PagingAndSortingRepository;

public interface MapInfoRepository extends PagingAndSortingRepository<MapInfo, Long> {

	/**
	 * isBoundedOnDoc is an Integer flag compared by equality, and only active rows are returned.
	 */
	@Query("select t from MapInfo t where t.documentId=?1 and t.isBoundedOnDoc =?2 and t.isActive=1")
	List<MapInfo> findByDocumentIdAndIsBoundedOnDoc(Long documentId, Integer isBoundedOnDoc);

	/**
	 * Returns null when no row matches; Spring Data throws if more than one does.
	 */
	MapInfo findOneByLrIdAndObjectId(Long lrId, Long objectId);
	
	/**
	 * No isActive filter; parameter doId binds to documentId by position in the derived name.
	 */
	List<MapInfo> findAllByDocumentIdAndClientId(Long doId, Long clientId);
}
