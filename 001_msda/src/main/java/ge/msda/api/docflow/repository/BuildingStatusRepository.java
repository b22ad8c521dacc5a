/*
 * Lists BuildingStatus rows, either by client and unit or by the document types reachable from a
 * category.
 */
package ge.msda.api.docflow.repository;

import ge.msda.api.docflow.entity.BuildingStatus;

import java.util.List;

import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.PagingAndSortingRepository;

public interface BuildingStatusRepository extends PagingAndSortingRepository<BuildingStatus, Long> {

    /**
     * The #{#entityName} expression is replaced by Spring Data with the repository's entity name,
     * BuildingStatus. Only active rows for the client and unit are returned.
     */
    @Query("FROM #{#entityName} b WHERE b.clientId =?1 AND b.unitId =?2 AND b.isActive = 1")
    List<BuildingStatus> getBuildingStatuses(Long clientId, Long unitId);

    /**
     * Walks category to its category groups, then to document types with the given caseId, and
     * finally to their distinct building status ids, keeping active statuses only.
     */
    @Query("FROM #{#entityName} b where b.isActive = 1 AND b.id in " +
            " (select distinct t.buildingStatusId from DocumentType t where t.caseId=?2 " +
            " and t.categoryGroupId in (SELECT DISTINCT c.categoryGroupId From CategoryGroup c where c.categoryId = ?1 )) ")
    List<BuildingStatus> getBuildingStatusesOfCategoryByCaseId(Long categoryId, Integer caseId);
}
