/*
 * Lists active stages for a client and unit, or for a category, class and action through
 * CategoryClassStage links.
 */
package ge.msda.api.docflow.repository;

import ge.msda.api.docflow.entity.Stage;

import java.util.List;

import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.PagingAndSortingRepository;

public interface StageRepository extends PagingAndSortingRepository<Stage, Long> {
    @Query("select t from Stage t where t.isActive = 1 and t.clientId =?1 and t.unitId =?2")
    List<Stage> getStages(Long clientId, Long unitId);

    /**
     * The subquery collects linked stage ids; stages whose isActive is not 1 are dropped even when
     * linked.
     */
    @Query("select s from Stage s where s.isActive = 1 and s.id in  (select t.stageId from CategoryClassStage t where t.categoryId=?1 and t.classId=?2 and t.actionId = ?3)")
    List<Stage> buildingPermissionCategoryStages(Long categoryId, Long classId, Long actionId);
}
