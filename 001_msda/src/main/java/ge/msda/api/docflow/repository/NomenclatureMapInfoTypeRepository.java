/*
 * Spring Data repository for active NomenclatureMapInfoType rows. Rows are selected by document
 * type and incoming type, or by related category group. Each list is sorted by mapInfoTypeId
 * ascending.
 */
package ge.msda.api.docflow.repository;

import ge.msda.api.docflow.entity.NomenclatureMapInfoType;

import java.util.List;

import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.PagingAndSortingRepository;
import org.springframework.stereotype.Repository;

@Repository
public interface NomenclatureMapInfoTypeRepository extends PagingAndSortingRepository<NomenclatureMapInfoType, Long> {
	
	/**
	 * incomingTypeId is bound as an Integer while documentTypeId is a Long. The ascending
	 * mapInfoTypeId order gives callers the same sequence on every call for unchanged data.
	 */
	@Query("SELECT t from NomenclatureMapInfoType t where t.isActive = 1 and t.documentTypeId = ?1 and t.incomingTypeId =?2 order by t.mapInfoTypeId asc")
	List<NomenclatureMapInfoType> findByDocumentTypeIdAndIncomingTypeIdeId(Long documentTypeId, Integer incomingTypeId);
	
	/**
	 * Only active rows of the category group are returned, ascending by mapInfoTypeId.
	 */
	@Query("SELECT t from NomenclatureMapInfoType t where t.isActive = 1 and t.relatedCategoryGroupId = ?1  order by t.mapInfoTypeId asc")
	List<NomenclatureMapInfoType> findByRelatedCategoryGroupId(Long relatedCategoryGroupId);
	
}
